/*
 * Connects a CommentNewAdapter.ViewHolder to the views of one inflated comment row and later
 * detaches it. The constructor assigns each of the holder's 22 view fields by looking up its id
 * under the source view. unbind() sets those same fields back to null. The holder must be bound
 * before unbind is called, and unbind works only once.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.MyLongClickLinearLayout;

public class CommentNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind clears it; a null value marks the binding as already
   * released.
   */
  private CommentNewAdapter.ViewHolder target;

  @UiThread
  public CommentNewAdapter$ViewHolder_ViewBinding(CommentNewAdapter.ViewHolder target, View source) {
    // Kept so that unbind can reach the same holder later.
    this.target = target;

    // findOptionalViewAsType leaves the field null when the id is absent from this layout instead
    // of throwing, which matches the @Nullable fields on the holder. The quoted string names the
    // field in the error raised when a found view has the wrong type.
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
    target.tvTopic = Utils.findOptionalViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.tvContent = Utils.findOptionalViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivImage = Utils.findOptionalViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.rlVideo = Utils.findOptionalViewAsType(source, R.id.rl_video, "field 'rlVideo'", CardView.class);
    target.tvMore = Utils.findOptionalViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.recyclerViewSon = Utils.findOptionalViewAsType(source, R.id.recycler_view_son, "field 'recyclerViewSon'", RecyclerView.class);
    target.llSon = Utils.findOptionalViewAsType(source, R.id.ll_son, "field 'llSon'", LinearLayout.class);
    target.llBack = Utils.findOptionalViewAsType(source, R.id.ll_back, "field 'llBack'", MyLongClickLinearLayout.class);
    target.llContent = Utils.findOptionalViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.iv_play = Utils.findOptionalViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.ivCon = Utils.findOptionalViewAsType(source, R.id.iv_con, "field 'ivCon'", ImageView.class);
    target.flVideo = Utils.findOptionalViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared so the nulling below still reaches the holder;
    // a second call finds null here and throws IllegalStateException.
    CommentNewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind hits the check above.
    this.target = null;

    // Every field assigned in the constructor is reset here, so the holder keeps no reference to
    // the released views.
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
    target.tvTopic = null;
    target.tvContent = null;
    target.ivImage = null;
    target.rlVideo = null;
    target.tvMore = null;
    target.recyclerViewSon = null;
    target.llSon = null;
    target.llBack = null;
    target.llContent = null;
    target.iv_play = null;
    target.ivCon = null;
    target.flVideo = null;
  }
}
