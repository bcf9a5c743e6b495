/*
 * Gates two ImitateListActivity actions behind runtime permissions: opening the camera needs
 * storage, camera and audio access, and starting a download needs storage access. Each
 * WithPermissionCheck call runs the action at once when every permission is held; otherwise it
 * parks a request object in a static slot and asks the system. The activity must forward its
 * permission result to onRequestPermissionsResult, which picks the slot by request code, runs the
 * parked action on success or reports a permanent refusal, and then empties the slot.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import androidx.core.app.ActivityCompat;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ImitateListActivityPermissionsDispatcher {

  private static final String[] PERMISSION_CALLCAMERA = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

  /**
   * The two request codes only need to differ from each other and from other codes the activity
   * uses, since the result handler switches on them.
   */
  private static final int REQUEST_CALLCAMERA = 12;

  /**
   * Holds at most one pending camera request; a second call before the result arrives replaces the
   * first, so only the latest resultBean is used.
   */
  private static GrantableRequest PENDING_CALLCAMERA;

  private static final String[] PERMISSION_STARTDOWNLOAD = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_STARTDOWNLOAD = 13;

  private static GrantableRequest PENDING_STARTDOWNLOAD;

  private ImitateListActivityPermissionsDispatcher() { }

  static void callCameraWithPermissionCheck(ImitateListActivity target, VideoDetailBean.ResultBean resultBean) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLCAMERA)) {
      target.callCamera(resultBean);
    } else {
      PENDING_CALLCAMERA = new ImitateListActivityCallCameraPermissionRequest(target, resultBean);
      ActivityCompat.requestPermissions(target, PERMISSION_CALLCAMERA, REQUEST_CALLCAMERA);
    }
  }

  private static final class ImitateListActivityCallCameraPermissionRequest implements GrantableRequest {
    /**
     * Held weakly so a parked request does not keep a finished activity alive; every callback
     * returns quietly once the activity has been collected.
     */
    private final WeakReference<ImitateListActivity> weakTarget;

    private final VideoDetailBean.ResultBean resultBean;

    private ImitateListActivityCallCameraPermissionRequest(ImitateListActivity target, VideoDetailBean.ResultBean resultBean) {
      this.weakTarget = new WeakReference<ImitateListActivity>(target);
      this.resultBean = resultBean;
    }

    /**
     * Asks again for the same permissions under the same code, so the answer comes back through
     * onRequestPermissionsResult.
     */
    @Override
    public void proceed() {
      ImitateListActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALLCAMERA, REQUEST_CALLCAMERA);
    }

    @Override
    public void grant() {
      ImitateListActivity target = weakTarget.get();
      if (target == null) return;
      target.callCamera(resultBean);
    }

    @Override
    public void cancel() {
    }
  }

  static void startDownLoadWithPermissionCheck(ImitateListActivity target, VideoDetailBean.ResultBean resultBean) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTDOWNLOAD)) {
      target.startDownLoad(resultBean);
    } else {
      PENDING_STARTDOWNLOAD = new ImitateListActivityStartDownLoadPermissionRequest(target, resultBean);
      ActivityCompat.requestPermissions(target, PERMISSION_STARTDOWNLOAD, REQUEST_STARTDOWNLOAD);
    }
  }

  private static final class ImitateListActivityStartDownLoadPermissionRequest implements GrantableRequest {
    private final WeakReference<ImitateListActivity> weakTarget;

    private final VideoDetailBean.ResultBean resultBean;

    private ImitateListActivityStartDownLoadPermissionRequest(ImitateListActivity target, VideoDetailBean.ResultBean resultBean) {
      this.weakTarget = new WeakReference<ImitateListActivity>(target);
      this.resultBean = resultBean;
    }

    @Override
    public void proceed() {
      ImitateListActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_STARTDOWNLOAD, REQUEST_STARTDOWNLOAD);
    }

    @Override
    public void grant() {
      ImitateListActivity target = weakTarget.get();
      if (target == null) return;
      target.startDownLoad(resultBean);
    }

    @Override
    public void cancel() {
    }
  }

  static void onRequestPermissionsResult(ImitateListActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLCAMERA:
      // Runs the parked action only if every requested permission was granted; a partial grant is
      // handled as a denial.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_CALLCAMERA != null) {
          PENDING_CALLCAMERA.grant();
        }
      } else  {
        // After a denial, if the system would no longer show a rationale, the user has chosen not
        // to be asked again and the activity is told so; a plain denial does nothing.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLCAMERA)) {
          target.showNeverAskForCamera();
        }
      }
      // Cleared on both outcomes so a later result cannot replay an old action.
      PENDING_CALLCAMERA = null;
      break;
      case REQUEST_STARTDOWNLOAD:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_STARTDOWNLOAD != null) {
          PENDING_STARTDOWNLOAD.grant();
        }
      } else  {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTDOWNLOAD)) {
          target.showNeverAskForRead();
        }
      }
      PENDING_STARTDOWNLOAD = null;
      break;
      default:
      break;
    }
  }
}
