/*
 * Runs ShareDailyActivity.savePhoto only when write-storage permission is held. If it is missing,
 * the tapped share type is kept in a static pending request and the system prompt is shown. The
 * activity passes the prompt result back through onRequestPermissionsResult. A grant replays
 * savePhoto with the stored type. A denial with no rationale available shows the never-ask dialog.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ShareDailyActivityPermissionsDispatcher {
  /**
   * The result handler acts only on this code, so requests and the switch must use the same value.
   */
  private static final int REQUEST_SAVEPHOTO = 26;

  private static final String[] PERMISSION_SAVEPHOTO = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Only one request can wait at a time; a second tap before the prompt answers replaces the
   * stored type.
   */
  private static GrantableRequest PENDING_SAVEPHOTO;

  private ShareDailyActivityPermissionsDispatcher() {
  }

  static void savePhotoWithPermissionCheck(ShareDailyActivity target, int type) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SAVEPHOTO)) {
      target.savePhoto(type);
    } else {
      PENDING_SAVEPHOTO = new ShareDailyActivitySavePhotoPermissionRequest(target, type);
      ActivityCompat.requestPermissions(target, PERMISSION_SAVEPHOTO, REQUEST_SAVEPHOTO);
    }
  }

  static void onRequestPermissionsResult(ShareDailyActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SAVEPHOTO:
        // Proceeds only when every requested permission was granted.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_SAVEPHOTO != null) {
            PENDING_SAVEPHOTO.grant();
          }
        } else {
          // A denial for which the system shows no rationale counts as permanent, so the settings
          // dialog appears.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SAVEPHOTO)) {
            target.showNeverAskForRead();
          }
        }
        // The pending request is cleared after any result, so a stale type never replays later.
        PENDING_SAVEPHOTO = null;
        break;
      default:
        break;
    }
  }

  private static final class ShareDailyActivitySavePhotoPermissionRequest implements GrantableRequest {
    /**
     * A weak reference keeps the pending request from holding a finished activity alive; if the
     * activity is gone, grant and proceed return without effect.
     */
    private final WeakReference<ShareDailyActivity> weakTarget;

    private final int type;

    private ShareDailyActivitySavePhotoPermissionRequest(ShareDailyActivity target, int type) {
      this.weakTarget = new WeakReference<>(target);
      this.type = type;
    }

    @Override
    public void proceed() {
      ShareDailyActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SAVEPHOTO, REQUEST_SAVEPHOTO);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      ShareDailyActivity target = weakTarget.get();
      if (target == null) return;
      target.savePhoto(type);
    }
  }
}
