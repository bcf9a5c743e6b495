/*
 * Connects each view field of NoteAdapter.MyViewHolder to its view in an inflated item_note row,
 * and clears those fields again on unbind. The constructor looks up every id under the given
 * source view and casts the view to the field's type. If an id is absent or the type differs,
 * ButterKnife's Utils fails with an exception that names the field. unbind may run only once per
 * instance.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;

public class NoteAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NoteAdapter.MyViewHolder target;

  @UiThread
  public NoteAdapter$MyViewHolder_ViewBinding(NoteAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Lookups run in the constructor, so every field is set before the holder is first bound. A
    // layout lacking any one of these ids fails here rather than at bind time.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.llNickName = Utils.findRequiredViewAsType(source, R.id.ll_nick_name, "field 'llNickName'", LinearLayout.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvListen = Utils.findRequiredViewAsType(source, R.id.tv_listen, "field 'tvListen'", TextView.class);
    target.tvSpeak = Utils.findRequiredViewAsType(source, R.id.tv_speak, "field 'tvSpeak'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvNickName = null;
    target.llNickName = null;
    target.tvTarget = null;
    target.recyclerView = null;
    target.tvListen = null;
    target.tvSpeak = null;
    target.llParent = null;
  }
}
