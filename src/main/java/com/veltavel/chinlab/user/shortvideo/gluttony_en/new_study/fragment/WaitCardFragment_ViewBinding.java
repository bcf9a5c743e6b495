/*
 * Stores the layout's RecyclerView in the fragment, found by id in the given view; unbind sets it
 * back to null.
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
 * Binds WaitCardFragment's 1 view by id. Each view must be in the layout, or binding throws.
 */
public class WaitCardFragment_ViewBinding implements Unbinder {
  private WaitCardFragment target;

  /**
   * Runs on the UI thread once the layout is inflated; source is the root searched.
   */
  @UiThread
  public WaitCardFragment_ViewBinding(WaitCardFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitCardFragment target = this.target;
    // Throws if unbind is called again, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
