/*
 * Binds the views of an AddupWordActivity layout onto that activity's fields, and later clears
 * them. A constructor looks up each id once under a root view and assigns the matching field.
 * unbind() may then be called at most once, and it nulls every field it set so the activity no
 * longer holds the views.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.ThreeProgressView;

public class AddupWordActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind(). A null value is how a second unbind() call is
   * detected.
   */
  private AddupWordActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  @UiThread
  public AddupWordActivity_ViewBinding(AddupWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup searches under source. The order of the lookups does not matter, because each one
   * assigns a separate field of target.
   */
  @UiThread
  public AddupWordActivity_ViewBinding(AddupWordActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class. The quoted field text names the field in that error, so a layout change that drops or
    // retypes one of these ids fails here, at binding time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tvWordCount'", TextView.class);
    target.threeProgressView = Utils.findRequiredViewAsType(source, R.id.threeProgressView, "field 'threeProgressView'", ThreeProgressView.class);
    target.cvPro = Utils.findRequiredViewAsType(source, R.id.cv_pro, "field 'cvPro'", CardView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv1Count = Utils.findRequiredViewAsType(source, R.id.tv_1_count, "field 'tv1Count'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv2Count = Utils.findRequiredViewAsType(source, R.id.tv_2_count, "field 'tv2Count'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv3Count = Utils.findRequiredViewAsType(source, R.id.tv_3_count, "field 'tv3Count'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv4Count = Utils.findRequiredViewAsType(source, R.id.tv_4_count, "field 'tv4Count'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl_3, "field 'rl3'", RelativeLayout.class);
    target.rl4 = Utils.findRequiredViewAsType(source, R.id.rl_4, "field 'rl4'", RelativeLayout.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv7'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv8'", TextView.class);
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv_9, "field 'tv9'", TextView.class);
    target.tv10 = Utils.findRequiredViewAsType(source, R.id.tv_10, "field 'tv10'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddupWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the check above instead of nulling the
    // fields again.
    this.target = null;

    target.tvTitle = null;
    target.btnComplete = null;
    target.toolbar = null;
    target.tvWordCount = null;
    target.threeProgressView = null;
    target.cvPro = null;
    target.tv1 = null;
    target.tv1Count = null;
    target.tv2 = null;
    target.tv2Count = null;
    target.tv3 = null;
    target.tv3Count = null;
    target.tv4 = null;
    target.tv4Count = null;
    target.rl1 = null;
    target.rl2 = null;
    target.rl3 = null;
    target.rl4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.tv9 = null;
    target.tv10 = null;
  }
}
