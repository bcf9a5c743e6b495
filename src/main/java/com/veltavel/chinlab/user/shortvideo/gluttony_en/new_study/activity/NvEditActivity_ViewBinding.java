/*
 * Connects the editing activity to its layout. The constructors look up each required view by id
 * under a root, cast it, and assign it to the matching field of the activity; unbind clears the
 * same fields. The one-argument form uses the activity window's decor view as root, so the content
 * view must already be set. The target reference kept between the two calls lets unbind run only
 * once.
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
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.meicam.sdk.NvsLiveWindow;

public class NvEditActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already gone.
   */
  private NvEditActivity target;

  @UiThread
  public NvEditActivity_ViewBinding(NvEditActivity target) {
    // Passing the decor view means the ids are searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NvEditActivity_ViewBinding(NvEditActivity target, View source) {
    this.target = target;

    // An id missing from the layout, or a view of a different class, makes the lookup throw with
    // the quoted field name in its message. The layout and these ids must therefore change
    // together.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.liveWindow = Utils.findRequiredViewAsType(source, R.id.liveWindow, "field 'liveWindow'", NvsLiveWindow.class);
    target.tvAddCap = Utils.findRequiredViewAsType(source, R.id.tv_add_cap, "field 'tvAddCap'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.flLuyin = Utils.findRequiredViewAsType(source, R.id.fl_luyin, "field 'flLuyin'", FrameLayout.class);
    // The app's own RoundImageView type is required here, and again for the small variant below.
    target.roundImageView = Utils.findRequiredViewAsType(source, R.id.round_image_view, "field 'roundImageView'", RoundImageView.class);
    target.flImage = Utils.findRequiredViewAsType(source, R.id.fl_image, "field 'flImage'", FrameLayout.class);
    // The field name tv_prompt is used exactly as the activity declares it. Renaming it there
    // requires the same change here and in unbind.
    target.tv_prompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tv_prompt'", TextView.class);
    target.ivRecordImage = Utils.findRequiredViewAsType(source, R.id.iv_record_image, "field 'ivRecordImage'", ImageView.class);
    target.rlNoPrompt = Utils.findRequiredViewAsType(source, R.id.rl_no_prompt, "field 'rlNoPrompt'", RelativeLayout.class);
    target.roundImageViewSmall = Utils.findRequiredViewAsType(source, R.id.round_image_view_small, "field 'roundImageViewSmall'", RoundImageView.class);
    target.flImageSmall = Utils.findRequiredViewAsType(source, R.id.fl_image_small, "field 'flImageSmall'", FrameLayout.class);
    target.rlHavePrompt = Utils.findRequiredViewAsType(source, R.id.rl_have_prompt, "field 'rlHavePrompt'", RelativeLayout.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    target.tvUploadTip = Utils.findRequiredViewAsType(source, R.id.tv_upload_tip, "field 'tvUploadTip'", TextView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.llUpload = Utils.findRequiredViewAsType(source, R.id.ll_upload, "field 'llUpload'", LinearLayout.class);
  }

  /**
   * Overrides must call through to this method, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    NvEditActivity target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here. A field added to one list and not the
    // other would stay attached to its view.
    target.ivBack = null;
    target.tvTitle = null;
    target.rlTop = null;
    target.liveWindow = null;
    target.tvAddCap = null;
    target.tvRight = null;
    target.flLuyin = null;
    target.roundImageView = null;
    target.flImage = null;
    target.tv_prompt = null;
    target.ivRecordImage = null;
    target.rlNoPrompt = null;
    target.roundImageViewSmall = null;
    target.flImageSmall = null;
    target.rlHavePrompt = null;
    target.llBtn = null;
    target.tvUploadTip = null;
    target.pbProgress = null;
    target.llUpload = null;
  }
}
