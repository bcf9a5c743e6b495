/*
 * Runs three UserWorksActivity actions, startDownLoad, startXSPermission and callCamera, only once
 * their runtime permissions are held. Each ...WithPermissionCheck method calls the action at once
 * if every permission is granted. Otherwise it saves the call and its arguments as a pending
 * request in a static field and asks the system for the permissions. The activity must forward its
 * permission result to onRequestPermissionsResult. That method runs the saved call on a full grant
 * and shows a never-ask message when the user can no longer be prompted. It clears the pending
 * field in both cases.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import androidx.core.app.ActivityCompat;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class UserWorksActivityPermissionsDispatcher {

  /**
   * Request codes 30, 31 and 32 tell the three flows apart in onRequestPermissionsResult. They
   * must differ from any other request code the activity uses.
   */
  private static final int REQUEST_CALLCAMERA = 30;

  /**
   * The camera flow needs storage write, camera and audio recording all granted.
   */
  private static final String[] PERMISSION_CALLCAMERA = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

  /**
   * Holds at most one pending call per flow. A new request made before the result arrives replaces
   * the earlier one.
   */
  private static GrantableRequest PENDING_CALLCAMERA;

  private static final int REQUEST_STARTDOWNLOAD = 31;

  private static final String[] PERMISSION_STARTDOWNLOAD = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static GrantableRequest PENDING_STARTDOWNLOAD;

  private static final int REQUEST_STARTXSPERMISSION = 32;

  private static final String[] PERMISSION_STARTXSPERMISSION = new String[] {"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static GrantableRequest PENDING_STARTXSPERMISSION;

  private UserWorksActivityPermissionsDispatcher() {
  }

  static void startDownLoadWithPermissionCheck(UserWorksActivity target,
      VideoDetailBean.ResultBean bean) {
    // If storage write is already granted, startDownLoad runs synchronously in this call.
    // Otherwise the bean is kept until the dialog's answer comes back.
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTDOWNLOAD)) {
      target.startDownLoad(bean);
    } else {
      PENDING_STARTDOWNLOAD = new UserWorksActivityStartDownLoadPermissionRequest(target, bean);
      ActivityCompat.requestPermissions(target, PERMISSION_STARTDOWNLOAD, REQUEST_STARTDOWNLOAD);
    }
  }

  static void startXSPermissionWithPermissionCheck(UserWorksActivity target,
      VideoDetailBean.ResultBean bean) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTXSPERMISSION)) {
      target.startXSPermission(bean);
    } else {
      PENDING_STARTXSPERMISSION = new UserWorksActivityStartXSPermissionPermissionRequest(target, bean);
      ActivityCompat.requestPermissions(target, PERMISSION_STARTXSPERMISSION, REQUEST_STARTXSPERMISSION);
    }
  }

  static void callCameraWithPermissionCheck(UserWorksActivity target, int type,
      VideoDetailBean.ResultBean bean) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLCAMERA)) {
      target.callCamera(type, bean);
    } else {
      // Both type and bean are captured, so callCamera receives the same arguments after a later
      // grant.
      PENDING_CALLCAMERA = new UserWorksActivityCallCameraPermissionRequest(target, type, bean);
      ActivityCompat.requestPermissions(target, PERMISSION_CALLCAMERA, REQUEST_CALLCAMERA);
    }
  }

  static void onRequestPermissionsResult(UserWorksActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLCAMERA:
      // verifyPermissions is true only when every entry in grantResults is granted, so a partial
      // grant takes the denial branch.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        GrantableRequest request = PENDING_CALLCAMERA;
        // A null pending field means there is nothing to resume, and the grant is ignored.
        if (request != null) {
          request.grant();
        }
      } else {
        // After a denial, the absence of a rationale to show means the system will not prompt
        // again, so the activity shows its never-ask message. If a rationale could be shown, the
        // denial passes silently.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLCAMERA)) {
          target.showNeverAskForCamera();
        }
      }
      // Cleared after both grant and denial, so a later result cannot replay an old request.
      PENDING_CALLCAMERA = null;
        break;
      case REQUEST_STARTDOWNLOAD:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        GrantableRequest request = PENDING_STARTDOWNLOAD;
        if (request != null) {
          request.grant();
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
        GrantableRequest request = PENDING_STARTXSPERMISSION;
        if (request != null) {
          request.grant();
        }
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTXSPERMISSION)) {
          target.showNeverAskForXS();
        }
      }
      PENDING_STARTXSPERMISSION = null;
        break;
      // Request codes from other flows are ignored here.
      default:
        break;
    }
  }

  private static final class UserWorksActivityCallCameraPermissionRequest implements GrantableRequest {
    /**
     * A weak reference keeps a pending request from holding a destroyed activity. Every method
     * returns quietly once the activity has been collected.
     */
    private final WeakReference<UserWorksActivity> weakTarget;

    private final int type;

    private final VideoDetailBean.ResultBean resultBean;

    private UserWorksActivityCallCameraPermissionRequest(UserWorksActivity target, int type,
        VideoDetailBean.ResultBean resultBean) {
      this.weakTarget = new WeakReference<>(target);
      this.type = type;
      this.resultBean = resultBean;
    }

    @Override
    public void proceed() {
      UserWorksActivity target = weakTarget.get();
      if (target == null) return;
      // proceed repeats the same camera request with the same code, so its answer comes back
      // through the same case.
      ActivityCompat.requestPermissions(target, PERMISSION_CALLCAMERA, REQUEST_CALLCAMERA);
    }

    @Override
    public void grant() {
      UserWorksActivity target = weakTarget.get();
      if (target == null) return;
      target.callCamera(type, resultBean);
    }

    /**
     * cancel does nothing. The pending field is cleared only in onRequestPermissionsResult.
     */
    @Override
    public void cancel() {
    }
  }

  /**
   * Same pattern as the camera request, but it carries only the bean and runs startDownLoad.
   */
  private static final class UserWorksActivityStartDownLoadPermissionRequest implements GrantableRequest {
    private final WeakReference<UserWorksActivity> weakTarget;

    private final VideoDetailBean.ResultBean resultBean;

    private UserWorksActivityStartDownLoadPermissionRequest(UserWorksActivity target,
        VideoDetailBean.ResultBean resultBean) {
      this.weakTarget = new WeakReference<>(target);
      this.resultBean = resultBean;
    }

    @Override
    public void proceed() {
      UserWorksActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_STARTDOWNLOAD, REQUEST_STARTDOWNLOAD);
    }

    @Override
    public void grant() {
      UserWorksActivity target = weakTarget.get();
      if (target == null) return;
      target.startDownLoad(resultBean);
    }

    @Override
    public void cancel() {
    }
  }

  /**
   * Same pattern for startXSPermission, requesting audio recording and storage write.
   */
  private static final class UserWorksActivityStartXSPermissionPermissionRequest implements GrantableRequest {
    private final WeakReference<UserWorksActivity> weakTarget;

    private final VideoDetailBean.ResultBean resultBean;

    private UserWorksActivityStartXSPermissionPermissionRequest(UserWorksActivity target,
        VideoDetailBean.ResultBean resultBean) {
      this.weakTarget = new WeakReference<>(target);
      this.resultBean = resultBean;
    }

    @Override
    public void proceed() {
      UserWorksActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_STARTXSPERMISSION, REQUEST_STARTXSPERMISSION);
    }

    @Override
    public void grant() {
      UserWorksActivity target = weakTarget.get();
      if (target == null) return;
      target.startXSPermission(resultBean);
    }

    @Override
    public void cancel() {
    }
  }
}
