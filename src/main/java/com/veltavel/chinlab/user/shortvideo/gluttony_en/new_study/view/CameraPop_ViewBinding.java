/*
 * Finds the pop-up's close and bottom icons, its text views for the description, the bottom label
 * and a number, several linear and relative layout containers, and a MultiImageView, then stores
 * them in CameraPop's fields. unbind clears every one of these fields again, so the pop-up stops
 * holding its views.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

/**
 * Binds CameraPop's 13 views by id. Each view must be in the layout, or binding throws.
 */
public class CameraPop_ViewBinding implements Unbinder {
  private CameraPop target;

  /**
   * Runs on the UI thread with the inflated pop-up layout as source. The class given with each
   * lookup is the type the view is cast to, so a view of another type in the layout makes the
   * lookup fail here and not at a later use.
   */
  @UiThread
  public CameraPop_ViewBinding(CameraPop target, View source) {
    this.target = target;

    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivBottom2 = Utils.findRequiredViewAsType(source, R.id.iv_bottom_2, "field 'ivBottom2'", ImageView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rl_1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl_1'", RelativeLayout.class);
    target.rl_right = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // MultiImageView is in this same package, which is why it needs no import.
    target.multiView = Utils.findRequiredViewAsType(source, R.id.multi_view, "field 'multiView'", MultiImageView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraPop target = this.target;
    // A repeated unbind throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above still catches a later call.
    this.target = null;

    // The thirteen fields are nulled in the same order in which the constructor bound them.
    target.iv_close = null;
    target.ivIcon = null;
    target.tvDesc = null;
    target.ivBottom2 = null;
    target.tvBottom = null;
    target.llBottom = null;
    target.ll = null;
    target.rl_1 = null;
    target.rl_right = null;
    target.tvNum = null;
    target.multiView = null;
    target.rlTop = null;
    target.ivBottom = null;
  }
}
