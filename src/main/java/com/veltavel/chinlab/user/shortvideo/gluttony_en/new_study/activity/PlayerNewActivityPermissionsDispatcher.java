/*
 * Guards three PlayerNewActivity actions behind runtime permissions: calling the camera, starting
 * a download, and a third step that needs audio recording and storage. Each WithPermissionCheck
 * method runs its action at once when every permission in its array is already held. Otherwise it
 * asks the system with its own request code, and for the camera and download cases it keeps the
 * call and its argument in a static pending request. The system's answer must reach
 * onRequestPermissionsResult, which uses the request code to run or drop the pending call, or to
 * call the activity's never-ask handler.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import androidx.core.app.ActivityCompat;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class PlayerNewActivityPermissionsDispatcher {

  /**
   * Request codes 20, 21 and 22 must stay distinct, because onRequestPermissionsResult picks its
   * case by code alone.
   */
  private static final int REQUEST_CALLCAMERA = 20;

  private static final String[] PERMISSION_CALLCAMERA = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

  /**
   * Static, so only one camera call can wait at a time; a second request made before the answer
   * arrives replaces the first one and its cameraName.
   */
  private static GrantableRequest PENDING_CALLCAMERA;

  private static final int REQUEST_STARTDOWNLOAD = 21;

  private static final String[] PERMISSION_STARTDOWNLOAD = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static GrantableRequest PENDING_STARTDOWNLOAD;

  private static final int REQUEST_STARTXSPERMISSION = 22;

  private static final String[] PERMISSION_STARTXSPERMISSION = new String[]{"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private PlayerNewActivityPermissionsDispatcher() {
  }

  static void callCameraWithPermissionCheck(PlayerNewActivity target, String cameraName) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLCAMERA)) {
      target.callCamera(cameraName);
    } else {

      PENDING_CALLCAMERA = new PlayerNewActivityCallCameraPermissionRequest(target, cameraName);
      ActivityCompat.requestPermissions(target, PERMISSION_CALLCAMERA, REQUEST_CALLCAMERA);
    }
  }

  static void startDownLoadWithPermissionCheck(PlayerNewActivity target, VideoDetailBean.ResultBean videoDetailBean) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTDOWNLOAD)) {
      target.startDownLoad(videoDetailBean);
    } else {

      PENDING_STARTDOWNLOAD = new PlayerNewActivityStartDownLoadPermissionRequest(target, videoDetailBean);
      ActivityCompat.requestPermissions(target, PERMISSION_STARTDOWNLOAD, REQUEST_STARTDOWNLOAD);
    }
  }

  /**
   * No pending object is kept here because the action takes no argument; the result handler calls
   * startXSPermission directly.
   */
  static void startXSPermissionWithPermissionCheck(PlayerNewActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTXSPERMISSION)) {
      target.startXSPermission();
    } else {

      ActivityCompat.requestPermissions(target, PERMISSION_STARTXSPERMISSION, REQUEST_STARTXSPERMISSION);
    }
  }

  /**
   * A request code not listed below is ignored.
   */
  static void onRequestPermissionsResult(PlayerNewActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLCAMERA:
      // Every entry in grantResults must be granted; a partial grant counts as a denial.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_CALLCAMERA != null) {
          PENDING_CALLCAMERA.grant();
        }
      } else {
        // When the system will no longer show a rationale after a denial, the user is treated as
        // having chosen never to be asked again, and the activity is told. A plain denial does
        // nothing here.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLCAMERA)) {
          target.showNeverAskForCamera();
        }
      }
      // Cleared whether the request was granted or denied, so a later result with the same code
      // cannot replay an old call.
      PENDING_CALLCAMERA = null;
        break;
      case REQUEST_STARTDOWNLOAD:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_STARTDOWNLOAD != null) {
          PENDING_STARTDOWNLOAD.grant();
        }
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTDOWNLOAD)) {
          target.showNeverAskForRead();
        }
      }
      PENDING_STARTDOWNLOAD = null;
        break;
      case REQUEST_STARTXSPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.startXSPermission();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTXSPERMISSION)) {
          target.showNeverAskForXS();
        }
      }
        break;
      default:
        break;
    }
  }

  private static final class PlayerNewActivityCallCameraPermissionRequest implements GrantableRequest {
    /**
     * Held weakly so that a waiting request does not keep a finished activity in memory; if the
     * activity has been collected, proceed and grant just return.
     */
    private final WeakReference<PlayerNewActivity> weakTarget;

    private final String cameraName;

    private PlayerNewActivityCallCameraPermissionRequest(PlayerNewActivity target, String cameraName) {
      this.weakTarget = new WeakReference<>(target);
      this.cameraName = cameraName;
    }

    @Override
    public void proceed() {
      PlayerNewActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALLCAMERA, REQUEST_CALLCAMERA);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      PlayerNewActivity target = weakTarget.get();
      if (target == null) return;
      target.callCamera(cameraName);
    }
  }

  private static final class PlayerNewActivityStartDownLoadPermissionRequest implements GrantableRequest {
    private final WeakReference<PlayerNewActivity> weakTarget;

    private final VideoDetailBean.ResultBean resultBean;

    private PlayerNewActivityStartDownLoadPermissionRequest(PlayerNewActivity target,
        VideoDetailBean.ResultBean resultBean) {
      this.weakTarget = new WeakReference<>(target);
      this.resultBean = resultBean;
    }

    @Override
    public void proceed() {
      PlayerNewActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_STARTDOWNLOAD, REQUEST_STARTDOWNLOAD);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      PlayerNewActivity target = weakTarget.get();
      if (target == null) return;
      target.startDownLoad(resultBean);
    }
  }
}
