/*
 * Binds UserChangeInfoActivity's label, title, container, guard and step-counter views into its
 * fields. It also connects iv_guard, iv_back and tv_right to the activity's onViewClicked switch
 * through debouncing click listeners. iv_back and tv_right get only a listener here, not a field,
 * but they are still required: a layout without them makes construction throw. unbind nulls the
 * fields, detaches the three listeners, then releases the base binding, and may be called only
 * once.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity_ViewBinding;

public class UserChangeInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared on unbind. A null here marks the binding as already released.
   */
  private UserChangeInfoActivity target;

  private View viewIvBack;

  private View viewIvGuard;

  private View viewTvRight;

  @UiThread
  public UserChangeInfoActivity_ViewBinding(UserChangeInfoActivity target) {
    // Searches from the decor view, so every id in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserChangeInfoActivity_ViewBinding(final UserChangeInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.userContainer = Utils.findRequiredViewAsType(source, R.id.user_container, "field 'userContainer'", RelativeLayout.class);
    // iv_guard is both a field and a click source, so it is found once and then cast, using one
    // lookup for both.
    view = Utils.findRequiredView(source, R.id.iv_guard, "field 'ivGuard' and method 'onViewClicked'");
    target.ivGuard = Utils.castView(view, R.id.iv_guard, "field 'ivGuard'", ImageView.class);
    viewIvGuard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.rlGuard = Utils.findRequiredViewAsType(source, R.id.rl_guard, "field 'rlGuard'", RelativeLayout.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // The description names only the method because no field of this class receives this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserChangeInfoActivity target = this.target;
    // Stops a second unbind before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.userContainer = null;
    target.ivGuard = null;
    target.tvPosition = null;
    target.rlGuard = null;
    target.llBack = null;

    // The listeners capture target, so detaching them removes the reference from the views back to
    // the activity.
    viewIvGuard.setOnClickListener(null);
    viewIvGuard = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;

    super.unbind();
  }
}
