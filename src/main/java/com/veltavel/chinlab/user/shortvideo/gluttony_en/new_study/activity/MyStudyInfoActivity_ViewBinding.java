/*
 * Binds MyStudyInfoActivity's view fields to the views in its layout, and later clears them. The
 * constructor finds each id under a source view, checks its class, and stores it in the matching
 * activity field; unbind sets the same fields to null and may succeed only once. The ids and field
 * names here must stay in step with the @BindView annotations on the activity, or the two will
 * disagree about which views exist.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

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
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class MyStudyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks a binding that has already been cleared.
   */
  private MyStudyInfoActivity target;

  @UiThread
  public MyStudyInfoActivity_ViewBinding(MyStudyInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStudyInfoActivity_ViewBinding(MyStudyInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view is of another class, and the
    // field description is part of the message. A layout lacking any one of these twenty ids
    // therefore cannot be bound.
    target.leftCircularProgressBar2 = Utils.findRequiredViewAsType(source, R.id.left_circularProgressBar2, "field 'leftCircularProgressBar2'", CircularProgressBar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.rlIcon = Utils.findRequiredViewAsType(source, R.id.rl_icon, "field 'rlIcon'", RelativeLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvStudyJilu = Utils.findRequiredViewAsType(source, R.id.tv_study_jilu, "field 'tvStudyJilu'", TextView.class);
    target.tvTodayTime = Utils.findRequiredViewAsType(source, R.id.tv_today_time, "field 'tvTodayTime'", TextView.class);
    target.tvMubiaoTime = Utils.findRequiredViewAsType(source, R.id.tv_mubiao_time, "field 'tvMubiaoTime'", TextView.class);
    target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tvAllTime'", TextView.class);
    target.rlAllStudyTime = Utils.findRequiredViewAsType(source, R.id.rl_all_study_time, "field 'rlAllStudyTime'", RelativeLayout.class);
    target.llGoRecord = Utils.findRequiredViewAsType(source, R.id.ll_go_record, "field 'llGoRecord'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFinishStudy = Utils.findRequiredViewAsType(source, R.id.tv_finish_study, "field 'tvFinishStudy'", TextView.class);
    target.tvSlanderPractice = Utils.findRequiredViewAsType(source, R.id.tv_slander_practice, "field 'tvSlanderPractice'", TextView.class);
    target.tvListenWord = Utils.findRequiredViewAsType(source, R.id.tv_listen_word, "field 'tvListenWord'", TextView.class);
    target.tvSlanderOutputWord = Utils.findRequiredViewAsType(source, R.id.tv_slander_output_word, "field 'tvSlanderOutputWord'", TextView.class);
    target.tvListenSentence = Utils.findRequiredViewAsType(source, R.id.tv_listen_sentence, "field 'tvListenSentence'", TextView.class);
    target.tvSlanderOutputSentence = Utils.findRequiredViewAsType(source, R.id.tv_slander_output_sentence, "field 'tvSlanderOutputSentence'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is set to null before clearing, so a second
    // call hits the check and throws instead of running twice.
    MyStudyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null drops the activity's references to its views; any later
    // use of them in the activity would meet null.
    target.leftCircularProgressBar2 = null;
    target.ivHead = null;
    target.rlIcon = null;
    target.tvUserName = null;
    target.tvStudyJilu = null;
    target.tvTodayTime = null;
    target.tvMubiaoTime = null;
    target.tvAllTime = null;
    target.rlAllStudyTime = null;
    target.llGoRecord = null;
    target.ivBack = null;
    target.tvRight = null;
    target.rlTop = null;
    target.tvTitle = null;
    target.tvFinishStudy = null;
    target.tvSlanderPractice = null;
    target.tvListenWord = null;
    target.tvSlanderOutputWord = null;
    target.tvListenSentence = null;
    target.tvSlanderOutputSentence = null;
  }
}
