/*
 * Runs CollectionDetailNewActivity.callCamera only once storage, camera and audio permissions are
 * all held, asking for them first if needed. When a request is needed, the call and its WordBean
 * are stored in a static pending request. The activity must pass its permission results to
 * onRequestPermissionsResult, which then runs or drops that pending call.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import androidx.core.app.ActivityCompat;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.WordBean;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class CollectionDetailNewActivityPermissionsDispatcher {
  private static final int REQUEST_CALLCAMERA = 4;

  /**
   * All three permissions must be granted together, both for the direct call and for the result
   * check.
   */
  private static final String[] PERMISSION_CALLCAMERA = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

  /**
   * Static, so only one request can be pending: a second request before a result replaces the
   * first, and its data is lost.
   */
  private static GrantableRequest PENDING_CALLCAMERA;

  private CollectionDetailNewActivityPermissionsDispatcher() {
  }

  static void callCameraWithPermissionCheck(CollectionDetailNewActivity target, WordBean data) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLCAMERA)) {
      target.callCamera(data);
    } else {
      PENDING_CALLCAMERA = new CollectionDetailNewActivityCallCameraPermissionRequest(target, data);
      ActivityCompat.requestPermissions(target, PERMISSION_CALLCAMERA, REQUEST_CALLCAMERA);
    }
  }

  static void onRequestPermissionsResult(CollectionDetailNewActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLCAMERA:
      {
        // verifyPermissions passes only if every entry in grantResults is granted. The pending
        // call then runs with the data it stored.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_CALLCAMERA != null) {
            PENDING_CALLCAMERA.grant();
          }
        } else {
          // A denial with no rationale to show is treated as "never ask again" and handed to
          // showNeverAskForCamera. Other denials are dropped quietly.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLCAMERA)) {
            target.showNeverAskForCamera();
          }
        }
        // Cleared whatever the outcome, so a stored call runs at most once.
        PENDING_CALLCAMERA = null;
        break;
      }
      default:
        break;
    }
  }

  private static final class CollectionDetailNewActivityCallCameraPermissionRequest implements GrantableRequest {
    /**
     * A weak reference, so a pending request does not keep a finished activity alive. proceed and
     * grant do nothing if the activity is gone.
     */
    private final WeakReference<CollectionDetailNewActivity> weakTarget;

    private final WordBean data;

    private CollectionDetailNewActivityCallCameraPermissionRequest(CollectionDetailNewActivity target, WordBean data) {
      this.weakTarget = new WeakReference<CollectionDetailNewActivity>(target);
      this.data = data;
    }

    @Override
    public void proceed() {
      CollectionDetailNewActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALLCAMERA, REQUEST_CALLCAMERA);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      CollectionDetailNewActivity target = weakTarget.get();
      if (target == null) return;
      target.callCamera(data);
    }
  }
}
