/*
 * Fills the main activity's view fields by looking each up by resource id, and sets them all back
 * to null on unbind. The one-argument constructor searches the window's decor view and the other
 * searches any given root, so either must run after the layout is inflated. No listeners are set
 * here; clicks on these views are wired elsewhere. One binding per activity instance, unbound
 * once.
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
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.google.android.material.navigation.NavigationView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.MyViewPager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;

/**
 * Binds MainActivity's 21 views by id. Each view must be in the layout, or binding throws.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which turns a second unbind into an exception.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view holds the content only once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the named class; the quoted
    // field name appears in that error. Fields set before a failing lookup keep their values.
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", LinearLayout.class);
    // Library and app widget classes are checked like platform ones: the layout element must be
    // that class or a subclass of it.
    target.circularProgressBar1 = Utils.findRequiredViewAsType(source, R.id.circularProgressBar1, "field 'circularProgressBar1'", CircularProgressBar.class);
    target.circularProgressBar2 = Utils.findRequiredViewAsType(source, R.id.circularProgressBar2, "field 'circularProgressBar2'", CircularProgressBar.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.flTopLeft = Utils.findRequiredViewAsType(source, R.id.fl_top_left, "field 'flTopLeft'", RelativeLayout.class);
    target.fl_back = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'fl_back'", FrameLayout.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.ivMyIcon = Utils.findRequiredViewAsType(source, R.id.iv_my_icon, "field 'ivMyIcon'", RoundImageView.class);
    target.ivNewsHome = Utils.findRequiredViewAsType(source, R.id.iv_news_home, "field 'ivNewsHome'", ImageView.class);
    target.llHome = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'llHome'", RelativeLayout.class);
    target.llFind = Utils.findRequiredViewAsType(source, R.id.ll_find, "field 'llFind'", RelativeLayout.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvFind = Utils.findRequiredViewAsType(source, R.id.tv_find, "field 'tvFind'", TextView.class);
    target.llNews = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'llNews'", RelativeLayout.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tvNews'", TextView.class);
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vpContainer'", MyViewPager.class);
    // These three are bound as plain View with no cast, so any view type in the layout is accepted
    // for them.
    target.viewHome = Utils.findRequiredView(source, R.id.view_home, "field 'viewHome'");
    target.viewFind = Utils.findRequiredView(source, R.id.view_find, "field 'viewFind'");
    target.viewNews = Utils.findRequiredView(source, R.id.view_news, "field 'viewNews'");
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taken into a local because the field is cleared before the views.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call fails the null check above.
    this.target = null;

    // From here on the activity's view fields are null, so its code must not use them after
    // unbind.
    target.bottomBar = null;
    target.circularProgressBar1 = null;
    target.circularProgressBar2 = null;
    target.drawerLayout = null;
    target.flTopLeft = null;
    target.fl_back = null;
    target.navView = null;
    target.ivMyIcon = null;
    target.ivNewsHome = null;
    target.llHome = null;
    target.llFind = null;
    target.tvDay = null;
    target.tvFind = null;
    target.llNews = null;
    target.tvHome = null;
    target.tvNews = null;
    target.vpContainer = null;
    target.viewHome = null;
    target.viewFind = null;
    target.viewNews = null;
    target.ivSetting = null;
  }
}
