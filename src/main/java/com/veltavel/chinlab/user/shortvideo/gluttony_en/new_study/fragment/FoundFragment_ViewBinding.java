/*
 * Stores the fragment's recycler list, search frame and swipe-refresh layout, found by id in the
 * given view, into its fields. unbind clears the three fields, which releases the views when the
 * fragment's view is torn down.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;

/**
 * Binds FoundFragment's 3 views by id. Each view must be in the layout, or binding throws.
 */
public class FoundFragment_ViewBinding implements Unbinder {
  private FoundFragment target;

  /**
   * Requires the inflated layout as source and the UI thread; the class passed with each lookup is
   * the type the view is cast to.
   */
  @UiThread
  public FoundFragment_ViewBinding(FoundFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", IRecyclerView.class);
    target.flSearch = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'flSearch'", FrameLayout.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundFragment target = this.target;
    // A repeated unbind throws here, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first keeps the object in a state the guard can detect.
    this.target = null;

    target.recyclerView = null;
    target.flSearch = null;
    target.swipe = null;
  }
}
