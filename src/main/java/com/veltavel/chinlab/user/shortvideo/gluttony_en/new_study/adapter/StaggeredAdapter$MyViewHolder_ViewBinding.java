/*
 * Fills MyViewHolder's view fields from the item view by resource id and wires the like counter
 * and the card to MyViewHolder.onClick. Each click goes through a DebouncingOnClickListener, which
 * drops repeated taps arriving in quick succession. The two clickable views are kept in fields so
 * unbind can detach their listeners. unbind clears everything and may run only once.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncCircleImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncImageView;

public class StaggeredAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StaggeredAdapter.MyViewHolder target;

  private View tvLikeView2131297931;

  private View card_backView2131296438;

  @UiThread
  public StaggeredAdapter$MyViewHolder_ViewBinding(final StaggeredAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, and the
    // quoted text names the field in that error message.
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", AsyncImageView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", AsyncCircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    // The like counter is looked up as a plain View and then cast, because that same View is also
    // kept for attaching and later removing the click listener.
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onClick'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    tvLikeView2131297931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_back, "field 'card_back' and method 'onClick'");
    target.card_back = Utils.castView(view, R.id.card_back, "field 'card_back'", CardView.class);
    card_backView2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StaggeredAdapter.MyViewHolder target = this.target;
    // target is cleared right after this check, so a second unbind call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumb = null;
    target.iv_play = null;
    target.tvTitle = null;
    target.ivAvatar = null;
    target.tvNickName = null;
    target.tvLike = null;
    target.tvLabel = null;
    target.card_back = null;

    // Removing the listeners stops these views from keeping the holder reachable after unbind.
    tvLikeView2131297931.setOnClickListener(null);
    tvLikeView2131297931 = null;
    card_backView2131296438.setOnClickListener(null);
    card_backView2131296438 = null;
  }
}
