/*
 * Gates MineNewFragment's camera and storage actions behind runtime permissions using
 * PermissionsDispatcher's helpers. Each check method runs its action at once when every permission
 * in its set is held, and otherwise asks for the set under its own request code. The fragment must
 * forward its permission results to onRequestPermissionsResult, which matches the code back to the
 * action.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import permissions.dispatcher.PermissionUtils;

final class MineNewFragmentPermissionsDispatcher {
    /**
     * The two request codes let the result callback tell the requests apart, so they must differ.
     */
    private static final int REQUEST_CALLCAMERA = 15;

    private static final int REQUEST_CALLREAD = 16;

    private static final String[] PERMISSION_CALLCAMERA = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

    private static final String[] PERMISSION_CALLREAD = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private MineNewFragmentPermissionsDispatcher() {
    }

    static void callReadWithPermissionCheck(MineNewFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLREAD)) {
            target.callRead();
        } else {
            target.requestPermissions(PERMISSION_CALLREAD, REQUEST_CALLREAD);
        }
    }

    static void callCameraWithPermissionCheck(MineNewFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLCAMERA)) {
            target.callCamera();
        } else {
            target.requestPermissions(PERMISSION_CALLCAMERA, REQUEST_CALLCAMERA);
        }
    }

    /**
     * Runs the action only if every requested permission was granted. On denial, when the system
     * no longer offers a rationale, as after the user chose not to be asked again, the fragment's
     * never-ask message is shown; otherwise nothing happens. Unknown codes are ignored.
     */
    static void onRequestPermissionsResult(MineNewFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALLCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.callCamera();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLCAMERA)) {
                        target.showNeverAskForCamera();
                    }
                }
                break;
            case REQUEST_CALLREAD:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.callRead();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLREAD)) {
                        target.showNeverAskForCallRead();
                    }
                }
                break;
            default:
                break;
        }
    }
}
