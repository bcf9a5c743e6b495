/*
 * Binds the English text, translation text, tvBaidu and card views of a translation row holder by
 * id, and clears them on unbind. Each lookup is required, so a layout without one of these ids
 * throws when the holder is built. unbind runs once; a second call finds target already null and
 * throws.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class TranslateAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TranslateAdapter.MyViewHolder target;

  @UiThread
  public TranslateAdapter$MyViewHolder_ViewBinding(TranslateAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvEn = Utils.findRequiredViewAsType(source, R.id.tv_en, "field 'tvEn'", TextView.class);
    target.tvTranslate = Utils.findRequiredViewAsType(source, R.id.tv_translate, "field 'tvTranslate'", TextView.class);
    target.tvBaidu = Utils.findRequiredViewAsType(source, R.id.tv_baidu, "field 'tvBaidu'", TextView.class);
    // fl_translate is looked up as a CardView; the cast must match the view type in the layout or
    // the lookup fails.
    target.flTranslate = Utils.findRequiredViewAsType(source, R.id.fl_translate, "field 'flTranslate'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TranslateAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so the guard above rejects any further unbind.
    this.target = null;

    target.tvEn = null;
    target.tvTranslate = null;
    target.tvBaidu = null;
    target.flTranslate = null;
  }
}
