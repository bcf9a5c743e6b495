/*
 * Binds ReleasPreviewActivity's ten view fields to the views with matching ids and clears them on
 * unbind. The one-argument constructor searches the activity's decor view, and the two-argument
 * one searches any given root. unbind works only once: it drops the target reference first, so a
 * second call throws IllegalStateException.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;

public class ReleasPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the guard in unbind depends on this.
   */
  private ReleasPreviewActivity target;

  @UiThread
  public ReleasPreviewActivity_ViewBinding(ReleasPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleasPreviewActivity_ViewBinding(ReleasPreviewActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the stated class, so the
    // layout must contain all ten ids, including the views the activity hides in the mode that
    // does not use them.
    target.vvPlayer = Utils.findRequiredViewAsType(source, R.id.vv_player, "field 'vvPlayer'", VideoView.class);
    target.ivRecordImage = Utils.findRequiredViewAsType(source, R.id.iv_record_image, "field 'ivRecordImage'", ImageView.class);
    target.roundImageView = Utils.findRequiredViewAsType(source, R.id.round_image_view, "field 'roundImageView'", RoundImageView.class);
    target.flImage = Utils.findRequiredViewAsType(source, R.id.fl_image, "field 'flImage'", FrameLayout.class);
    target.rlNoPrompt = Utils.findRequiredViewAsType(source, R.id.rl_no_prompt, "field 'rlNoPrompt'", RelativeLayout.class);
    target.roundImageViewSmall = Utils.findRequiredViewAsType(source, R.id.round_image_view_small, "field 'roundImageViewSmall'", RoundImageView.class);
    target.flImageSmall = Utils.findRequiredViewAsType(source, R.id.fl_image_small, "field 'flImageSmall'", FrameLayout.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.rlHavePrompt = Utils.findRequiredViewAsType(source, R.id.rl_have_prompt, "field 'rlHavePrompt'", RelativeLayout.class);
    target.flLuyin = Utils.findRequiredViewAsType(source, R.id.fl_luyin, "field 'flLuyin'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleasPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity no longer holds the views, and any code that reads these
    // fields gets null.
    target.vvPlayer = null;
    target.ivRecordImage = null;
    target.roundImageView = null;
    target.flImage = null;
    target.rlNoPrompt = null;
    target.roundImageViewSmall = null;
    target.flImageSmall = null;
    target.tvPrompt = null;
    target.rlHavePrompt = null;
    target.flLuyin = null;
  }
}
