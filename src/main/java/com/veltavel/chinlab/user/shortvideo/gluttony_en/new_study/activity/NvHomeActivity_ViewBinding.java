/*
 * Fills forty-eight fields of NvHomeActivity with views found by layout id under a source view,
 * and nulls the same fields in unbind. The views include an NvsLiveWindow preview, a
 * SteppingProgressBar, a DubbingControllerView, a RecyclerView and many image, text and layout
 * views. The constructor assigns fields in order and every lookup is required, so a missing id or
 * wrong type throws and leaves only the earlier fields set.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.FrameLayout;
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
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.SteppingProgressBar;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.DubbingControllerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.meicam.sdk.NvsLiveWindow;

public class NvHomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; kept only for unbind, which nulls it so the binding
   * cannot be cleared twice.
   */
  private NvHomeActivity target;

  @UiThread
  public NvHomeActivity_ViewBinding(NvHomeActivity target) {
    // Uses the decor view as the search root, so the activity's content must be set before this
    // runs, and only views inside the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets callers pass any root view, for when the views live under something other than the
   * activity's window.
   */
  @UiThread
  public NvHomeActivity_ViewBinding(NvHomeActivity target, View source) {
    this.target = target;

    // The NvsLiveWindow from the Meicam SDK must sit under the id liveWindow; the quoted string
    // only labels the field in the error thrown if it is absent.
    target.liveWindow = Utils.findRequiredViewAsType(source, R.id.liveWindow, "field 'liveWindow'", NvsLiveWindow.class);
    // The id is progress but the field is pb and the type SteppingProgressBar, so renaming either
    // the id or the field must keep this pairing.
    target.pb = Utils.findRequiredViewAsType(source, R.id.progress, "field 'pb'", SteppingProgressBar.class);
    target.llPro = Utils.findRequiredViewAsType(source, R.id.ll_pro, "field 'llPro'", LinearLayout.class);
    target.llSwitchCamera = Utils.findRequiredViewAsType(source, R.id.ll_switch_camera, "field 'llSwitchCamera'", LinearLayout.class);
    target.llSwitchBeauty = Utils.findRequiredViewAsType(source, R.id.ll_switch_beauty, "field 'llSwitchBeauty'", LinearLayout.class);
    target.llSwitchFx = Utils.findRequiredViewAsType(source, R.id.ll_switch_fx, "field 'llSwitchFx'", LinearLayout.class);
    target.llFunction = Utils.findRequiredViewAsType(source, R.id.ll_function, "field 'llFunction'", LinearLayout.class);
    target.llPrompt = Utils.findRequiredViewAsType(source, R.id.ll_prompt, "field 'llPrompt'", LinearLayout.class);
    target.ivShoot = Utils.findRequiredViewAsType(source, R.id.iv_shoot, "field 'ivShoot'", ImageView.class);
    target.llImport = Utils.findRequiredViewAsType(source, R.id.ll_import, "field 'llImport'", LinearLayout.class);
    target.ivVideoIcon = Utils.findRequiredViewAsType(source, R.id.iv_video_icon, "field 'ivVideoIcon'", ImageView.class);
    target.ivVideoIconClose = Utils.findRequiredViewAsType(source, R.id.iv_video_icon_close, "field 'ivVideoIconClose'", ImageView.class);
    target.flVideoIcon = Utils.findRequiredViewAsType(source, R.id.fl_video_icon, "field 'flVideoIcon'", FrameLayout.class);
    target.tvCheckVideo = Utils.findRequiredViewAsType(source, R.id.tv_check_video, "field 'tvCheckVideo'", TextView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.ivSubmit = Utils.findRequiredViewAsType(source, R.id.iv_submit, "field 'ivSubmit'", ImageView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // The quoted label spells rl_shoot exactly as the field is named, underscore included; it
    // appears only in error messages.
    target.rl_shoot = Utils.findRequiredViewAsType(source, R.id.rl_shoot, "field 'rl_shoot'", RelativeLayout.class);
    target.tvOutCount = Utils.findRequiredViewAsType(source, R.id.tv_out_count, "field 'tvOutCount'", TextView.class);
    target.tvTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_time_tip, "field 'tvTimeTip'", TextView.class);
    target.rlTopBg = Utils.findRequiredViewAsType(source, R.id.rl_top_bg, "field 'rlTopBg'", RelativeLayout.class);
    target.rlBottomBg = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bg, "field 'rlBottomBg'", RelativeLayout.class);
    // The three images ivStartTimeTop3, 2 and 1 are bound to three distinct ids; the order here
    // only decides which missing id is reported first.
    target.ivStartTimeTop3 = Utils.findRequiredViewAsType(source, R.id.iv_start_time_top_3, "field 'ivStartTimeTop3'", ImageView.class);
    target.ivStartTimeTop2 = Utils.findRequiredViewAsType(source, R.id.iv_start_time_top_2, "field 'ivStartTimeTop2'", ImageView.class);
    target.ivStartTimeTop1 = Utils.findRequiredViewAsType(source, R.id.iv_start_time_top_1, "field 'ivStartTimeTop1'", ImageView.class);
    // The id rl_down_time is bound as a FrameLayout, so the layout must declare a FrameLayout or
    // subclass there; any other layout type makes the type check throw.
    target.rlDownTime = Utils.findRequiredViewAsType(source, R.id.rl_down_time, "field 'rlDownTime'", FrameLayout.class);
    // Three tab text views, their container llTypeTab, and the frames flShoot, flDub and flRecord
    // are bound as separate fields; this class only binds them and sets up no listeners.
    target.tvTabShoot = Utils.findRequiredViewAsType(source, R.id.tv_tab_shoot, "field 'tvTabShoot'", TextView.class);
    target.tvTabDub = Utils.findRequiredViewAsType(source, R.id.tv_tab_dub, "field 'tvTabDub'", TextView.class);
    target.tvTabRecord = Utils.findRequiredViewAsType(source, R.id.tv_tab_record, "field 'tvTabRecord'", TextView.class);
    target.llTypeTab = Utils.findRequiredViewAsType(source, R.id.ll_type_tab, "field 'llTypeTab'", LinearLayout.class);
    target.flShoot = Utils.findRequiredViewAsType(source, R.id.fl_shoot, "field 'flShoot'", FrameLayout.class);
    target.flDub = Utils.findRequiredViewAsType(source, R.id.fl_dub, "field 'flDub'", FrameLayout.class);
    target.flRecord = Utils.findRequiredViewAsType(source, R.id.fl_record, "field 'flRecord'", FrameLayout.class);
    target.fbUserCaption = Utils.findRequiredViewAsType(source, R.id.fb_user_caption, "field 'fbUserCaption'", FrameLayout.class);
    // The lookup checks that the view at dubbing_controller is an instance of the project type
    // DubbingControllerView.
    target.dubbingController = Utils.findRequiredViewAsType(source, R.id.dubbing_controller, "field 'dubbingController'", DubbingControllerView.class);
    target.recyclerViewSub = Utils.findRequiredViewAsType(source, R.id.recycler_view_sub, "field 'recyclerViewSub'", RecyclerView.class);
    target.roundImageView = Utils.findRequiredViewAsType(source, R.id.round_image_view, "field 'roundImageView'", RoundImageView.class);
    target.flImage = Utils.findRequiredViewAsType(source, R.id.fl_image, "field 'flImage'", FrameLayout.class);
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    // tv_per, progress_download and fl_download keep snake-case field names and are bound as a
    // TextView, a plain ProgressBar and a FrameLayout.
    target.tv_per = Utils.findRequiredViewAsType(source, R.id.tv_per, "field 'tv_per'", TextView.class);
    target.progress_download = Utils.findRequiredViewAsType(source, R.id.progress_download, "field 'progress_download'", ProgressBar.class);
    target.fl_download = Utils.findRequiredViewAsType(source, R.id.fl_download, "field 'fl_download'", FrameLayout.class);
    target.tvShowPrompt = Utils.findRequiredViewAsType(source, R.id.tv_show_prompt, "field 'tvShowPrompt'", TextView.class);
    target.ivClosePrompt = Utils.findRequiredViewAsType(source, R.id.iv_close_prompt, "field 'ivClosePrompt'", ImageView.class);
    target.ivCloseDubbing = Utils.findRequiredViewAsType(source, R.id.iv_close_dubbing, "field 'ivCloseDubbing'", ImageView.class);
    target.tvDubbingSub = Utils.findRequiredViewAsType(source, R.id.tv_dubbing_sub, "field 'tvDubbingSub'", TextView.class);
    target.mImageAutoFocusRect = Utils.findRequiredViewAsType(source, R.id.imageAutoFocusRect, "field 'mImageAutoFocusRect'", ImageView.class);
  }

  /**
   * Subclasses that override unbind must call this version, as CallSuper marks, or these fields
   * stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    NvHomeActivity target = this.target;
    // A second call ends here with IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as spent even if a later line were to fail.
    this.target = null;

    // Nulls the same forty-eight fields set in the constructor, dropping the activity's references
    // to its views; any field added to the constructor needs a matching line here.
    target.liveWindow = null;
    target.pb = null;
    target.llPro = null;
    target.llSwitchCamera = null;
    target.llSwitchBeauty = null;
    target.llSwitchFx = null;
    target.llFunction = null;
    target.llPrompt = null;
    target.ivShoot = null;
    target.llImport = null;
    target.ivVideoIcon = null;
    target.ivVideoIconClose = null;
    target.flVideoIcon = null;
    target.tvCheckVideo = null;
    target.tvPrompt = null;
    target.ivSubmit = null;
    target.ivDel = null;
    target.ivClose = null;
    target.rl_shoot = null;
    target.tvOutCount = null;
    target.tvTimeTip = null;
    target.rlTopBg = null;
    target.rlBottomBg = null;
    target.ivStartTimeTop3 = null;
    target.ivStartTimeTop2 = null;
    target.ivStartTimeTop1 = null;
    target.rlDownTime = null;
    target.tvTabShoot = null;
    target.tvTabDub = null;
    target.tvTabRecord = null;
    target.llTypeTab = null;
    target.flShoot = null;
    target.flDub = null;
    target.flRecord = null;
    target.fbUserCaption = null;
    target.dubbingController = null;
    target.recyclerViewSub = null;
    target.roundImageView = null;
    target.flImage = null;
    target.rlRecord = null;
    target.tv_per = null;
    target.progress_download = null;
    target.fl_download = null;
    target.tvShowPrompt = null;
    target.ivClosePrompt = null;
    target.ivCloseDubbing = null;
    target.tvDubbingSub = null;
    target.mImageAutoFocusRect = null;
  }
}
