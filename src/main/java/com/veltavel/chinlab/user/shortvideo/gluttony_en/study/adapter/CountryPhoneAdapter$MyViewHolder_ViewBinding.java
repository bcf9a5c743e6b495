/*
 * Assigns the country name, number and row background fields of CountryPhoneAdapter.MyViewHolder
 * from the row layout by ID, and nulls them on unbind. Every lookup must succeed, or construction
 * fails. Unbind may run only once.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class CountryPhoneAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CountryPhoneAdapter.MyViewHolder target;

  @UiThread
  public CountryPhoneAdapter$MyViewHolder_ViewBinding(CountryPhoneAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws with the quoted field name when the layout lacks a view with this ID and type.
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryPhoneAdapter.MyViewHolder target = this.target;
    // Since the target is nulled right after this check, a second unbind call always lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountry = null;
    target.tvNum = null;
    target.llBack = null;
  }
}
