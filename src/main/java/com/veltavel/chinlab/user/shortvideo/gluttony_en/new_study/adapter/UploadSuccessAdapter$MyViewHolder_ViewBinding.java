/*
 * Connects an upload list row's view holder to the views inside its item view, then detaches it
 * again. The constructor looks up each id in the source view and writes the typed result into the
 * matching field of the holder. unbind clears the stored holder first and then nulls every field,
 * so the bindings can be cleared only once. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class UploadSuccessAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private UploadSuccessAdapter.MyViewHolder target;

  @UiThread
  public UploadSuccessAdapter$MyViewHolder_ViewBinding(UploadSuccessAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, using the quoted field description, if the id is missing from source or
    // the view has another class. The holder's fields are package-private, so this class must
    // share their package.
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.btnDesc = Utils.findRequiredViewAsType(source, R.id.btn_desc, "field 'btnDesc'", TextView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadSuccessAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a repeated unbind fails the check
    // above and nulls nothing again.
    this.target = null;

    target.ivThumb = null;
    target.tvDesc = null;
    target.ivAvatar = null;
    target.tvNickName = null;
    target.tvLike = null;
    target.cardView = null;
    target.btnDesc = null;
    target.iv_play = null;
  }
}
