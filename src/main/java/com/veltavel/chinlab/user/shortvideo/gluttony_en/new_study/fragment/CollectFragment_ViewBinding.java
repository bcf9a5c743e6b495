/*
 * Implements the ButterKnife Unbinder for CollectFragment. The constructor looks up the five card
 * TextViews in the inflated view and writes them straight into the fragment's fields, which is why
 * those fields cannot be private. findRequiredViewAsType throws if an id is missing or belongs to
 * another view type.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class CollectFragment_ViewBinding implements Unbinder {
  private CollectFragment target;

  @UiThread
  public CollectFragment_ViewBinding(CollectFragment target, View source) {
    this.target = target;

    target.tvCard1 = Utils.findRequiredViewAsType(source, R.id.tv_card_1, "field 'tvCard1'", TextView.class);
    target.tvCard2 = Utils.findRequiredViewAsType(source, R.id.tv_card_2, "field 'tvCard2'", TextView.class);
    target.tvCard3 = Utils.findRequiredViewAsType(source, R.id.tv_card_3, "field 'tvCard3'", TextView.class);
    target.tvCard4 = Utils.findRequiredViewAsType(source, R.id.tv_card_4, "field 'tvCard4'", TextView.class);
    target.tvCard5 = Utils.findRequiredViewAsType(source, R.id.tv_card_5, "field 'tvCard5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is nulled before the fields are cleared, so a repeated unbind fails fast with
    // the exception instead of touching a fragment it no longer owns.
    CollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCard1 = null;
    target.tvCard2 = null;
    target.tvCard3 = null;
    target.tvCard4 = null;
    target.tvCard5 = null;
  }
}
