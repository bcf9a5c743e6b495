/*
 * Connects a fragment to sixteen views in its layout and later disconnects them. These include a
 * list, level controls, guide images, "no network" and "no video" panels, a refresh button and a
 * progress bar. The constructor looks up each view by id under the given root and stores it in the
 * fragment's field. unbind clears every one of those fields and this binding's reference to the
 * fragment, and it throws if it is called again.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  @UiThread
  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    // The target is stored before any lookup, so if a later lookup throws, the views already found
    // stay assigned to the fragment.
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, when the id is missing or the
    // view is not the expected class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvLevelBack = Utils.findRequiredViewAsType(source, R.id.tv_level_back, "field 'tvLevelBack'", TextView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_level_top, "field 'ivTop'", ImageView.class);
    target.flLevel = Utils.findRequiredViewAsType(source, R.id.fl_level, "field 'flLevel'", FrameLayout.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.flZong = Utils.findRequiredViewAsType(source, R.id.fl_zong, "field 'flZong'", FrameLayout.class);
    // The quoted text is the fragment's field name, used only in the error message; the resource
    // ids are used exactly as written.
    target.ivLevelAdd = Utils.findRequiredViewAsType(source, R.id.iv_Level_add, "field 'ivLevelAdd'", ImageView.class);
    target.ivLevelMinus = Utils.findRequiredViewAsType(source, R.id.iv_Level_minus, "field 'ivLevelMinus'", ImageView.class);
    target.rl_show_guide = Utils.findRequiredViewAsType(source, R.id.rl_show_guide, "field 'rl_show_guide'", RelativeLayout.class);
    target.iv_show_guide_1 = Utils.findRequiredViewAsType(source, R.id.iv_show_guide_1, "field 'iv_show_guide_1'", ImageView.class);
    target.iv_show_guide_2 = Utils.findRequiredViewAsType(source, R.id.iv_show_guide_2, "field 'iv_show_guide_2'", ImageView.class);
    target.rl_no_net = Utils.findRequiredViewAsType(source, R.id.rl_no_net, "field 'rl_no_net'", RelativeLayout.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.rl_no_video = Utils.findRequiredViewAsType(source, R.id.rl_no_video, "field 'rl_no_video'", RelativeLayout.class);
    target.btn_refresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btn_refresh'", Button.class);
    // The progress bar is the last lookup, so every other view is already bound when it runs.
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    // This guard holds because the next line nulls the reference, so any repeat call fails instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order of clearing does not matter; each field is simply set back to null.
    target.recyclerView = null;
    target.tvLevelBack = null;
    target.ivTop = null;
    target.flLevel = null;
    target.tvLevel = null;
    target.flZong = null;
    target.ivLevelAdd = null;
    target.ivLevelMinus = null;
    target.rl_show_guide = null;
    target.iv_show_guide_1 = null;
    target.iv_show_guide_2 = null;
    target.rl_no_net = null;
    target.tv_desc = null;
    target.rl_no_video = null;
    target.btn_refresh = null;
    // After this line the fragment holds no views from this binding.
    target.progress_bar = null;
  }
}
