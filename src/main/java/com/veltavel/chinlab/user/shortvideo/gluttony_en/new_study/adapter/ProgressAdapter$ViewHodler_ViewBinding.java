/*
 * Binds the five views of a progress row to the fields of ProgressAdapter.ViewHodler and clears
 * them again on unbind. The constructor looks up each id in the row view, and unbind works only
 * once.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class ProgressAdapter$ViewHodler_ViewBinding implements Unbinder {
  private ProgressAdapter.ViewHodler target;

  @UiThread
  public ProgressAdapter$ViewHodler_ViewBinding(ProgressAdapter.ViewHodler target, View source) {
    this.target = target;

    // The circular progress bar comes from an outside library, so its class must match the widget
    // type in the item_progress layout, or this lookup throws.
    target.leftCircularProgressBar2 = Utils.findRequiredViewAsType(source, R.id.left_circularProgressBar2, "field 'leftCircularProgressBar2'", CircularProgressBar.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rlPro = Utils.findRequiredViewAsType(source, R.id.rl_pro, "field 'rlPro'", RelativeLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.ivToEnter = Utils.findRequiredViewAsType(source, R.id.iv_to_enter, "field 'ivToEnter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressAdapter.ViewHodler target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftCircularProgressBar2 = null;
    target.tvCount = null;
    target.rlPro = null;
    target.tvTip = null;
    target.ivToEnter = null;
  }
}
