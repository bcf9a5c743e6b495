/*
 * Butter Knife binding for EditActivity: the constructor finds et, tvMy, ivDelete and tvCount in
 * the given view tree and attaches debounced listeners on iv_delete and tv_right that call
 * onViewClicked. unbind nulls those fields, detaches both listeners, then lets the base binding
 * unbind. The one-argument constructor uses the window's decor view as the tree.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity_ViewBinding;

/**
 * Binds EditActivity's 4 views by id and routes clicks on iv_delete, tv_right to onViewClicked.
 * Each view must be in the layout, or binding throws.
 */
public class EditActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditActivity target;

  /**
   * Kept only so unbind can detach the listener, since tv_right has no field in the activity.
   */
  private View tvRightView;

  private View ivDeleteView;

  @UiThread
  public EditActivity_ViewBinding(EditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditActivity_ViewBinding(final EditActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    // Held apart from target.ivDelete so its listener can still be cleared after that field is
    // nulled in unbind.
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;
    target.tvMy = null;
    target.ivDelete = null;
    target.tvCount = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;

    super.unbind();
  }
}
