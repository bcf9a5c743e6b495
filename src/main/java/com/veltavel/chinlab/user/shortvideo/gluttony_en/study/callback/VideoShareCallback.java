package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter.VideoNewAdapter;

/**
 * Reports item holders of VideoNewAdapter as they are attached to and detached from the window.
 */
public interface VideoShareCallback {
    void onHolderAttached(VideoNewAdapter.ViewHodler holder);

    void onHolderDetached(VideoNewAdapter.ViewHodler holder);
}
