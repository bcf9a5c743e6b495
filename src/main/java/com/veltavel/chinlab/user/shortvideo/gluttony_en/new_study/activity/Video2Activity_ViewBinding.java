/*
 * Binds Video2Activity's player view, loading image and skip button from the decor view and clears
 * them again on unbind.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity_ViewBinding;
import com.google.android.exoplayer2.ui.PlayerView;

public class Video2Activity_ViewBinding extends BaseActivity_ViewBinding {
  private Video2Activity target;

  @UiThread
  public Video2Activity_ViewBinding(Video2Activity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Video2Activity_ViewBinding(Video2Activity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws with a message naming the field if the id is missing or the view has
    // another type.
    target.exo_player_view = Utils.findRequiredViewAsType(source, R.id.exo_player_view, "field 'exo_player_view'", PlayerView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ImageView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
  }

  @Override
  public void unbind() {
    Video2Activity target = this.target;
    // A second unbind throws instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exo_player_view = null;
    target.progress_bar = null;
    target.btn = null;

    // The superclass unbinds its own fields only after this class has nulled its fields.
    super.unbind();
  }
}
