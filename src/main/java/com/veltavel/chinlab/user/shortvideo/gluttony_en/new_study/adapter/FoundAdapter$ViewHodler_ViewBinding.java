/*
 * Connects a FoundAdapter.ViewHodler to the views inside one inflated list row, and later
 * disconnects them. The constructor looks up each view by its resource id under the row's root
 * view and stores it in the matching holder field; unbind clears the same fields and the stored
 * target. Every lookup is optional, so one binding class serves all the row layouts the adapter
 * inflates, and a field whose id is missing from the current layout stays null. unbind may run
 * only once per instance, after the constructor has filled the fields.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.ExpandableTextView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.MultiImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;

/**
 * Keeps the bound holder from construction until unbind. A null target marks the binding as
 * already cleared.
 */
public class FoundAdapter$ViewHodler_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind. The check at the top of unbind
   * depends on this field being null after the first call.
   */
  private FoundAdapter.ViewHodler target;

  /**
   * The annotation marks the constructor for the main thread. source is the row's root view, and
   * every id below is searched among its descendants.
   */
  @UiThread
  public FoundAdapter$ViewHodler_ViewBinding(FoundAdapter.ViewHodler target, View source) {
    this.target = target;

    // Each lookup returns the view cast to the given class, or null when this layout has no view
    // with that id. The quoted field name is only used in the error raised when a view exists but
    // is of a different class.
    target.tv4 = Utils.findOptionalViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv1 = Utils.findOptionalViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.ivDayCollect = Utils.findOptionalViewAsType(source, R.id.iv_day_collect, "field 'ivDayCollect'", ImageView.class);
    target.iv1 = Utils.findOptionalViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.tvDayName = Utils.findOptionalViewAsType(source, R.id.tv_day_name, "field 'tvDayName'", TextView.class);
    target.tvDayCount = Utils.findOptionalViewAsType(source, R.id.tv_day_count, "field 'tvDayCount'", TextView.class);
    // Custom classes such as MultiImageView are cast the same way, so the layout element with this
    // id must be that class or a subclass, or the lookup fails.
    target.multiViewDay = Utils.findOptionalViewAsType(source, R.id.multi_view_day, "field 'multiViewDay'", MultiImageView.class);
    target.tvDayVideoCount = Utils.findOptionalViewAsType(source, R.id.tv_day_video_count, "field 'tvDayVideoCount'", TextView.class);
    target.ivNowJoin = Utils.findOptionalViewAsType(source, R.id.iv_now_join, "field 'ivNowJoin'", ImageView.class);
    target.tv_day_tip = Utils.findOptionalViewAsType(source, R.id.tv_day_tip, "field 'tv_day_tip'", TextView.class);
    // The three practice slots use ids ending in 1 to 3, and each slot's fields are filled in the
    // same order. practiceViewManager in the adapter groups them by that suffix.
    target.ivTypeIcon1 = Utils.findOptionalViewAsType(source, R.id.iv_type_icon_1, "field 'ivTypeIcon1'", ImageView.class);
    target.tvUserName1 = Utils.findOptionalViewAsType(source, R.id.tv_user_name_1, "field 'tvUserName1'", TextView.class);
    target.tvCount1 = Utils.findOptionalViewAsType(source, R.id.tv_count_1, "field 'tvCount1'", TextView.class);
    target.ivCollect1 = Utils.findOptionalViewAsType(source, R.id.iv_collect_1, "field 'ivCollect1'", ImageView.class);
    target.joinPractice1 = Utils.findOptionalViewAsType(source, R.id.join_practice_1, "field 'joinPractice1'", ImageView.class);
    target.multiViewPractice1 = Utils.findOptionalViewAsType(source, R.id.multi_view_practice_1, "field 'multiViewPractice1'", MultiImageView.class);
    target.tvPracticeVideoCount1 = Utils.findOptionalViewAsType(source, R.id.tv_practice_video_count_1, "field 'tvPracticeVideoCount1'", TextView.class);
    target.rl1 = Utils.findOptionalViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    target.ivTypeIcon2 = Utils.findOptionalViewAsType(source, R.id.iv_type_icon_2, "field 'ivTypeIcon2'", ImageView.class);
    target.tvUserName2 = Utils.findOptionalViewAsType(source, R.id.tv_user_name_2, "field 'tvUserName2'", TextView.class);
    target.tvCount2 = Utils.findOptionalViewAsType(source, R.id.tv_count_2, "field 'tvCount2'", TextView.class);
    target.ivCollect2 = Utils.findOptionalViewAsType(source, R.id.iv_collect_2, "field 'ivCollect2'", ImageView.class);
    target.joinPractice2 = Utils.findOptionalViewAsType(source, R.id.join_practice_2, "field 'joinPractice2'", ImageView.class);
    target.multiViewPractice2 = Utils.findOptionalViewAsType(source, R.id.multi_view_practice_2, "field 'multiViewPractice2'", MultiImageView.class);
    target.tvPracticeVideoCount2 = Utils.findOptionalViewAsType(source, R.id.tv_practice_video_count_2, "field 'tvPracticeVideoCount2'", TextView.class);
    target.rl2 = Utils.findOptionalViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    target.ivTypeIcon3 = Utils.findOptionalViewAsType(source, R.id.iv_type_icon_3, "field 'ivTypeIcon3'", ImageView.class);
    target.tvUserName3 = Utils.findOptionalViewAsType(source, R.id.tv_user_name_3, "field 'tvUserName3'", TextView.class);
    target.tvCount3 = Utils.findOptionalViewAsType(source, R.id.tv_count_3, "field 'tvCount3'", TextView.class);
    target.ivCollect3 = Utils.findOptionalViewAsType(source, R.id.iv_collect_3, "field 'ivCollect3'", ImageView.class);
    target.joinPractice3 = Utils.findOptionalViewAsType(source, R.id.join_practice_3, "field 'joinPractice3'", ImageView.class);
    target.multiViewPractice3 = Utils.findOptionalViewAsType(source, R.id.multi_view_practice_3, "field 'multiViewPractice3'", MultiImageView.class);
    target.tvPracticeVideoCount3 = Utils.findOptionalViewAsType(source, R.id.tv_practice_video_count_3, "field 'tvPracticeVideoCount3'", TextView.class);
    target.rl3 = Utils.findOptionalViewAsType(source, R.id.rl_3, "field 'rl3'", RelativeLayout.class);
    target.ivLikeTypeIcon = Utils.findOptionalViewAsType(source, R.id.iv_like_type_icon, "field 'ivLikeTypeIcon'", ImageView.class);
    target.tvLikeUserName = Utils.findOptionalViewAsType(source, R.id.tv_like_user_name, "field 'tvLikeUserName'", TextView.class);
    target.tvLikeCount = Utils.findOptionalViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.ivLikeJoinPractice = Utils.findOptionalViewAsType(source, R.id.iv_like_join_practice, "field 'ivLikeJoinPractice'", ImageView.class);
    // The caption is bound as ExpandableTextView, not TextView, so the adapter can call its
    // setContent and setSelfTextColor methods.
    target.tvLikeCaption = Utils.findOptionalViewAsType(source, R.id.tv_like_caption, "field 'tvLikeCaption'", ExpandableTextView.class);
    target.ivLikeThumb1 = Utils.findOptionalViewAsType(source, R.id.iv_like_thumb_1, "field 'ivLikeThumb1'", ImageView.class);
    target.fbUserCaption = Utils.findOptionalViewAsType(source, R.id.fb_user_caption, "field 'fbUserCaption'", FrameLayout.class);
    // viewTop is a plain View field, so no cast is needed and findViewById is used directly. It
    // likewise yields null when the id is absent.
    target.viewTop = source.findViewById(R.id.view_top);
    target.tvLevel = Utils.findOptionalViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.ivPlay = Utils.findOptionalViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.ivAvatar = Utils.findOptionalViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    target.ivShare = Utils.findOptionalViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvShare = Utils.findOptionalViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.llShare = Utils.findOptionalViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.ivComment = Utils.findOptionalViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.tvComment = Utils.findOptionalViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.llComment = Utils.findOptionalViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.ivLike = Utils.findOptionalViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLike = Utils.findOptionalViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.llLike = Utils.findOptionalViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.ivCollect = Utils.findOptionalViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findOptionalViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.llCollect = Utils.findOptionalViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    // Only layouts that contain this id give a non-null recyclerView. The holder constructor
    // checks for null before attaching a layout manager.
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_change_practice = Utils.findOptionalViewAsType(source, R.id.tv_change_practice, "field 'tv_change_practice'", TextView.class);
    target.rl_day_task = Utils.findOptionalViewAsType(source, R.id.rl_day_task, "field 'rl_day_task'", RelativeLayout.class);
    target.tv_select_all = Utils.findOptionalViewAsType(source, R.id.tv_select_all, "field 'tv_select_all'", TextView.class);
    target.tv_all_topic = Utils.findOptionalViewAsType(source, R.id.tv_all_topic, "field 'tv_all_topic'", TextView.class);
    target.iv_collect_user = Utils.findOptionalViewAsType(source, R.id.iv_collect_user, "field 'iv_collect_user'", ImageView.class);
  }

  /**
   * Clears every field the constructor set, so the holder no longer keeps references to the row's
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before any view field is reset. A
    // second call therefore finds null and throws instead of running again.
    FoundAdapter.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are reset in the same order they were assigned. This list must stay in step with the
    // constructor whenever a field is added or removed, otherwise that field keeps its old view
    // after unbind.
    target.tv4 = null;
    target.tv1 = null;
    target.ivDayCollect = null;
    target.iv1 = null;
    target.tvDayName = null;
    target.tvDayCount = null;
    target.multiViewDay = null;
    target.tvDayVideoCount = null;
    target.ivNowJoin = null;
    target.tv_day_tip = null;
    target.ivTypeIcon1 = null;
    target.tvUserName1 = null;
    target.tvCount1 = null;
    target.ivCollect1 = null;
    target.joinPractice1 = null;
    target.multiViewPractice1 = null;
    target.tvPracticeVideoCount1 = null;
    target.rl1 = null;
    target.ivTypeIcon2 = null;
    target.tvUserName2 = null;
    target.tvCount2 = null;
    target.ivCollect2 = null;
    target.joinPractice2 = null;
    target.multiViewPractice2 = null;
    target.tvPracticeVideoCount2 = null;
    target.rl2 = null;
    target.ivTypeIcon3 = null;
    target.tvUserName3 = null;
    target.tvCount3 = null;
    target.ivCollect3 = null;
    target.joinPractice3 = null;
    target.multiViewPractice3 = null;
    target.tvPracticeVideoCount3 = null;
    target.rl3 = null;
    target.ivLikeTypeIcon = null;
    target.tvLikeUserName = null;
    target.tvLikeCount = null;
    target.ivLikeJoinPractice = null;
    target.tvLikeCaption = null;
    target.ivLikeThumb1 = null;
    target.fbUserCaption = null;
    // viewTop is cleared here as well, even though it was found with findViewById rather than the
    // optional helper.
    target.viewTop = null;
    target.tvLevel = null;
    target.ivPlay = null;
    target.ivAvatar = null;
    target.ivShare = null;
    target.tvShare = null;
    target.llShare = null;
    target.ivComment = null;
    target.tvComment = null;
    target.llComment = null;
    target.ivLike = null;
    target.tvLike = null;
    target.llLike = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.llCollect = null;
    target.recyclerView = null;
    target.tv_change_practice = null;
    target.rl_day_task = null;
    target.tv_select_all = null;
    target.tv_all_topic = null;
    target.iv_collect_user = null;
  }
}
