/*
 * Connects the caption-editing activity to its layout. The constructors find each required view by
 * id under a root view, cast it to the field's type and store it in the activity's matching field.
 * unbind later sets all those fields back to null. The single-argument constructor uses the
 * activity window's decor view as the root, so it only works once the content view has been set.
 * The held target reference links the two phases and allows unbind to run only once per binding.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.timelineEditor.NvsTimelineEditor;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.view.DrawRect;
import com.meicam.sdk.NvsLiveWindow;

public class NvCaptionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  private NvCaptionActivity target;

  @UiThread
  public NvCaptionActivity_ViewBinding(NvCaptionActivity target) {
    // Delegates with the decor view as root, so every id below must be present somewhere in the
    // activity's current view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NvCaptionActivity_ViewBinding(NvCaptionActivity target, View source) {
    // Kept so that unbind can later clear the fields of this same activity.
    this.target = target;

    // findRequiredViewAsType throws when the id is absent under source or the view is not of the
    // given class, and the quoted text names the field in that error. A missing view therefore
    // stops binding at the first failure instead of leaving a null field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // Custom view types from the video SDK and the app's libraries are checked like platform
    // widgets, so a layout that uses a different class for these ids fails here.
    target.liveWindow = Utils.findRequiredViewAsType(source, R.id.liveWindow, "field 'liveWindow'", NvsLiveWindow.class);
    target.drawRect = Utils.findRequiredViewAsType(source, R.id.draw_rect, "field 'drawRect'", DrawRect.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", RelativeLayout.class);
    target.zoomOutBtn = Utils.findRequiredViewAsType(source, R.id.zoom_out_btn, "field 'zoomOutBtn'", RelativeLayout.class);
    target.playCurTime = Utils.findRequiredViewAsType(source, R.id.play_cur_time, "field 'playCurTime'", TextView.class);
    target.zoomInBtn = Utils.findRequiredViewAsType(source, R.id.zoom_in_btn, "field 'zoomInBtn'", RelativeLayout.class);
    target.captionTimelineEditor = Utils.findRequiredViewAsType(source, R.id.caption_timeline_editor, "field 'captionTimelineEditor'", NvsTimelineEditor.class);
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.play_btn, "field 'playBtn'", ImageView.class);
    target.playBtnLayout = Utils.findRequiredViewAsType(source, R.id.play_btn_layout, "field 'playBtnLayout'", RelativeLayout.class);
    target.addCaptionBtn = Utils.findRequiredViewAsType(source, R.id.add_caption_btn, "field 'addCaptionBtn'", ImageView.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", TextView.class);
    target.tvUploadTip = Utils.findRequiredViewAsType(source, R.id.tv_upload_tip, "field 'tvUploadTip'", TextView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.llUpload = Utils.findRequiredViewAsType(source, R.id.ll_upload, "field 'llUpload'", LinearLayout.class);
    target.textEdit = Utils.findRequiredViewAsType(source, R.id.text_edit, "field 'textEdit'", ImageView.class);
    target.llCaptionEdit = Utils.findRequiredViewAsType(source, R.id.ll_caption_edit, "field 'llCaptionEdit'", LinearLayout.class);
    target.tvTabFont = Utils.findRequiredViewAsType(source, R.id.tv_tab_font, "field 'tvTabFont'", TextView.class);
    target.tvTabColor = Utils.findRequiredViewAsType(source, R.id.tv_tab_color, "field 'tvTabColor'", TextView.class);
    target.tvTabDegree = Utils.findRequiredViewAsType(source, R.id.tv_tab_degree, "field 'tvTabDegree'", TextView.class);
    target.tvTabTextsize = Utils.findRequiredViewAsType(source, R.id.tv_tab_textsize, "field 'tvTabTextsize'", TextView.class);
    target.ivEditEnter = Utils.findRequiredViewAsType(source, R.id.iv_edit_enter, "field 'ivEditEnter'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llTextEdit = Utils.findRequiredViewAsType(source, R.id.ll_text_edit, "field 'llTextEdit'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this implementation, as the CallSuper annotation
   * marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    NvCaptionActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding object keeps no path
    // to the activity afterwards.
    this.target = null;

    // Every view field is nulled so the activity no longer holds its views after unbind. Any later
    // use of these fields in the activity sees null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlTop = null;
    target.liveWindow = null;
    target.drawRect = null;
    target.videoLayout = null;
    target.zoomOutBtn = null;
    target.playCurTime = null;
    target.zoomInBtn = null;
    target.captionTimelineEditor = null;
    target.playBtn = null;
    target.playBtnLayout = null;
    target.addCaptionBtn = null;
    target.okBtn = null;
    target.tvUploadTip = null;
    target.pbProgress = null;
    target.llUpload = null;
    target.textEdit = null;
    target.llCaptionEdit = null;
    target.tvTabFont = null;
    target.tvTabColor = null;
    target.tvTabDegree = null;
    target.tvTabTextsize = null;
    target.ivEditEnter = null;
    target.recyclerView = null;
    target.llTextEdit = null;
  }
}
