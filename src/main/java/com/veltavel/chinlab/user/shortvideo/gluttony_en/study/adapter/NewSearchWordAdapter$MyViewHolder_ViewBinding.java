/*
 * Fills every view field of a NewSearchWordAdapter.MyViewHolder by looking up its resource id in
 * the row's root view, and clears those fields again in unbind. The lookups are optional, so an id
 * that the inflated layout lacks leaves its field null rather than failing. This matters because
 * the adapter inflates different row layouts for video, word and empty-state rows, and each layout
 * holds only some of these views. The constructor must run before unbind, and unbind works only
 * once per binding.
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
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.player.MyVideoPlay;

public class NewSearchWordAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it stays set until unbind, and null afterwards marks the binding as
   * already cleared.
   */
  private NewSearchWordAdapter.MyViewHolder target;

  @UiThread
  public NewSearchWordAdapter$MyViewHolder_ViewBinding(NewSearchWordAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The description string names the field in the error thrown when a view exists but is not of
    // the requested class; a missing view just yields null.
    target.ivAvatar = Utils.findOptionalViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickName = Utils.findOptionalViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvDesc = Utils.findOptionalViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tv_more = Utils.findOptionalViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.ivVideo = Utils.findOptionalViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.player = Utils.findOptionalViewAsType(source, R.id.player, "field 'player'", MyVideoPlay.class);
    target.ivIcon = Utils.findOptionalViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvWord = Utils.findOptionalViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.tvDetail = Utils.findOptionalViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvRead1 = Utils.findOptionalViewAsType(source, R.id.tv_read_1, "field 'tvRead1'", TextView.class);
    target.tvRead2 = Utils.findOptionalViewAsType(source, R.id.tv_read_2, "field 'tvRead2'", TextView.class);
    target.tvNo = Utils.findOptionalViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvRead3 = Utils.findOptionalViewAsType(source, R.id.tv_read_3, "field 'tvRead3'", TextView.class);
    target.llLine = Utils.findOptionalViewAsType(source, R.id.ll_line, "field 'llLine'", LinearLayout.class);
    target.ivSpeak = Utils.findOptionalViewAsType(source, R.id.iv_speak, "field 'ivSpeak'", ImageView.class);
    target.ll_word = Utils.findOptionalViewAsType(source, R.id.ll_word, "field 'll_word'", LinearLayout.class);
    target.ll_word_speak = Utils.findOptionalViewAsType(source, R.id.ll_word_speak, "field 'll_word_speak'", LinearLayout.class);
    // Typed as a plain View, so no cast or type check is needed and findViewById is used directly;
    // it is null if the layout lacks the id.
    target.view_top = source.findViewById(R.id.view_top);
    target.iv_collection = Utils.findOptionalViewAsType(source, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    target.ll_collection = Utils.findOptionalViewAsType(source, R.id.ll_collection, "field 'll_collection'", LinearLayout.class);
    target.tvZhanKai = Utils.findOptionalViewAsType(source, R.id.tv_zhankai, "field 'tvZhanKai'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSearchWordAdapter.MyViewHolder target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the check above even if
    // the holder is reused.
    this.target = null;

    target.ivAvatar = null;
    target.tvNickName = null;
    target.tvDesc = null;
    target.tv_more = null;
    target.ivVideo = null;
    target.player = null;
    target.ivIcon = null;
    target.tvWord = null;
    target.tvDetail = null;
    target.tvRead1 = null;
    target.tvRead2 = null;
    target.tvNo = null;
    target.tvRead3 = null;
    target.llLine = null;
    target.ivSpeak = null;
    target.ll_word = null;
    target.ll_word_speak = null;
    target.view_top = null;
    target.iv_collection = null;
    target.ll_collection = null;
    target.tvZhanKai = null;
  }
}
