/*
 * Puts the layout's RecyclerView and swipe-refresh layout into the fragment's fields; unbind sets
 * both back to null so the fragment drops its views.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

/**
 * Binds NewsNewFragment's 2 views by id. Each view must be in the layout, or binding throws.
 */
public class NewsNewFragment_ViewBinding implements Unbinder {
  private NewsNewFragment target;

  /**
   * Needs the inflated layout as source and runs on the UI thread.
   */
  @UiThread
  public NewsNewFragment_ViewBinding(NewsNewFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsNewFragment target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any further unbind call is caught by the check above.
    this.target = null;

    target.recyclerView = null;
    target.swipe = null;
  }
}
