/*
 * Binds the five views of the image and video screen, including the zoomable image and the player
 * view, into fields of ImageVideoActivity after the base binding has bound its own views from the
 * same root. unbind clears these fields first and then lets the base class release its part, so
 * all of the activity's bound view fields are null afterwards.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity_ViewBinding;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.exoplayer2.ui.PlayerView;

public class ImageVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ImageVideoActivity target;

  @UiThread
  public ImageVideoActivity_ViewBinding(ImageVideoActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageVideoActivity_ViewBinding(ImageVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.iv_image_big = Utils.findRequiredViewAsType(source, R.id.iv_image_big, "field 'iv_image_big'", SubsamplingScaleImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivStop = Utils.findRequiredViewAsType(source, R.id.iv_stop, "field 'ivStop'", ImageView.class);
    target.exo_player_view = Utils.findRequiredViewAsType(source, R.id.exo_player_view, "field 'exo_player_view'", PlayerView.class);
  }

  @Override
  public void unbind() {
    ImageVideoActivity target = this.target;
    // Clearing target on the first call makes a second unbind fail here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.iv_image_big = null;
    target.ivBack = null;
    target.ivStop = null;
    target.exo_player_view = null;

    super.unbind();
  }
}
