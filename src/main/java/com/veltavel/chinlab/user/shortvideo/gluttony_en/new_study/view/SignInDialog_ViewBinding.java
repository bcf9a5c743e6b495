/*
 * Connects each view in the sign-in layout to the matching package-visible field of SignInDialog
 * and later releases those fields. The constructor looks up every view id in a source view, checks
 * its type and assigns it; ButterKnife.bind(this, view) in SignInDialog reaches the two-argument
 * constructor with the inflated layout. unbind clears the stored dialog first and then nulls each
 * field, so it can run only once per binding.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class SignInDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled; it is null after unbind, and that is how a repeated unbind
   * is detected.
   */
  private SignInDialog target;

  /**
   * Uses the dialog window's decor view as the search root, so the layout must already be set as
   * content before this runs.
   */
  @UiThread
  public SignInDialog_ViewBinding(SignInDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source by id and casts the view to the field's type; a missing id or a
   * view of another type ends in an exception whose message uses the quoted field description.
   * Fields are assigned in order, so a failure partway through leaves the earlier fields set.
   */
  @UiThread
  public SignInDialog_ViewBinding(SignInDialog target, View source) {
    this.target = target;

    target.tvSignInDay = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_day, "field 'tvSignInDay'", TextView.class);
    target.tvHaveIntegral1 = Utils.findRequiredViewAsType(source, R.id.tv_have_integral_1, "field 'tvHaveIntegral1'", TextView.class);
    target.ivSignIn1 = Utils.findRequiredViewAsType(source, R.id.iv_sign_in_1, "field 'ivSignIn1'", ImageView.class);
    target.llBg1 = Utils.findRequiredViewAsType(source, R.id.ll_bg_1, "field 'llBg1'", LinearLayout.class);
    // SignInDialog collects these guide layouts to highlight slots already reached; slots 5 to 7
    // have no guide id.
    target.llGuide1 = Utils.findRequiredViewAsType(source, R.id.ll_guide_1, "field 'llGuide1'", LinearLayout.class);
    target.tvDayCount1 = Utils.findRequiredViewAsType(source, R.id.tv_day_count_1, "field 'tvDayCount1'", TextView.class);
    target.tvHaveIntegral2 = Utils.findRequiredViewAsType(source, R.id.tv_have_integral_2, "field 'tvHaveIntegral2'", TextView.class);
    target.ivSignIn2 = Utils.findRequiredViewAsType(source, R.id.iv_sign_in_2, "field 'ivSignIn2'", ImageView.class);
    target.llBg2 = Utils.findRequiredViewAsType(source, R.id.ll_bg_2, "field 'llBg2'", LinearLayout.class);
    target.llGuide2 = Utils.findRequiredViewAsType(source, R.id.ll_guide_2, "field 'llGuide2'", LinearLayout.class);
    target.tvDayCount2 = Utils.findRequiredViewAsType(source, R.id.tv_day_count_2, "field 'tvDayCount2'", TextView.class);
    target.tvHaveIntegral3 = Utils.findRequiredViewAsType(source, R.id.tv_have_integral_3, "field 'tvHaveIntegral3'", TextView.class);
    target.ivSignIn3 = Utils.findRequiredViewAsType(source, R.id.iv_sign_in_3, "field 'ivSignIn3'", ImageView.class);
    target.llBg3 = Utils.findRequiredViewAsType(source, R.id.ll_bg_3, "field 'llBg3'", LinearLayout.class);
    target.llGuide3 = Utils.findRequiredViewAsType(source, R.id.ll_guide_3, "field 'llGuide3'", LinearLayout.class);
    target.tvDayCount3 = Utils.findRequiredViewAsType(source, R.id.tv_day_count_3, "field 'tvDayCount3'", TextView.class);
    target.tvHaveIntegral4 = Utils.findRequiredViewAsType(source, R.id.tv_have_integral_4, "field 'tvHaveIntegral4'", TextView.class);
    target.ivSignIn4 = Utils.findRequiredViewAsType(source, R.id.iv_sign_in_4, "field 'ivSignIn4'", ImageView.class);
    target.llBg4 = Utils.findRequiredViewAsType(source, R.id.ll_bg_4, "field 'llBg4'", LinearLayout.class);
    target.llGuide4 = Utils.findRequiredViewAsType(source, R.id.ll_guide_4, "field 'llGuide4'", LinearLayout.class);
    target.tvDayCount4 = Utils.findRequiredViewAsType(source, R.id.tv_day_count_4, "field 'tvDayCount4'", TextView.class);
    target.tvHaveIntegral5 = Utils.findRequiredViewAsType(source, R.id.tv_have_integral_5, "field 'tvHaveIntegral5'", TextView.class);
    target.ivSignIn5 = Utils.findRequiredViewAsType(source, R.id.iv_sign_in_5, "field 'ivSignIn5'", ImageView.class);
    target.llBg5 = Utils.findRequiredViewAsType(source, R.id.ll_bg_5, "field 'llBg5'", LinearLayout.class);
    target.tvDayCount5 = Utils.findRequiredViewAsType(source, R.id.tv_day_count_5, "field 'tvDayCount5'", TextView.class);
    target.tvHaveIntegral6 = Utils.findRequiredViewAsType(source, R.id.tv_have_integral_6, "field 'tvHaveIntegral6'", TextView.class);
    target.ivSignIn6 = Utils.findRequiredViewAsType(source, R.id.iv_sign_in_6, "field 'ivSignIn6'", ImageView.class);
    target.llBg6 = Utils.findRequiredViewAsType(source, R.id.ll_bg_6, "field 'llBg6'", LinearLayout.class);
    target.tvDayCount6 = Utils.findRequiredViewAsType(source, R.id.tv_day_count_6, "field 'tvDayCount6'", TextView.class);
    target.tvHaveIntegral7 = Utils.findRequiredViewAsType(source, R.id.tv_have_integral_7, "field 'tvHaveIntegral7'", TextView.class);
    target.ivSignIn7 = Utils.findRequiredViewAsType(source, R.id.iv_sign_in_7, "field 'ivSignIn7'", ImageView.class);
    target.llBg7 = Utils.findRequiredViewAsType(source, R.id.ll_bg_7, "field 'llBg7'", LinearLayout.class);
    target.tvDayCount7 = Utils.findRequiredViewAsType(source, R.id.tv_day_count_7, "field 'tvDayCount7'", TextView.class);
    // The close image and the reward line have no slot number; SignInDialog attaches the dismiss
    // listener and the reward text to them after binding.
    target.ivAccept = Utils.findRequiredViewAsType(source, R.id.iv_accept, "field 'ivAccept'", ImageView.class);
    target.tvGetCount = Utils.findRequiredViewAsType(source, R.id.tv_get_count, "field 'tvGetCount'", TextView.class);
  }

  /**
   * Subclasses that override this must call it, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    SignInDialog target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the bound fields are reset; the slot lists in SignInDialog are not touched, so they
    // keep their view references after unbind.
    target.tvSignInDay = null;
    target.tvHaveIntegral1 = null;
    target.ivSignIn1 = null;
    target.llBg1 = null;
    target.llGuide1 = null;
    target.tvDayCount1 = null;
    target.tvHaveIntegral2 = null;
    target.ivSignIn2 = null;
    target.llBg2 = null;
    target.llGuide2 = null;
    target.tvDayCount2 = null;
    target.tvHaveIntegral3 = null;
    target.ivSignIn3 = null;
    target.llBg3 = null;
    target.llGuide3 = null;
    target.tvDayCount3 = null;
    target.tvHaveIntegral4 = null;
    target.ivSignIn4 = null;
    target.llBg4 = null;
    target.llGuide4 = null;
    target.tvDayCount4 = null;
    target.tvHaveIntegral5 = null;
    target.ivSignIn5 = null;
    target.llBg5 = null;
    target.tvDayCount5 = null;
    target.tvHaveIntegral6 = null;
    target.ivSignIn6 = null;
    target.llBg6 = null;
    target.tvDayCount6 = null;
    target.tvHaveIntegral7 = null;
    target.ivSignIn7 = null;
    target.llBg7 = null;
    target.tvDayCount7 = null;
    target.ivAccept = null;
    target.tvGetCount = null;
  }
}
