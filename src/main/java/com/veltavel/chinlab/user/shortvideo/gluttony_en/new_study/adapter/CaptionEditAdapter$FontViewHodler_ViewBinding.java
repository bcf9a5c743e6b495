/*
 * Fills the font row holder's one TextView from the item view by resource id and clears it on
 * unbind; the lookup throws if the view is missing or is of another type.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class CaptionEditAdapter$FontViewHodler_ViewBinding implements Unbinder {
  private CaptionEditAdapter.FontViewHodler target;

  @UiThread
  public CaptionEditAdapter$FontViewHodler_ViewBinding(CaptionEditAdapter.FontViewHodler target,
      View source) {
    this.target = target;

    target.tvEditFont = Utils.findRequiredViewAsType(source, R.id.tv_edti_font, "field 'tvEditFont'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptionEditAdapter.FontViewHodler target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEditFont = null;
  }
}
