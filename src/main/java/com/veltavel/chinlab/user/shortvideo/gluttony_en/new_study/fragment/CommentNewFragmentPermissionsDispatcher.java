/*
 * Checks runtime permissions before CommentNewFragment opens the camera or starts audio. It calls
 * the fragment directly when the permissions are held and otherwise requests them with a separate
 * request code for each action. The fragment must pass its permission results to
 * onRequestPermissionsResult, which repeats the call on grant. No request is saved in between,
 * since neither action takes arguments.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import permissions.dispatcher.PermissionUtils;

final class CommentNewFragmentPermissionsDispatcher {

    private static final int REQUEST_CALLAUDIO = 6;

    /**
     * Audio needs storage and microphone; the camera set adds CAMERA, so holding the audio
     * permissions alone does not skip the camera request.
     */
    private static final String[] PERMISSION_CALLAUDIO = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};


    private static final int REQUEST_SHOWCAMERA = 7;

    private static final String[] PERMISSION_SHOWCAMERA = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private CommentNewFragmentPermissionsDispatcher() {
    }

    static void showCameraWithPermissionCheck(CommentNewFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCAMERA)) {
            target.showCamera();
        } else {
            target.requestPermissions(PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
        }
    }

    static void callAudioWithPermissionCheck(CommentNewFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLAUDIO)) {
            target.callAudio();
        } else {
            target.requestPermissions(PERMISSION_CALLAUDIO, REQUEST_CALLAUDIO);
        }
    }


    static void onRequestPermissionsResult(CommentNewFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALLAUDIO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.callAudio();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLAUDIO)) {
                        target.showNeverAskForAudio();
                    }
                }
                break;
            // Unlike audio, a denied camera request shows nothing, even when the user chose never
            // to be asked again.
            case REQUEST_SHOWCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showCamera();
                }
                break;
        }
    }

}
