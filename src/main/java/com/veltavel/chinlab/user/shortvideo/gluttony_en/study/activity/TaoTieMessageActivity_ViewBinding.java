/*
 * Binds the message screen's recycler view and swipe layout by id into the activity's fields,
 * failing at construction if either is missing or has the wrong type. The one-argument constructor
 * searches the whole decor view. unbind nulls both fields and then unbinds the base. It throws on
 * a second call, because the first call clears the target reference.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity_ViewBinding;

public class TaoTieMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TaoTieMessageActivity target;

  @UiThread
  public TaoTieMessageActivity_ViewBinding(TaoTieMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaoTieMessageActivity_ViewBinding(TaoTieMessageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", IRecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TaoTieMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipe = null;

    super.unbind();
  }
}
