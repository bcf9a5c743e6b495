/*
 * Fills the ten view fields of a VideoLibraryAdapter.TwoViewHolder from its inflated row and
 * clears them again on unbind, so the holder reaches both video tiles without repeated lookups.
 * The fields come in pairs ending in 1 and 2: VideoLibraryAdapter shows the group's element 0 in
 * the icon and like-count views ending in 1, and element 1 in those ending in 2. Each lookup goes
 * through Utils.findRequiredViewAsType, which throws with the quoted field name if the id is
 * absent, so renaming an id in the layout fails as soon as the holder is created. unbind nulls
 * target first, so calling it a second time throws IllegalStateException.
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

public class VideoLibraryAdapter$TwoViewHolder_ViewBinding implements Unbinder {
  private VideoLibraryAdapter.TwoViewHolder target;

  @UiThread
  public VideoLibraryAdapter$TwoViewHolder_ViewBinding(VideoLibraryAdapter.TwoViewHolder target,
      View source) {
    this.target = target;

    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvTimeLine = Utils.findRequiredViewAsType(source, R.id.tv_time_line, "field 'tvTimeLine'", TextView.class);
    target.ivVideoIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_video_icon_1, "field 'ivVideoIcon1'", ImageView.class);
    target.ivVideoIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_video_icon_2, "field 'ivVideoIcon2'", ImageView.class);
    target.fl_img_1 = Utils.findRequiredViewAsType(source, R.id.fl_img_1, "field 'fl_img_1'", FrameLayout.class);
    target.fl_img_2 = Utils.findRequiredViewAsType(source, R.id.fl_img_2, "field 'fl_img_2'", FrameLayout.class);
    target.tv_like_count_1 = Utils.findRequiredViewAsType(source, R.id.tv_like_count_1, "field 'tv_like_count_1'", TextView.class);
    target.tv_like_count_2 = Utils.findRequiredViewAsType(source, R.id.tv_like_count_2, "field 'tv_like_count_2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoLibraryAdapter.TwoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYear = null;
    target.tvDay = null;
    target.tvMonth = null;
    target.tvTimeLine = null;
    target.ivVideoIcon1 = null;
    target.ivVideoIcon2 = null;
    target.fl_img_1 = null;
    target.fl_img_2 = null;
    target.tv_like_count_1 = null;
    target.tv_like_count_2 = null;
  }
}
