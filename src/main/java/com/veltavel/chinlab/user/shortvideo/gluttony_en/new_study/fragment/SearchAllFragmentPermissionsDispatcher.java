/*
 * Puts SearchAllFragment's camera action behind the same storage, camera and audio permissions,
 * carrying the chosen WordBean instead of a position. With the permissions held, callCamera gets
 * the item at once. Otherwise the item waits in a static pending request until
 * onRequestPermissionsResult grants it, or calls showNeverAskForCamera when the system will no
 * longer ask.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.WordBean;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class SearchAllFragmentPermissionsDispatcher {

  private static final String[] PERMISSION_CALLCAMERA = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

  /**
   * Differs from PhraseListFragment's request code; only results carrying this code are handled
   * here.
   */
  private static final int REQUEST_CALLCAMERA = 24;

  /**
   * A single slot: a new check overwrites an older waiting item, and the result handler empties
   * it.
   */
  private static GrantableRequest PENDING_CALLCAMERA;

  private SearchAllFragmentPermissionsDispatcher() {
  }

  static void callCameraWithPermissionCheck(SearchAllFragment target, WordBean item) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLCAMERA)) {
      target.callCamera(item);
    } else {
      PENDING_CALLCAMERA = new SearchAllFragmentCallCameraPermissionRequest(target, item);
      target.requestPermissions(PERMISSION_CALLCAMERA, REQUEST_CALLCAMERA);
    }
  }

  static void onRequestPermissionsResult(SearchAllFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLCAMERA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_CALLCAMERA != null) {
          PENDING_CALLCAMERA.grant();
        }
      } else {
        // A denial with no rationale to show leads to the settings dialog; an ordinary denial does
        // nothing further.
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

  private static final class SearchAllFragmentCallCameraPermissionRequest implements GrantableRequest {

    private final WeakReference<SearchAllFragment> weakTarget;

    /**
     * The item is held strongly but the fragment only weakly, so a pending request never keeps the
     * fragment alive.
     */
    private final WordBean data;

    private SearchAllFragmentCallCameraPermissionRequest(SearchAllFragment target, WordBean data) {
      this.weakTarget = new WeakReference<>(target);
      this.data = data;
    }

    @Override
    public void proceed() {
      SearchAllFragment target = weakTarget.get();
      if (target == null) return; 
      // proceed repeats the system request; cancel does nothing.
      target.requestPermissions(PERMISSION_CALLCAMERA, REQUEST_CALLCAMERA);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      SearchAllFragment target = weakTarget.get();
      if (target == null) return; 
      target.callCamera(data);
    }
  }
}
