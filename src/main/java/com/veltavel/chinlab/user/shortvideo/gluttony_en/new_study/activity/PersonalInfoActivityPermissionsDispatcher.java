/*
 * Runs PersonalInfoActivity's callCameraAndRead or getPhoto action at once when its permissions
 * are already held, and otherwise asks the system for them. The action then runs only when the
 * activity hands the result back through onRequestPermissionsResult. Each action has its own
 * permission set and request code, and the result handler uses the code to pick which action or
 * never-ask handler to call.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class PersonalInfoActivityPermissionsDispatcher {
    /**
     * Request codes 17 and 18 must stay distinct from each other and from any other permission
     * request the activity makes, because the result switch matches on them.
     */
    private static final int REQUEST_CALLCAMERAANDREAD = 17;

    private static final String[] PERMISSION_CALLCAMERAANDREAD = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private static final int REQUEST_GETPHOTO = 18;

    private static final String[] PERMISSION_GETPHOTO = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

    private PersonalInfoActivityPermissionsDispatcher() {
    }

    /**
     * If either permission is missing, the action is deferred and runs only from
     * onRequestPermissionsResult.
     */
    static void callCameraAndReadWithPermissionCheck(PersonalInfoActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLCAMERAANDREAD)) {
            target.callCameraAndRead();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CALLCAMERAANDREAD, REQUEST_CALLCAMERAANDREAD);
        }
    }

    static void getPhotoWithPermissionCheck(PersonalInfoActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPHOTO)) {
            target.getPhoto();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_GETPHOTO, REQUEST_GETPHOTO);
        }
    }

    static void onRequestPermissionsResult(PersonalInfoActivity target, int requestCode,
            int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALLCAMERAANDREAD:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.callCameraAndRead();
                } else {
                    // Reached on denial; if the system will not show a rationale, the user has
                    // chosen not to be asked again, so the never-ask handler runs, otherwise
                    // nothing happens.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLCAMERAANDREAD)) {
                        target.showNeverAskForCameraAndRead();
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
