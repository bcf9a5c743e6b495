/*
 * Assigns the five view fields of a SearchHistoryAdapter.MyViewHolder from views found by id in
 * the item view, and clears them again in unbind. Each lookup must succeed and match the declared
 * widget type, or construction fails. unbind may be called only once: the second call finds the
 * target already cleared and throws IllegalStateException.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class SearchHistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SearchHistoryAdapter.MyViewHolder target;

  @UiThread
  public SearchHistoryAdapter$MyViewHolder_ViewBinding(SearchHistoryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // The tip and clear-all views are present in every row; the adapter decides per position
    // whether they are shown.
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_clean = Utils.findRequiredViewAsType(source, R.id.tv_clean, "field 'tv_clean'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWord = null;
    target.ivDelete = null;
    target.rlBack = null;
    target.tv_tip = null;
    target.tv_clean = null;
  }
}
