/*
 * Links one SeekBarVideoAdapter.ViewHolder to the views inside a page layout. The constructor
 * looks up each required view by id in the source view and stores it in the matching holder field.
 * For the six clickable views it also keeps a raw reference and installs a listener that forwards
 * the click to the holder's single onClick method. unbind undoes all of this, and it may be called
 * only once per binding.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.MyTextView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncCircleImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ijk.component.IjkMediaView;

public class SeekBarVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private SeekBarVideoAdapter.ViewHolder target;

  /**
   * This and the other five ...ViewRef fields keep the clickable views as plain Views, so unbind
   * can still remove their listeners after the holder's typed fields have been cleared.
   */
  private View iconViewRef;

  private View topicViewRef;

  private View attentionViewRef;

  private View likeViewRef;

  private View commentViewRef;

  private View setViewRef;

  /**
   * Each description string names the field, and the view lookup uses it when a required id is
   * missing from the layout or the view has another type. Binding therefore needs every listed id
   * to be present in the source layout.
   */
  @UiThread
  public SeekBarVideoAdapter$ViewHolder_ViewBinding(SeekBarVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.rl_download = Utils.findRequiredViewAsType(source, R.id.rl_download, "field 'rl_download'", RelativeLayout.class);
    target.progress_download = Utils.findRequiredViewAsType(source, R.id.progress_download, "field 'progress_download'", ProgressBar.class);
    target.mTikTokView = Utils.findRequiredViewAsType(source, R.id.media_view, "field 'mTikTokView'", IjkMediaView.class);
    target.mPlayerContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mPlayerContainer'", FrameLayout.class);
    target.fb_user_caption = Utils.findRequiredViewAsType(source, R.id.fb_user_caption, "field 'fb_user_caption'", FrameLayout.class);
    target.flImageSmall = Utils.findRequiredViewAsType(source, R.id.fl_image_small, "field 'flImageSmall'", FrameLayout.class);
    target.flImage = Utils.findRequiredViewAsType(source, R.id.fl_image, "field 'flImage'", FrameLayout.class);
    target.roundImageView = Utils.findRequiredViewAsType(source, R.id.round_image_view, "field 'roundImageView'", AsyncCircleImageView.class);
    target.roundImageViewSmall = Utils.findRequiredViewAsType(source, R.id.round_image_view_small, "field 'roundImageViewSmall'", AsyncCircleImageView.class);
    // The view is fetched once and then cast, because the same instance serves both as the holder
    // field and as the click source that is stored in iconViewRef.
    view = Utils.findRequiredView(source, R.id.icon_view, "field 'imageView' and method 'onClick'");
    target.imageView = Utils.castView(view, R.id.icon_view, "field 'imageView'", AsyncCircleImageView.class);
    iconViewRef = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled. Any other click is passed to doClick, which calls the holder's onClick, and
    // onClick branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.user_info_layout = Utils.findRequiredViewAsType(source, R.id.user_info_layout, "field 'user_info_layout'", LinearLayout.class);
    target.left_layout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'left_layout'", RelativeLayout.class);
    target.rl_record = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rl_record'", RelativeLayout.class);
    target.iv_record_image = Utils.findRequiredViewAsType(source, R.id.iv_record_image, "field 'iv_record_image'", AsyncImageView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", MyTextView.class);
    target.tv_down_tips = Utils.findRequiredViewAsType(source, R.id.tv_down_tips, "field 'tv_down_tips'", TextView.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_topic, "field 'tv_topic' and method 'onClick'");
    target.tv_topic = Utils.castView(view, R.id.tv_topic, "field 'tv_topic'", TextView.class);
    topicViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tv_attention' and method 'onClick'");
    target.tv_attention = Utils.castView(view, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    attentionViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tv_like' and method 'onClick'");
    target.tv_like = Utils.castView(view, R.id.tv_like, "field 'tv_like'", TextView.class);
    likeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onClick'");
    target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    commentViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'iv_set' and method 'onClick'");
    target.iv_set = Utils.castView(view, R.id.iv_set, "field 'iv_set'", TextView.class);
    setViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Copies the target to a local and nulls the field before any other work, so a repeated call
   * throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    SeekBarVideoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the holder from keeping the page's views alive after the binding
    // ends.
    target.rl_download = null;
    target.progress_download = null;
    target.mTikTokView = null;
    target.mPlayerContainer = null;
    target.fb_user_caption = null;
    target.flImageSmall = null;
    target.flImage = null;
    target.roundImageView = null;
    target.roundImageViewSmall = null;
    target.imageView = null;
    target.user_info_layout = null;
    target.left_layout = null;
    target.rl_record = null;
    target.iv_record_image = null;
    target.tvSub = null;
    target.tv_down_tips = null;
    target.tv_nick_name = null;
    target.tv_topic = null;
    target.tv_content = null;
    target.tv_attention = null;
    target.tv_like = null;
    target.tv_comment = null;
    target.iv_set = null;

    // The anonymous listeners capture the constructor's target, so nulling this.target alone does
    // not release the holder. Removing each listener is what drops that reference.
    iconViewRef.setOnClickListener(null);
    iconViewRef = null;
    topicViewRef.setOnClickListener(null);
    topicViewRef = null;
    attentionViewRef.setOnClickListener(null);
    attentionViewRef = null;
    likeViewRef.setOnClickListener(null);
    likeViewRef = null;
    commentViewRef.setOnClickListener(null);
    commentViewRef = null;
    setViewRef.setOnClickListener(null);
    setViewRef = null;
  }
}
