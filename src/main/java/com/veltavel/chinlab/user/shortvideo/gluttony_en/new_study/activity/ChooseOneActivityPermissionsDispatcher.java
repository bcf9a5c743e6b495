/*
 * Gates ChooseOneActivity's album pick and camera shot behind Android runtime permissions. Each
 * ...WithPermissionCheck method runs the action at once when every listed permission is held.
 * Otherwise it requests them with code 3 for the photo and 2 for the camera, which differ from
 * ChooseCoverActivity's 0 and 1. The activity forwards its result to onRequestPermissionsResult,
 * which matches the code, runs the action when every grant succeeded, and otherwise may show the
 * never-ask dialog.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ChooseOneActivityPermissionsDispatcher {
    private static final int REQUEST_CALLCAMERA = 2;
    private static final int REQUEST_GETPHOTO = 3;
    /**
     * Camera capture needs storage write and camera access together; refusing either keeps
     * callCamera from running.
     */
    private static final String[] PERMISSION_CALLCAMERA = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    private static final String[] PERMISSION_GETPHOTO = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private ChooseOneActivityPermissionsDispatcher() {
    }

    static void getPhotoWithPermissionCheck(ChooseOneActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPHOTO)) {
            target.getPhoto();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_GETPHOTO, 3);
        }

    }

    static void callCameraWithPermissionCheck(ChooseOneActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLCAMERA)) {
            target.callCamera();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CALLCAMERA, 2);
        }

    }

    static void onRequestPermissionsResult(ChooseOneActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 2:
                // verifyPermissions is true only when every entry in grantResults is granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.callCamera();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLCAMERA)) {
                    target.showNeverAskForCamera();
                }
                break;
            case 3:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.getPhoto();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETPHOTO)) {
                    target.showNeverAskForRead();
                }
                break;
        }
    }
}
