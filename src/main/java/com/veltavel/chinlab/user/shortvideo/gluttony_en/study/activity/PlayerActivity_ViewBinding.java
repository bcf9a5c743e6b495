/*
 * Binds the player screen's controls onto PlayerActivity. The menu, user icon, like text, comment
 * icon and text, caption, overlay and back views are clickable and all forward to onViewClicked.
 * The two side columns, the follow and like icons, the caption frame, the stop icon and the
 * progress image are field-only. Back is click-only and has no activity field. The binding lives
 * from construction until a single unbind, which nulls every field, detaches eight listeners and
 * lets the base binding clean up.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity_ViewBinding;

public class PlayerActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null until unbind, which uses null to reject a second call.
   */
  private PlayerActivity target;

  /**
   * One View field per clickable control, eight in all, kept so unbind can remove each listener
   * after the activity fields are cleared.
   */
  private View ivMenuView;

  private View ivUserIconView;

  private View tvLikeView;

  private View ivCommentView;

  private View tvCommentView;

  private View ivCaptionView;

  private View rlOverPlayerView;

  private View ivBackView;

  @UiThread
  public PlayerActivity_ViewBinding(PlayerActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerActivity_ViewBinding(final PlayerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Looked up once as a plain View, then cast for the activity field. The same reference
    // receives the listener, and the quoted description appears in any lookup or cast error.
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    // The debounced listener ignores a click that arrives before the previous one has been
    // handled. Every control passes its own view, so the handler must branch on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon' and method 'onViewClicked'");
    target.ivUserIcon = Utils.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    ivUserIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAtten = Utils.findRequiredViewAsType(source, R.id.iv_atten, "field 'ivAtten'", ImageView.class);
    // ivLike is field-only while tvLike beside it is clickable, so this binding routes no click
    // from the like icon itself.
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onViewClicked'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    tvLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "field 'ivComment' and method 'onViewClicked'");
    target.ivComment = Utils.castView(view, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    ivCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_caption, "field 'ivCaption' and method 'onViewClicked'");
    target.ivCaption = Utils.castView(view, R.id.iv_caption, "field 'ivCaption'", ImageView.class);
    ivCaptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.fb_user_caption = Utils.findRequiredViewAsType(source, R.id.fb_user_caption, "field 'fb_user_caption'", FrameLayout.class);
    target.ivStop = Utils.findRequiredViewAsType(source, R.id.iv_stop, "field 'ivStop'", ImageView.class);
    // progress_bar is bound as an ImageView, not a ProgressBar, so the layout's view must be an
    // ImageView or the cast fails.
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ImageView.class);
    // rl_over_player keeps its underscored name as the activity field. Its clicks reach the same
    // handler and are told apart by R.id.rl_over_player.
    view = Utils.findRequiredView(source, R.id.rl_over_player, "field 'rl_over_player' and method 'onViewClicked'");
    target.rl_over_player = Utils.castView(view, R.id.rl_over_player, "field 'rl_over_player'", RelativeLayout.class);
    rlOverPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back is click-only: the description names only the method and no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PlayerActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMenu = null;
    target.llLeft = null;
    target.ivUserIcon = null;
    target.ivAtten = null;
    target.ivLike = null;
    target.tvLike = null;
    target.ivComment = null;
    target.tvComment = null;
    target.ivCaption = null;
    target.llRight = null;
    target.fb_user_caption = null;
    target.ivStop = null;
    target.progress_bar = null;
    target.rl_over_player = null;

    // All eight listeners are removed so the views no longer reach the activity through the
    // anonymous listeners.
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    ivUserIconView.setOnClickListener(null);
    ivUserIconView = null;
    tvLikeView.setOnClickListener(null);
    tvLikeView = null;
    ivCommentView.setOnClickListener(null);
    ivCommentView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    ivCaptionView.setOnClickListener(null);
    ivCaptionView = null;
    rlOverPlayerView.setOnClickListener(null);
    rlOverPlayerView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // The base binding is cleared last, the reverse of the constructor.
    super.unbind();
  }
}
