/*
 * Binds CommunityHeaderFragment's three topic rows, each with a marker image, a name text and its
 * container. On unbind it clears those nine references so the fragment no longer holds the views.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class CommunityHeaderFragment_ViewBinding implements Unbinder {
  private CommunityHeaderFragment target;

  @UiThread
  public CommunityHeaderFragment_ViewBinding(CommunityHeaderFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type makes binding fail with an
    // exception, so the header layout needs all nine views.
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'tvName1'", TextView.class);
    target.ivNew1 = Utils.findRequiredViewAsType(source, R.id.iv_new_1, "field 'ivNew1'", ImageView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'tvName2'", TextView.class);
    target.ivNew2 = Utils.findRequiredViewAsType(source, R.id.iv_new_2, "field 'ivNew2'", ImageView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name_3, "field 'tvName3'", TextView.class);
    target.ivNew3 = Utils.findRequiredViewAsType(source, R.id.iv_new_3, "field 'ivNew3'", ImageView.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityHeaderFragment target = this.target;
    // A second unbind throws because the first one cleared target, so each bind allows exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName1 = null;
    target.ivNew1 = null;
    target.ll1 = null;
    target.tvName2 = null;
    target.ivNew2 = null;
    target.ll2 = null;
    target.tvName3 = null;
    target.ivNew3 = null;
    target.ll3 = null;
  }
}
