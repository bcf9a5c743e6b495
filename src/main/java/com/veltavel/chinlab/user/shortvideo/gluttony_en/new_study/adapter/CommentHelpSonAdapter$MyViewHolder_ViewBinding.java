/*
 * Looks up each view of a reply row by id inside the given root view and assigns it to the
 * matching field of the holder. Utils.findRequiredViewAsType fails if a view is missing or has
 * another type. unbind() nulls those same fields again and throws if it is called a second time.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.MyLongClickLinearLayout;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;

public class CommentHelpSonAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null by unbind(), which is how a repeated unbind is
   * detected.
   */
  private CommentHelpSonAdapter.MyViewHolder target;

  @UiThread
  public CommentHelpSonAdapter$MyViewHolder_ViewBinding(CommentHelpSonAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted field names appear only in the error raised when a required view is missing or
    // has the wrong class.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    target.tvAutherSon = Utils.findRequiredViewAsType(source, R.id.tv_auther_son, "field 'tvAutherSon'", TextView.class);
    target.ivAutherIconSon = Utils.findRequiredViewAsType(source, R.id.iv_auther_icon_son, "field 'ivAutherIconSon'", ImageView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvContextSon = Utils.findRequiredViewAsType(source, R.id.tv_context_son, "field 'tvContextSon'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.rlReply = Utils.findRequiredViewAsType(source, R.id.rl_reply, "field 'rlReply'", RelativeLayout.class);
    target.iv_benren_icon_son = Utils.findRequiredViewAsType(source, R.id.iv_benren_icon_son, "field 'iv_benren_icon_son'", ImageView.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", MyLongClickLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentHelpSonAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind() call fails at the null
    // check above.
    this.target = null;

    target.ivAvatar = null;
    target.tvAutherSon = null;
    target.ivAutherIconSon = null;
    target.rlTop = null;
    target.tvContextSon = null;
    target.tvMore = null;
    target.rlReply = null;
    target.iv_benren_icon_son = null;
    target.ll_parent = null;
  }
}
