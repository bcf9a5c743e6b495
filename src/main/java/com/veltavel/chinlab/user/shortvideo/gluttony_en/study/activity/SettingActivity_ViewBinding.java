/*
 * Wires up the settings screen's views. Three TextViews are looked up by id and stored straight
 * into the activity's fields. Eleven row views each get a debounced click listener that forwards
 * to target.onViewClicked, so the activity tells rows apart by the view it receives. The row views
 * are kept in fields only so that unbind can detach their listeners later. Construction must run
 * after the layout is set, because every lookup is required; unbind reverses all of it and works
 * once.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; a null value here marks the bindings as already cleared.
   */
  private SettingActivity target;

  private View personalInfoView;

  private View blackListView;

  private View languageView;

  private View joinUsView;

  private View accountView;

  private View feedbackView;

  private View aboutUsView;

  private View serviceAgreementView;

  private View privacyPolicyView;

  private View deleteCacheView;

  private View logOutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the lookup root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    // The base binding runs first, so its fields are in place before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // string only names the field in that error.
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.tv_version=Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tvLanguage=Utils.findRequiredViewAsType(source,R.id.tv_language,"field 'tvLanguage'",TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_personal_info, "method 'onViewClicked'");
    personalInfoView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_black_list, "method 'onViewClicked'");
    blackListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    //语言 Language
    view = Utils.findRequiredView(source, R.id.rl_language, "method 'onViewClicked'");
    languageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    //加入我们 Join Us
    view = Utils.findRequiredView(source, R.id.rl_join_us, "method 'onViewClicked'");
    joinUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account, "method 'onViewClicked'");
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onViewClicked'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service_agreement, "method 'onViewClicked'");
    serviceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy_policy, "method 'onViewClicked'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delete_cache, "method 'onViewClicked'");
    deleteCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_log_out, "method 'onViewClicked'");
    logOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the activity's fields can still be nulled
    // below.
    SettingActivity target = this.target;
    // A second unbind ends here, because the first call already nulled the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCache = null;
    target.tv_version=null;
    target.tvLanguage = null;

    // Listeners are removed before the references are dropped, so the rows no longer hold
    // listeners that capture the activity.
    personalInfoView.setOnClickListener(null);
    personalInfoView = null;
    blackListView.setOnClickListener(null);
    blackListView = null;
    languageView.setOnClickListener(null);
    languageView = null;
    joinUsView.setOnClickListener(null);
    joinUsView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    serviceAgreementView.setOnClickListener(null);
    serviceAgreementView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    deleteCacheView.setOnClickListener(null);
    deleteCacheView = null;
    logOutView.setOnClickListener(null);
    logOutView = null;

    // The base class is unbound last, after this class's own fields, which reverses the order used
    // in the constructor.
    super.unbind();
  }
}
