/*
 * Wires the three views of a JoinTopicSearchAdapter row holder by id and clears them again. The
 * constructor fills tvWord, ivGo and cardView using findRequiredViewAsType, which throws when an
 * id is absent or its view has another type. unbind nulls the fields and the target.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class JoinTopicSearchAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private JoinTopicSearchAdapter.MyViewHolder target;

  @UiThread
  public JoinTopicSearchAdapter$MyViewHolder_ViewBinding(JoinTopicSearchAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.ivGo = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'ivGo'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinTopicSearchAdapter.MyViewHolder target = this.target;
    // Clearing target in the first unbind makes any repeated call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWord = null;
    target.ivGo = null;
    target.cardView = null;
  }
}
