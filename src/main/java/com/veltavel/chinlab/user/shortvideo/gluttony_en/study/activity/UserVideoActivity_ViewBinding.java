/*
 * Binds UserVideoActivity's recycler_view and fl_zong into its fields after the base binding, and
 * clears them on unbind.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity_ViewBinding;

public class UserVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserVideoActivity target;

  @UiThread
  public UserVideoActivity_ViewBinding(UserVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserVideoActivity_ViewBinding(UserVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups are required: a missing id or a view of another type throws during
    // construction.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.flZong = Utils.findRequiredViewAsType(source, R.id.fl_zong, "field 'flZong'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    UserVideoActivity target = this.target;
    // A second unbind throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.flZong = null;

    super.unbind();
  }
}
