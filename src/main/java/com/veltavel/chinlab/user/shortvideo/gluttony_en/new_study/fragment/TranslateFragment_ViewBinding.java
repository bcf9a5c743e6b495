/*
 * Assigns the fragment's recycler_view field from the given view, and unbind clears it, so the
 * fragment stops referring to the list.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

/**
 * Binds TranslateFragment's 1 view by id. Each view must be in the layout, or binding throws.
 */
public class TranslateFragment_ViewBinding implements Unbinder {
  private TranslateFragment target;

  /**
   * Expects the inflated layout as source and runs on the UI thread.
   */
  @UiThread
  public TranslateFragment_ViewBinding(TranslateFragment target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TranslateFragment target = this.target;
    // A repeat unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
