/*
 * Binds and releases the views of a CommentHelpAdapter.ViewHolder. The constructor looks up the
 * view for each annotated field by id in the row and assigns it, and unbind clears those fields
 * again. Every lookup is optional, so one holder class serves both row layouts even when one of
 * them lacks an id.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.MyLongClickLinearLayout;

public class CommentHelpAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and that is how a second unbind call is detected.
   */
  private CommentHelpAdapter.ViewHolder target;

  /**
   * Must run on the UI thread with the inflated row as source. Each field gets the matching view
   * cast to its declared type, or null when the layout has no view with that id.
   */
  @UiThread
  public CommentHelpAdapter$ViewHolder_ViewBinding(CommentHelpAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field names are used only to describe the field in the error raised when a found
    // view has the wrong type.
    target.tvCommentTitle = Utils.findOptionalViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    target.tvCommentCount = Utils.findOptionalViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.rl1 = Utils.findOptionalViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    target.ivIcon = Utils.findOptionalViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvAutherFather = Utils.findOptionalViewAsType(source, R.id.tv_auther_father, "field 'tvAutherFather'", TextView.class);
    target.ivAutherIconFather = Utils.findOptionalViewAsType(source, R.id.iv_auther_icon_father, "field 'ivAutherIconFather'", ImageView.class);
    target.ivBenrenIconFather = Utils.findOptionalViewAsType(source, R.id.iv_benren_icon_father, "field 'ivBenrenIconFather'", ImageView.class);
    target.tvTimeFather = Utils.findOptionalViewAsType(source, R.id.tv_time_father, "field 'tvTimeFather'", TextView.class);
    target.ivReply = Utils.findOptionalViewAsType(source, R.id.iv_reply, "field 'ivReply'", ImageView.class);
    target.tvZanFather = Utils.findOptionalViewAsType(source, R.id.tv_zan_father, "field 'tvZanFather'", TextView.class);
    target.tvContent = Utils.findOptionalViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvMore = Utils.findOptionalViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.recyclerViewSon = Utils.findOptionalViewAsType(source, R.id.recycler_view_son, "field 'recyclerViewSon'", RecyclerView.class);
    target.llSon = Utils.findOptionalViewAsType(source, R.id.ll_son, "field 'llSon'", LinearLayout.class);
    target.llBack = Utils.findOptionalViewAsType(source, R.id.ll_back, "field 'llBack'", MyLongClickLinearLayout.class);
    target.llContent = Utils.findOptionalViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.iv_play = Utils.findOptionalViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
  }

  /**
   * Clears the holder reference first and then every view field, so the holder no longer keeps the
   * views alive. Calling it twice throws IllegalStateException, and a subclass that overrides it
   * must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommentHelpAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentTitle = null;
    target.tvCommentCount = null;
    target.rl1 = null;
    target.ivIcon = null;
    target.tvAutherFather = null;
    target.ivAutherIconFather = null;
    target.ivBenrenIconFather = null;
    target.tvTimeFather = null;
    target.ivReply = null;
    target.tvZanFather = null;
    target.tvContent = null;
    target.tvMore = null;
    target.recyclerViewSon = null;
    target.llSon = null;
    target.llBack = null;
    target.llContent = null;
    target.iv_play = null;
  }
}
