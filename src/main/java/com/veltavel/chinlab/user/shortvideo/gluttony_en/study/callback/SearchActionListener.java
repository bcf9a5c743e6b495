package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback;

import android.widget.ImageView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

/**
 * Actions raised from a row of the search results.
 */
public interface SearchActionListener {
    /**
     * A video row was tapped; cover is its thumbnail, for the shared-element transition.
     */
    void onVideoClick(VideoDetailBean.ResultBean item, String keyword, ImageView cover);

    void onUserClick(String userId, String videoId);

    /**
     * "More" of the word card was tapped.
     */
    default void onWordSelected(String word) {
    }

    /**
     * The word card's collect box changed.
     */
    default void onCollectClick(boolean collected, String word) {
    }
}
