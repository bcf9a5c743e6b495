package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.aspsine.irecyclerview.IRecyclerView;

/**
 * Binds the list, note, join button and empty-state views of CollectionDetailNewFragment; each
 * view is required, so a missing id throws.
 */
public class CollectionDetailNewFragment_ViewBinding implements Unbinder {
  private CollectionDetailNewFragment target;

  @UiThread
  public CollectionDetailNewFragment_ViewBinding(CollectionDetailNewFragment target,
      View source) {
    this.target = target;

    target.recyclerViewData = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerViewData'", IRecyclerView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.btnJoin = Utils.findRequiredViewAsType(source, R.id.btn_join, "field 'btnJoin'", Button.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionDetailNewFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewData = null;
    target.tvNote = null;
    target.btnJoin = null;
    target.llNoData = null;
  }
}
