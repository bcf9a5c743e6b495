/*
 * Fills the recycler and swipe fields of NewMessagesActivity from a view tree and clears them
 * again on unbind. The base constructor runs first and fills the shared title bar, and the base
 * unbind runs last, so the two bindings nest. One binding object serves one unbind.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity_ViewBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;

/**
 * Binds NewMessagesActivity's 2 views by id. Each view must be in the layout, or binding throws.
 */
public class NewMessagesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewMessagesActivity target;

  @UiThread
  public NewMessagesActivity_ViewBinding(NewMessagesActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMessagesActivity_ViewBinding(NewMessagesActivity target, View source) {
    // The title bar fields are set before this class's own lookups, so a failed lookup below
    // leaves the title bar bound.
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", IRecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewMessagesActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipe = null;

    // The base clears its title bar fields after this class's own fields, the reverse of the
    // constructor's order.
    super.unbind();
  }
}
