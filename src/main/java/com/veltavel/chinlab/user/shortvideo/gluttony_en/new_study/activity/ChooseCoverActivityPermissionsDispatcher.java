/*
 * Gates ChooseCoverActivity's album pick and camera shot behind Android runtime permissions. Each
 * ...WithPermissionCheck method runs the action at once when every listed permission is already
 * granted. Otherwise it asks the system with request code 1 for the photo and 0 for the camera.
 * The activity must forward its result to onRequestPermissionsResult, which matches that code and
 * runs the action only if every grant succeeded.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ChooseCoverActivityPermissionsDispatcher {
    private static final int REQUEST_CALLCAMERA = 0;
    private static final int REQUEST_GETPHOTO = 1;
    /**
     * The camera path needs storage write as well as camera access, so callCamera runs only when
     * both are granted.
     */
    private static final String[] PERMISSION_CALLCAMERA = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    private static final String[] PERMISSION_GETPHOTO = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private ChooseCoverActivityPermissionsDispatcher() {
    }

    static void getPhotoWithPermissionCheck(ChooseCoverActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPHOTO)) {
            target.getPhoto();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_GETPHOTO, 1);
        }

    }

    static void callCameraWithPermissionCheck(ChooseCoverActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLCAMERA)) {
            target.callCamera();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CALLCAMERA, 0);
        }

    }

    static void onRequestPermissionsResult(ChooseCoverActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 0:
                // verifyPermissions requires every entry in grantResults to be granted, so one
                // refusal out of two counts as a denial.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.callCamera();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLCAMERA)) {
                    target.showNeverAskForCamera();
                }
                break;
            case 1:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.getPhoto();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETPHOTO)) {
                    target.showNeverAskForRead();
                }
                break;
        }
    }
}
