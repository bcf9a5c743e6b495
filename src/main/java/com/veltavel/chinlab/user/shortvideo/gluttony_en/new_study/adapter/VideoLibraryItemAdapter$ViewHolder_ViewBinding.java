/*
 * Binds the three views of a video library item into a VideoLibraryItemAdapter.ViewHolder and
 * later clears them again. The constructor looks up each view by id inside the inflated item and
 * assigns it to the holder's package-visible field. unbind releases the holder and nulls the same
 * fields, and it works only once per binding.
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

public class VideoLibraryItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoLibraryItemAdapter.ViewHolder target;

  @UiThread
  public VideoLibraryItemAdapter$ViewHolder_ViewBinding(VideoLibraryItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the item or names a view of another
    // type; the quoted field name appears in that error message.
    target.ivVideoIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_video_icon_1, "field 'ivVideoIcon1'", ImageView.class);
    target.tvLikeCount1 = Utils.findRequiredViewAsType(source, R.id.tv_like_count_1, "field 'tvLikeCount1'", TextView.class);
    target.flImg1 = Utils.findRequiredViewAsType(source, R.id.fl_img_1, "field 'flImg1'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoLibraryItemAdapter.ViewHolder target = this.target;
    // Because target is nulled just below, a second call ends up here and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoIcon1 = null;
    target.tvLikeCount1 = null;
    target.flImg1 = null;
  }
}
