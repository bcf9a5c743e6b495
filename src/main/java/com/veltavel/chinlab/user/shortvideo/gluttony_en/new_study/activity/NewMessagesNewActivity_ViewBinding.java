/*
 * Wires a messages screen's toolbar, title, button, refreshable list and swipe container to its
 * activity. The constructor fills the fields from the layout; unbind nulls them and drops its
 * reference to the activity, so a second unbind fails.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;

/**
 * Binds NewMessagesNewActivity's 5 views by id. Each view must be in the layout, or binding
 * throws.
 */
public class NewMessagesNewActivity_ViewBinding implements Unbinder {
  private NewMessagesNewActivity target;

  /**
   * Searches from the decor view, so call it only after setContentView.
   */
  @UiThread
  public NewMessagesNewActivity_ViewBinding(NewMessagesNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMessagesNewActivity_ViewBinding(NewMessagesNewActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
    // The id is written "recyclerview" while the field is recyclerView. The layout must use the id
    // exactly as here, and its view must be an IRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", IRecyclerView.class);
    // The view must be a SwipeRefreshLayout or a subclass, or the type check throws.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMessagesNewActivity target = this.target;
    // Throws on a repeat unbind; this.target is cleared next, so one call per binding succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.btnComplete = null;
    target.recyclerView = null;
    target.swipe = null;
  }
}
