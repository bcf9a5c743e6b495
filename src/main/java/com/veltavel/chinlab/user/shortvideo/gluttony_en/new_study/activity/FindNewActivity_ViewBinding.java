/*
 * Connects a FindNewActivity to its layout by looking up four views by id and storing them in the
 * activity's fields, then clears those fields again on unbind. The one-argument constructor
 * searches the activity's window decor view, so the content layout must already be set, and unbind
 * may run only once.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.aspsine.irecyclerview.IRecyclerView;

public class FindNewActivity_ViewBinding implements Unbinder {
  private FindNewActivity target;

  @UiThread
  public FindNewActivity_ViewBinding(FindNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindNewActivity_ViewBinding(FindNewActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from source or the view is not of the requested class;
    // the quoted field name appears in that failure message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", IRecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindNewActivity target = this.target;
    // A second unbind finds target already null and fails here instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipe = null;
    target.rlSearch = null;
    target.tvCancel = null;
  }
}
