/*
 * Binds the home screen's views into fields of a HomeActivity and sends clicks on the three bottom
 * tabs and the settings icon to its single onViewClicked method. The constructor looks up each
 * required view by id in the source view, casts it to the field's type and assigns it. It also
 * keeps a private reference to every clickable view so that its listener can be removed later.
 * unbind must be called exactly once: it nulls the activity's fields, detaches the four listeners
 * and then lets the base binding clear its own fields.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity_ViewBinding;

public class HomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity; unbind sets it to null, which also marks the binding as cleared.
   */
  private HomeActivity target;

  /**
   * Clickable views are kept here only so unbind can detach their listeners after the activity's
   * own fields are nulled.
   */
  private View viewLlHome;

  private View viewLlNews;

  private View viewLlMine;

  private View viewIvSetting;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Binds against the whole window, so the layout must already be inflated; otherwise the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    // The base binding fills its own fields first, from the same source view.
    super(target, source);

    this.target = target;

    View view;
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vpContainer'", ViewPager.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.viewHome = Utils.findRequiredView(source, R.id.view_home, "field 'viewHome'");
    // The lookup fails with an exception naming this field and method if the layout has no view
    // with this id.
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onViewClicked'");
    target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", RelativeLayout.class);
    viewLlHome = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tvNews'", TextView.class);
    target.ivNewsHome = Utils.findRequiredViewAsType(source, R.id.iv_news_home, "field 'ivNewsHome'", ImageView.class);
    target.viewNews = Utils.findRequiredView(source, R.id.view_news, "field 'viewNews'");
    view = Utils.findRequiredView(source, R.id.ll_news, "field 'llNews' and method 'onViewClicked'");
    target.llNews = Utils.castView(view, R.id.ll_news, "field 'llNews'", RelativeLayout.class);
    viewLlNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    target.viewMine = Utils.findRequiredView(source, R.id.view_mine, "field 'viewMine'");
    view = Utils.findRequiredView(source, R.id.ll_mine, "field 'llMine' and method 'onViewClicked'");
    target.llMine = Utils.castView(view, R.id.ll_mine, "field 'llMine'", RelativeLayout.class);
    viewLlMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", LinearLayout.class);
    // Every clickable view shares onViewClicked, so the activity must tell them apart by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContainer = null;
    target.tvHome = null;
    target.viewHome = null;
    target.llHome = null;
    target.tvNews = null;
    target.ivNewsHome = null;
    target.viewNews = null;
    target.llNews = null;
    target.tvMine = null;
    target.viewMine = null;
    target.llMine = null;
    target.bottomBar = null;
    target.ivSetting = null;

    // Removing the listeners drops the anonymous listeners that hold a reference to the activity.
    viewLlHome.setOnClickListener(null);
    viewLlHome = null;
    viewLlNews.setOnClickListener(null);
    viewLlNews = null;
    viewLlMine.setOnClickListener(null);
    viewLlMine = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
