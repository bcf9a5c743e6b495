/*
 * Connects SearchAllFragment's view fields to the views of its inflated layout and later
 * disconnects them. The constructor looks up each id in the source view, checks its type and
 * assigns it to the matching field. unbind clears the target reference and then nulls every field,
 * so the fragment holds no views after its layout is gone. Binding must come before unbinding, and
 * unbind works only once per binding.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.ChildViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Implements Unbinder so the fragment can release all its bindings with a single call.
 */
public class SearchAllFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private SearchAllFragment target;

  @UiThread
  public SearchAllFragment_ViewBinding(SearchAllFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes Utils throw an
    // IllegalStateException that names the field from the quoted description, instead of leaving
    // the field null.
    target.tvLeading = Utils.findRequiredViewAsType(source, R.id.tv_leading, "field 'tvLeading'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPlayAllTimes = Utils.findRequiredViewAsType(source, R.id.tv_play_all_times, "field 'tvPlayAllTimes'", TextView.class);
    target.tvJoinAllTimes = Utils.findRequiredViewAsType(source, R.id.tv_join_all_times, "field 'tvJoinAllTimes'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.tvRead1 = Utils.findRequiredViewAsType(source, R.id.tv_read_1, "field 'tvRead1'", TextView.class);
    target.ivSpeak = Utils.findRequiredViewAsType(source, R.id.iv_speak, "field 'ivSpeak'", ImageView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvZhankai = Utils.findRequiredViewAsType(source, R.id.tv_zhankai, "field 'tvZhankai'", TextView.class);
    // This field is typed as CardView, so the layout must use a CardView for this id or binding
    // fails.
    target.llPlayListTop = Utils.findRequiredViewAsType(source, R.id.ll_play_list_top, "field 'llPlayListTop'", CardView.class);
    target.llNoDataWord = Utils.findRequiredViewAsType(source, R.id.ll_no_data_word, "field 'llNoDataWord'", LinearLayout.class);
    target.collaps = Utils.findRequiredViewAsType(source, R.id.collaps, "field 'collaps'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ChildViewPager.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.tvPractice = Utils.findRequiredViewAsType(source, R.id.tv_practice, "field 'tvPractice'", TextView.class);
    // Bound as a plain View with no type check, since only findRequiredView is used.
    target.viewVertical = Utils.findRequiredView(source, R.id.view_vertical, "field 'viewVertical'");
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added to one list must be
    // added to the other.
    target.tvLeading = null;
    target.tvTitle = null;
    target.tvPlayAllTimes = null;
    target.tvJoinAllTimes = null;
    target.tvLevel = null;
    target.llMore = null;
    target.tvRead1 = null;
    target.ivSpeak = null;
    target.tvDetail = null;
    target.ivCollect = null;
    target.tvZhankai = null;
    target.llPlayListTop = null;
    target.llNoDataWord = null;
    target.collaps = null;
    target.appbar = null;
    target.vp = null;
    target.mainContent = null;
    target.tvNote = null;
    target.llNoData = null;
    target.tvRecommend = null;
    target.tvPractice = null;
    target.viewVertical = null;
    target.ivCamera = null;
    target.llTop = null;
    target.iv_share = null;
  }
}
