/*
 * Connects the ten view fields of NvAudioCaptionActivity to views found by id under a root, and
 * later releases them. The one-argument constructor uses the activity's decor view as the root,
 * and the two-argument one does the lookups; each lookup fails at once if its id is missing or the
 * view has another type. unbind clears the stored target and the fields, and a second call throws.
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

public class NvAudioCaptionActivity_ViewBinding implements Unbinder {
  private NvAudioCaptionActivity target;

  @UiThread
  public NvAudioCaptionActivity_ViewBinding(NvAudioCaptionActivity target) {
    // Requires the content view to be set already, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NvAudioCaptionActivity_ViewBinding(NvAudioCaptionActivity target, View source) {
    this.target = target;

    // Fields are assigned in this order, so a missing view stops binding with the earlier fields
    // set and the later ones still null.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.etContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'etContext'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.flCap = Utils.findRequiredViewAsType(source, R.id.fl_cap, "field 'flCap'", FrameLayout.class);
    target.tvUploadTip = Utils.findRequiredViewAsType(source, R.id.tv_upload_tip, "field 'tvUploadTip'", TextView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.llUpload = Utils.findRequiredViewAsType(source, R.id.ll_upload, "field 'llUpload'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NvAudioCaptionActivity target = this.target;
    // target is cleared before the fields, so the guard above rejects any repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops this object's references to the views; the activity must not use
    // these fields after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlTop = null;
    target.etContext = null;
    target.tvCount = null;
    target.flCap = null;
    target.tvUploadTip = null;
    target.pbProgress = null;
    target.llUpload = null;
  }
}
