/*
 * Fills DubbingControllerView's seven annotated view fields by looking up their ids in a source
 * view. A missing or wrongly typed view fails immediately. unbind nulls the fields again and
 * refuses a second call.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class DubbingControllerView_ViewBinding implements Unbinder {
  private DubbingControllerView target;

  @UiThread
  public DubbingControllerView_ViewBinding(DubbingControllerView target) {
    // The one-argument form searches the view itself, so the inflated layout must already have
    // been added as a child, as initView does at its end.
    this(target, target);
  }

  @UiThread
  public DubbingControllerView_ViewBinding(DubbingControllerView target, View source) {
    this.target = target;

    target.ivRecord = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    // iv_play is bound as a TextView to match the field, so the layout must hold a TextView under
    // that id.
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", TextView.class);
    target.ivPause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'ivPause'", ImageView.class);
    target.ivComplete = Utils.findRequiredViewAsType(source, R.id.iv_complete, "field 'ivComplete'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.rlDubbing = Utils.findRequiredViewAsType(source, R.id.rl_dubbing, "field 'rlDubbing'", FrameLayout.class);
    target.tvFromImage = Utils.findRequiredViewAsType(source, R.id.tv_from_image, "field 'tvFromImage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DubbingControllerView target = this.target;
    // target is cleared on the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRecord = null;
    target.ivPlay = null;
    target.ivPause = null;
    target.ivComplete = null;
    target.ivDelete = null;
    target.rlDubbing = null;
    target.tvFromImage = null;
  }
}
