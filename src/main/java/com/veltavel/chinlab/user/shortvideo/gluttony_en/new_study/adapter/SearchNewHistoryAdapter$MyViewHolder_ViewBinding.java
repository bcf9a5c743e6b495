/*
 * Fills the five view fields of a SearchNewHistoryAdapter.MyViewHolder from its item view and sets
 * them back to null on unbind.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class SearchNewHistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SearchNewHistoryAdapter.MyViewHolder target;

  @UiThread
  public SearchNewHistoryAdapter$MyViewHolder_ViewBinding(SearchNewHistoryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view is not
    // of the given class. The quoted text names the field in that error.
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.rl_tip = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'rl_tip'", RelativeLayout.class);
    // tv_clean is looked up as an ImageView, matching the holder field's type.
    target.tv_clean = Utils.findRequiredViewAsType(source, R.id.tv_clean, "field 'tv_clean'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchNewHistoryAdapter.MyViewHolder target = this.target;
    // unbind works once per binding; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the stored holder before clearing its fields, so no later call can reach it through
    // this object.
    this.target = null;

    target.tvWord = null;
    target.ivDelete = null;
    target.rlBack = null;
    target.rl_tip = null;
    target.tv_clean = null;
  }
}
