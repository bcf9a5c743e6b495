/*
 * Runs PersonalInfoActivity's pickFromAlbum or takePhoto at once when its permissions are held,
 * and otherwise asks the system for them under the action's own request code. The activity hands
 * the answer back through onRequestPermissionsResult, which runs the action on a grant. A refused
 * camera request goes to onCameraNeverAskAgain when the system will not ask again, else to
 * onPermissionDenied; a refused album request is dropped.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class PersonalInfoActivityPermissionsDispatcher {
    private static final int REQUEST_PICKFROMALBUM = 0;

    private static final String[] PERMISSION_PICKFROMALBUM = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int REQUEST_TAKEPHOTO = 1;

    private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private PersonalInfoActivityPermissionsDispatcher() {
    }

    static void pickFromAlbumWithPermissionCheck(PersonalInfoActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_PICKFROMALBUM)) {
            target.pickFromAlbum();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_PICKFROMALBUM, REQUEST_PICKFROMALBUM);
        }
    }

    static void takePhotoWithPermissionCheck(PersonalInfoActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
            target.takePhoto();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
        }
    }

    static void onRequestPermissionsResult(PersonalInfoActivity target, int requestCode,
            int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PICKFROMALBUM:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.pickFromAlbum();
                }
                break;
            case REQUEST_TAKEPHOTO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takePhoto();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTO)) {
                    target.onCameraNeverAskAgain();
                } else {
                    target.onPermissionDenied();
                }
                break;
            default:
                break;
        }
    }
}
