/*
 * Puts ShareMedalActivity.savePhoto behind the storage write permission.
 * savePhotoWithPermissionCheck runs it at once if the permission is held. Otherwise it stores the
 * call in a static pending request and asks the system. The activity forwards its
 * onRequestPermissionsResult here, which grants the pending request or calls showNeverAskForRead,
 * and then clears it.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ShareMedalActivityPermissionsDispatcher {
  /**
   * This request code marks this prompt's answer in onRequestPermissionsResult; answers with any
   * other code are ignored.
   */
  private static final int REQUEST_SAVEPHOTO = 27;

  private static final String[] PERMISSION_SAVEPHOTO = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Only one request is pending at a time. A second tap before the answer replaces the first, so
   * only the latest type runs on grant.
   */
  private static GrantableRequest PENDING_SAVEPHOTO;

  private ShareMedalActivityPermissionsDispatcher() {
  }

  static void savePhotoWithPermissionCheck(ShareMedalActivity target, int type) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SAVEPHOTO)) {
      target.savePhoto(type);
    } else {
      PENDING_SAVEPHOTO = new ShareMedalActivitySavePhotoPermissionRequest(target, type);
      ActivityCompat.requestPermissions(target, PERMISSION_SAVEPHOTO, REQUEST_SAVEPHOTO);
    }
  }

  static void onRequestPermissionsResult(ShareMedalActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SAVEPHOTO:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_SAVEPHOTO != null) {
          PENDING_SAVEPHOTO.grant();
        }
      } else  {
        // A denial for which the system no longer offers a rationale goes to showNeverAskForRead;
        // an ordinary denial does nothing, and the pending request is dropped either way.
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

  private static final class ShareMedalActivitySavePhotoPermissionRequest implements GrantableRequest {
    /**
     * Holds the activity weakly so the request kept in the static field does not keep a finished
     * activity alive; grant and proceed do nothing once it has been collected.
     */
    private final WeakReference<ShareMedalActivity> weakTarget;

    private final int type;

    private ShareMedalActivitySavePhotoPermissionRequest(ShareMedalActivity target, int type) {
      this.weakTarget = new WeakReference<ShareMedalActivity>(target);
      this.type = type;
    }

    @Override
    public void proceed() {
      ShareMedalActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SAVEPHOTO, REQUEST_SAVEPHOTO);
    }

    @Override
    public void grant() {
      ShareMedalActivity target = weakTarget.get();
      if (target == null) return;
      target.savePhoto(type);
    }

    @Override
    public void cancel() {
    }
  }
}
