/*
 * Looks up the four views of CollectionWordListActivity by id in a root view, stores them in the
 * activity's fields, and clears them again on unbind. The one-argument constructor uses the
 * activity window's decor view as the root. Each lookup is required, so a layout that lacks one of
 * these ids fails at bind time instead of leaving a null field.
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

public class CollectionWordListActivity_ViewBinding implements Unbinder {
  private CollectionWordListActivity target;

  @UiThread
  public CollectionWordListActivity_ViewBinding(CollectionWordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionWordListActivity_ViewBinding(CollectionWordListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionWordListActivity target = this.target;
    // unbind may run only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnComplete = null;
    target.toolbar = null;
    target.recyclerView = null;
  }
}
