/*
 * Wires up the personal-info screen. It binds the avatar, the text fields, the progress bar and
 * the school row onto PersonalInfoActivity, and it gives eleven rows debounced click listeners
 * that all call the activity's onViewClicked. Only rlSchool is both an activity field and a click
 * target; the other ten rows are bound for clicks only, so the activity holds no field for them.
 * unbind clears the fields, detaches all eleven listeners, then defers to the base binding.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity_ViewBinding;

public class PersonalInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private PersonalInfoActivity target;

  /**
   * Each of the eleven View fields keeps one clickable row so that unbind can remove its listener.
   * For most rows this binding holds the only reference.
   */
  private View rlSchoolView;

  private View rlNickNameView;

  private View rlIdentityView;

  private View llAvatarView;

  private View rlGenderView;

  private View rlBirthdayView;

  private View rlLanguageView;

  private View rlAreaView;

  private View rlSpecialtyView;

  private View rlSignView;

  private View rlNameView;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // The decor view is the lookup root, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws with the quoted description if the id is absent from the layout
    // or the view has a different class. A layout change that removes or retypes one of these
    // views therefore fails at bind time, not later as a null.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
    View view;
    // rl_school is the one row that is both a field and a click target: it is fetched once as a
    // View, cast to RelativeLayout for the activity and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.rl_school, "field 'rlSchool' and method 'onViewClicked'");
    target.rlSchool = Utils.castView(view, R.id.rl_school, "field 'rlSchool'", RelativeLayout.class);
    rlSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvSpecialty = Utils.findRequiredViewAsType(source, R.id.tv_specialty, "field 'tvSpecialty'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    // pb and tvProgress are field-only and get no listener.
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    // From here on the rows are click-only. The description names just the method, and the view is
    // stored only in this binding, never on the activity.
    view = Utils.findRequiredView(source, R.id.rl_nick_name, "method 'onViewClicked'");
    rlNickNameView = view;
    // Every listener passes the clicked view, so onViewClicked must switch on its id to tell the
    // eleven rows apart. The debounce drops a click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_identity, "method 'onViewClicked'");
    rlIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_avatar, "method 'onViewClicked'");
    llAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gender, "method 'onViewClicked'");
    rlGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'onViewClicked'");
    rlBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_language, "method 'onViewClicked'");
    rlLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_area, "method 'onViewClicked'");
    rlAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_specialty, "method 'onViewClicked'");
    rlSpecialtyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign, "method 'onViewClicked'");
    rlSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name, "method 'onViewClicked'");
    rlNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fourteen fields assigned in the constructor are cleared, since the click-only rows
    // were never stored on the activity.
    target.ivAvatar = null;
    target.tvNickName = null;
    target.tvName = null;
    target.tvGender = null;
    target.tvBirthday = null;
    target.tvLanguage = null;
    target.rlSchool = null;
    target.tvArea = null;
    target.tvSpecialty = null;
    target.tvIdentity = null;
    target.tvSign = null;
    target.tvSchool = null;
    target.pb = null;
    target.tvProgress = null;

    // Detaching the listeners cuts the anonymous listeners' references to the activity.
    rlSchoolView.setOnClickListener(null);
    rlSchoolView = null;
    rlNickNameView.setOnClickListener(null);
    rlNickNameView = null;
    rlIdentityView.setOnClickListener(null);
    rlIdentityView = null;
    llAvatarView.setOnClickListener(null);
    llAvatarView = null;
    rlGenderView.setOnClickListener(null);
    rlGenderView = null;
    rlBirthdayView.setOnClickListener(null);
    rlBirthdayView = null;
    rlLanguageView.setOnClickListener(null);
    rlLanguageView = null;
    rlAreaView.setOnClickListener(null);
    rlAreaView = null;
    rlSpecialtyView.setOnClickListener(null);
    rlSpecialtyView = null;
    rlSignView.setOnClickListener(null);
    rlSignView = null;
    rlNameView.setOnClickListener(null);
    rlNameView = null;

    // The base binding is cleared last, the reverse of construction.
    super.unbind();
  }
}
