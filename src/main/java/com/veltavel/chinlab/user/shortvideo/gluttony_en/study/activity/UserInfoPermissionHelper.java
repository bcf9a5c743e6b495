/*
 * Runs UpdateUserInfoActivity's pickImageFromAlbum or takePhoto at once when its permissions are
 * held, and otherwise asks the system for them under the action's own request code. The activity
 * hands the answer back through onRequestPermissionsResult, which runs the action on a grant. A
 * refused camera request goes to onCameraPermissionNeverAskAgain when the system will not ask
 * again, else to onCameraPermissionDenied; a refused album request is dropped.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class UserInfoPermissionHelper {
    private static final int REQUEST_PICKIMAGEFROMALBUM = 0;

    private static final String[] PERMISSION_PICKIMAGEFROMALBUM = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int REQUEST_TAKEPHOTO = 1;

    private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private UserInfoPermissionHelper() {
    }

    static void pickImageFromAlbumWithPermissionCheck(UpdateUserInfoActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_PICKIMAGEFROMALBUM)) {
            target.pickImageFromAlbum();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_PICKIMAGEFROMALBUM, REQUEST_PICKIMAGEFROMALBUM);
        }
    }

    static void takePhotoWithPermissionCheck(UpdateUserInfoActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
            target.takePhoto();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
        }
    }

    static void onRequestPermissionsResult(UpdateUserInfoActivity target, int requestCode,
            int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PICKIMAGEFROMALBUM:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.pickImageFromAlbum();
                }
                break;
            case REQUEST_TAKEPHOTO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takePhoto();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTO)) {
                    target.onCameraPermissionNeverAskAgain();
                } else {
                    target.onCameraPermissionDenied();
                }
                break;
            default:
                break;
        }
    }
}
