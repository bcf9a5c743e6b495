/*
 * ButterKnife binding for PracticeListFragment. The constructor looks up each annotated view in
 * the inflated layout and assigns it to the fragment, and unbind clears those fields again.
 * onCreateView creates it through ButterKnife.bind, and onDestroyView calls unbind.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class PracticeListFragment_ViewBinding implements Unbinder {
  private PracticeListFragment target;

  @UiThread
  public PracticeListFragment_ViewBinding(PracticeListFragment target, View source) {
    // Keeping the target lets unbind clear the same fragment later and detect a second call.
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different class; the quoted name only goes into that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.btnJoin = Utils.findRequiredViewAsType(source, R.id.btn_join, "field 'btnJoin'", Button.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeListFragment target = this.target;
    // A second unbind throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields become null after this, which is why the fragment's network callbacks check
    // recyclerView and swipe before using them.
    target.recyclerView = null;
    target.tvTitle = null;
    target.tvNote = null;
    target.btnJoin = null;
    target.swipe = null;
    target.llNoData = null;
  }
}
