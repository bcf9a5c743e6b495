/*
 * Connects HomeFragment's view fields to the views of an inflated layout and later disconnects
 * them. The constructor looks up 32 views under source by id, casts each to the class given and
 * stores it in the fragment's field. unbind sets the same 32 fields back to null, so the fragment
 * no longer holds the views. unbind works once per binding, and a second call throws.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.UserLearnProgressView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private HomeFragment target;

  /**
   * Annotated to run on the main thread, where views may be touched.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // If the id is absent or the view is not of the class passed, findRequiredViewAsType fails
    // with an exception naming the field in the quoted string. A layout change that drops or
    // retypes one of these views therefore breaks the fragment here, not later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", ViewPager2.class);
    target.ivLevelAdd = Utils.findRequiredViewAsType(source, R.id.iv_Level_add, "field 'ivLevelAdd'", ImageView.class);
    target.ivLevelMinus = Utils.findRequiredViewAsType(source, R.id.iv_Level_minus, "field 'ivLevelMinus'", ImageView.class);
    target.rl_show_guide = Utils.findRequiredViewAsType(source, R.id.rl_show_guide, "field 'rl_show_guide'", RelativeLayout.class);
    target.iv_show_guide_1 = Utils.findRequiredViewAsType(source, R.id.iv_show_guide_1, "field 'iv_show_guide_1'", ImageView.class);
    target.iv_show_guide_2 = Utils.findRequiredViewAsType(source, R.id.iv_show_guide_2, "field 'iv_show_guide_2'", ImageView.class);
    target.rl_no_net = Utils.findRequiredViewAsType(source, R.id.rl_no_net, "field 'rl_no_net'", RelativeLayout.class);
    // Field name and id differ here: rl_no_video is filled from the view with id fl_no_video, and
    // that view must be a FrameLayout.
    target.rl_no_video = Utils.findRequiredViewAsType(source, R.id.fl_no_video, "field 'rl_no_video'", FrameLayout.class);
    target.btn_refresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btn_refresh'", Button.class);
    // progressBar is looked up as a LinearLayout, not a ProgressBar, so changing its class in the
    // layout requires changing the class passed here.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", LinearLayout.class);
    target.rl_download = Utils.findRequiredViewAsType(source, R.id.rl_download, "field 'rl_download'", RelativeLayout.class);
    target.progress_download = Utils.findRequiredViewAsType(source, R.id.progress_download, "field 'progress_download'", ProgressBar.class);
    target.tv_down_tip = Utils.findRequiredViewAsType(source, R.id.tv_down_tips, "field 'tv_down_tip'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.rlLevel = Utils.findRequiredViewAsType(source, R.id.rl_level, "field 'rlLevel'", FrameLayout.class);
    target.tvLevelDesc = Utils.findRequiredViewAsType(source, R.id.tv_level_desc, "field 'tvLevelDesc'", TextView.class);
    target.tvLevelTipsSlip = Utils.findRequiredViewAsType(source, R.id.tv_level_tips_slip, "field 'tvLevelTipsSlip'", TextView.class);
    target.ll_bonus_point = Utils.findRequiredViewAsType(source, R.id.ll_bonus_point, "field 'll_bonus_point'", LinearLayout.class);
    target.ll_bonus_point_2 = Utils.findRequiredViewAsType(source, R.id.ll_bonus_point_2, "field 'll_bonus_point_2'", LinearLayout.class);
    target.tv_add_count = Utils.findRequiredViewAsType(source, R.id.tv_add_count, "field 'tv_add_count'", TextView.class);
    target.tv_add_count_2 = Utils.findRequiredViewAsType(source, R.id.tv_add_count_2, "field 'tv_add_count_2'", TextView.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.tv_word_num = Utils.findRequiredViewAsType(source, R.id.tv_word_num, "field 'tv_word_num'", TextView.class);
    // ulp is a custom UserLearnProgressView, so the layout must use that class for this id.
    target.ulp = Utils.findRequiredViewAsType(source, R.id.ulp, "field 'ulp'", UserLearnProgressView.class);
    target.tv_sentence_num = Utils.findRequiredViewAsType(source, R.id.tv_sentence_num, "field 'tv_sentence_num'", TextView.class);
    target.tv_video_num = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tv_video_num'", TextView.class);
    target.iv_level_guide = Utils.findRequiredViewAsType(source, R.id.iv_level_guide, "field 'iv_level_guide'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  /**
   * CallSuper means that a subclass overriding unbind has to call this version so the fields are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // this.target is read into a local and cleared before the fields are nulled, so a repeated
    // unbind fails with this exception instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field releases the views, so the fragment does not keep the old view
    // tree; any of these fields read after this point will be null.
    target.recyclerView = null;
    target.ivLevelAdd = null;
    target.ivLevelMinus = null;
    target.rl_show_guide = null;
    target.iv_show_guide_1 = null;
    target.iv_show_guide_2 = null;
    target.rl_no_net = null;
    target.rl_no_video = null;
    target.btn_refresh = null;
    target.progressBar = null;
    target.rl_download = null;
    target.progress_download = null;
    target.tv_down_tip = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.tvMiddle = null;
    target.btnBack = null;
    target.btnConfirm = null;
    target.rlLevel = null;
    target.tvLevelDesc = null;
    target.tvLevelTipsSlip = null;
    target.ll_bonus_point = null;
    target.ll_bonus_point_2 = null;
    target.tv_add_count = null;
    target.tv_add_count_2 = null;
    target.tv_index = null;
    target.tv_word_num = null;
    target.ulp = null;
    target.tv_sentence_num = null;
    target.tv_video_num = null;
    target.iv_level_guide = null;
    target.iv_back = null;
  }
}
