/*
 * Looks up the item layout's child views by resource ID and stores them in the public fields of a
 * VideoNewAdapter.ViewHodler. It clears those fields again on unbind. The constructor runs once
 * per holder, through ButterKnife.bind in the holder's constructor, and keeps the holder so unbind
 * can reach it later. Both methods must cover the same set of fields, so a field added to the
 * holder needs a lookup line here and a matching null line.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.player.MyVideoPlay;

public class VideoNewAdapter$ViewHodler_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private VideoNewAdapter.ViewHodler target;

  /**
   * Each lookup fails at once with an IllegalStateException that names the quoted field if the ID
   * is missing from source or the view found is not of the given class. A layout change therefore
   * shows up on the first bind rather than as a null field later.
   */
  @UiThread
  public VideoNewAdapter$ViewHodler_ViewBinding(VideoNewAdapter.ViewHodler target, View source) {
    this.target = target;

    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", MyVideoPlay.class);
    target.thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'thumb'", ImageView.class);
    target.stop = Utils.findRequiredViewAsType(source, R.id.iv_stop, "field 'stop'", ImageView.class);
    target.user_icon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'user_icon'", ImageView.class);
    target.attention = Utils.findRequiredViewAsType(source, R.id.iv_atten, "field 'attention'", ImageView.class);
    target.tv_last = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'tv_last'", TextView.class);
    target.iv_sub = Utils.findRequiredViewAsType(source, R.id.iv_sub, "field 'iv_sub'", TextView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.tv_task = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tv_task'", TextView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", TextView.class);
    target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    target.rl_over_player = Utils.findRequiredViewAsType(source, R.id.rl_over_player, "field 'rl_over_player'", RelativeLayout.class);
    target.fb_user_caption = Utils.findRequiredViewAsType(source, R.id.fb_user_caption, "field 'fb_user_caption'", FrameLayout.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ImageView.class);
    target.ll_like = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'll_like'", LinearLayout.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.ll_like_comment = Utils.findRequiredViewAsType(source, R.id.ll_like_comment, "field 'll_like_comment'", LinearLayout.class);
    target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    target.ll_right_bottom = Utils.findRequiredViewAsType(source, R.id.ll_right_bottom, "field 'll_right_bottom'", LinearLayout.class);
    // Stored as a plain View, so no type check is made for this lookup.
    target.view_sub_sim = Utils.findRequiredView(source, R.id.view_sub_sim, "field 'view_sub_sim'");
    target.rl_1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl_1'", LinearLayout.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    target.tv_task_tag = Utils.findRequiredViewAsType(source, R.id.tv_task_tag, "field 'tv_task_tag'", TextView.class);
    target.tv_task_desc = Utils.findRequiredViewAsType(source, R.id.tv_task_desc, "field 'tv_task_desc'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoNewAdapter.ViewHodler target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so afterwards this binding keeps no reference to the holder.
    this.target = null;

    // After these lines the holder no longer refers to any of the views bound above.
    target.player = null;
    target.thumb = null;
    target.stop = null;
    target.user_icon = null;
    target.attention = null;
    target.tv_last = null;
    target.iv_sub = null;
    target.tv_like = null;
    target.tv_comment = null;
    target.tv_task = null;
    target.iv_share = null;
    target.ll_right = null;
    target.rl_over_player = null;
    target.fb_user_caption = null;
    target.progress_bar = null;
    target.ll_like = null;
    target.ll_comment = null;
    target.ll_like_comment = null;
    target.ll_share = null;
    target.ll_right_bottom = null;
    target.view_sub_sim = null;
    target.rl_1 = null;
    target.tv_nick_name = null;
    target.tv_task_tag = null;
    target.tv_task_desc = null;
    target.tv_location = null;
  }
}
