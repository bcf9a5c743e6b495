/*
 * Finds the swipe-refresh layout and the swipe recycler list in the given view and stores them in
 * the fragment; unbind nulls both fields so the fragment no longer refers to its views.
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
 * Binds CommunityChildFragment's 2 views by id. Each view must be in the layout, or binding
 * throws.
 */
public class CommunityChildFragment_ViewBinding implements Unbinder {
  private CommunityChildFragment target;

  /**
   * Call on the UI thread after inflation; each id is searched under source.
   */
  @UiThread
  public CommunityChildFragment_ViewBinding(CommunityChildFragment target, View source) {
    this.target = target;

    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityChildFragment target = this.target;
    // Unbinding twice throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields so that the guard above catches a repeated call.
    this.target = null;

    target.swipe = null;
    target.recyclerView = null;
  }
}
