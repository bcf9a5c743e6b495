/*
 * Fills the nine view fields of a WordAdapter.MyViewHolder from an inflated word item and clears
 * them on unbind. Every lookup is required, so a layout missing any of these ids, or holding one
 * as another view type, fails in the constructor instead of leaving a null field. unbind nulls its
 * target first, so a second call throws.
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

public class WordAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WordAdapter.MyViewHolder target;

  @UiThread
  public WordAdapter$MyViewHolder_ViewBinding(WordAdapter.MyViewHolder target, View source) {
    this.target = target;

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
    WordAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the item's views.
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
