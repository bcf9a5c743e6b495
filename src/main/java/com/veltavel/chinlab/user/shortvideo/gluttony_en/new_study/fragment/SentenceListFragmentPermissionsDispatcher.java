/*
 * Checks and requests the storage, camera and audio permissions before
 * SentenceListFragment.callCamera runs. callCameraWithPermissionCheck calls it directly when all
 * are held, or else asks the system with request code 25. The fragment forwards the answer to
 * onRequestPermissionsResult, which calls callCamera when all are granted.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import permissions.dispatcher.PermissionUtils;

final class SentenceListFragmentPermissionsDispatcher {
    private static final int REQUEST_CALLCAMERA = 25;

    private static final String[] PERMISSION_CALLCAMERA = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

    private SentenceListFragmentPermissionsDispatcher() {
    }

    static void callCameraWithPermissionCheck(SentenceListFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLCAMERA)) {
            target.callCamera();
        } else {
            target.requestPermissions(PERMISSION_CALLCAMERA, REQUEST_CALLCAMERA);
        }
    }

    static void onRequestPermissionsResult(SentenceListFragment target, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_CALLCAMERA) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.callCamera();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLCAMERA)) {
                target.showNeverAskForCamera();
            }
        }
    }
}
