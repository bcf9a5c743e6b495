/*
 * Looks up seven views of NvEditCoverActivity by layout id and writes each into the activity's
 * matching field, then clears them all again in unbind. Construction walks the view tree once per
 * field, and any missing id or wrong view type throws before the activity can use its fields.
 * unbind may run at most once per instance.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.meicam.sdk.NvsLiveWindow;

public class NvEditCoverActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fields; unbind sets it to null, which marks this binding as
   * spent.
   */
  private NvEditCoverActivity target;

  @UiThread
  public NvEditCoverActivity_ViewBinding(NvEditCoverActivity target) {
    // Searches the window's decor view, so setContentView must already have run or every lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NvEditCoverActivity_ViewBinding(NvEditCoverActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.liveWindow = Utils.findRequiredViewAsType(source, R.id.liveWindow, "field 'liveWindow'", NvsLiveWindow.class);
    target.sequenceViewLinearLayout = Utils.findRequiredViewAsType(source, R.id.sequence_view_linear_layout, "field 'sequenceViewLinearLayout'", LinearLayout.class);
    // The view with id ll_in_m_scroolview must be a SeekBar or a subclass of it; any other type
    // makes the lookup throw.
    target.llInMScroolview = Utils.findRequiredViewAsType(source, R.id.ll_in_m_scroolview, "field 'llInMScroolview'", SeekBar.class);
    target.flFm = Utils.findRequiredViewAsType(source, R.id.fl_fm, "field 'flFm'", FrameLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NvEditCoverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.liveWindow = null;
    target.sequenceViewLinearLayout = null;
    target.llInMScroolview = null;
    target.flFm = null;
    target.tvRight = null;
  }
}
