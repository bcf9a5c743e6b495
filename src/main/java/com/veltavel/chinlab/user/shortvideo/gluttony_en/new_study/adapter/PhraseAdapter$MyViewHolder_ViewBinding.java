/*
 * Connects the nine view fields of PhraseAdapter.MyViewHolder to views found by id under an
 * inflated item_word view, and nulls them again on unbind. Each lookup goes through ButterKnife's
 * Utils.findRequiredViewAsType, which fails with an exception naming the field if the id is absent
 * or the view has another type. unbind may be called once per instance.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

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

public class PhraseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PhraseAdapter.MyViewHolder target;

  @UiThread
  public PhraseAdapter$MyViewHolder_ViewBinding(PhraseAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Every listed id must exist in the row layout, or construction fails before the holder is
    // ever bound.
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    target.ivGo = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'ivGo'", ImageView.class);
    target.rlGo = Utils.findRequiredViewAsType(source, R.id.rl_go, "field 'rlGo'", RelativeLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.ivGetAll = Utils.findRequiredViewAsType(source, R.id.iv_get_all, "field 'ivGetAll'", ImageView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhraseAdapter.MyViewHolder target = this.target;
    // target is cleared before the fields, so a repeat call throws instead of nulling them a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWord = null;
    target.ivCollection = null;
    target.ivCamera = null;
    target.ivGo = null;
    target.rlGo = null;
    target.tvDesc = null;
    target.tvDetail = null;
    target.ivGetAll = null;
    target.llBack = null;
  }
}
