/*
 * Binds the views of UpdateUserInfoActivity's layout into the activity's fields and sends clicks
 * on eight of them to its single onViewClicked(View) handler, which must tell them apart by id.
 * The constructor finds every view by id, casts it to the field's type and attaches a debouncing
 * click listener. unbind undoes this: it nulls the activity's fields, detaches each listener and
 * then hands off to the base binding. Each instance binds once and may be unbound only once.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity_ViewBinding;

public class UpdateUserInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields. The first unbind sets it to null, which is how
   * a second call is detected.
   */
  private UpdateUserInfoActivity target;

  /**
   * Each view* field holds the clicked view separately from the activity's field. This lets unbind
   * remove the listener after the activity field has been nulled.
   */
  private View viewTvSubmit;

  private View viewTvNickName;

  private View viewTvNickNameIcon;

  private View viewTvSign;

  private View viewTvSignIcon;

  private View viewRlIcon;

  private View viewTvAge;

  private View viewTvAgeIcon;

  @UiThread
  public UpdateUserInfoActivity_ViewBinding(UpdateUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateUserInfoActivity_ViewBinding(final UpdateUserInfoActivity target, View source) {
    // The base binding runs first, so its fields are bound before this subclass's fields.
    super(target, source);

    this.target = target;

    View view;
    // Throws when the id is missing or the view is not an ImageView. The quoted text is used only
    // in that error message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released, so a fast double tap on tv_submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName' and method 'onViewClicked'");
    target.tvNickName = Utils.castView(view, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    viewTvNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nick_name_icon, "field 'tvNickNameIcon' and method 'onViewClicked'");
    // The view is cast to ImageView even though the field name starts with tv. If the layout
    // changes this widget's type, castView throws here.
    target.tvNickNameIcon = Utils.castView(view, R.id.tv_nick_name_icon, "field 'tvNickNameIcon'", ImageView.class);
    viewTvNickNameIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    viewTvSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_icon, "field 'tvSignIcon' and method 'onViewClicked'");
    target.tvSignIcon = Utils.castView(view, R.id.tv_sign_icon, "field 'tvSignIcon'", ImageView.class);
    viewTvSignIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_icon, "field 'rlIcon' and method 'onViewClicked'");
    target.rlIcon = Utils.castView(view, R.id.rl_icon, "field 'rlIcon'", RelativeLayout.class);
    viewRlIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'tvAge' and method 'onViewClicked'");
    target.tvAge = Utils.castView(view, R.id.tv_age, "field 'tvAge'", TextView.class);
    viewTvAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_age_icon, "field 'tvAgeIcon' and method 'onViewClicked'");
    target.tvAgeIcon = Utils.castView(view, R.id.tv_age_icon, "field 'tvAgeIcon'", ImageView.class);
    viewTvAgeIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateUserInfoActivity target = this.target;
    // this.target is read and cleared before anything else is touched, so a second unbind fails at
    // once instead of reaching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvSubmit = null;
    target.tvNickName = null;
    target.tvNickNameIcon = null;
    target.tvSign = null;
    target.tvSignIcon = null;
    target.rlIcon = null;
    target.tvAge = null;
    target.tvAgeIcon = null;

    // The listeners capture target, so each is removed here to drop the reference from the view
    // back to the activity.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewTvNickName.setOnClickListener(null);
    viewTvNickName = null;
    viewTvNickNameIcon.setOnClickListener(null);
    viewTvNickNameIcon = null;
    viewTvSign.setOnClickListener(null);
    viewTvSign = null;
    viewTvSignIcon.setOnClickListener(null);
    viewTvSignIcon = null;
    viewRlIcon.setOnClickListener(null);
    viewRlIcon = null;
    viewTvAge.setOnClickListener(null);
    viewTvAge = null;
    viewTvAgeIcon.setOnClickListener(null);
    viewTvAgeIcon = null;

    // The base binding is released last, the reverse of the constructor's order.
    super.unbind();
  }
}
