/*
 * Looks up the six views that DraftBoxActivity marks with @BindView and assigns them to its
 * fields, then nulls them on unbind.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class DraftBoxActivity_ViewBinding implements Unbinder {
  private DraftBoxActivity target;

  @UiThread
  public DraftBoxActivity_ViewBinding(DraftBoxActivity target) {
    // The single-argument form uses the window's decor view, so any view in the activity layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DraftBoxActivity_ViewBinding(DraftBoxActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field, so a
    // layout mismatch fails when onCreate binds.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftBoxActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.tvTop = null;
    target.recyclerView = null;
    target.tvDelete = null;
  }
}
