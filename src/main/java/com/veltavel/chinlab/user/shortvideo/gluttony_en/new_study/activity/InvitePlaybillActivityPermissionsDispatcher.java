/*
 * Wraps InvitePlaybillActivity.savePhoto in a WRITE_EXTERNAL_STORAGE check. If the permission is
 * held, savePhoto runs at once. Otherwise the type is kept in a static pending request and the
 * system prompt is shown with request code 14. onRequestPermissionsResult then either runs the
 * pending request or shows the never-ask dialog. The pending request holds only a weak reference
 * to the activity and is cleared after every result for this code.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class InvitePlaybillActivityPermissionsDispatcher {
  private static final int REQUEST_SAVEPHOTO = 14;

  private static final String[] PERMISSION_SAVEPHOTO = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Static, so only one request can be pending; a second tap before the prompt returns replaces
   * the earlier type.
   */
  private static GrantableRequest PENDING_SAVEPHOTO;

  private InvitePlaybillActivityPermissionsDispatcher() {
  }

  static void savePhotoWithPermissionCheck(InvitePlaybillActivity target, int type) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SAVEPHOTO)) {
      target.savePhoto(type);
    } else {
      PENDING_SAVEPHOTO = new InvitePlaybillActivitySavePhotoPermissionRequest(target, type);
      ActivityCompat.requestPermissions(target, PERMISSION_SAVEPHOTO, REQUEST_SAVEPHOTO);
    }
  }

  static void onRequestPermissionsResult(InvitePlaybillActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SAVEPHOTO:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_SAVEPHOTO != null) {
          PENDING_SAVEPHOTO.grant();
        }
        } else {
        // On denial, the dialog appears only when the system would no longer show a rationale,
        // meaning the user chose not to be asked again.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SAVEPHOTO)) {
          target.showNeverAskForRead();
        }
      }
      PENDING_SAVEPHOTO = null;
        break;
      default:
      break;
    }
  }

  private static final class InvitePlaybillActivitySavePhotoPermissionRequest implements GrantableRequest {
    /**
     * Weak, so a pending prompt does not keep a finished activity alive; grant and proceed do
     * nothing once the activity is gone.
     */
    private final WeakReference<InvitePlaybillActivity> weakTarget;

    private final int type;

    private InvitePlaybillActivitySavePhotoPermissionRequest(InvitePlaybillActivity target, int type) {
      this.weakTarget = new WeakReference<InvitePlaybillActivity>((target));
      this.type = type;
    }

    @Override
    public void proceed() {
      InvitePlaybillActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SAVEPHOTO, REQUEST_SAVEPHOTO);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      InvitePlaybillActivity target = weakTarget.get();
      if (target == null) return;
      target.savePhoto(type);
    }
  }
}
