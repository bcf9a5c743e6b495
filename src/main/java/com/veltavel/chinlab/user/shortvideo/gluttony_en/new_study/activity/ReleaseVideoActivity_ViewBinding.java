/*
 * Wires ReleaseVideoActivity's view fields to views under a root view, then clears them again, so
 * the activity's code can use those fields directly between binding and unbinding. The
 * one-argument constructor uses the activity window's decor view as the root and hands off to the
 * two-argument constructor. That constructor finds each view by its layout id and assigns it to
 * the matching field. unbind may run only once, after binding, and sets every assigned field back
 * to null so the activity stops holding the views.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class ReleaseVideoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. The constructor sets it, and unbind sets it to null, which
   * is how a second unbind call is detected.
   */
  private ReleaseVideoActivity target;

  @UiThread
  public ReleaseVideoActivity_ViewBinding(ReleaseVideoActivity target) {
    // The decor view is the window's top-level view, so ids from the activity's content layout can
    // be found beneath it. The content must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If an id is missing from source, or the view is not of the given
   * class, ButterKnife throws an exception whose message includes the quoted field description. A
   * layout edit that drops or retypes one of these views therefore fails at bind time, not later
   * as a null field.
   */
  @UiThread
  public ReleaseVideoActivity_ViewBinding(ReleaseVideoActivity target, View source) {
    // Stored before the lookups so that unbind can later reach the activity whose fields it must
    // clear.
    this.target = target;

    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.etVideoDescribe = Utils.findRequiredViewAsType(source, R.id.et_video_describe, "field 'etVideoDescribe'", EditText.class);
    target.flVideoIcon = Utils.findRequiredViewAsType(source, R.id.fl_video_icon, "field 'flVideoIcon'", FrameLayout.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    target.llWhoCheck = Utils.findRequiredViewAsType(source, R.id.ll_who_check, "field 'llWhoCheck'", LinearLayout.class);
    target.llOpen = Utils.findRequiredViewAsType(source, R.id.ll_open, "field 'llOpen'", LinearLayout.class);
    target.rlUpload = Utils.findRequiredViewAsType(source, R.id.rl_upload, "field 'rlUpload'", RelativeLayout.class);
    target.ivDraft = Utils.findRequiredViewAsType(source, R.id.iv_draft, "field 'ivDraft'", ImageView.class);
    target.ivRelease = Utils.findRequiredViewAsType(source, R.id.iv_release, "field 'ivRelease'", ImageView.class);
    target.ivVideoIcon = Utils.findRequiredViewAsType(source, R.id.iv_video_icon, "field 'ivVideoIcon'", ImageView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.tvUploadTip = Utils.findRequiredViewAsType(source, R.id.tv_upload_tip, "field 'tvUploadTip'", TextView.class);
    target.llUpload = Utils.findRequiredViewAsType(source, R.id.ll_upload, "field 'llUpload'", LinearLayout.class);
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tvUp'", TextView.class);
    target.ivToWork = Utils.findRequiredViewAsType(source, R.id.iv_to_work, "field 'ivToWork'", ImageView.class);
    target.tvWhoCheck = Utils.findRequiredViewAsType(source, R.id.tv_who_check, "field 'tvWhoCheck'", TextView.class);
    target.rlWhoCheck = Utils.findRequiredViewAsType(source, R.id.rl_who_check, "field 'rlWhoCheck'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.llSelectTopic = Utils.findRequiredViewAsType(source, R.id.ll_select_topic, "field 'llSelectTopic'", LinearLayout.class);
    target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'tvTopicName'", TextView.class);
    target.rlSelectTopic = Utils.findRequiredViewAsType(source, R.id.rl_select_topic, "field 'rlSelectTopic'", RelativeLayout.class);
    // This field keeps its underscore name from the activity, unlike the others. Renaming it on
    // only one side stops this line from compiling.
    target.iv_video_icon_top = Utils.findRequiredViewAsType(source, R.id.iv_video_icon_top, "field 'iv_video_icon_top'", ImageView.class);
    target.tvSelectCov = Utils.findRequiredViewAsType(source, R.id.tv_select_cov, "field 'tvSelectCov'", TextView.class);
    target.llHuzhuCheck = Utils.findRequiredViewAsType(source, R.id.ll_huzhu_check, "field 'llHuzhuCheck'", LinearLayout.class);
    target.tvHuzhuCheck = Utils.findRequiredViewAsType(source, R.id.tv_huzhu_check, "field 'tvHuzhuCheck'", TextView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.rlHuzhuCheck = Utils.findRequiredViewAsType(source, R.id.rl_huzhu_check, "field 'rlHuzhuCheck'", RelativeLayout.class);
    target.tvMutualContext = Utils.findRequiredViewAsType(source, R.id.tv_mutual_context, "field 'tvMutualContext'", TextView.class);
    target.tvSavePhoto = Utils.findRequiredViewAsType(source, R.id.tv_save_photo, "field 'tvSavePhoto'", TextView.class);
    target.ivSavePhoto = Utils.findRequiredViewAsType(source, R.id.iv_save_photo, "field 'ivSavePhoto'", ImageView.class);
    target.rlSavePhoto = Utils.findRequiredViewAsType(source, R.id.rl_save_photo, "field 'rlSavePhoto'", RelativeLayout.class);
    target.ivToRight = Utils.findRequiredViewAsType(source, R.id.iv_to_right, "field 'ivToRight'", ImageView.class);
  }

  /**
   * Reads target and sets this.target to null before touching any field, so a second call finds
   * null and throws IllegalStateException instead of repeating quietly. CallSuper means an
   * overriding subclass must still call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReleaseVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor assigned. A field added to the constructor without
    // a matching line here would keep its view referenced after unbind.
    target.tvTaskTitle = null;
    target.etVideoDescribe = null;
    target.flVideoIcon = null;
    target.tvTextNum = null;
    target.llWhoCheck = null;
    target.llOpen = null;
    target.rlUpload = null;
    target.ivDraft = null;
    target.ivRelease = null;
    target.ivVideoIcon = null;
    target.pbProgress = null;
    target.tvUploadTip = null;
    target.llUpload = null;
    target.tvUp = null;
    target.ivToWork = null;
    target.tvWhoCheck = null;
    target.rlWhoCheck = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlTop = null;
    target.llSelectTopic = null;
    target.tvTopicName = null;
    target.rlSelectTopic = null;
    target.iv_video_icon_top = null;
    target.tvSelectCov = null;
    target.llHuzhuCheck = null;
    target.tvHuzhuCheck = null;
    target.llEdit = null;
    target.rlHuzhuCheck = null;
    target.tvMutualContext = null;
    target.tvSavePhoto = null;
    target.ivSavePhoto = null;
    target.rlSavePhoto = null;
    target.ivToRight = null;
  }
}
