/*
 * Binds TopicLibraryActivity's title, toolbar and IRecyclerView fields to the views with matching
 * ids under a root view, which defaults to the window's decor view, and clears them in unbind.
 * Utils.findRequiredViewAsType throws when a view is missing or of the wrong type.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.aspsine.irecyclerview.IRecyclerView;

public class TopicLibraryActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which is how a repeated unbind is detected.
   */
  private TopicLibraryActivity target;

  @UiThread
  public TopicLibraryActivity_ViewBinding(TopicLibraryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicLibraryActivity_ViewBinding(TopicLibraryActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicLibraryActivity target = this.target;
    // The target is cleared first, so a second unbind always throws here instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
  }
}
