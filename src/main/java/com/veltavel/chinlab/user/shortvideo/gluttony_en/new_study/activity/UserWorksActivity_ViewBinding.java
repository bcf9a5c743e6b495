/*
 * Binds eleven views of UserWorksActivity's layout into its fields and nulls them again on unbind.
 * No click listeners are set here, so unbind only has to clear the fields.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.UserLearnProgressView;

public class UserWorksActivity_ViewBinding implements Unbinder {
  private UserWorksActivity target;

  @UiThread
  public UserWorksActivity_ViewBinding(UserWorksActivity target) {
    // Using the decor view lets ids anywhere in the window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserWorksActivity_ViewBinding(UserWorksActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // The field named recyclerView is bound as a ViewPager2. The cast is checked against that
    // class, so the layout's view must be one, or binding throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", ViewPager2.class);
    target.rl_download = Utils.findRequiredViewAsType(source, R.id.rl_download, "field 'rl_download'", RelativeLayout.class);
    target.progress_download = Utils.findRequiredViewAsType(source, R.id.progress_download, "field 'progress_download'", ProgressBar.class);
    // The field tv_down_tip is filled from the id tv_down_tips. Renaming either one must keep this
    // pairing.
    target.tv_down_tip = Utils.findRequiredViewAsType(source, R.id.tv_down_tips, "field 'tv_down_tip'", TextView.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.ll_bonus_point = Utils.findRequiredViewAsType(source, R.id.ll_bonus_point, "field 'll_bonus_point'", LinearLayout.class);
    target.ll_bonus_point_2 = Utils.findRequiredViewAsType(source, R.id.ll_bonus_point_2, "field 'll_bonus_point_2'", LinearLayout.class);
    target.tv_add_count = Utils.findRequiredViewAsType(source, R.id.tv_add_count, "field 'tv_add_count'", TextView.class);
    target.tv_add_count_2 = Utils.findRequiredViewAsType(source, R.id.tv_add_count_2, "field 'tv_add_count_2'", TextView.class);
    // ulp is cast to the app's UserLearnProgressView class.
    target.ulp = Utils.findRequiredViewAsType(source, R.id.ulp, "field 'ulp'", UserLearnProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserWorksActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.recyclerView = null;
    target.rl_download = null;
    target.progress_download = null;
    target.tv_down_tip = null;
    target.tv_index = null;
    target.ll_bonus_point = null;
    target.ll_bonus_point_2 = null;
    target.tv_add_count = null;
    target.tv_add_count_2 = null;
    target.ulp = null;
  }
}
