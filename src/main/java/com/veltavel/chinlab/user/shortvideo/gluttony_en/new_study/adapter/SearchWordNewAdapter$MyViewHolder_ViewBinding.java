/*
 * Binds and unbinds the row views of a SearchWordNewAdapter.MyViewHolder. The constructor finds
 * each required view by id in the inflated row and writes it straight into the holder's
 * package-visible fields. unbind clears those fields again and works only once per binding, since
 * a second call throws.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.ExpandableTextView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;

public class SearchWordNewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is set in the constructor and nulled by unbind, which
   * treats null as the already-unbound marker.
   */
  private SearchWordNewAdapter.MyViewHolder target;

  /**
   * Runs on the UI thread. Each lookup throws if the id is missing from source or the view is not
   * of the named class, and the quoted field name goes into that error message.
   */
  @UiThread
  public SearchWordNewAdapter$MyViewHolder_ViewBinding(SearchWordNewAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", ExpandableTextView.class);
    target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", ImageView.class);
    target.fbUserCaption = Utils.findRequiredViewAsType(source, R.id.fb_user_caption, "field 'fbUserCaption'", FrameLayout.class);
    // viewTop is only looked up, not cast, because the holder field is declared as a plain View.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.iv_collect_user = Utils.findRequiredViewAsType(source, R.id.iv_collect_user, "field 'iv_collect_user'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
  }

  /**
   * Subclasses that override this must call super so that the holder fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchWordNewAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference lets the row's view tree be collected even while the holder
    // object stays alive.
    target.tvHeader = null;
    target.tvDesc = null;
    target.thumb = null;
    target.fbUserCaption = null;
    target.viewTop = null;
    target.ivAvatar = null;
    target.ivShare = null;
    target.tvShare = null;
    target.llShare = null;
    target.ivComment = null;
    target.tvComment = null;
    target.llComment = null;
    target.ivLike = null;
    target.iv_collect_user = null;
    target.tvLike = null;
    target.llLike = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.llCollect = null;
    target.ivPlay = null;
    target.tvLevel = null;
  }
}
