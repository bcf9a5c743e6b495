/*
 * Binds OnePlayerActivity's view fields by layout id and clears them again. The fields cover the
 * toolbar, the player view, the playback controls and time labels, the author and caption views,
 * the record area and the download panel. Every lookup must succeed: a missing id or a view of
 * another type throws while binding. VideoDownloadTask writes to tvDownTips, progressDownload and
 * rlDownload, so those three must stay bound while a download is running.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.MyTextView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.google.android.exoplayer2.ui.PlayerView;

public class OnePlayerActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind knows which activity to clear. Null after unbind.
   */
  private OnePlayerActivity target;

  @UiThread
  public OnePlayerActivity_ViewBinding(OnePlayerActivity target) {
    // Uses the decor view so every id in the activity's window can be found, including the
    // toolbar's.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnePlayerActivity_ViewBinding(OnePlayerActivity target, View source) {
    // Stored before the lookups so unbind can clear this same activity later.
    this.target = target;

    // Each lookup fixes the field's type. For example, ivSet is read as a TextView, and a layout
    // view of another class throws here.
    target.ivSet = Utils.findRequiredViewAsType(source, R.id.iv_set, "field 'ivSet'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_record_image = Utils.findRequiredViewAsType(source, R.id.iv_record_image, "field 'iv_record_image'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    // The ExoPlayer PlayerView that shows the video. The layout must declare it with this exact
    // id.
    target.exoPlayerView = Utils.findRequiredViewAsType(source, R.id.exo_player_view, "field 'exoPlayerView'", PlayerView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    // Bottom bar, pause control and time labels follow; the activity later uses them to show and
    // control playback.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.ivPause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'ivPause'", ImageView.class);
    target.tvTimeNow = Utils.findRequiredViewAsType(source, R.id.tv_time_now, "field 'tvTimeNow'", TextView.class);
    target.tvTimeAll = Utils.findRequiredViewAsType(source, R.id.tv_time_all, "field 'tvTimeAll'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.rlControl = Utils.findRequiredViewAsType(source, R.id.rl_control, "field 'rlControl'", RelativeLayout.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // progress_bar is bound as an ImageView, not a ProgressBar, so code using it must treat it as
    // an image.
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.rlOverPlayer = Utils.findRequiredViewAsType(source, R.id.rl_over_player, "field 'rlOverPlayer'", RelativeLayout.class);
    target.llNickName = Utils.findRequiredViewAsType(source, R.id.ll_nick_name, "field 'llNickName'", LinearLayout.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    // Two RoundImageView and FrameLayout pairs, one large and one small, each bound under its own
    // id.
    target.roundImageView = Utils.findRequiredViewAsType(source, R.id.round_image_view, "field 'roundImageView'", RoundImageView.class);
    target.flImage = Utils.findRequiredViewAsType(source, R.id.fl_image, "field 'flImage'", FrameLayout.class);
    target.roundImageViewSmall = Utils.findRequiredViewAsType(source, R.id.round_image_view_small, "field 'roundImageViewSmall'", RoundImageView.class);
    target.flImageSmall = Utils.findRequiredViewAsType(source, R.id.fl_image_small, "field 'flImageSmall'", FrameLayout.class);
    // tvSub must be a MyTextView in the layout, because a plain TextView fails the type check.
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", MyTextView.class);
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    target.ivStop = Utils.findRequiredViewAsType(source, R.id.iv_stop, "field 'ivStop'", ImageView.class);
    target.fb_user_caption = Utils.findRequiredViewAsType(source, R.id.fb_user_caption, "field 'fb_user_caption'", FrameLayout.class);
    // tvDownTips, progressDownload and rlDownload form the download panel that VideoDownloadTask
    // updates and hides.
    target.tvDownTips = Utils.findRequiredViewAsType(source, R.id.tv_down_tips, "field 'tvDownTips'", TextView.class);
    target.progressDownload = Utils.findRequiredViewAsType(source, R.id.progress_download, "field 'progressDownload'", ProgressBar.class);
    target.rlDownload = Utils.findRequiredViewAsType(source, R.id.rl_download, "field 'rlDownload'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnePlayerActivity target = this.target;
    // A second unbind on the same object throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding holds no reference to the activity once unbind
    // returns.
    this.target = null;

    // Every field goes back to null. A callback that runs after this, such as a download update,
    // finds null views, and touching them throws NullPointerException.
    target.ivSet = null;
    target.toolbar = null;
    target.iv_record_image = null;
    target.ivAvatar = null;
    target.exoPlayerView = null;
    target.tvLike = null;
    target.tvComment = null;
    target.rlBottom = null;
    target.ivPause = null;
    target.tvTimeNow = null;
    target.tvTimeAll = null;
    target.llTime = null;
    target.rlControl = null;
    target.tvNickName = null;
    target.tvAttention = null;
    target.tvTopic = null;
    target.tvContent = null;
    target.progress_bar = null;
    target.seekBar = null;
    target.rlOverPlayer = null;
    target.llNickName = null;
    target.llDetail = null;
    target.roundImageView = null;
    target.flImage = null;
    target.roundImageViewSmall = null;
    target.flImageSmall = null;
    target.tvSub = null;
    target.rlRecord = null;
    target.ivStop = null;
    target.fb_user_caption = null;
    target.tvDownTips = null;
    target.progressDownload = null;
    target.rlDownload = null;
  }
}
