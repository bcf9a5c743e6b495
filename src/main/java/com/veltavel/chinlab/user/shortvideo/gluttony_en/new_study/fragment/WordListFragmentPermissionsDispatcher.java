/*
 * Wraps WordListFragment.callCamera in a runtime check of three permissions: it calls straight
 * through when all are held and otherwise requests them under code 33. A pending request object in
 * a static field keeps the list position, so the result handler can resume callCamera after a
 * grant. On a denial with no rationale to show, it opens the fragment's settings dialog instead.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class WordListFragmentPermissionsDispatcher {
  private static final int REQUEST_CALLCAMERA = 33;

  private static final String[] PERMISSION_CALLCAMERA = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE",
      "android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

  /**
   * Holds at most one pending request; a new check overwrites it, and every result for code 33
   * clears it.
   */
  private static GrantableRequest PENDING_CALLCAMERA;

  private WordListFragmentPermissionsDispatcher() {
  }

  static void callCameraWithPermissionCheck(@NonNull WordListFragment target, int position) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLCAMERA)) {
      target.callCamera(position);
    } else {
      PENDING_CALLCAMERA = new WordListFragmentCallCameraPermissionRequest(target, position);
      target.requestPermissions(PERMISSION_CALLCAMERA, (int)33);
    }
  }

  static void onRequestPermissionsResult(@NonNull WordListFragment target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case 33:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_CALLCAMERA != null) {
          PENDING_CALLCAMERA.grant();
        }
      } else {
          // After a denial, no rationale being offered means the user chose never-ask-again.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLCAMERA)) {
          target.showNeverAskForCamera();
        }
      }
      PENDING_CALLCAMERA = null;
        break;
      default:
        break;
    }
  }

  private static final class WordListFragmentCallCameraPermissionRequest implements GrantableRequest {
    /**
     * Weak, so a pending request does not keep a destroyed fragment alive; once the target is
     * cleared, proceed and grant do nothing.
     */
    private final WeakReference<WordListFragment> weakTarget;

    private final int position;

    private WordListFragmentCallCameraPermissionRequest(@NonNull WordListFragment target, int position) {
      this.weakTarget = new WeakReference<WordListFragment>(target);
      this.position = position;
    }

    @Override
    public void proceed() {
      WordListFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_CALLCAMERA, REQUEST_CALLCAMERA);
    }

    @Override
    public void grant() {
      WordListFragment target = weakTarget.get();
      if (target == null) return;
      target.callCamera(position);
    }

    @Override
    public void cancel() {
    }
  }
}
