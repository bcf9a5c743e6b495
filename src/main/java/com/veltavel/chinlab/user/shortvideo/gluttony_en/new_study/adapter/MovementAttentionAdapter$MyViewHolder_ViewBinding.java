/*
 * Binds the views of one row of the followed-users feed to the fields of
 * MovementAttentionAdapter.MyViewHolder and routes taps on nine of them to the holder's onClick.
 * The constructor looks up each view by id, casts it where the field has a narrower type, and
 * attaches a debounced click listener to the clickable ones, keeping its own reference to each.
 * unbind undoes all of this, so it must come after the constructor and may run only once.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;

/**
 * Created when MyViewHolder calls ButterKnife.bind, and lives as long as that holder's views.
 */
public class MovementAttentionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to tell that the bindings were
   * already cleared.
   */
  private MovementAttentionAdapter.MyViewHolder target;

  /**
   * The clickable views are kept separately from the holder's fields so that unbind can still
   * remove their listeners after it has nulled those fields.
   */
  private View ivAvatarView;

  private View thumbView;

  private View viewTopView;

  private View tvLikeView;

  private View tvCommentView;

  private View tvShareView;

  private View llNameView;

  private View tvCommentNumView;

  private View rlToCommentView;

  /**
   * Each required lookup throws if the id is missing from the inflated layout, and each cast
   * throws if the view has another type. The quoted string names the field in that error message.
   */
  @UiThread
  public MovementAttentionAdapter$MyViewHolder_ViewBinding(MovementAttentionAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    ivAvatarView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier debounced
    // click is still being handled, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvUserDesc = Utils.findRequiredViewAsType(source, R.id.tv_user_desc, "field 'tvUserDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.thumb, "field 'thumb' and method 'onClick'");
    target.thumb = Utils.castView(view, R.id.thumb, "field 'thumb'", ImageView.class);
    thumbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop' and method 'onClick'");
    // The field is declared as a plain View, so this one is assigned without castView.
    target.viewTop = view;
    viewTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onClick'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    tvLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views only get a field and no listener, so unbind has nothing to detach for them.
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.thumb_audio = Utils.findRequiredViewAsType(source, R.id.thumb_audio, "field 'thumb_audio'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_name, "field 'll_name' and method 'onClick'");
    target.ll_name = Utils.castView(view, R.id.ll_name, "field 'll_name'", LinearLayout.class);
    llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_like = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'll_like'", LinearLayout.class);
    target.tv_like_num = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tv_like_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tv_comment_num' and method 'onClick'");
    target.tv_comment_num = Utils.castView(view, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    tvCommentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_do_comment = Utils.findRequiredViewAsType(source, R.id.tv_do_comment, "field 'tv_do_comment'", TextView.class);
    target.fb_user_caption = Utils.findRequiredViewAsType(source, R.id.fb_user_caption, "field 'fb_user_caption'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_to_comment, "field 'rl_to_comment' and method 'onClick'");
    target.rl_to_comment = Utils.castView(view, R.id.rl_to_comment, "field 'rl_to_comment'", RelativeLayout.class);
    rlToCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCon = Utils.findRequiredViewAsType(source, R.id.iv_con, "field 'ivCon'", ImageView.class);
  }

  /**
   * Throws IllegalStateException on a second call, because the first call sets target to null.
   */
  @CallSuper
  @Override
  public void unbind() {
    MovementAttentionAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop, so anything that checks target during the rest of unbind
    // already sees the bindings as gone.
    this.target = null;

    target.ivAvatar = null;
    target.tvNickName = null;
    target.tvTime = null;
    target.tvUserDesc = null;
    target.thumb = null;
    target.viewTop = null;
    target.tvLike = null;
    target.tvComment = null;
    target.tvShare = null;
    target.iv_play = null;
    target.thumb_audio = null;
    target.ll_name = null;
    target.ll_like = null;
    target.tv_like_num = null;
    target.tv_comment_num = null;
    target.tv_do_comment = null;
    target.fb_user_caption = null;
    target.rl_to_comment = null;
    target.ivCon = null;

    // Removing each listener drops the anonymous class that captured target, so the view no longer
    // keeps the holder reachable.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    thumbView.setOnClickListener(null);
    thumbView = null;
    viewTopView.setOnClickListener(null);
    viewTopView = null;
    tvLikeView.setOnClickListener(null);
    tvLikeView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
    tvCommentNumView.setOnClickListener(null);
    tvCommentNumView = null;
    rlToCommentView.setOnClickListener(null);
    rlToCommentView = null;
  }
}
