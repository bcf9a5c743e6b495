/*
 * Connects SentencePatternLibraryActivity's four view fields to the views with matching ids and
 * clears them again in unbind. The one-argument constructor looks the views up in the activity
 * window's decor view. Utils.findRequiredViewAsType throws if a view is missing or has another
 * type, so the layout must contain all four ids with these view classes.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.aspsine.irecyclerview.IRecyclerView;

public class SentencePatternLibraryActivity_ViewBinding implements Unbinder {
  private SentencePatternLibraryActivity target;

  @UiThread
  public SentencePatternLibraryActivity_ViewBinding(SentencePatternLibraryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SentencePatternLibraryActivity_ViewBinding(SentencePatternLibraryActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", IRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SentencePatternLibraryActivity target = this.target;
    // unbind may run only once per binding: target is nulled first, so a second call throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;
    target.btnComplete = null;
    target.toolbar = null;
  }
}
