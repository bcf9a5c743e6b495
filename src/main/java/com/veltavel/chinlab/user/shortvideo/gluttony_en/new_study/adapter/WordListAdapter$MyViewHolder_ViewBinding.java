/*
 * Binds the three TextViews and the FrameLayout of a WordListAdapter.MyViewHolder to views found
 * by id under the given item view, and clears those fields again in unbind. The constructor fills
 * every field at once; unbind can succeed only once per binding.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class WordListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WordListAdapter.MyViewHolder target;

  @UiThread
  public WordListAdapter$MyViewHolder_ViewBinding(WordListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type makes binding fail with
    // the quoted field name in the message.
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvMouth = Utils.findRequiredViewAsType(source, R.id.tv_mouth, "field 'tvMouth'", TextView.class);
    target.fb_caption = Utils.findRequiredViewAsType(source, R.id.fb_caption, "field 'fb_caption'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a second unbind call throws
    // instead of clearing again.
    this.target = null;

    target.tvYear = null;
    target.tvDay = null;
    target.tvMouth = null;
    target.fb_caption = null;
  }
}
