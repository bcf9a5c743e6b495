/*
 * Binds the six views of a HelpAdapter row holder by id under the row's root view and releases
 * them on unbind. findOptionalViewAsType leaves a field null when the layout lacks its id, which
 * is why the holder fields are marked @Nullable. A view of the wrong type still throws. unbind may
 * run once after construction, since it clears the target and throws on a second call.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;

public class HelpAdapter$ViewHodler_ViewBinding implements Unbinder {
  private HelpAdapter.ViewHodler target;

  @UiThread
  public HelpAdapter$ViewHodler_ViewBinding(HelpAdapter.ViewHodler target, View source) {
    this.target = target;

    target.tv_help_user_icon = Utils.findOptionalViewAsType(source, R.id.tv_help_user_icon, "field 'tv_help_user_icon'", RoundImageView.class);
    target.tv_help_user_name = Utils.findOptionalViewAsType(source, R.id.tv_help_user_name, "field 'tv_help_user_name'", TextView.class);
    target.iv_help_video_icon = Utils.findOptionalViewAsType(source, R.id.iv_help_video_icon, "field 'iv_help_video_icon'", ImageView.class);
    target.tv_help_news_time = Utils.findOptionalViewAsType(source, R.id.tv_help_news_time, "field 'tv_help_news_time'", TextView.class);
    target.tv_help_context = Utils.findOptionalViewAsType(source, R.id.tv_help_context, "field 'tv_help_context'", TextView.class);
    target.ll_help_title = Utils.findOptionalViewAsType(source, R.id.ll_help_title, "field 'll_help_title'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpAdapter.ViewHodler target = this.target;
    // A second unbind throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_help_user_icon = null;
    target.tv_help_user_name = null;
    target.iv_help_video_icon = null;
    target.tv_help_news_time = null;
    target.tv_help_context = null;
    target.ll_help_title = null;
  }
}
