/*
 * Assigns AchivmentView's two annotated fields from views found by id in a source view, and clears
 * them on unbind; the one-argument constructor searches the target itself.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class AchivmentView_ViewBinding implements Unbinder {
  private AchivmentView target;

  @UiThread
  public AchivmentView_ViewBinding(AchivmentView target) {
    this(target, target);
  }

  @UiThread
  public AchivmentView_ViewBinding(AchivmentView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so
    // the layout must contain both ids.
    target.tvNewAchievement = Utils.findRequiredViewAsType(source, R.id.tv_new_achievement, "field 'tvNewAchievement'", TextView.class);
    target.ivNewAchievement = Utils.findRequiredViewAsType(source, R.id.iv_new_achievement, "field 'ivNewAchievement'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchivmentView target = this.target;
    // Target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNewAchievement = null;
    target.ivNewAchievement = null;
  }
}
