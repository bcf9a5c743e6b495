/*
 * Glue between PracticeListFragment and Android runtime permissions for callCamera. It runs the
 * camera path at once when storage, camera and audio are all granted; otherwise it requests them,
 * and the fragment forwards the answer here. When the request is denied and the system will not
 * show a rationale again, it shows the fragment's settings dialog.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class PracticeListFragmentPermissionsDispatcher {
    /**
     * Only results that carry this code are handled; all others fall through.
     */
    private static final int REQUEST_CALLCAMERA = 28;

    private static final String[] PERMISSION_CALLCAMERA = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"};


    private PracticeListFragmentPermissionsDispatcher() {
    }

    static void callCameraWithPermissionCheck(@NonNull PracticeListFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLCAMERA)) {
            target.callCamera();
        } else {
            target.requestPermissions(PERMISSION_CALLCAMERA, REQUEST_CALLCAMERA);
        }
    }

    static void onRequestPermissionsResult(@NonNull PracticeListFragment target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALLCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.callCamera();
                } else {
                    // A denial that still allows a rationale is dropped silently, so the user can
                    // tap the button again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLCAMERA)) {
                        target.showNeverAskForCamera();
                    }
                }
                break;
            default:
                break;
        }
    }

}
