/*
 * Binds the player, thumbnail image and button of a VideoActivity to views found under a root,
 * after the base binding has run, and nulls them again on unbind. Each lookup is required, so a
 * missing id or a view of the wrong type fails when the binding is constructed.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.player.MyVideoPlay;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity_ViewBinding;

public class VideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VideoActivity target;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", MyVideoPlay.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player = null;
    target.ivThumb = null;
    target.btn = null;

    // This binding's own fields are cleared before the base binding clears its fields.
    super.unbind();
  }
}
