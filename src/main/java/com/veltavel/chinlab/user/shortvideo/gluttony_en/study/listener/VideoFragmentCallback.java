package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.listener;

/**
 * Feed screen hooks of VideoNewFragment: panels, reports and guides.
 */
public interface VideoFragmentCallback {
    /**
     * 难度面板
     */
    void showLevelPanel();

    void markSubTextPosted(int index);

    /**
     * Reports a subtitle error for the video.
     */
    void reportSubtitle(String videoId);

    void resetSubtitleTip();

    void openSearch();

    /**
     * 举报
     */
    void showReport(int index);

    void onPanelClosed();

    void onShareClosed();

    void onCommentClosed();

    void onDialogClosed();

    /**
     * The first video of the feed can play.
     */
    void onFirstVideoReady();
}
