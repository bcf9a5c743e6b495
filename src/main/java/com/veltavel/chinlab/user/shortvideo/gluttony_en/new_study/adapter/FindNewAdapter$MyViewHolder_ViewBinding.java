/*
 * Connects one FindNewAdapter.MyViewHolder to the views inside its inflated item layout, and later
 * disconnects it. The constructor looks up each resource id under the given root view and stores
 * the result in the matching holder field. unbind sets every one of those fields back to null and
 * drops the holder. Every lookup is optional, so a layout without a given id leaves that field
 * null instead of failing, which lets one holder class serve several item layouts. Each instance
 * is single-use: it binds on construction and can be unbound once.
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
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;

public class FindNewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. It is non-null from construction until unbind, and its
   * null value is how unbind recognises that the bindings were already cleared.
   */
  private FindNewAdapter.MyViewHolder target;

  /**
   * Must run on the main thread, as UiThread states. Every lookup happens right away, so the views
   * must already be inflated under source when this is called.
   */
  @UiThread
  public FindNewAdapter$MyViewHolder_ViewBinding(FindNewAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the found view to the given class. An
    // absent id yields null. A view of another class raises an error whose message uses the quoted
    // field description, for example when rl_type4 is found but is not a LinearLayout.
    target.rlType4 = Utils.findOptionalViewAsType(source, R.id.rl_type4, "field 'rlType4'", LinearLayout.class);
    target.ivAvatar = Utils.findOptionalViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    target.tvNickName = Utils.findOptionalViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvAttention = Utils.findOptionalViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.tvSign = Utils.findOptionalViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvVideoNum = Utils.findOptionalViewAsType(source, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
    target.tvFansNum = Utils.findOptionalViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvLikeNum = Utils.findOptionalViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.rlInfo = Utils.findOptionalViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    target.iv1ThumbType4 = Utils.findOptionalViewAsType(source, R.id.iv1_thumb_type_4, "field 'iv1ThumbType4'", ImageView.class);
    target.tv1NumType4 = Utils.findOptionalViewAsType(source, R.id.tv1_num_type_4, "field 'tv1NumType4'", TextView.class);
    target.fl1Type4 = Utils.findOptionalViewAsType(source, R.id.fl1_type_4, "field 'fl1Type4'", FrameLayout.class);
    target.iv2ThumbType4 = Utils.findOptionalViewAsType(source, R.id.iv2_thumb_type_4, "field 'iv2ThumbType4'", ImageView.class);
    target.tv2NumType4 = Utils.findOptionalViewAsType(source, R.id.tv2_num_type_4, "field 'tv2NumType4'", TextView.class);
    target.fl2Type4 = Utils.findOptionalViewAsType(source, R.id.fl2_type_4, "field 'fl2Type4'", FrameLayout.class);
    target.iv3ThumbType4 = Utils.findOptionalViewAsType(source, R.id.iv3_thumb_type_4, "field 'iv3ThumbType4'", ImageView.class);
    target.tv3NumType4 = Utils.findOptionalViewAsType(source, R.id.tv3_num_type_4, "field 'tv3NumType4'", TextView.class);
    target.fl3Type4 = Utils.findOptionalViewAsType(source, R.id.fl3_type_4, "field 'fl3Type4'", FrameLayout.class);
    target.iv4ThumbType4 = Utils.findOptionalViewAsType(source, R.id.iv4_thumb_type_4, "field 'iv4ThumbType4'", ImageView.class);
    target.tv4NumType4 = Utils.findOptionalViewAsType(source, R.id.tv4_num_type_4, "field 'tv4NumType4'", TextView.class);
    target.fl4Type4 = Utils.findOptionalViewAsType(source, R.id.fl4_type_4, "field 'fl4Type4'", FrameLayout.class);
    target.iv1ThumbType5 = Utils.findOptionalViewAsType(source, R.id.iv1_thumb_type_5, "field 'iv1ThumbType5'", ImageView.class);
    target.tv1NumType5 = Utils.findOptionalViewAsType(source, R.id.tv1_num_type_5, "field 'tv1NumType5'", TextView.class);
    target.fl1Type5 = Utils.findOptionalViewAsType(source, R.id.fl1_type_5, "field 'fl1Type5'", FrameLayout.class);
    target.iv2ThumbType5 = Utils.findOptionalViewAsType(source, R.id.iv2_thumb_type_5, "field 'iv2ThumbType5'", ImageView.class);
    target.tv2NumType5 = Utils.findOptionalViewAsType(source, R.id.tv2_num_type_5, "field 'tv2NumType5'", TextView.class);
    target.fl2Type5 = Utils.findOptionalViewAsType(source, R.id.fl2_type_5, "field 'fl2Type5'", FrameLayout.class);
    target.iv3ThumbType5 = Utils.findOptionalViewAsType(source, R.id.iv3_thumb_type_5, "field 'iv3ThumbType5'", ImageView.class);
    target.tv3NumType5 = Utils.findOptionalViewAsType(source, R.id.tv3_num_type_5, "field 'tv3NumType5'", TextView.class);
    target.fl3Type5 = Utils.findOptionalViewAsType(source, R.id.fl3_type_5, "field 'fl3Type5'", FrameLayout.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMore = Utils.findOptionalViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.rlGetmore = Utils.findOptionalViewAsType(source, R.id.rl_getmore, "field 'rlGetmore'", RelativeLayout.class);
    target.ivGoodThumb1 = Utils.findOptionalViewAsType(source, R.id.iv_good_thumb_1, "field 'ivGoodThumb1'", ImageView.class);
    target.tvGoodNum1 = Utils.findOptionalViewAsType(source, R.id.tv_good_num_1, "field 'tvGoodNum1'", TextView.class);
    target.flGood1 = Utils.findOptionalViewAsType(source, R.id.fl_good_1, "field 'flGood1'", FrameLayout.class);
    target.ivGoodThumb2 = Utils.findOptionalViewAsType(source, R.id.iv_good_thumb_2, "field 'ivGoodThumb2'", ImageView.class);
    target.tvGoodNum2 = Utils.findOptionalViewAsType(source, R.id.tv_good_num_2, "field 'tvGoodNum2'", TextView.class);
    target.flGood2 = Utils.findOptionalViewAsType(source, R.id.fl_good_2, "field 'flGood2'", FrameLayout.class);
    target.ivGoodThumb3 = Utils.findOptionalViewAsType(source, R.id.iv_good_thumb_3, "field 'ivGoodThumb3'", ImageView.class);
    target.tvGoodNum3 = Utils.findOptionalViewAsType(source, R.id.tv_good_num_3, "field 'tvGoodNum3'", TextView.class);
    target.flGood3 = Utils.findOptionalViewAsType(source, R.id.fl_good_3, "field 'flGood3'", FrameLayout.class);
    target.ivGoodThumb4 = Utils.findOptionalViewAsType(source, R.id.iv_good_thumb_4, "field 'ivGoodThumb4'", ImageView.class);
    target.tvGoodNum4 = Utils.findOptionalViewAsType(source, R.id.tv_good_num_4, "field 'tvGoodNum4'", TextView.class);
    target.flGood4 = Utils.findOptionalViewAsType(source, R.id.fl_good_4, "field 'flGood4'", FrameLayout.class);
    target.ivGoodThumb5 = Utils.findOptionalViewAsType(source, R.id.iv_good_thumb_5, "field 'ivGoodThumb5'", ImageView.class);
    target.tvGoodNum5 = Utils.findOptionalViewAsType(source, R.id.tv_good_num_5, "field 'tvGoodNum5'", TextView.class);
    target.flGood5 = Utils.findOptionalViewAsType(source, R.id.fl_good_5, "field 'flGood5'", FrameLayout.class);
    // The nested list is bound like the other views. The holder's constructor reads this field
    // right after binding to decide whether to give it a horizontal layout manager, so this
    // assignment must complete before that check.
    target.recycler_view_new_video = Utils.findOptionalViewAsType(source, R.id.recycler_view_new_video, "field 'recycler_view_new_video'", RecyclerView.class);
  }

  /**
   * Subclasses that override this must call it, as CallSuper requires. It removes the holder's
   * references to the bound views, so the holder no longer keeps them reachable through these
   * fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    FindNewAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped first. The local copy is then used to clear the
    // holder's fields.
    this.target = null;

    // Each field assigned in the constructor is reset here, in the same order. A field added to or
    // removed from one list must be changed in the other as well.
    target.rlType4 = null;
    target.ivAvatar = null;
    target.tvNickName = null;
    target.tvAttention = null;
    target.tvSign = null;
    target.tvVideoNum = null;
    target.tvFansNum = null;
    target.tvLikeNum = null;
    target.rlInfo = null;
    target.iv1ThumbType4 = null;
    target.tv1NumType4 = null;
    target.fl1Type4 = null;
    target.iv2ThumbType4 = null;
    target.tv2NumType4 = null;
    target.fl2Type4 = null;
    target.iv3ThumbType4 = null;
    target.tv3NumType4 = null;
    target.fl3Type4 = null;
    target.iv4ThumbType4 = null;
    target.tv4NumType4 = null;
    target.fl4Type4 = null;
    target.iv1ThumbType5 = null;
    target.tv1NumType5 = null;
    target.fl1Type5 = null;
    target.iv2ThumbType5 = null;
    target.tv2NumType5 = null;
    target.fl2Type5 = null;
    target.iv3ThumbType5 = null;
    target.tv3NumType5 = null;
    target.fl3Type5 = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.rlGetmore = null;
    target.ivGoodThumb1 = null;
    target.tvGoodNum1 = null;
    target.flGood1 = null;
    target.ivGoodThumb2 = null;
    target.tvGoodNum2 = null;
    target.flGood2 = null;
    target.ivGoodThumb3 = null;
    target.tvGoodNum3 = null;
    target.flGood3 = null;
    target.ivGoodThumb4 = null;
    target.tvGoodNum4 = null;
    target.flGood4 = null;
    target.ivGoodThumb5 = null;
    target.tvGoodNum5 = null;
    target.flGood5 = null;
    target.recycler_view_new_video = null;
  }
}
