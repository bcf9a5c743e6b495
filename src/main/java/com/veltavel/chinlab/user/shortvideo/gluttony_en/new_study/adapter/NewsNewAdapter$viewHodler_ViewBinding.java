/*
 * Wires the view fields of one NewsNewAdapter.viewHodler to the views inside its row, and later
 * releases them. The constructor looks up each id in the row view once and stores the result
 * straight into the holder's fields. unbind reverses that by nulling the same fields. Each lookup
 * is optional, so one binder serves every row layout the adapter inflates, even though each layout
 * holds only some of these ids.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;

public class NewsNewAdapter$viewHodler_ViewBinding implements Unbinder {
  /**
   * The holder being bound. The constructor sets it, and unbind clears it, which also marks the
   * binding as spent.
   */
  private NewsNewAdapter.viewHodler target;

  /**
   * Runs on the main thread after the row view is inflated. The holder's constructor reaches it
   * through ButterKnife.bind, so every field is filled before the first bind.
   */
  @UiThread
  public NewsNewAdapter$viewHodler_ViewBinding(NewsNewAdapter.viewHodler target, View source) {
    this.target = target;

    // An id missing from the inflated layout gives null rather than an error, so a push-permission
    // row, for example, leaves every help field and top-row field null. The quoted name is used
    // only in the message when a found view has a different type.
    target.other_icon = Utils.findOptionalViewAsType(source, R.id.iv_other_icon, "field 'other_icon'", ImageView.class);
    target.tvLike = Utils.findOptionalViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tv_tip = Utils.findOptionalViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_title = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_count = Utils.findOptionalViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    // The field tv_time is read from tv_system_news_time, so here the field name and the id
    // differ.
    target.tv_time = Utils.findOptionalViewAsType(source, R.id.tv_system_news_time, "field 'tv_time'", TextView.class);
    target.llLike = Utils.findOptionalViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.ll_system = Utils.findOptionalViewAsType(source, R.id.ll_system, "field 'll_system'", LinearLayout.class);
    target.tvLikeNewsCount = Utils.findOptionalViewAsType(source, R.id.tv_like_news_count, "field 'tvLikeNewsCount'", TextView.class);
    target.tvFans = Utils.findOptionalViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.llFans = Utils.findOptionalViewAsType(source, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    target.tvFansNewsCount = Utils.findOptionalViewAsType(source, R.id.tv_fans_news_count, "field 'tvFansNewsCount'", TextView.class);
    target.tvComment = Utils.findOptionalViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.llComment = Utils.findOptionalViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.tvCommentNewsCount = Utils.findOptionalViewAsType(source, R.id.tv_comment_news_count, "field 'tvCommentNewsCount'", TextView.class);
    target.tv_help_count = Utils.findOptionalViewAsType(source, R.id.tv_help_count, "field 'tv_help_count'", TextView.class);
    // This lookup casts to RoundImageView, so the view under this id must be that class or a
    // subclass.
    target.tv_help_user_icon = Utils.findOptionalViewAsType(source, R.id.tv_help_user_icon, "field 'tv_help_user_icon'", RoundImageView.class);
    target.tv_help_user_name = Utils.findOptionalViewAsType(source, R.id.tv_help_user_name, "field 'tv_help_user_name'", TextView.class);
    target.iv_help_video_icon = Utils.findOptionalViewAsType(source, R.id.iv_help_video_icon, "field 'iv_help_video_icon'", ImageView.class);
    target.tv_help_news_time = Utils.findOptionalViewAsType(source, R.id.tv_help_news_time, "field 'tv_help_news_time'", TextView.class);
    target.tv_help_context = Utils.findOptionalViewAsType(source, R.id.tv_help_context, "field 'tv_help_context'", TextView.class);
    target.rl_help_title = Utils.findOptionalViewAsType(source, R.id.rl_help_title, "field 'rl_help_title'", RelativeLayout.class);
    target.ll_aite = Utils.findOptionalViewAsType(source, R.id.ll_aite, "field 'll_aite'", LinearLayout.class);
    target.ll_help_title = Utils.findOptionalViewAsType(source, R.id.ll_help_title, "field 'll_help_title'", LinearLayout.class);
    target.tv_aite_news_count = Utils.findOptionalViewAsType(source, R.id.tv_aite_news_count, "field 'tv_aite_news_count'", TextView.class);
    target.tv_help_count_tv = Utils.findOptionalViewAsType(source, R.id.tv_help_count_tv, "field 'tv_help_count_tv'", TextView.class);
    target.ivOpenPush = Utils.findOptionalViewAsType(source, R.id.iv_open_push, "field 'ivOpenPush'", ImageView.class);
    target.ivClosePush = Utils.findOptionalViewAsType(source, R.id.iv_close_push, "field 'ivClosePush'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local before the field is cleared, so the rest of the method can
    // still reach it.
    NewsNewAdapter.viewHodler target = this.target;
    // A second unbind call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference lets the row's views be collected even while the holder object
    // itself lives on.
    target.other_icon = null;
    target.tvLike = null;
    target.tv_tip = null;
    target.tv_title = null;
    target.tv_count = null;
    target.tv_time = null;
    target.llLike = null;
    target.ll_system = null;
    target.tvLikeNewsCount = null;
    target.tvFans = null;
    target.llFans = null;
    target.tvFansNewsCount = null;
    target.tvComment = null;
    target.llComment = null;
    target.tvCommentNewsCount = null;
    target.tv_help_count = null;
    target.tv_help_user_icon = null;
    target.tv_help_user_name = null;
    target.iv_help_video_icon = null;
    target.tv_help_news_time = null;
    target.tv_help_context = null;
    target.rl_help_title = null;
    target.ll_aite = null;
    target.ll_help_title = null;
    target.tv_aite_news_count = null;
    target.tv_help_count_tv = null;
    target.ivOpenPush = null;
    target.ivClosePush = null;
  }
}
