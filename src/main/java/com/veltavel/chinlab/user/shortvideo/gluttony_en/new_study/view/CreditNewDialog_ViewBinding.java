/*
 * Fills CreditNewDialog's seven annotated view fields by looking up their ids in a source view.
 * Each lookup fails immediately if a view is missing or has the wrong type. unbind nulls the same
 * fields so the dialog no longer holds its views.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class CreditNewDialog_ViewBinding implements Unbinder {
  private CreditNewDialog target;

  @UiThread
  public CreditNewDialog_ViewBinding(CreditNewDialog target) {
    // The one-argument form searches the dialog window's decor view, so the content view must
    // already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditNewDialog_ViewBinding(CreditNewDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is absent or the
    // view is not an ImageView.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvQuotes = Utils.findRequiredViewAsType(source, R.id.tv_quotes, "field 'tvQuotes'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditNewDialog target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivImage = null;
    target.iv_share = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.tvQuotes = null;
    target.tvName = null;
  }
}
