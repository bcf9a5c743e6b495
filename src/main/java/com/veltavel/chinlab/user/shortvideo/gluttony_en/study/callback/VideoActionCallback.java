package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback;

import android.widget.ImageView;
import android.widget.TextView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.player.MyVideoPlay;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

/**
 * Actions raised from an item of VideoNewAdapter.
 */
public interface VideoActionCallback {
    void onFollowClick(String userId, int userPer);

    void onCommentClick(int index);

    /**
     * Jumps back to the previous subtitle line of the item's video.
     */
    void seekToPreviousSubtitle(VideoDetailBean.ResultBean bean, MyVideoPlay player);

    void onLikeClick(String videoId, boolean pick);

    void openLogin();

    /**
     * The playing video was paused by a tap.
     */
    void markPlayerReady();

    /**
     * Reports playback progress: play count, position in seconds and the subtitle icon.
     */
    void onSubtitleProgress(int index, int count, TextView textView);

    /**
     * The paused video was resumed by a tap.
     */
    void onVideoStart(MyVideoPlay player, ImageView stopIcon);

    void showShare(VideoDetailBean.ResultBean bean);

    void toggleSubtitle();

    void setSubtitleOn(boolean state);

    void openUserProfile(String userId);
}
