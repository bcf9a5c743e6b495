/*
 * Binds the views of a video editing screen to its activity: a live preview window, caption, next
 * and upload controls, a progress bar, and large and small round images in frames. The constructor
 * resolves everything in one pass. unbind sets each field back to null, so the activity stops
 * holding the views. Construction and unbind pair up: one of each per binding.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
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
import com.meicam.sdk.NvsLiveWindow;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;

/**
 * Binds NewNvEditActivity's 21 views by id. Each view must be in the layout, or binding throws.
 */
public class NewNvEditActivity_ViewBinding implements Unbinder {
  private NewNvEditActivity target;

  /**
   * Uses the decor view as the search root, so the activity's content view must already be set.
   */
  @UiThread
  public NewNvEditActivity_ViewBinding(NewNvEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup checks both presence and class. If an id is missing or its view has another class,
   * construction throws, and the fields assigned before it keep their views.
   */
  @UiThread
  public NewNvEditActivity_ViewBinding(NewNvEditActivity target, View source) {
    this.target = target;

    // The preview view's class comes from the imported video SDK; the layout must declare that
    // same class under this id.
    target.liveWindow = Utils.findRequiredViewAsType(source, R.id.liveWindow, "field 'liveWindow'", NvsLiveWindow.class);
    target.llAddCaption = Utils.findRequiredViewAsType(source, R.id.ll_add_caption, "field 'llAddCaption'", LinearLayout.class);
    target.ivNextIcon = Utils.findRequiredViewAsType(source, R.id.iv_next_icon, "field 'ivNextIcon'", ImageView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    target.ivRecordImage = Utils.findRequiredViewAsType(source, R.id.iv_record_image, "field 'ivRecordImage'", ImageView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.flImage = Utils.findRequiredViewAsType(source, R.id.fl_image, "field 'flImage'", FrameLayout.class);
    // Both round images use the app's RoundImageView class, so the layout must declare that class
    // for each id.
    target.roundImageView = Utils.findRequiredViewAsType(source, R.id.round_image_view, "field 'roundImageView'", RoundImageView.class);
    target.rlNoPrompt = Utils.findRequiredViewAsType(source, R.id.rl_no_prompt, "field 'rlNoPrompt'", RelativeLayout.class);
    target.flImageSmall = Utils.findRequiredViewAsType(source, R.id.fl_image_small, "field 'flImageSmall'", FrameLayout.class);
    target.roundImageViewSmall = Utils.findRequiredViewAsType(source, R.id.round_image_view_small, "field 'roundImageViewSmall'", RoundImageView.class);
    target.rlHavePrompt = Utils.findRequiredViewAsType(source, R.id.rl_have_prompt, "field 'rlHavePrompt'", RelativeLayout.class);
    target.flLuyin = Utils.findRequiredViewAsType(source, R.id.fl_luyin, "field 'flLuyin'", FrameLayout.class);
    target.ivAddCaption = Utils.findRequiredViewAsType(source, R.id.iv_add_caption, "field 'ivAddCaption'", ImageView.class);
    target.tvAddCaption = Utils.findRequiredViewAsType(source, R.id.tv_add_caption, "field 'tvAddCaption'", TextView.class);
    target.rlBottomModel = Utils.findRequiredViewAsType(source, R.id.rl_bottom_model, "field 'rlBottomModel'", RelativeLayout.class);
    target.llUpload = Utils.findRequiredViewAsType(source, R.id.ll_upload, "field 'llUpload'", LinearLayout.class);
    target.tvUploadTip = Utils.findRequiredViewAsType(source, R.id.tv_upload_tip, "field 'tvUploadTip'", TextView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  /**
   * Subclasses that override this must call super. It nulls the same fields the constructor set,
   * so adding a view means adding a line in both places.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewNvEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the null check above and throws.
    this.target = null;

    // After this the activity's view fields hold null, so the activity must not use them once
    // unbound.
    target.liveWindow = null;
    target.llAddCaption = null;
    target.ivNextIcon = null;
    target.tvNext = null;
    target.llNext = null;
    target.ivRecordImage = null;
    target.tvPrompt = null;
    target.flImage = null;
    target.roundImageView = null;
    target.rlNoPrompt = null;
    target.flImageSmall = null;
    target.roundImageViewSmall = null;
    target.rlHavePrompt = null;
    target.flLuyin = null;
    target.ivAddCaption = null;
    target.tvAddCaption = null;
    target.rlBottomModel = null;
    target.llUpload = null;
    target.tvUploadTip = null;
    target.pbProgress = null;
    target.ivBack = null;
  }
}
