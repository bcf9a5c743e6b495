/*
 * Fills a VideoLibraryAdapter.ThreeViewHolder's three date TextViews and its nested RecyclerView
 * from the row view passed as source, and unbind nulls those four fields again. The holder's own
 * constructor sets a layout manager on recycler_view right after binding, so that field has to be
 * assigned here first. A second unbind throws IllegalStateException because target is cleared on
 * the first.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class VideoLibraryAdapter$ThreeViewHolder_ViewBinding implements Unbinder {
  private VideoLibraryAdapter.ThreeViewHolder target;

  @UiThread
  public VideoLibraryAdapter$ThreeViewHolder_ViewBinding(VideoLibraryAdapter.ThreeViewHolder target,
      View source) {
    this.target = target;

    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoLibraryAdapter.ThreeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYear = null;
    target.tvDay = null;
    target.tvMonth = null;
    target.recycler_view = null;
  }
}
