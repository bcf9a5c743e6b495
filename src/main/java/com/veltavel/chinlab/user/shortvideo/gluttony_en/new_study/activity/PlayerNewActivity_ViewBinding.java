/*
 * Connects PlayerNewActivity's view fields to the views inside a layout root, and sends clicks on
 * eight of those views to the activity's onViewClicked. The two-argument constructor first lets
 * BaseActivity_ViewBinding do its part. It then looks up each required view by id, casts it to the
 * field's type and stores it on the activity. Views that take clicks are also kept in members
 * here, so unbind can detach their listeners. unbind undoes all of this: it nulls each activity
 * field, removes the eight listeners and then hands off to the base class. It may run only once
 * per binding.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.SiriWaveView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.UserLearnProgressView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity_ViewBinding;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Extends BaseActivity_ViewBinding and chains into its constructor and unbind, so the parent's
 * work runs before these lookups and after this class has released its own references.
 */
public class PlayerNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind. A null value marks the binding as already released, and
   * unbind uses that to refuse a second call.
   */
  private PlayerNewActivity target;

  /**
   * Each of these eight View members keeps a clicked view only so unbind can clear its listener.
   * llSubView and llLastView have no matching activity field, so these members are the only
   * references the binding holds to those two views.
   */
  private View rlOverPlayerView;

  private View tvNickNameView;

  private View llCameraView;

  private View rlCommentView;

  private View rlShareView;

  private View ivUserIconView;

  private View llSubView;

  private View llLastView;

  /**
   * Searches the activity's window decor view, so every id below must exist somewhere in the
   * window's hierarchy. It must run on the UI thread after the content is in place, or the
   * required lookups throw.
   */
  @UiThread
  public PlayerNewActivity_ViewBinding(PlayerNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does all lookups eagerly in one pass. A missing id or a view of the wrong type throws at once,
   * with the quoted field text in the message. Fields set before the failing lookup stay set.
   */
  @UiThread
  public PlayerNewActivity_ViewBinding(final PlayerNewActivity target, View source) {
    // The parent binding runs first, so anything it sets on the target is in place before these
    // lookups start.
    super(target, source);

    this.target = target;

    target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", ImageView.class);
    target.exoPlayerView = Utils.findRequiredViewAsType(source, R.id.exo_player_view, "field 'exoPlayerView'", PlayerView.class);
    // One local is reused for each clickable view. The view is looked up untyped, cast into the
    // activity field, remembered in the matching member and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_over_player, "field 'rlOverPlayer' and method 'onViewClicked'");
    target.rlOverPlayer = Utils.castView(view, R.id.rl_over_player, "field 'rlOverPlayer'", RelativeLayout.class);
    rlOverPlayerView = view;
    // Clicks go through a debouncing listener, so a rapid second tap is dropped instead of
    // reaching onViewClicked twice. All eight views share that one handler, which must tell them
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fbUserCaption = Utils.findRequiredViewAsType(source, R.id.fb_user_caption, "field 'fbUserCaption'", FrameLayout.class);
    target.ivStop = Utils.findRequiredViewAsType(source, R.id.iv_stop, "field 'ivStop'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ImageView.class);
    target.ivSub = Utils.findRequiredViewAsType(source, R.id.iv_sub, "field 'ivSub'", ImageView.class);
    target.tvLast = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'tvLast'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.llRightBottom = Utils.findRequiredViewAsType(source, R.id.ll_right_bottom, "field 'llRightBottom'", LinearLayout.class);
    target.llBottomRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llBottomRight'", LinearLayout.class);
    // The nickname text also takes clicks. It is bound the same way as rlOverPlayer, and its
    // listener calls the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName' and method 'onViewClicked'");
    target.tvNickName = Utils.castView(view, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    tvNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTaskDesc = Utils.findRequiredViewAsType(source, R.id.tv_task_desc, "field 'tvTaskDesc'", TextView.class);
    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tvTask'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", LinearLayout.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.rlLike = Utils.findRequiredViewAsType(source, R.id.rl_like, "field 'rlLike'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_camera, "field 'llCamera' and method 'onViewClicked'");
    target.llCamera = Utils.castView(view, R.id.ll_camera, "field 'llCamera'", LinearLayout.class);
    llCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onViewClicked'");
    target.rlComment = Utils.castView(view, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    rlCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'ivShare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon' and method 'onViewClicked'");
    target.ivUserIcon = Utils.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'", RoundImageView.class);
    ivUserIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_attention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'iv_attention'", ImageView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.rlNoVideo = Utils.findRequiredViewAsType(source, R.id.rl_no_video, "field 'rlNoVideo'", RelativeLayout.class);
    target.tvDownTips = Utils.findRequiredViewAsType(source, R.id.tv_down_tips, "field 'tvDownTips'", TextView.class);
    target.progressDownload = Utils.findRequiredViewAsType(source, R.id.progress_download, "field 'progressDownload'", ProgressBar.class);
    target.rlDownload = Utils.findRequiredViewAsType(source, R.id.rl_download, "field 'rlDownload'", RelativeLayout.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.ll_bonus_point = Utils.findRequiredViewAsType(source, R.id.ll_bonus_point, "field 'll_bonus_point'", LinearLayout.class);
    target.ll_bonus_point_2 = Utils.findRequiredViewAsType(source, R.id.ll_bonus_point_2, "field 'll_bonus_point_2'", LinearLayout.class);
    target.tv_add_count = Utils.findRequiredViewAsType(source, R.id.tv_add_count, "field 'tv_add_count'", TextView.class);
    target.tv_add_count_2 = Utils.findRequiredViewAsType(source, R.id.tv_add_count_2, "field 'tv_add_count_2'", TextView.class);
    target.rlCollect = Utils.findRequiredViewAsType(source, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.icon_record = Utils.findRequiredViewAsType(source, R.id.icon_record, "field 'icon_record'", ImageView.class);
    target.tv_original = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tv_original'", TextView.class);
    target.tv_record_me = Utils.findRequiredViewAsType(source, R.id.tv_record_me, "field 'tv_record_me'", TextView.class);
    target.tv_re_listen = Utils.findRequiredViewAsType(source, R.id.tv_re_listen, "field 'tv_re_listen'", TextView.class);
    target.tv_next_step = Utils.findRequiredViewAsType(source, R.id.tv_next_step, "field 'tv_next_step'", TextView.class);
    target.tv_again = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tv_again'", TextView.class);
    target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    target.iv_next_one = Utils.findRequiredViewAsType(source, R.id.iv_next_one, "field 'iv_next_one'", ImageView.class);
    target.iv_last_one = Utils.findRequiredViewAsType(source, R.id.iv_last_one, "field 'iv_last_one'", ImageView.class);
    target.cons_record_ing = Utils.findRequiredViewAsType(source, R.id.cons_record_ing, "field 'cons_record_ing'", ConstraintLayout.class);
    // Unlike its neighbours, cons_record is fetched without a cast, so any view type found at that
    // id is accepted.
    target.cons_record = Utils.findRequiredView(source, R.id.cons_record, "field 'cons_record'");
    target.view_stop_record = Utils.findRequiredViewAsType(source, R.id.view_stop_record, "field 'view_stop_record'", SiriWaveView.class);
    target.tv_record_stop_tips = Utils.findRequiredViewAsType(source, R.id.tv_record_stop_tips, "field 'tv_record_stop_tips'", TextView.class);
    target.tv_light_tips = Utils.findRequiredViewAsType(source, R.id.tv_light_tips, "field 'tv_light_tips'", TextView.class);
    target.tv_say_tips = Utils.findRequiredViewAsType(source, R.id.tv_say_tips, "field 'tv_say_tips'", TextView.class);
    target.ll_model = Utils.findRequiredViewAsType(source, R.id.ll_model, "field 'll_model'", LinearLayout.class);
    target.ulp = Utils.findRequiredViewAsType(source, R.id.ulp, "field 'ulp'", UserLearnProgressView.class);
    target.ctlAll = Utils.findRequiredViewAsType(source, R.id.ctl_all, "field 'ctlAll'", ConstraintLayout.class);
    target.mStaggerView = Utils.findRequiredViewAsType(source, R.id.stagger_view, "field 'mStaggerView'", TextView.class);
    // ll_sub and ll_last are needed only for their clicks. Each view is looked up and wired, but
    // never stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_sub, "method 'onViewClicked'");
    llSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_last, "method 'onViewClicked'");
    llLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The target reference is read and cleared before anything else. A repeated call therefore hits
   * the IllegalStateException instead of touching the views twice.
   */
  @Override
  public void unbind() {
    PlayerNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected even if the activity object outlives its
    // window. Any activity code that reads these fields after unbind will see null.
    target.thumb = null;
    target.exoPlayerView = null;
    target.rlOverPlayer = null;
    target.fbUserCaption = null;
    target.ivStop = null;
    target.progressBar = null;
    target.ivSub = null;
    target.tvLast = null;
    target.ivAdd = null;
    target.llRightBottom = null;
    target.llBottomRight = null;
    target.tvNickName = null;
    target.tvTaskDesc = null;
    target.tvTask = null;
    target.tvLocation = null;
    target.rl1 = null;
    target.tvLike = null;
    target.ivLike = null;
    target.rlLike = null;
    target.llCamera = null;
    target.tvComment = null;
    target.rlComment = null;
    target.ivShare = null;
    target.rlShare = null;
    target.llBottom = null;
    target.ivUserIcon = null;
    target.iv_attention = null;
    target.tvModel = null;
    target.ivIcon = null;
    target.tvDesc = null;
    target.rlNoVideo = null;
    target.tvDownTips = null;
    target.progressDownload = null;
    target.rlDownload = null;
    target.tv_index = null;
    target.ll_bonus_point = null;
    target.ll_bonus_point_2 = null;
    target.tv_add_count = null;
    target.tv_add_count_2 = null;
    target.rlCollect = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.tv_tips = null;
    target.icon_record = null;
    target.tv_original = null;
    target.tv_record_me = null;
    target.tv_re_listen = null;
    target.tv_next_step = null;
    target.tv_again = null;
    target.tv_complete = null;
    target.iv_next_one = null;
    target.iv_last_one = null;
    target.cons_record_ing = null;
    target.cons_record = null;
    target.view_stop_record = null;
    target.tv_record_stop_tips = null;
    target.tv_light_tips = null;
    target.tv_say_tips = null;
    target.ll_model = null;
    target.ulp = null;
    target.ctlAll = null;
    target.mStaggerView = null;

    // Listeners are removed too, because each anonymous listener captures the activity through
    // target. Without this, each view would keep the activity reachable.
    rlOverPlayerView.setOnClickListener(null);
    rlOverPlayerView = null;
    tvNickNameView.setOnClickListener(null);
    tvNickNameView = null;
    llCameraView.setOnClickListener(null);
    llCameraView = null;
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    ivUserIconView.setOnClickListener(null);
    ivUserIconView = null;
    llSubView.setOnClickListener(null);
    llSubView = null;
    llLastView.setOnClickListener(null);
    llLastView = null;

    // The parent release runs last, after this class has dropped its own references. Skipping it
    // would leave in place whatever the base binding holds.
    super.unbind();
  }
}
