/*
 * Attaches a message-row holder's view fields and later detaches them. The constructor looks up
 * ten child views of the row by id and stores each, cast to its declared type, in the holder's
 * matching field. unbind clears those same fields and may run only once per binding.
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
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.MyEllipsizeTextView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;

public class NewMessagesNewAdatper$MyViewHolder_ViewBinding implements Unbinder {
  private NewMessagesNewAdatper.MyViewHolder target;

  @UiThread
  public NewMessagesNewAdatper$MyViewHolder_ViewBinding(NewMessagesNewAdatper.MyViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is optional, so an id missing from the inflated layout leaves that field null
    // instead of throwing. The quoted field name is used only in the error raised when a found
    // view has the wrong type.
    target.ivIcon = Utils.findOptionalViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundImageView.class);
    target.tvNickName = Utils.findOptionalViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvDesc = Utils.findOptionalViewAsType(source, R.id.tv_desc, "field 'tvDesc'", MyEllipsizeTextView.class);
    target.viewRed = Utils.findOptionalViewAsType(source, R.id.view_red, "field 'viewRed'", ImageView.class);
    target.tvTime = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findOptionalViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlBack = Utils.findOptionalViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.ivImage = Utils.findOptionalViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.ivHuzhu = Utils.findOptionalViewAsType(source, R.id.iv_huzhu, "field 'ivHuzhu'", ImageView.class);
    target.ivCon = Utils.findOptionalViewAsType(source, R.id.iv_con, "field 'ivCon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind finds null and throws instead of
    // silently clearing twice.
    NewMessagesNewAdatper.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvNickName = null;
    target.tvDesc = null;
    target.viewRed = null;
    target.tvTime = null;
    target.tvContent = null;
    target.rlBack = null;
    target.ivImage = null;
    target.ivHuzhu = null;
    target.ivCon = null;
  }
}
