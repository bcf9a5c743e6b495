/*
 * Runs PhraseListFragment's camera action behind a runtime check for storage, camera and audio
 * permissions. callCameraWithPermissionCheck either calls callCamera at once or saves the position
 * in a static pending request and asks the system. onRequestPermissionsResult then grants that
 * request or shows the never-ask dialog, and clears it either way.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class PhraseListFragmentPermissionsDispatcher {

  private static final String[] PERMISSION_CALLCAMERA = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

  /**
   * Identifies this request in onRequestPermissionsResult; results with any other code are
   * ignored.
   */
  private static final int REQUEST_CALLCAMERA = 19;

  /**
   * Holds at most one waiting request; a second check before the result arrives replaces it, so
   * only the latest position is used.
   */
  private static GrantableRequest PENDING_CALLCAMERA;

  private PhraseListFragmentPermissionsDispatcher() {
  }

  static void callCameraWithPermissionCheck(PhraseListFragment target, int position) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLCAMERA)) {
      target.callCamera(position);
    } else {
      PENDING_CALLCAMERA = new PhraseListFragmentCallCameraPermissionRequest(target, position);
      target.requestPermissions(PERMISSION_CALLCAMERA, REQUEST_CALLCAMERA);
    }
  }

  static void onRequestPermissionsResult(PhraseListFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLCAMERA:
      // Every entry of grantResults must be granted for the pending call to run.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_CALLCAMERA != null) {
          PENDING_CALLCAMERA.grant();
        }
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLCAMERA)) {
          target.showNeverAskForCamera();
        }
      }
        // Cleared on both outcomes, so a later result with this code cannot replay the call.
        PENDING_CALLCAMERA = null;
        break;
      default:
      break;
    }
  }

  private static final class PhraseListFragmentCallCameraPermissionRequest implements GrantableRequest {

    /**
     * The weak reference keeps the static pending request from holding the fragment; grant and
     * proceed do nothing once it has been collected.
     */
    private final WeakReference<PhraseListFragment> weakTarget;

    private final int position;

    private PhraseListFragmentCallCameraPermissionRequest(PhraseListFragment target, int position) {
      this.weakTarget = new WeakReference<>(target);
      this.position = position;
    }

    @Override
    public void proceed() {
      PhraseListFragment target = weakTarget.get();
      if (target == null) return; 
      target.requestPermissions(PERMISSION_CALLCAMERA, REQUEST_CALLCAMERA);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      PhraseListFragment target = weakTarget.get();
      if (target == null) return; 
      target.callCamera(position);
    }
  }
}
