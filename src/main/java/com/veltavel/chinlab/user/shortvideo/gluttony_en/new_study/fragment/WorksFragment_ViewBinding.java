/*
 * Binds the swipe recycler list and the swipe-refresh layout into the fragment's fields by id;
 * unbind nulls both fields, so the fragment does not hold its views after they are torn down.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binds WorksFragment's 2 views by id. Each view must be in the layout, or binding throws.
 */
public class WorksFragment_ViewBinding implements Unbinder {
  private WorksFragment target;

  /**
   * source is the inflated root; lookups run on the UI thread.
   */
  @UiThread
  public WorksFragment_ViewBinding(WorksFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorksFragment target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the guard above catches any later call.
    this.target = null;

    target.recyclerView = null;
    target.swipe = null;
  }
}
