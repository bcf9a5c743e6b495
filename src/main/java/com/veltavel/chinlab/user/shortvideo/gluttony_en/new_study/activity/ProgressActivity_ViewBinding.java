/*
 * Fills the twenty-three view fields of a ProgressActivity from its layout and clears them again.
 * The constructor looks up each view by resource id under a root view and stores it directly in
 * the activity's field, so those fields cannot be private. unbind nulls exactly the same set. The
 * activity reads these fields from onCreate onward, so binding must finish before that code runs,
 * and after unbind every one of them reads as null.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class ProgressActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value marks the binding as already released.
   */
  private ProgressActivity target;

  @UiThread
  public ProgressActivity_ViewBinding(ProgressActivity target) {
    // The single-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgressActivity_ViewBinding(ProgressActivity target, View source) {
    this.target = target;

    // Every id here is required. A missing id, or a view of a different class, stops binding with
    // an error naming the field, so layout edits must keep all twenty-three. The lookup order
    // differs from the activity's declaration order, which is harmless because each lookup is
    // independent.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The layout element must be this circular progress bar class, since the activity calls its
    // setProgressMax and setProgress.
    target.leftCircularProgressBar2 = Utils.findRequiredViewAsType(source, R.id.left_circularProgressBar2, "field 'leftCircularProgressBar2'", CircularProgressBar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.rlIcon = Utils.findRequiredViewAsType(source, R.id.rl_icon, "field 'rlIcon'", RelativeLayout.class);
    target.tvTodayTime = Utils.findRequiredViewAsType(source, R.id.tv_today_time, "field 'tvTodayTime'", TextView.class);
    target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tvAllTime'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvTlTip = Utils.findRequiredViewAsType(source, R.id.tv_tl_tip, "field 'tvTlTip'", TextView.class);
    target.pbTl = Utils.findRequiredViewAsType(source, R.id.pb_tl, "field 'pbTl'", ProgressBar.class);
    target.tvTlPro = Utils.findRequiredViewAsType(source, R.id.tv_tl_pro, "field 'tvTlPro'", TextView.class);
    target.tvKyTip = Utils.findRequiredViewAsType(source, R.id.tv_ky_tip, "field 'tvKyTip'", TextView.class);
    target.pbKy = Utils.findRequiredViewAsType(source, R.id.pb_ky, "field 'pbKy'", ProgressBar.class);
    target.tvKyPro = Utils.findRequiredViewAsType(source, R.id.tv_ky_pro, "field 'tvKyPro'", TextView.class);
    target.flPb = Utils.findRequiredViewAsType(source, R.id.fl_pb, "field 'flPb'", FrameLayout.class);
    // Typed as the androidx RecyclerView. The activity sets its layout manager and adapter only
    // after binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ll_go_record = Utils.findRequiredViewAsType(source, R.id.ll_go_record, "field 'll_go_record'", LinearLayout.class);
    target.tvStudyJilu = Utils.findRequiredViewAsType(source, R.id.tv_study_jilu, "field 'tvStudyJilu'", TextView.class);
    target.rlAllStudyTime = Utils.findRequiredViewAsType(source, R.id.rl_all_study_time, "field 'rlAllStudyTime'", RelativeLayout.class);
    target.tv_mubiao_time = Utils.findRequiredViewAsType(source, R.id.tv_mubiao_time, "field 'tv_mubiao_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second call throws instead of repeating the work.
    this.target = null;

    // Clears the same fields the constructor assigned, so a field added there must also be nulled
    // here.
    target.tvTitle = null;
    target.btnComplete = null;
    target.toolbar = null;
    target.leftCircularProgressBar2 = null;
    target.ivHead = null;
    target.rlIcon = null;
    target.tvTodayTime = null;
    target.tvAllTime = null;
    target.tvLevel = null;
    target.tvTlTip = null;
    target.pbTl = null;
    target.tvTlPro = null;
    target.tvKyTip = null;
    target.pbKy = null;
    target.tvKyPro = null;
    target.flPb = null;
    target.recyclerView = null;
    target.ivGuide = null;
    target.tvUserName = null;
    target.ll_go_record = null;
    target.tvStudyJilu = null;
    target.rlAllStudyTime = null;
    target.tv_mubiao_time = null;
  }
}
