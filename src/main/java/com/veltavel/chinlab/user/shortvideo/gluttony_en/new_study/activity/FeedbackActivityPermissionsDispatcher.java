/*
 * Gates getPhoto behind the external-storage write permission: getPhotoWithPermissionCheck calls
 * it at once if the permission is already granted, otherwise it asks the system with request code
 * 8. onRequestPermissionsResult acts only on that same code and calls getPhoto only when every
 * requested permission was granted; a denial does nothing.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class FeedbackActivityPermissionsDispatcher {
  private static final int REQUEST_GETPHOTO = 8;

  private static final String[] PERMISSION_GETPHOTO = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private FeedbackActivityPermissionsDispatcher() {
  }

  static void getPhotoWithPermissionCheck(FeedbackActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPHOTO)) {
      target.getPhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_GETPHOTO, REQUEST_GETPHOTO);
    }
  }

  static void onRequestPermissionsResult(FeedbackActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETPHOTO:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.getPhoto();
      }
      break;
      default:
      break;
    }
  }
}
