/*
 * Connects each view field of LearnerWorksAdapter.ViewHodler to its view in an inflated item
 * layout, and can later detach them. The constructor looks up every view by resource id inside the
 * source view and stores it in the matching holder field, casting it where a type is given. unbind
 * drops those references and can run only once. ButterKnife.bind in ViewHodler's constructor finds
 * this class by the holder's binary name plus "_ViewBinding", so this class must be renamed
 * whenever the holder is renamed or moved.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.MyTextView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.SiriWaveView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncImageView;

/**
 * Holds the bound holder between construction and unbind. A null target marks that the bindings
 * have already been cleared.
 */
public class LearnerWorksAdapter$ViewHodler_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind. unbind uses it to tell whether it has
   * already run.
   */
  private LearnerWorksAdapter.ViewHodler target;

  @UiThread
  public LearnerWorksAdapter$ViewHodler_ViewBinding(LearnerWorksAdapter.ViewHodler target,
      View source) {
    // Stored before the lookups so that unbind can reach the same holder later.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // missing from the layout or its view is not the given class. Any layout edit must therefore
    // keep each id and its widget type.
    target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", ImageView.class);
    target.layout_player_view = Utils.findRequiredViewAsType(source, R.id.layout_player_view, "field 'layout_player_view'", FrameLayout.class);
    target.rlOverPlayer = Utils.findRequiredViewAsType(source, R.id.rl_over_player, "field 'rlOverPlayer'", RelativeLayout.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.iv_set = Utils.findRequiredViewAsType(source, R.id.iv_set, "field 'iv_set'", TextView.class);
    // The layout id left_layout feeds the field rlBottom, so the id and the field name do not
    // match here. The same is true for cons_record_ing and consIng below.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'rlBottom'", RelativeLayout.class);
    target.ivPause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'ivPause'", ImageView.class);
    target.tvTimeNow = Utils.findRequiredViewAsType(source, R.id.tv_time_now, "field 'tvTimeNow'", TextView.class);
    target.tvTimeAll = Utils.findRequiredViewAsType(source, R.id.tv_time_all, "field 'tvTimeAll'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.rlControl = Utils.findRequiredViewAsType(source, R.id.rl_control, "field 'rlControl'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ImageView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.roundImageView = Utils.findRequiredViewAsType(source, R.id.round_image_view, "field 'roundImageView'", AsyncImageView.class);
    target.flImage = Utils.findRequiredViewAsType(source, R.id.fl_image, "field 'flImage'", FrameLayout.class);
    target.roundImageViewSmall = Utils.findRequiredViewAsType(source, R.id.round_image_view_small, "field 'roundImageViewSmall'", AsyncImageView.class);
    target.flImageSmall = Utils.findRequiredViewAsType(source, R.id.fl_image_small, "field 'flImageSmall'", FrameLayout.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", MyTextView.class);
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    target.iv_record_image = Utils.findRequiredViewAsType(source, R.id.iv_record_image, "field 'iv_record_image'", ImageView.class);
    target.fb_user_caption = Utils.findRequiredViewAsType(source, R.id.fb_user_caption, "field 'fb_user_caption'", FrameLayout.class);
    // findRequiredView returns a plain View with no cast, so any widget type under this id passes.
    // The same holds for consRecord.
    target.view_sub_sim = Utils.findRequiredView(source, R.id.view_sub_sim, "field 'view_sub_sim'");
    target.ivGuideSub = Utils.findRequiredViewAsType(source, R.id.iv_guide_sub, "field 'ivGuideSub'", ImageView.class);
    target.consIng = Utils.findRequiredViewAsType(source, R.id.cons_record_ing, "field 'consIng'", ConstraintLayout.class);
    target.consRecord = Utils.findRequiredView(source, R.id.cons_record, "field 'consRecord'");
    target.view_stop_record = Utils.findRequiredViewAsType(source, R.id.view_stop_record, "field 'view_stop_record'", SiriWaveView.class);
    target.tv_light_tips = Utils.findRequiredViewAsType(source, R.id.tv_light_tips, "field 'tv_light_tips'", TextView.class);
  }

  /**
   * Must be called on a live binding, and only once.
   */
  @Override
  @CallSuper
  public void unbind() {
    LearnerWorksAdapter.ViewHodler target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding is marked as spent even while the field writes
    // below are still running.
    this.target = null;

    // Each holder field loses its view reference, so the holder no longer keeps the item's views
    // alive.
    target.thumb = null;
    target.layout_player_view = null;
    target.rlOverPlayer = null;
    target.tvLike = null;
    target.tvComment = null;
    target.iv_set = null;
    target.rlBottom = null;
    target.ivPause = null;
    target.tvTimeNow = null;
    target.tvTimeAll = null;
    target.llTime = null;
    target.seekBar = null;
    target.rlControl = null;
    target.ivAvatar = null;
    target.tvNickName = null;
    target.tvAttention = null;
    target.tvTopic = null;
    target.tvContent = null;
    target.progress_bar = null;
    target.llDetail = null;
    target.roundImageView = null;
    target.flImage = null;
    target.roundImageViewSmall = null;
    target.flImageSmall = null;
    target.tvSub = null;
    target.rlRecord = null;
    target.iv_record_image = null;
    target.fb_user_caption = null;
    target.view_sub_sim = null;
    target.ivGuideSub = null;
    target.consIng = null;
    target.consRecord = null;
    target.view_stop_record = null;
    target.tv_light_tips = null;
  }
}
