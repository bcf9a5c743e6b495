/*
 * Connects PlayModelNewActivity's annotated fields to the views in its layout and sends taps on
 * the three mode rows to its onViewClicked. Each row view is found once, cast into the activity's
 * field and also kept in a private field here. unbind needs that copy to detach the click
 * listener, which holds a reference back to the activity. Binding happens on the UI thread when
 * this object is built, and unbind reverses it only once.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class PlayModelNewActivity_ViewBinding implements Unbinder {
  private PlayModelNewActivity target;

  /**
   * Row views are kept apart from the activity's fields, so their listeners can still be removed
   * after unbind has set those fields to null.
   */
  private View rl1View;

  private View rl2View;

  private View rl3View;

  @UiThread
  public PlayModelNewActivity_ViewBinding(PlayModelNewActivity target) {
    // The decor view covers the whole window, so every id in the activity's content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayModelNewActivity_ViewBinding(final PlayModelNewActivity target, View source) {
    this.target = target;

    View view;
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb1, "field 'cb1'", CheckBox.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc_1, "field 'tvDesc1'", TextView.class);
    // The row is first fetched as a plain View so that the same object can take the click listener
    // and also be cast for the field. The description names both uses for the failure message.
    view = Utils.findRequiredView(source, R.id.rl_1, "field 'rl1' and method 'onViewClicked'");
    target.rl1 = Utils.castView(view, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    rl1View = view;
    // DebouncingOnClickListener filters rapid repeated taps before passing the view on.
    // onViewClicked then picks the row by the view's id, so all three rows share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb2, "field 'cb2'", CheckBox.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc_2, "field 'tvDesc2'", TextView.class);
    target.tvDescDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc_desc_2, "field 'tvDescDesc2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_2, "field 'rl2' and method 'onViewClicked'");
    target.rl2 = Utils.castView(view, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb3, "field 'cb3'", CheckBox.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tvDesc3 = Utils.findRequiredViewAsType(source, R.id.tv_desc_3, "field 'tvDesc3'", TextView.class);
    target.tvDescDesc3 = Utils.findRequiredViewAsType(source, R.id.tv_desc_desc_3, "field 'tvDescDesc3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_3, "field 'rl3' and method 'onViewClicked'");
    target.rl3 = Utils.castView(view, R.id.rl_3, "field 'rl3'", RelativeLayout.class);
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayModelNewActivity target = this.target;
    // A second unbind finds target null and throws rather than touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb1 = null;
    target.tv1 = null;
    target.tvDesc1 = null;
    target.rl1 = null;
    target.cb2 = null;
    target.tv2 = null;
    target.tvDesc2 = null;
    target.tvDescDesc2 = null;
    target.rl2 = null;
    target.cb3 = null;
    target.tv3 = null;
    target.tvDesc3 = null;
    target.tvDescDesc3 = null;
    target.rl3 = null;
    target.tvTitle = null;
    target.btnComplete = null;
    target.toolbar = null;

    // Clearing the listeners cuts the path from the row views to the activity that the anonymous
    // listeners captured as target.
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
  }
}
