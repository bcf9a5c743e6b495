/*
 * Binds LearnerWorksActivity's toolbar, pager and download overlay views to its fields by resource
 * id, and nulls them on unbind. The single-argument constructor uses the window's decor view as
 * the search root. The two-argument form accepts any root. A binding can be unbound only once.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class LearnerWorksActivity_ViewBinding implements Unbinder {
  private LearnerWorksActivity target;

  @UiThread
  public LearnerWorksActivity_ViewBinding(LearnerWorksActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout is found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnerWorksActivity_ViewBinding(LearnerWorksActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The field named recyclerView is filled with a ViewPager2, so code using it must treat it as
    // a pager.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", ViewPager2.class);
    target.rl_download = Utils.findRequiredViewAsType(source, R.id.rl_download, "field 'rl_download'", RelativeLayout.class);
    target.progress_download = Utils.findRequiredViewAsType(source, R.id.progress_download, "field 'progress_download'", ProgressBar.class);
    // The field tv_down_tip is looked up under the id tv_down_tips. Renaming either one must keep
    // this pairing.
    target.tv_down_tip = Utils.findRequiredViewAsType(source, R.id.tv_down_tips, "field 'tv_down_tip'", TextView.class);
    target.stop = Utils.findRequiredViewAsType(source, R.id.iv_stop, "field 'stop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnerWorksActivity target = this.target;
    // Guards against a repeat unbind, since the line below clears the reference the check relies
    // on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.rl_download = null;
    target.progress_download = null;
    target.tv_down_tip = null;
    target.stop = null;
  }
}
