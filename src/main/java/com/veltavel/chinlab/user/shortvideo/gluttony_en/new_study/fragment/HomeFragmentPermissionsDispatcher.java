/*
 * Runs three HomeFragment actions (camera capture, download, and the XS action) only when their
 * Android runtime permissions are held. Each ...WithPermissionCheck method calls the action at
 * once if every permission in its set is already granted. Otherwise it stores a request object in
 * the matching static PENDING field and has the fragment request the permissions with a distinct
 * request code. The fragment has to forward its permission result to onRequestPermissionsResult.
 * That method uses the code to pick the pending request, runs its grant on success or shows the
 * matching never-ask message, and then clears it. The pending fields are static, so all
 * HomeFragment instances share one outstanding request of each kind.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class HomeFragmentPermissionsDispatcher {

    /**
     * Request codes 9, 10 and 11 differ so that onRequestPermissionsResult can tell the three
     * flows apart; each must match the code passed to requestPermissions for that flow.
     */
    private static final int REQUEST_CALLCAMERA = 9;

    private static final int REQUEST_STARTDOWNLOAD = 10;

    private static final int REQUEST_STARTXSPERMISSION = 11;

    /**
     * Camera capture needs all three permissions, so a denial of any one of them fails the whole
     * request.
     */
    private static final String[] PERMISSION_CALLCAMERA = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Holds the camera call and its arguments between requestPermissions and the result; a second
     * call before the result arrives replaces the first one.
     */
    private static GrantableRequest PENDING_CALLCAMERA;

    private static final String[] PERMISSION_STARTDOWNLOAD = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private static GrantableRequest PENDING_STARTDOWNLOAD;

    private static final String[] PERMISSION_STARTXSPERMISSION = new String[]{"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static GrantableRequest PENDING_STARTXSPERMISSION;

    private HomeFragmentPermissionsDispatcher() {
    }

    /**
     * The check runs against the fragment's activity, so the fragment needs to be attached when
     * this is called.
     */
    static void startDownloadWithPermissionCheck(HomeFragment target, VideoDetailBean.ResultBean resultBean) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTDOWNLOAD)) {
            target.startDownload(resultBean);
        } else {
            // The resultBean is kept in the request so that the download runs with the same item
            // once the user grants the permission.
            PENDING_STARTDOWNLOAD = new HomeFragmentStartDownloadPermissionRequest(target, resultBean);
            target.requestPermissions(PERMISSION_STARTDOWNLOAD, REQUEST_STARTDOWNLOAD);
        }
    }

    static void startXSPermissionWithPermissionCheck(HomeFragment target, VideoDetailBean.ResultBean resultBean) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTXSPERMISSION)) {
            target.startXSPermission(resultBean);
        } else {
            PENDING_STARTXSPERMISSION = new HomeFragmentStartXSPermissionPermissionRequest(target, resultBean);
            target.requestPermissions(PERMISSION_STARTXSPERMISSION, REQUEST_STARTXSPERMISSION);
        }
    }

    /**
     * newtype and resultBean are passed to callCamera unchanged, either right away or after the
     * grant.
     */
    static void callCameraWithPermissionCheck(HomeFragment target, int newtype, VideoDetailBean.ResultBean resultBean) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLCAMERA)) {
            target.callCamera(newtype, resultBean);
        } else {
            PENDING_CALLCAMERA = new HomeFragmentCallCameraPermissionRequest(target, newtype, resultBean);
            target.requestPermissions(PERMISSION_CALLCAMERA, REQUEST_CALLCAMERA);
        }
    }

    /**
     * Each branch nulls its pending field whether the request was granted or denied, so a later
     * result with the same code cannot replay an old action. A denial where the system would still
     * show a rationale does nothing. Only when it would not, as after the user chose not to be
     * asked again, is the fragment's never-ask message shown.
     */
    static void onRequestPermissionsResult(HomeFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALLCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // A granted result with no stored request is ignored rather than failing.
                    if (PENDING_CALLCAMERA != null) {
                        PENDING_CALLCAMERA.grant();
                    }
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLCAMERA)) {
                        target.showNeverAskForCamera();
                    }
                }
                PENDING_CALLCAMERA = null;
                break;
            case REQUEST_STARTDOWNLOAD:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_STARTDOWNLOAD != null) {
                        PENDING_STARTDOWNLOAD.grant();
                    }
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTDOWNLOAD)) {
                        target.showNeverAskForRead();
                    }
                }
                PENDING_STARTDOWNLOAD = null;
                break;
            case REQUEST_STARTXSPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_STARTXSPERMISSION != null) {
                        PENDING_STARTXSPERMISSION.grant();
                    }
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTXSPERMISSION)) {
                        target.showNeverAskForXS();
                    }
                }
                PENDING_STARTXSPERMISSION = null;
                break;
            // Codes from the fragment's other permission requests fall through and are ignored.
            default:
                break;
        }
    }

    /**
     * Carries the camera call's arguments until the permission result arrives. The fragment is
     * held weakly, so a pending request does not keep a destroyed fragment in memory, and each
     * method returns quietly if the fragment has been collected.
     */
    private static final class HomeFragmentCallCameraPermissionRequest implements GrantableRequest {

        private final WeakReference<HomeFragment> weakTarget;

        private final int newtype;

        private final VideoDetailBean.ResultBean resultBean;

        private HomeFragmentCallCameraPermissionRequest(HomeFragment target, int newtype, VideoDetailBean.ResultBean resultBean) {
            this.weakTarget = new WeakReference<>(target);
            this.newtype = newtype;
            this.resultBean = resultBean;
        }

        /**
         * proceed asks for the same permissions again with the same code, so its result comes back
         * through onRequestPermissionsResult; cancel does nothing.
         */
        @Override
        public void proceed() {
            HomeFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_CALLCAMERA, REQUEST_CALLCAMERA);
        }

        @Override
        public void cancel() {
        }

        /**
         * grant runs the camera call with the arguments captured when the request was made.
         */
        @Override
        public void grant() {
            HomeFragment target = weakTarget.get();
            if (target == null) return;
            target.callCamera(newtype, resultBean);
        }
    }

    /**
     * Same weak-reference pattern as the camera request, here for startDownload with one stored
     * item.
     */
    private static final class HomeFragmentStartDownloadPermissionRequest implements GrantableRequest {

        private final WeakReference<HomeFragment> weakTarget;

        private final VideoDetailBean.ResultBean resultBean;

        private HomeFragmentStartDownloadPermissionRequest(HomeFragment target, VideoDetailBean.ResultBean resultBean) {
            this.weakTarget = new WeakReference<>(target);
            this.resultBean = resultBean;
        }

        @Override
        public void proceed() {
            HomeFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_STARTDOWNLOAD, REQUEST_STARTDOWNLOAD);
        }

        @Override
        public void cancel() {
        }

        @Override
        public void grant() {
            HomeFragment target = weakTarget.get();
            if (target == null) return;
            target.startDownload(resultBean);
        }
    }

    /**
     * Same pattern again, here for startXSPermission, which asks for audio and storage.
     */
    private static final class HomeFragmentStartXSPermissionPermissionRequest implements GrantableRequest {

        private final WeakReference<HomeFragment> weakTarget;

        private final VideoDetailBean.ResultBean resultBean;

        private HomeFragmentStartXSPermissionPermissionRequest(HomeFragment target, VideoDetailBean.ResultBean resultBean) {
            this.weakTarget = new WeakReference<>(target);
            this.resultBean = resultBean;
        }

        @Override
        public void proceed() {
            HomeFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_STARTXSPERMISSION, REQUEST_STARTXSPERMISSION);
        }

        @Override
        public void cancel() {
        }

        @Override
        public void grant() {
            HomeFragment target = weakTarget.get();
            if (target == null) return;
            target.startXSPermission(resultBean);
        }
    }
}
