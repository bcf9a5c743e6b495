/*
 * Connects each bound field of SettingActivity to the view with its id under a root view, and
 * clears those fields again on unbind. Construction fills every field or throws. unbind may run
 * once, and a second call throws.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are live; unbind uses null to detect that they were already
   * cleared.
   */
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Given only the activity, the lookups start at the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted field name goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlPersonalInfo = Utils.findRequiredViewAsType(source, R.id.rl_personal_info, "field 'rlPersonalInfo'", RelativeLayout.class);
    target.rlAccount = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
    target.rlJoinUs = Utils.findRequiredViewAsType(source, R.id.rl_join_us, "field 'rlJoinUs'", RelativeLayout.class);
    target.rlModel = Utils.findRequiredViewAsType(source, R.id.rl_model, "field 'rlModel'", RelativeLayout.class);
    target.rlFeedback = Utils.findRequiredViewAsType(source, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    target.rlBlackList = Utils.findRequiredViewAsType(source, R.id.rl_black_list, "field 'rlBlackList'", RelativeLayout.class);
    target.rlAboutUs = Utils.findRequiredViewAsType(source, R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
    target.rlServiceAgreement = Utils.findRequiredViewAsType(source, R.id.rl_service_agreement, "field 'rlServiceAgreement'", RelativeLayout.class);
    target.rlPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.rl_privacy_policy, "field 'rlPrivacyPolicy'", RelativeLayout.class);
    target.ivCache = Utils.findRequiredViewAsType(source, R.id.iv_cache, "field 'ivCache'", ImageView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.rlDeleteCache = Utils.findRequiredViewAsType(source, R.id.rl_delete_cache, "field 'rlDeleteCache'", RelativeLayout.class);
    target.rlLogOut = Utils.findRequiredViewAsType(source, R.id.rl_log_out, "field 'rlLogOut'", RelativeLayout.class);
    target.rl_achive = Utils.findRequiredViewAsType(source, R.id.rl_achive, "field 'rl_achive'", RelativeLayout.class);
    target.rl_friends = Utils.findRequiredViewAsType(source, R.id.rl_friends, "field 'rl_friends'", RelativeLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // The toolbar is bound last here though it is declared first in SettingActivity; each lookup
    // is independent, so the order does not matter.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the activity drop its references to the view tree after
    // unbinding.
    target.tvTitle = null;
    target.rlPersonalInfo = null;
    target.rlAccount = null;
    target.rlJoinUs = null;
    target.rlModel = null;
    target.rlFeedback = null;
    target.rlBlackList = null;
    target.rlAboutUs = null;
    target.rlServiceAgreement = null;
    target.rlPrivacyPolicy = null;
    target.ivCache = null;
    target.tvCache = null;
    target.rlDeleteCache = null;
    target.rlLogOut = null;
    target.rl_achive = null;
    target.rl_friends = null;
    target.tvVersion = null;
    target.toolbar = null;
  }
}
