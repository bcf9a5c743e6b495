/*
 * Guards the activity's camera launch behind storage, camera and audio permissions.
 * callCameraWithPermissionCheck either calls callCamera at once or parks the request and asks the
 * system. The activity must pass its permission result to onRequestPermissionsResult, which runs
 * the parked call when all are granted. If the system will no longer prompt, it shows the
 * never-ask message instead.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import androidx.core.app.ActivityCompat;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.PlayListDetailBean;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class PlaylistDetailActivityPermissionsDispatcher {
  private static final int REQUEST_CALLCAMERA = 23;

  private static final String[] PERMISSION_CALLCAMERA = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

  /**
   * Static, so only one request can be parked at a time. A second check made before the result
   * arrives replaces the first request and its data.
   */
  private static GrantableRequest PENDING_CALLCAMERA;

  private PlaylistDetailActivityPermissionsDispatcher() {
  }

  static void callCameraWithPermissionCheck(PlaylistDetailActivity target, PlayListDetailBean data) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLCAMERA)) {
      target.callCamera(data);
    } else {
      PENDING_CALLCAMERA = new PlaylistDetailActivityCallCameraPermissionRequest(target, data);
      ActivityCompat.requestPermissions(target, PERMISSION_CALLCAMERA, REQUEST_CALLCAMERA);
    }
  }

  static void onRequestPermissionsResult(PlaylistDetailActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLCAMERA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_CALLCAMERA != null) {
          PENDING_CALLCAMERA.grant();
        }
      } else {
        // Only a denial where no rationale can be shown, such as after the user chose not to be
        // asked again, reaches showNeverAskForCamera. An ordinary denial does nothing.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLCAMERA)) {
          target.showNeverAskForCamera();
        }
      }
      // Cleared whatever the outcome for this request code, so a later result cannot grant a stale
      // request.
      PENDING_CALLCAMERA = null;
      break;
      default:
      break;
    }
  }

  private static final class PlaylistDetailActivityCallCameraPermissionRequest implements GrantableRequest {
    /**
     * A weak reference, so the parked request does not keep a destroyed activity alive. If the
     * activity is gone, grant and proceed return without doing anything.
     */
    private final WeakReference<PlaylistDetailActivity> weakTarget;

    private final PlayListDetailBean data;

    private PlaylistDetailActivityCallCameraPermissionRequest(PlaylistDetailActivity target,
        PlayListDetailBean data) {
      this.weakTarget = new WeakReference<PlaylistDetailActivity>(target);
      this.data = data;
    }

    @Override
    public void proceed() {
      PlaylistDetailActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALLCAMERA, REQUEST_CALLCAMERA);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      PlaylistDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.callCamera(data);
    }
  }
}
