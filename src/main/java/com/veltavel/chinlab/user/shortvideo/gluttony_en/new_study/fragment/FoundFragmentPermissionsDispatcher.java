/*
 * Guards FoundFragment's startDownLoad behind the external storage write permission. When the
 * permission is already held, the download starts at once. Otherwise the request is kept as a
 * pending object and the system prompt is opened with request code 10. onRequestPermissionsResult
 * runs the pending download only when the results are granted, then drops it.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.PushLikeVideoBean;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class FoundFragmentPermissionsDispatcher {

    private static final int REQUEST_STARTDOWNLOAD = 10;

    private static final String[] PERMISSION_STARTDOWNLOAD = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Static slot for one pending request; a second call before the result arrives replaces the
     * first, so only the last result bean is downloaded.
     */
    private static GrantableRequest PENDING_STARTDOWNLOAD;

    private FoundFragmentPermissionsDispatcher() {
    }

    static void startDownLoadWithPermissionCheck(FoundFragment target, PushLikeVideoBean.ResultBean resultBean) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTDOWNLOAD)) {
            target.startDownLoad(resultBean);
        } else {
            PENDING_STARTDOWNLOAD = new FoundFragmentStartDownLoadPermissionRequest(target, resultBean);
            target.requestPermissions(PERMISSION_STARTDOWNLOAD, REQUEST_STARTDOWNLOAD);
        }
    }

    static void onRequestPermissionsResult(FoundFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTDOWNLOAD:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_STARTDOWNLOAD != null) {
                        PENDING_STARTDOWNLOAD.grant();
                    }
                }
                // Cleared on denial too, so a later grant cannot run an old download.
                PENDING_STARTDOWNLOAD = null;
                break;
            default:
                break;
        }
    }

    private static final class FoundFragmentStartDownLoadPermissionRequest implements GrantableRequest {
        /**
         * Held weakly so a pending request does not keep the fragment reachable; grant and proceed
         * do nothing once it has been collected.
         */
        private final WeakReference<FoundFragment> weakTarget;

        private final PushLikeVideoBean.ResultBean resultBean;

        private FoundFragmentStartDownLoadPermissionRequest(FoundFragment target, PushLikeVideoBean.ResultBean resultBean) {
            this.weakTarget = new WeakReference<>(target);
            this.resultBean = resultBean;
        }

        @Override
        public void proceed() {
            FoundFragment target = weakTarget.get();
            if (target == null) return;
            // Asks again with the same permission and request code.
            target.requestPermissions(PERMISSION_STARTDOWNLOAD, REQUEST_STARTDOWNLOAD);
        }

        @Override
        public void grant() {
            FoundFragment target = weakTarget.get();
            if (target == null) return;
            target.startDownLoad(resultBean);
        }

        @Override
        public void cancel() {
        }
    }
}
