/*
 * Binds the fragment's view fields for ButterKnife: the constructor looks up each id in the
 * inflated view and stores the view on the fragment, and unbind nulls those fields again. A
 * missing view or a view of the wrong type makes the lookup throw. unbind may run only once,
 * because a second call finds target cleared and throws IllegalStateException.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class MineVideoListFragment_ViewBinding implements Unbinder {
  private MineVideoListFragment target;

  @UiThread
  public MineVideoListFragment_ViewBinding(MineVideoListFragment target, View source) {
    this.target = target;

    // The text passed with each id names the field in the exception thrown when that view is
    // missing.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", IRecyclerView.class);
    target.rl_no_video = Utils.findRequiredViewAsType(source, R.id.rl_no_video, "field 'rl_no_video'", RelativeLayout.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineVideoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rl_no_video = null;
    target.iv_icon = null;
    target.tv_desc = null;
    target.swipe = null;
  }
}
