/*
 * Connects each view field of a news list holder to the view with the matching id under the item's
 * root view, and clears those fields again on unbind. Every lookup is optional: an id absent from
 * the inflated layout leaves its field null instead of failing. This lets one holder type serve
 * layouts that lack some of these ids. The constructor does all lookups at once. unbind may run
 * only once per binding.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class NewsAdapter$viewHodler_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which marks these bindings as cleared.
   */
  private NewsAdapter.viewHodler target;

  @UiThread
  public NewsAdapter$viewHodler_ViewBinding(NewsAdapter.viewHodler target, View source) {
    this.target = target;

    // The quoted string names the field for the library's error messages; an id absent from the
    // layout just yields null here.
    target.other_icon = Utils.findOptionalViewAsType(source, R.id.iv_other_icon, "field 'other_icon'", ImageView.class);
    target.tvLike = Utils.findOptionalViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tv_tip = Utils.findOptionalViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_title = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_count = Utils.findOptionalViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    // tv_time is filled from R.id.tv_system_news_time, not from an id named after the field.
    target.tv_time = Utils.findOptionalViewAsType(source, R.id.tv_system_news_time, "field 'tv_time'", TextView.class);
    target.llLike = Utils.findOptionalViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.ll_system = Utils.findOptionalViewAsType(source, R.id.ll_system, "field 'll_system'", LinearLayout.class);
    target.tvLikeNewsCount = Utils.findOptionalViewAsType(source, R.id.tv_like_news_count, "field 'tvLikeNewsCount'", TextView.class);
    target.tvFans = Utils.findOptionalViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.llFans = Utils.findOptionalViewAsType(source, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    target.tvFansNewsCount = Utils.findOptionalViewAsType(source, R.id.tv_fans_news_count, "field 'tvFansNewsCount'", TextView.class);
    target.tvComment = Utils.findOptionalViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.llComment = Utils.findOptionalViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.tvCommentNewsCount = Utils.findOptionalViewAsType(source, R.id.tv_comment_news_count, "field 'tvCommentNewsCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter.viewHodler target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so any later unbind hits the check
    // above.
    this.target = null;

    target.other_icon = null;
    target.tvLike = null;
    target.tv_tip = null;
    target.tv_title = null;
    target.tv_count = null;
    target.tv_time = null;
    target.llLike = null;
    target.ll_system = null;
    target.tvLikeNewsCount = null;
    target.tvFans = null;
    target.llFans = null;
    target.tvFansNewsCount = null;
    target.tvComment = null;
    target.llComment = null;
    target.tvCommentNewsCount = null;
  }
}
