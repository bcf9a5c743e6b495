/*
 * Looks up the RecyclerView under the given view and assigns it to the fragment; unbind clears the
 * field once the view is gone.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

/**
 * Binds WordListFragment's 1 view by id. Each view must be in the layout, or binding throws.
 */
public class WordListFragment_ViewBinding implements Unbinder {
  private WordListFragment target;

  /**
   * Needs the inflated layout as source and the UI thread.
   */
  @UiThread
  public WordListFragment_ViewBinding(WordListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordListFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
