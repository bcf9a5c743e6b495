package com.veltavel.chinlab.user.shortvideo.gluttony_en.generated.callback;

import android.view.View;

/**
 * A listener for receiving a notification when a {@link View} has been clicked.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    // callback identifier
    final int mSourceId;
    // callback implementation
    final OnClickListener.Listener mListener;

    public OnClickListener(OnClickListener.Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }


    // Trigger the callback.
    public void onClick(android.view.View callbackArg_0) {
        // The tracker is notified before the listener runs, so a click is still recorded if the
        // listener throws.
        com.bytedance.applog.tracker.Tracker.onClick(callbackArg_0);
        // mSourceId lets one Listener tell apart the views that share it. The listener is assumed
        // to be non-null, because the constructor does not check it.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    /**
     * A class implementing OnClickListener should implement this interface to receive
     * callbacks.
     */
    public interface Listener {
        /**
         * Called when a view has been clicked. id identifier of the callback.
         */
        public void _internalCallbackOnClick(int id, android.view.View view);
    }
}
