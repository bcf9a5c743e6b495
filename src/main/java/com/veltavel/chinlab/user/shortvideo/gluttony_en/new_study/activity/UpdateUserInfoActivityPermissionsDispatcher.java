/*
 * Checks and requests runtime permissions for the photo flows of UpdateUserInfoActivity, then
 * routes the outcome back into it. A granted check calls getPhoto or callCamera directly.
 * Otherwise a request is issued, and onRequestPermissionsResult matches its code. On a grant it
 * calls the same method. On a denial where no rationale may be shown, it calls the matching
 * showNeverAsk method.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class UpdateUserInfoActivityPermissionsDispatcher {
    /**
     * Request codes keep camera and album requests apart when the results return.
     */
    private static final int REQUEST_CALLCAMERA = 28;
    private static final String[] PERMISSION_CALLCAMERA = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    private static final int REQUEST_GETPHOTO = 29;
    private static final String[] PERMISSION_GETPHOTO = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private UpdateUserInfoActivityPermissionsDispatcher() {
    }

    static void getPhotoWithPermissionCheck(@NonNull UpdateUserInfoActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPHOTO)) {
            target.getPhoto();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_GETPHOTO, REQUEST_GETPHOTO);
        }
    }

    static void callCameraWithPermissionCheck(@NonNull UpdateUserInfoActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLCAMERA)) {
            target.callCamera();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CALLCAMERA, REQUEST_CALLCAMERA);
        }
    }

    /**
     * Any code other than the two defined here is ignored.
     */
    static void onRequestPermissionsResult(@NonNull UpdateUserInfoActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALLCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.callCamera();
                } else {
                    // A denial where a rationale could still be shown does nothing, so the user
                    // may simply tap again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLCAMERA)) {
                        target.showNeverAskForCamera();
                    }
                }
                break;
            case REQUEST_GETPHOTO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.getPhoto();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETPHOTO)) {
                        target.showNeverAskForRead();
                    }
                }
                break;
            default:
                break;
        }
    }
}
