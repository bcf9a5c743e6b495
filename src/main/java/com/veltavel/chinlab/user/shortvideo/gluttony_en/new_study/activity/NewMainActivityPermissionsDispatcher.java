/*
 * Guards two NewMainActivity actions, downloading and opening the camera, behind runtime
 * permissions. Each ...WithPermissionCheck method runs its action at once when every listed
 * permission is held; otherwise it asks the system under its own request code. The activity must
 * pass its permission result to onRequestPermissionsResult here, which matches the code and then
 * runs the action or calls the activity's never-ask or denied handler. Between asking and
 * answering, the download arguments wait in a static pending request.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class NewMainActivityPermissionsDispatcher {

  /**
   * The two request codes let onRequestPermissionsResult tell the flows apart, so other permission
   * requests in the activity need different codes.
   */
  private static final int REQUEST_CALLCAMERA = 19;

  private static final String[] PERMISSION_CALLCAMERA = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

  private static final int REQUEST_STARTDOWNLOAD = 20;

  private static final String[] PERMISSION_STARTDOWNLOAD = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  /**
   * Holds at most one waiting download. A second request made before the answer arrives replaces
   * the first, and every download result clears it.
   */
  private static GrantableRequest PENDING_STARTDOWNLOAD;

  private NewMainActivityPermissionsDispatcher() {
  }

  static void startDownloadWithPermissionCheck(NewMainActivity target, String appUrl,
      ProgressBar pb_dactive) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTDOWNLOAD)) {
      target.startDownload(appUrl, pb_dactive);
    } else {
      // Saved before asking so grant() can later repeat the call with the same URL and progress
      // bar.
      PENDING_STARTDOWNLOAD = new NewMainActivityStartDownloadPermissionRequest(target, appUrl, pb_dactive);
      ActivityCompat.requestPermissions(target, PERMISSION_STARTDOWNLOAD, REQUEST_STARTDOWNLOAD);
    }
  }

  /**
   * The camera flow keeps no pending request because callCamera takes no arguments.
   */
  static void callCameraWithPermissionCheck(NewMainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLCAMERA)) {
      target.callCamera();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_CALLCAMERA, REQUEST_CALLCAMERA);
    }
  }

  static void onRequestPermissionsResult(NewMainActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLCAMERA:
      // verifyPermissions requires every entry in grantResults to be granted.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.callCamera();
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLCAMERA)) {
        target.showNeverAskForCamera();
      }
      break;
      case REQUEST_STARTDOWNLOAD:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_STARTDOWNLOAD != null) {
          PENDING_STARTDOWNLOAD.grant();
        }
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTDOWNLOAD)) {
        target.showNeverAskForDownload();
      } else {
          target.showDeniedForDownload();
      }
      // Cleared after every download result so a stale request cannot start a download later.
      PENDING_STARTDOWNLOAD = null;
      break;
      default:
      break;
    }
  }

  private static final class NewMainActivityStartDownloadPermissionRequest implements GrantableRequest {
    /**
     * A weak reference, so a held request does not keep a finished activity alive. Each method
     * returns quietly once the activity is gone.
     */
    private final WeakReference<NewMainActivity> weakTarget;

    private final String appUrl;

    private final ProgressBar pb_dactive;

    private NewMainActivityStartDownloadPermissionRequest(NewMainActivity target, String appUrl,
        ProgressBar pb_dactive) {
      this.weakTarget = new WeakReference<NewMainActivity>(target);
      this.appUrl = appUrl;
      this.pb_dactive = pb_dactive;
    }

    @Override
    public void proceed() {
      NewMainActivity target = weakTarget.get();
      if (target == null) return;
      // Asks again under the same code, so the answer returns through onRequestPermissionsResult.
      ActivityCompat.requestPermissions(target, PERMISSION_STARTDOWNLOAD, REQUEST_STARTDOWNLOAD);
    }

    @Override
    public void cancel() {
      NewMainActivity target = weakTarget.get();
      if (target == null) return;
        target.showDeniedForDownload();
    }

    @Override
    public void grant() {
      NewMainActivity target = weakTarget.get();
      if (target == null) return;
      target.startDownload(appUrl, pb_dactive);
    }
  }
}
