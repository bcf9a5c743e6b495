/*
 * Looks up the recycler list, the swipe-refresh layout and the no-data text under the source view
 * and writes them into the fragment's fields. unbind later sets those fields to null, so the
 * fragment stops holding its views after they are gone.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binds AttentionMovementFragment's 3 views by id. Each view must be in the layout, or binding
 * throws.
 */
public class AttentionMovementFragment_ViewBinding implements Unbinder {
  private AttentionMovementFragment target;

  /**
   * Runs on the UI thread once the layout is inflated; source is the root under which each id is
   * searched.
   */
  @UiThread
  public AttentionMovementFragment_ViewBinding(AttentionMovementFragment target, View source) {
    this.target = target;

    target.recyclerViewData = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerViewData'", SwipeRecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionMovementFragment target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above catches any later call.
    this.target = null;

    target.recyclerViewData = null;
    target.swipe = null;
    target.tv_no_data = null;
  }
}
