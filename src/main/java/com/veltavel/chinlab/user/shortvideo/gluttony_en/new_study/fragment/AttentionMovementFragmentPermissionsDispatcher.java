/*
 * Runs the fragment's download only once the external storage write permission is held.
 * startDownLoadWithPermissionCheck either calls startDownLoad at once or stores the call in a
 * static pending request and asks the fragment to request the permission. The fragment must pass
 * its permission results to onRequestPermissionsResult. That method then grants the pending call,
 * or calls showNeverAskForRead when the user denied the permission and Android will no longer show
 * a rationale. The pending request holds the fragment weakly, so if the fragment has been
 * collected, grant does nothing.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class AttentionMovementFragmentPermissionsDispatcher {
    private static final int REQUEST_STARTDOWNLOAD = 0;

    /**
     * Holds one pending request at a time; a second call made before the result arrives replaces
     * the first, so only the latest bean is downloaded.
     */
    private static GrantableRequest PENDING_STARTDOWNLOAD;

    private static final String[] PERMISSION_STARTDOWNLOAD = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private AttentionMovementFragmentPermissionsDispatcher() {
    }

    static void startDownLoadWithPermissionCheck(AttentionMovementFragment target, UserVideoMsgBean resultBeansBean) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTDOWNLOAD)) {
            target.startDownLoad(resultBeansBean);
        } else {
            PENDING_STARTDOWNLOAD = new AttentionMovementFragmentStartDownLoadPermissionRequest(target, resultBeansBean);
            target.requestPermissions(PERMISSION_STARTDOWNLOAD, REQUEST_STARTDOWNLOAD);
        }
    }

    static void onRequestPermissionsResult(AttentionMovementFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTDOWNLOAD:
                // Any denied entry in grantResults fails this check, so the pending download runs
                // only when every requested permission was granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_STARTDOWNLOAD != null) {
                        PENDING_STARTDOWNLOAD.grant();
                    }
                } else {
                    // After a denial, a false rationale flag means the user chose not to be asked
                    // again, so the fragment is told to explain this instead of prompting.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTDOWNLOAD)) {
                        target.showNeverAskForRead();
                    }
                }
                // Cleared on every outcome for this request code, so a later result cannot replay
                // an old download.
                PENDING_STARTDOWNLOAD = null;
                break;
            default:
                break;
        }
    }

    private static final class AttentionMovementFragmentStartDownLoadPermissionRequest implements GrantableRequest {
        private final WeakReference<AttentionMovementFragment> weakTarget;

        private final UserVideoMsgBean resultBeansBean;

        private AttentionMovementFragmentStartDownLoadPermissionRequest(AttentionMovementFragment target, UserVideoMsgBean resultBeansBean) {
            this.weakTarget = new WeakReference<>(target);
            this.resultBeansBean = resultBeansBean;
        }

        @Override
        public void proceed() {
            AttentionMovementFragment target = weakTarget.get();
            if (target == null) {
                return;
            }
            // Re-issues the same permission request under the same request code, so its result
            // comes back through onRequestPermissionsResult.
            target.requestPermissions(PERMISSION_STARTDOWNLOAD, REQUEST_STARTDOWNLOAD);
        }

        @Override
        public void cancel() {
        }

        @Override
        public void grant() {
            AttentionMovementFragment target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.startDownLoad(resultBeansBean);
        }
    }
}
