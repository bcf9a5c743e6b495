/*
 * Connects a VideoLibraryAdapter.OneImgViewHolder to the views of its inflated row. The
 * constructor looks up seven views by id in source and stores each, cast to its widget type, in
 * the holder's package-visible fields; unbind later sets those same fields to null. unbind works
 * only once, because it clears target first and a repeat call throws IllegalStateException.
 * Utils.findRequiredViewAsType throws an exception naming the field when an id is missing from the
 * layout, so the row layout must contain all seven ids.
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

public class VideoLibraryAdapter$OneImgViewHolder_ViewBinding implements Unbinder {
  private VideoLibraryAdapter.OneImgViewHolder target;

  @UiThread
  public VideoLibraryAdapter$OneImgViewHolder_ViewBinding(VideoLibraryAdapter.OneImgViewHolder target,
      View source) {
    this.target = target;

    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvTimeLine = Utils.findRequiredViewAsType(source, R.id.tv_time_line, "field 'tvTimeLine'", TextView.class);
    target.ivVideoIcon1_1 = Utils.findRequiredViewAsType(source, R.id.iv_video_icon_1_1, "field 'ivVideoIcon1_1'", ImageView.class);
    target.fl_img = Utils.findRequiredViewAsType(source, R.id.fl_img, "field 'fl_img'", FrameLayout.class);
    target.tv_like_count = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tv_like_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoLibraryAdapter.OneImgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYear = null;
    target.tvDay = null;
    target.tvMonth = null;
    target.tvTimeLine = null;
    target.ivVideoIcon1_1 = null;
    target.fl_img = null;
    target.tv_like_count = null;
  }
}
