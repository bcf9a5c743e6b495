/*
 * Connects LevelPhraseOrWordActivity's view fields to the views in its layout and releases them
 * again, following ButterKnife's Unbinder contract. The constructors look up each id under the
 * given root view and assign it to the matching field, and unbind clears those fields together
 * with the stored target.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class LevelPhraseOrWordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private LevelPhraseOrWordActivity target;

  @UiThread
  public LevelPhraseOrWordActivity_ViewBinding(LevelPhraseOrWordActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole activity layout;
    // setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelPhraseOrWordActivity_ViewBinding(LevelPhraseOrWordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if an id is missing from the layout or its
    // view has a different class, so layout changes must keep these ids and types.
    target.tvWaitCardCount = Utils.findRequiredViewAsType(source, R.id.tv_wait_card_count, "field 'tvWaitCardCount'", TextView.class);
    target.tvWaitCardLine = Utils.findRequiredViewAsType(source, R.id.tv_wait_card_line, "field 'tvWaitCardLine'", TextView.class);
    target.llWaitCard = Utils.findRequiredViewAsType(source, R.id.ll_wait_card, "field 'llWaitCard'", LinearLayout.class);
    target.tvFinishCardCount = Utils.findRequiredViewAsType(source, R.id.tv_finish_card_count, "field 'tvFinishCardCount'", TextView.class);
    target.tvFinishCardLine = Utils.findRequiredViewAsType(source, R.id.tv_finish_card_line, "field 'tvFinishCardLine'", TextView.class);
    target.llFinishCard = Utils.findRequiredViewAsType(source, R.id.ll_finish_card, "field 'llFinishCard'", LinearLayout.class);
    target.flData = Utils.findRequiredViewAsType(source, R.id.fl_data, "field 'flData'", FrameLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", ImageView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelPhraseOrWordActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWaitCardCount = null;
    target.tvWaitCardLine = null;
    target.llWaitCard = null;
    target.tvFinishCardCount = null;
    target.tvFinishCardLine = null;
    target.llFinishCard = null;
    target.flData = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlTop = null;
  }
}
