/*
 * Connects each annotated view field of UserWorksAdapter.ViewHodler to its view in the row layout,
 * and later releases those views. The constructor looks up every id under the given source view
 * and assigns each result straight into the holder's public fields. It must therefore run after
 * the row view is inflated and before any of those fields are read. unbind is the reverse step: it
 * drops the reference to the holder and sets each of the same fields back to null. It may be
 * called only once per binding instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.SiriWaveView;

/**
 * Implements ButterKnife's Unbinder. ButterKnife finds this class by the holder's binary name plus
 * "_ViewBinding", so the call to ButterKnife.bind in the ViewHodler constructor creates one of
 * these and returns it.
 */
public class UserWorksAdapter$ViewHodler_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled in. It is set to null by unbind, and that null is how a
   * second unbind is detected.
   */
  private UserWorksAdapter.ViewHodler target;

  /**
   * Must run on the UI thread, as the annotation marks. Each lookup searches the view tree under
   * source by id and fails fast. A missing id, or a view that is not of the expected class, makes
   * Utils throw IllegalStateException with a message naming the field. So a layout that drops or
   * retypes any of these ids breaks holder creation instead of leaving a null field.
   */
  @UiThread
  public UserWorksAdapter$ViewHodler_ViewBinding(UserWorksAdapter.ViewHodler target, View source) {
    this.target = target;

    // The quoted description only feeds the exception message; it plays no part in which view is
    // found.
    target.thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'thumb'", ImageView.class);
    target.stop = Utils.findRequiredViewAsType(source, R.id.iv_stop, "field 'stop'", ImageView.class);
    target.user_icon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'user_icon'", RoundImageView.class);
    target.iv_attention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'iv_attention'", ImageView.class);
    // The view with id tv_last must be an ImageView, matching the field's declared type, whatever
    // its prefix suggests.
    target.tv_last = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'tv_last'", ImageView.class);
    target.iv_sub = Utils.findRequiredViewAsType(source, R.id.iv_sub, "field 'iv_sub'", ImageView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tv_task = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tv_task'", TextView.class);
    target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    target.rl_over_player = Utils.findRequiredViewAsType(source, R.id.rl_over_player, "field 'rl_over_player'", RelativeLayout.class);
    target.fb_user_caption = Utils.findRequiredViewAsType(source, R.id.fb_user_caption, "field 'fb_user_caption'", FrameLayout.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ImageView.class);
    target.rl_like = Utils.findRequiredViewAsType(source, R.id.rl_like, "field 'rl_like'", RelativeLayout.class);
    target.rl_share = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
    target.rl_comment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rl_comment'", RelativeLayout.class);
    target.ll_camera = Utils.findRequiredViewAsType(source, R.id.ll_camera, "field 'll_camera'", LinearLayout.class);
    target.ll_right_bottom = Utils.findRequiredViewAsType(source, R.id.ll_right_bottom, "field 'll_right_bottom'", LinearLayout.class);
    // Uses plain findRequiredView, with no cast check, because the field is declared as View; any
    // view class under this id is accepted.
    target.view_sub_sim = Utils.findRequiredView(source, R.id.view_sub_sim, "field 'view_sub_sim'");
    target.rl_1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl_1'", LinearLayout.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    target.tv_task_desc = Utils.findRequiredViewAsType(source, R.id.tv_task_desc, "field 'tv_task_desc'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    // Field and id names differ here: the field iv_share takes the view with id tv_share, which
    // must be a TextView.
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'iv_share'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    // The field ivPlayModel takes the view with id tv_play_model, and that view must be a
    // TextView.
    target.ivPlayModel = Utils.findRequiredViewAsType(source, R.id.tv_play_model, "field 'ivPlayModel'", TextView.class);
    target.layout_player_view = Utils.findRequiredViewAsType(source, R.id.layout_player_view, "field 'layout_player_view'", FrameLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.rlCollect = Utils.findRequiredViewAsType(source, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
    target.ll_last = Utils.findRequiredViewAsType(source, R.id.ll_last, "field 'll_last'", LinearLayout.class);
    target.ll_add = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.icon_record = Utils.findRequiredViewAsType(source, R.id.icon_record, "field 'icon_record'", ImageView.class);
    target.tv_original = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tv_original'", TextView.class);
    target.tv_record_me = Utils.findRequiredViewAsType(source, R.id.tv_record_me, "field 'tv_record_me'", TextView.class);
    target.tv_re_listen = Utils.findRequiredViewAsType(source, R.id.tv_re_listen, "field 'tv_re_listen'", TextView.class);
    target.tv_next_step = Utils.findRequiredViewAsType(source, R.id.tv_next_step, "field 'tv_next_step'", TextView.class);
    target.tv_again = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tv_again'", TextView.class);
    target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    target.iv_next_one = Utils.findRequiredViewAsType(source, R.id.iv_next_one, "field 'iv_next_one'", ImageView.class);
    target.iv_last_one = Utils.findRequiredViewAsType(source, R.id.iv_last_one, "field 'iv_last_one'", ImageView.class);
    target.cons_record_ing = Utils.findRequiredViewAsType(source, R.id.cons_record_ing, "field 'cons_record_ing'", ConstraintLayout.class);
    // Like view_sub_sim, this field is a plain View, so no type check is made.
    target.cons_record = Utils.findRequiredView(source, R.id.cons_record, "field 'cons_record'");
    // The layout must declare view_stop_record as the custom wave view class, or the cast check
    // throws.
    target.view_stop_record = Utils.findRequiredViewAsType(source, R.id.view_stop_record, "field 'view_stop_record'", SiriWaveView.class);
    target.tv_record_stop_tips = Utils.findRequiredViewAsType(source, R.id.tv_record_stop_tips, "field 'tv_record_stop_tips'", TextView.class);
    target.tv_light_tips = Utils.findRequiredViewAsType(source, R.id.tv_light_tips, "field 'tv_light_tips'", TextView.class);
    target.tv_say_tips = Utils.findRequiredViewAsType(source, R.id.tv_say_tips, "field 'tv_say_tips'", TextView.class);
    target.ll_model = Utils.findRequiredViewAsType(source, R.id.ll_model, "field 'll_model'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserWorksAdapter.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor filled, in the same order, so the holder no longer
    // points at the row's views. A field added to the constructor but left out here would keep its
    // view reachable after unbind.
    target.thumb = null;
    target.stop = null;
    target.user_icon = null;
    target.iv_attention = null;
    target.tv_last = null;
    target.iv_sub = null;
    target.tv_like = null;
    target.ivLike = null;
    target.tv_task = null;
    target.ll_right = null;
    target.rl_over_player = null;
    target.fb_user_caption = null;
    target.progress_bar = null;
    target.rl_like = null;
    target.rl_share = null;
    target.rl_comment = null;
    target.ll_camera = null;
    target.ll_right_bottom = null;
    target.view_sub_sim = null;
    target.rl_1 = null;
    target.tv_nick_name = null;
    target.tv_task_desc = null;
    target.tv_location = null;
    target.tv_comment = null;
    target.iv_share = null;
    target.ivAdd = null;
    target.ivPlayModel = null;
    target.layout_player_view = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.rlCollect = null;
    target.ll_last = null;
    target.ll_add = null;
    target.tv_tips = null;
    target.icon_record = null;
    target.tv_original = null;
    target.tv_record_me = null;
    target.tv_re_listen = null;
    target.tv_next_step = null;
    target.tv_again = null;
    target.tv_complete = null;
    target.iv_next_one = null;
    target.iv_last_one = null;
    target.cons_record_ing = null;
    target.cons_record = null;
    target.view_stop_record = null;
    target.tv_record_stop_tips = null;
    target.tv_light_tips = null;
    target.tv_say_tips = null;
    target.ll_model = null;
  }
}
