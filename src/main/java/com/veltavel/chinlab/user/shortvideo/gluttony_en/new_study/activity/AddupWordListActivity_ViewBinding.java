/*
 * Fills the word list activity's view fields by looking each one up by resource id, and clears
 * them all again on unbind. The one-argument constructor searches the window's decor view; the
 * two-argument one searches any root the caller passes. A binding serves one activity for its
 * lifetime: build it after the content view is set, then call unbind once.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.SideBar;

/**
 * Binds AddupWordListActivity's 17 views by id. Each view must be in the layout, or binding
 * throws.
 */
public class AddupWordListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, and that null is how a repeated unbind
   * is caught.
   */
  private AddupWordListActivity target;

  @UiThread
  public AddupWordListActivity_ViewBinding(AddupWordListActivity target) {
    // The decor view is the window's root, so the lookups only succeed once setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddupWordListActivity_ViewBinding(AddupWordListActivity target, View source) {
    this.target = target;

    // Each lookup throws if source holds no view with the id or the view is not of the named
    // class; the quoted text names the field in that error. Fields assigned before a failing
    // lookup stay set.
    target.mainRecyclerview = Utils.findRequiredViewAsType(source, R.id.main_recyclerview, "field 'mainRecyclerview'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The tab row repeats one pattern four times: a label, its underline TextView and the
    // LinearLayout around them, for tabs 1 to 4.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv1Line = Utils.findRequiredViewAsType(source, R.id.tv_1_line, "field 'tv1Line'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv2Line = Utils.findRequiredViewAsType(source, R.id.tv_2_line, "field 'tv2Line'", TextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv3Line = Utils.findRequiredViewAsType(source, R.id.tv_3_line, "field 'tv3Line'", TextView.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv4Line = Utils.findRequiredViewAsType(source, R.id.tv_4_line, "field 'tv4Line'", TextView.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll4'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first, because the field is cleared before the views are.
    AddupWordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call meets the null check above and throws.
    this.target = null;

    // After this every bound field reads null, so activity code that runs later must not touch
    // these views.
    target.mainRecyclerview = null;
    target.sideBar = null;
    target.ivBack = null;
    target.tv1 = null;
    target.tv1Line = null;
    target.ll1 = null;
    target.tv2 = null;
    target.tv2Line = null;
    target.ll2 = null;
    target.tv3 = null;
    target.tv3Line = null;
    target.ll3 = null;
    target.tv4 = null;
    target.tv4Line = null;
    target.ll4 = null;
    target.rlTop = null;
    target.tvTitle = null;
  }
}
