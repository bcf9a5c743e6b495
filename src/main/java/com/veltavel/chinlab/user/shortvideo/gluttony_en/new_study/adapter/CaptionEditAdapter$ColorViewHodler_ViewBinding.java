/*
 * Fills the three TextView fields of a color row holder from its inflated item view, then clears
 * them on unbind. Each lookup by resource id throws if the view is absent or is not a TextView.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class CaptionEditAdapter$ColorViewHodler_ViewBinding implements Unbinder {
  private CaptionEditAdapter.ColorViewHodler target;

  @UiThread
  public CaptionEditAdapter$ColorViewHodler_ViewBinding(CaptionEditAdapter.ColorViewHodler target,
      View source) {
    this.target = target;

    target.tvEditColor = Utils.findRequiredViewAsType(source, R.id.tv_edit_color, "field 'tvEditColor'", TextView.class);
    target.tvColorBgLine = Utils.findRequiredViewAsType(source, R.id.tv_color_bg_line, "field 'tvColorBgLine'", TextView.class);
    target.tv_color_bg_while = Utils.findRequiredViewAsType(source, R.id.tv_color_bg_while, "field 'tv_color_bg_while'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptionEditAdapter.ColorViewHodler target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEditColor = null;
    target.tvColorBgLine = null;
    target.tv_color_bg_while = null;
  }
}
