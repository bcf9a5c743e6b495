/*
 * Fills Video2Activity's player, stop icon, thumbnail and button fields from the layout under
 * source, throwing when any required id is missing, and clears them again in unbind. The
 * one-argument constructor searches the activity's decor view. unbind throws on a second call
 * because target is nulled the first time.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.player.MyVideoPlay;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity_ViewBinding;

public class Video2Activity_ViewBinding extends BaseActivity_ViewBinding {
  private Video2Activity target;

  @UiThread
  public Video2Activity_ViewBinding(Video2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Video2Activity_ViewBinding(Video2Activity target, View source) {
    super(target, source);

    this.target = target;

    // The player is looked up as MyVideoPlay, so a view of another class under R.id.player fails
    // here rather than at first use.
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", MyVideoPlay.class);
    target.ivStop = Utils.findRequiredViewAsType(source, R.id.iv_stop, "field 'ivStop'", ImageView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
  }

  @Override
  public void unbind() {
    Video2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player = null;
    target.ivStop = null;
    target.ivThumb = null;
    target.btn = null;

    super.unbind();
  }
}
