package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.aspsine.irecyclerview.IRecyclerView;

/**
 * Binds the three views of SearchUserNewFragment by id and throws if any is missing from the
 * layout.
 */
public class SearchUserNewFragment_ViewBinding implements Unbinder {
  private SearchUserNewFragment target;

  @UiThread
  public SearchUserNewFragment_ViewBinding(SearchUserNewFragment target, View source) {
    this.target = target;

    target.recyclerSearch = Utils.findRequiredViewAsType(source, R.id.recycler_search, "field 'recyclerSearch'", IRecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.tv_no_user = Utils.findRequiredViewAsType(source, R.id.tv_no_user, "field 'tv_no_user'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUserNewFragment target = this.target;
    // A second unbind is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so every later unbind call fails the
    // check above.
    this.target = null;

    target.recyclerSearch = null;
    target.swipe = null;
    target.tv_no_user = null;
  }
}
