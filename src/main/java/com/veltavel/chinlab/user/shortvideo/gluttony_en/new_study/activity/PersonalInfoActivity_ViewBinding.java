/*
 * Fills twenty-seven fields of PersonalInfoActivity with views found by id and nulls the same
 * fields in unbind. The views form a header of background image, title, complete button and
 * toolbar, a RoundImageView inside flEditIcon, and seven rows of a TextView, an ImageView and a
 * RelativeLayout. Construction throws on the first missing id or mismatched type, leaving later
 * fields unset.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Only unbind reads this; nulling it there is what makes a second unbind throw.
   */
  private PersonalInfoActivity target;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Using the decor view as root means setContentView must come first, and only views inside the
    // activity's window are reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
    this.target = target;

    target.ivIconBg = Utils.findRequiredViewAsType(source, R.id.iv_icon_bg, "field 'ivIconBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
    // The field is the androidx appcompat Toolbar, so the layout must use that class or a subclass
    // at this id; the platform Toolbar would fail the type check.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The lookup requires the project type RoundImageView at iv_icon.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundImageView.class);
    target.flEditIcon = Utils.findRequiredViewAsType(source, R.id.fl_edit_icon, "field 'flEditIcon'", FrameLayout.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    // The rows repeat one pattern of text view, image and row layout. The first row's image is
    // plain ivRigth bound to iv_rigth, and the later ones carry suffixes 2 to 7.
    target.ivRigth = Utils.findRequiredViewAsType(source, R.id.iv_rigth, "field 'ivRigth'", ImageView.class);
    target.rlNickName = Utils.findRequiredViewAsType(source, R.id.rl_nick_name, "field 'rlNickName'", RelativeLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.ivRigth2 = Utils.findRequiredViewAsType(source, R.id.iv_rigth_2, "field 'ivRigth2'", ImageView.class);
    target.rlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.ivRigth3 = Utils.findRequiredViewAsType(source, R.id.iv_rigth_3, "field 'ivRigth3'", ImageView.class);
    target.rlIdentity = Utils.findRequiredViewAsType(source, R.id.rl_identity, "field 'rlIdentity'", RelativeLayout.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.ivRigth4 = Utils.findRequiredViewAsType(source, R.id.iv_rigth_4, "field 'ivRigth4'", ImageView.class);
    target.rlSchool = Utils.findRequiredViewAsType(source, R.id.rl_school, "field 'rlSchool'", RelativeLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.ivRigth5 = Utils.findRequiredViewAsType(source, R.id.iv_rigth_5, "field 'ivRigth5'", ImageView.class);
    target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.ivRigth6 = Utils.findRequiredViewAsType(source, R.id.iv_rigth_6, "field 'ivRigth6'", ImageView.class);
    target.rlSign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.ivRigth7 = Utils.findRequiredViewAsType(source, R.id.iv_rigth_7, "field 'ivRigth7'", ImageView.class);
    // Last of the seven rows; adding a row means a new field, a lookup here and a matching null in
    // unbind.
    target.rlAge = Utils.findRequiredViewAsType(source, R.id.rl_age, "field 'rlAge'", RelativeLayout.class);
  }

  /**
   * CallSuper: overriding subclasses must call this so these fields are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // Guards against clearing twice; the binding cannot be reused after this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the activity's views be released while the activity object
    // itself may still be alive.
    target.ivIconBg = null;
    target.tvTitle = null;
    target.btnComplete = null;
    target.toolbar = null;
    target.ivIcon = null;
    target.flEditIcon = null;
    target.tvNickName = null;
    target.ivRigth = null;
    target.rlNickName = null;
    target.tvSex = null;
    target.ivRigth2 = null;
    target.rlSex = null;
    target.tvIdentity = null;
    target.ivRigth3 = null;
    target.rlIdentity = null;
    target.tvSchool = null;
    target.ivRigth4 = null;
    target.rlSchool = null;
    target.tvLocation = null;
    target.ivRigth5 = null;
    target.rlLocation = null;
    target.tvSign = null;
    target.ivRigth6 = null;
    target.rlSign = null;
    target.tvAge = null;
    target.ivRigth7 = null;
    // Fields are cleared in the same order as bound; the order has no effect, since nothing reads
    // them in between.
    target.rlAge = null;
  }
}
