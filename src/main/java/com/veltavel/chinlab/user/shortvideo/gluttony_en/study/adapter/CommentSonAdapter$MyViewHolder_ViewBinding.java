/*
 * Fills the seven view fields of a CommentSonAdapter row holder from a row view and nulls them
 * again on unbind. Unlike the activity bindings, it stands alone rather than extending a base
 * binding, and every one of its lookups is required.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class CommentSonAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CommentSonAdapter.MyViewHolder target;

  @UiThread
  public CommentSonAdapter$MyViewHolder_ViewBinding(CommentSonAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each call throws IllegalStateException naming the quoted field if the id is absent under
    // source or the view is not of the given class, so item_comment_son must contain all seven
    // ids.
    target.tvAutherSon = Utils.findRequiredViewAsType(source, R.id.tv_auther_son, "field 'tvAutherSon'", TextView.class);
    target.ivAutherIconSon = Utils.findRequiredViewAsType(source, R.id.iv_auther_icon_son, "field 'ivAutherIconSon'", ImageView.class);
    target.ivBenrenIconSon = Utils.findRequiredViewAsType(source, R.id.iv_benren_icon_son, "field 'ivBenrenIconSon'", ImageView.class);
    target.tvContextSon = Utils.findRequiredViewAsType(source, R.id.tv_context_son, "field 'tvContextSon'", TextView.class);
    target.tvTimeSon = Utils.findRequiredViewAsType(source, R.id.tv_time_son, "field 'tvTimeSon'", TextView.class);
    target.tvZanSon = Utils.findRequiredViewAsType(source, R.id.tv_zan_son, "field 'tvZanSon'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentSonAdapter.MyViewHolder target = this.target;
    // The first unbind nulls the target, so a repeated call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAutherSon = null;
    target.ivAutherIconSon = null;
    target.ivBenrenIconSon = null;
    target.tvContextSon = null;
    target.tvTimeSon = null;
    target.tvZanSon = null;
    target.tvMore = null;
  }
}
