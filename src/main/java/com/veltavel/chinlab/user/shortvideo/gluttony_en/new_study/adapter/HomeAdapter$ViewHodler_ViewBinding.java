/*
 * Connects a HomeAdapter.ViewHodler to the views of one inflated row. The constructor looks up
 * each child view by resource id, casts it to the field's declared type and stores it on the
 * holder, then adds click forwarding for two ids. ButterKnife.bind in the holder's constructor
 * finds this class by the holder's binary name plus "_ViewBinding" and calls the constructor by
 * reflection. unbind undoes the work: it nulls every holder field and detaches both click
 * listeners. The target field also records whether the binding is still active, so unbind can run
 * only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.SiriWaveView;

public class HomeAdapter$ViewHodler_ViewBinding implements Unbinder {
  /**
   * Points at the bound holder until unbind runs and is null afterwards; unbind relies on this to
   * detect a second call.
   */
  private HomeAdapter.ViewHodler target;

  /**
   * Holds the ll_model view so that unbind can remove the click listener set on it below.
   */
  private View view7f090344;

  /**
   * Holds the stagger_view view, which has no holder field; without it unbind could not reach the
   * view to detach its listener.
   */
  private View view7f090519;

  @UiThread
  public HomeAdapter$ViewHodler_ViewBinding(final HomeAdapter.ViewHodler target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when source has no view with the id, and the quoted
    // text names the field in that message. A view of another class fails the type check in the
    // same way. A layout change that drops or retypes any of these ids therefore breaks holder
    // creation for every row.
    target.thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'thumb'", ImageView.class);
    target.stop = Utils.findRequiredViewAsType(source, R.id.iv_stop, "field 'stop'", ImageView.class);
    target.user_icon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'user_icon'", RoundImageView.class);
    target.iv_attention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'iv_attention'", ImageView.class);
    target.tv_last = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'tv_last'", ImageView.class);
    target.iv_sub = Utils.findRequiredViewAsType(source, R.id.iv_sub, "field 'iv_sub'", ImageView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    target.tv_task = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tv_task'", TextView.class);
    target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    target.rl_over_player = Utils.findRequiredViewAsType(source, R.id.rl_over_player, "field 'rl_over_player'", RelativeLayout.class);
    target.fb_user_caption = Utils.findRequiredViewAsType(source, R.id.fb_user_caption, "field 'fb_user_caption'", FrameLayout.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ImageView.class);
    target.rl_like = Utils.findRequiredViewAsType(source, R.id.rl_like, "field 'rl_like'", RelativeLayout.class);
    target.rl_share = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
    target.rl_comment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rl_comment'", RelativeLayout.class);
    target.ll_camera = Utils.findRequiredViewAsType(source, R.id.ll_camera, "field 'll_camera'", LinearLayout.class);
    target.ivShoot = Utils.findRequiredViewAsType(source, R.id.iv_shoot, "field 'ivShoot'", ImageView.class);
    target.ll_right_bottom = Utils.findRequiredViewAsType(source, R.id.ll_right_bottom, "field 'll_right_bottom'", LinearLayout.class);
    // Plain findRequiredView is enough here because the field is declared as View, so no cast is
    // needed; viewModel and cons_record are bound the same way.
    target.view_sub_sim = Utils.findRequiredView(source, R.id.view_sub_sim, "field 'view_sub_sim'");
    target.rl_1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl_1'", LinearLayout.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    target.tv_task_desc = Utils.findRequiredViewAsType(source, R.id.tv_task_desc, "field 'tv_task_desc'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'iv_share'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.ivPlayModel = Utils.findRequiredViewAsType(source, R.id.tv_play_model, "field 'ivPlayModel'", TextView.class);
    target.viewModel = Utils.findRequiredView(source, R.id.view_model, "field 'viewModel'");
    target.layout_player_view = Utils.findRequiredViewAsType(source, R.id.layout_player_view, "field 'layout_player_view'", FrameLayout.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.tvWordTranslation = Utils.findRequiredViewAsType(source, R.id.tv_word_translation, "field 'tvWordTranslation'", TextView.class);
    target.tvWordTitle = Utils.findRequiredViewAsType(source, R.id.tv_word_title, "field 'tvWordTitle'", TextView.class);
    target.tvLeading = Utils.findRequiredViewAsType(source, R.id.tv_leading, "field 'tvLeading'", TextView.class);
    target.ivGuideSub = Utils.findRequiredViewAsType(source, R.id.iv_guide_sub, "field 'ivGuideSub'", ImageView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.rlCollect = Utils.findRequiredViewAsType(source, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
    target.llSub = Utils.findRequiredViewAsType(source, R.id.ll_sub, "field 'llSub'", LinearLayout.class);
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
    target.cons_record = Utils.findRequiredView(source, R.id.cons_record, "field 'cons_record'");
    target.view_stop_record = Utils.findRequiredViewAsType(source, R.id.view_stop_record, "field 'view_stop_record'", SiriWaveView.class);
    target.tv_record_stop_tips = Utils.findRequiredViewAsType(source, R.id.tv_record_stop_tips, "field 'tv_record_stop_tips'", TextView.class);
    target.tv_light_tips = Utils.findRequiredViewAsType(source, R.id.tv_light_tips, "field 'tv_light_tips'", TextView.class);
    target.tv_say_tips = Utils.findRequiredViewAsType(source, R.id.tv_say_tips, "field 'tv_say_tips'", TextView.class);
    // ll_model is both a field and a click source, so the view is found once with a message naming
    // both uses and then cast for the field.
    view = Utils.findRequiredView(source, R.id.ll_model, "field 'll_model' and method 'onClick'");
    target.ll_model = Utils.castView(view, R.id.ll_model, "field 'll_model'", LinearLayout.class);
    // Saved before the listener is attached so that unbind later clears the listener on this exact
    // view instance.
    view7f090344 = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click from any such
    // listener is still waiting for its re-enable post on the main thread. Otherwise it calls
    // doClick, which hands the view to the holder's onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click is bound for stagger_view; the holder reaches it only through the view passed
    // to its onClick.
    view = Utils.findRequiredView(source, R.id.stagger_view, "method 'onClick'");
    view7f090519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.ViewHodler target = this.target;
    // A second call finds target already null and throws, which limits each binding to one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point holder code that still runs sees null for every bound view, so any use of
    // these fields must happen before unbind.
    target.thumb = null;
    target.stop = null;
    target.user_icon = null;
    target.iv_attention = null;
    target.tv_last = null;
    target.iv_sub = null;
    target.tv_like = null;
    target.tv_task = null;
    target.ll_right = null;
    target.rl_over_player = null;
    target.fb_user_caption = null;
    target.progress_bar = null;
    target.rl_like = null;
    target.rl_share = null;
    target.rl_comment = null;
    target.ll_camera = null;
    target.ivShoot = null;
    target.ll_right_bottom = null;
    target.view_sub_sim = null;
    target.rl_1 = null;
    target.tv_nick_name = null;
    target.tv_task_desc = null;
    target.tv_location = null;
    target.tv_comment = null;
    target.ivLike = null;
    target.iv_share = null;
    target.ivAdd = null;
    target.ivPlayModel = null;
    target.viewModel = null;
    target.layout_player_view = null;
    target.llRecommend = null;
    target.tvWordTranslation = null;
    target.tvWordTitle = null;
    target.tvLeading = null;
    target.ivGuideSub = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.rlCollect = null;
    target.llSub = null;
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

    // Listeners are removed through the saved views and not through the holder: stagger_view has
    // no holder field, and ll_model has just been nulled above.
    view7f090344.setOnClickListener(null);
    view7f090344 = null;
    view7f090519.setOnClickListener(null);
    view7f090519 = null;
  }
}
