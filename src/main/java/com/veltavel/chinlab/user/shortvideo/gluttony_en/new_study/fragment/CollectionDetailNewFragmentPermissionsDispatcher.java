/*
 * Runs startDownLoad on a CollectionDetailNewFragment only once the external-storage write
 * permission is held. If the permission is already held, it calls straight through. Otherwise it
 * saves the video and position in a pending request and asks the fragment to request the
 * permission. The fragment's permission callback must forward to onRequestPermissionsResult here,
 * which runs the saved download on grant or shows the never-ask message when the denial is
 * permanent.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class CollectionDetailNewFragmentPermissionsDispatcher {
    private static final int REQUEST_STARTDOWNLOAD = 5;
    private static final String[] PERMISSION_STARTDOWNLOAD =
            new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Static and single: a second request made before the result arrives overwrites the first, so
     * only the latest video and position are downloaded.
     */
    private static GrantableRequest PENDING_STARTDOWNLOAD;

    private CollectionDetailNewFragmentPermissionsDispatcher() {
    }

    static void startDownLoadWithPermissionCheck(CollectionDetailNewFragment target, VideoDetailBean.ResultBean video, int position) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTDOWNLOAD)) {
            target.startDownLoad(video, position);
        } else {
            PENDING_STARTDOWNLOAD = new CollectionDetailNewFragmentStartDownLoadPermissionRequest(target, video, position);
            target.requestPermissions(PERMISSION_STARTDOWNLOAD, REQUEST_STARTDOWNLOAD);
        }
    }

    /**
     * Other request codes are ignored. When permission is not granted and no rationale should be
     * shown, the user has declined for good, so showNeverAskForRead runs; the pending request is
     * cleared in every case for this code.
     */
    static void onRequestPermissionsResult(CollectionDetailNewFragment target, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_STARTDOWNLOAD) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                if (PENDING_STARTDOWNLOAD != null) {
                    PENDING_STARTDOWNLOAD.grant();
                }
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTDOWNLOAD)) {
                target.showNeverAskForRead();
            }
            PENDING_STARTDOWNLOAD = null;
        }
    }

    /**
     * Holds the fragment through a WeakReference so the static pending field does not keep a
     * destroyed fragment alive; grant and proceed return quietly once the fragment has been
     * collected, and cancel does nothing.
     */
    private static final class CollectionDetailNewFragmentStartDownLoadPermissionRequest implements GrantableRequest {
        private final WeakReference<CollectionDetailNewFragment> weakTarget;
        private final VideoDetailBean.ResultBean resultBean;
        private final int position;

        private CollectionDetailNewFragmentStartDownLoadPermissionRequest(CollectionDetailNewFragment target, VideoDetailBean.ResultBean resultBean, int position) {
            this.weakTarget = new WeakReference<>(target);
            this.resultBean = resultBean;
            this.position = position;
        }

        @Override
        public void proceed() {
            CollectionDetailNewFragment target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.requestPermissions(PERMISSION_STARTDOWNLOAD, REQUEST_STARTDOWNLOAD);
        }

        @Override
        public void cancel() {
        }

        @Override
        public void grant() {
            CollectionDetailNewFragment target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.startDownLoad(resultBean, position);
        }
    }
}
