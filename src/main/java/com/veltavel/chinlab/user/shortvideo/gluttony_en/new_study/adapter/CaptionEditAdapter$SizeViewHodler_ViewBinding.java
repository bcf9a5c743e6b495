/*
 * Finds the size row holder's TextView by resource id when constructed and sets it back to null on
 * unbind, throwing at once if the layout lacks that view.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class CaptionEditAdapter$SizeViewHodler_ViewBinding implements Unbinder {
  private CaptionEditAdapter.SizeViewHodler target;

  @UiThread
  public CaptionEditAdapter$SizeViewHodler_ViewBinding(CaptionEditAdapter.SizeViewHodler target,
      View source) {
    this.target = target;

    target.tvEditSize = Utils.findRequiredViewAsType(source, R.id.tv_edit_size, "field 'tvEditSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptionEditAdapter.SizeViewHodler target = this.target;
    // Only the first unbind succeeds; later calls see a null target and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEditSize = null;
  }
}
