/*
 * Fills the eight view fields of a NewMessagesAdatper row holder from a row view and nulls them on
 * unbind. Every lookup is optional, so an id the inflated layout lacks leaves its field null
 * instead of failing. This lets one holder serve both row layouts the adapter can inflate.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class NewMessagesAdatper$MyViewHolder_ViewBinding implements Unbinder {
  private NewMessagesAdatper.MyViewHolder target;

  @UiThread
  public NewMessagesAdatper$MyViewHolder_ViewBinding(NewMessagesAdatper.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id yields null, but a view that exists with the wrong type still throws, because
    // the cast is checked.
    target.ivIcon = Utils.findOptionalViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvNickName = Utils.findOptionalViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvDesc = Utils.findOptionalViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // viewRed is looked up as an ImageView, so in any layout that has view_red, that id must name
    // an ImageView or a subclass.
    target.viewRed = Utils.findOptionalViewAsType(source, R.id.view_red, "field 'viewRed'", ImageView.class);
    target.tvTime = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findOptionalViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlBack = Utils.findOptionalViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.ivImage = Utils.findOptionalViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMessagesAdatper.MyViewHolder target = this.target;
    // A second unbind throws, because the first one already nulled the target.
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
  }
}
