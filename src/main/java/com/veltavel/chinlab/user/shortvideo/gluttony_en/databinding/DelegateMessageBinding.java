/*
 * Declares the view handles and two bindable values, a click handler and a MessageEntity, for the
 * delegate_message layout, and offers the inflate and bind entry points that return it. Every
 * inflate overload ends in inflateInternal with the delegate_message layout id, and the result is
 * cast to this type. The setters are abstract so the implementing class can raise dirty flags and
 * schedule a rebind, while the getters only return the stored fields.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.message.MessageEntity;

public abstract class DelegateMessageBinding extends ViewDataBinding {
  /**
   * Each public view field is final and assigned once in the constructor from the slot the
   * implementing class mapped; the names follow the view ids, so iv_like becomes ivLike.
   */
  @NonNull
  public final ImageView ivAite;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivFans;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivOtherIcon;

  /**
   * The five ll rows and messageHelp are the views that receive the click handler when the handler
   * is rebound.
   */
  @NonNull
  public final LinearLayout llAite;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llSystem;

  @NonNull
  public final LinearLayout messageHelp;

  /**
   * tvAiteNewsCount, tvCommentNewsCount, tvFansNewsCount, tvLikeNewsCount and tvCount get their
   * text and visibility from counts in mData, and a count of zero hides them.
   */
  @NonNull
  public final TextView tvAiteNewsCount;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentNewsCount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFansNewsCount;

  @NonNull
  public final TextView tvHelpCount;

  @NonNull
  public final TextView tvHelpCountTv;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLikeNewsCount;

  @NonNull
  public final TextView tvSystemNewsTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept here so getHandler and getData can read it; only the implementing setters write it, and
   * they also mark it dirty.
   */
  @Bindable
  protected View.OnClickListener mHandler;

  @Bindable
  protected MessageEntity mData;

  /**
   * _localFieldCount goes straight to the base class; the implementing class passes zero because
   * it watches no observable fields.
   */
  protected DelegateMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAite, ImageView ivComment, ImageView ivFans, ImageView ivIcon, ImageView ivLike,
      ImageView ivOtherIcon, LinearLayout llAite, LinearLayout llComment, LinearLayout llFans,
      LinearLayout llLike, LinearLayout llSystem, LinearLayout messageHelp, TextView tvAiteNewsCount,
      TextView tvComment, TextView tvCommentNewsCount, TextView tvCount, TextView tvFans,
      TextView tvFansNewsCount, TextView tvHelpCount, TextView tvHelpCountTv, TextView tvLike,
      TextView tvLikeNewsCount, TextView tvSystemNewsTime, TextView tvTip, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAite = ivAite;
    this.ivComment = ivComment;
    this.ivFans = ivFans;
    this.ivIcon = ivIcon;
    this.ivLike = ivLike;
    this.ivOtherIcon = ivOtherIcon;
    this.llAite = llAite;
    this.llComment = llComment;
    this.llFans = llFans;
    this.llLike = llLike;
    this.llSystem = llSystem;
    this.messageHelp = messageHelp;
    this.tvAiteNewsCount = tvAiteNewsCount;
    this.tvComment = tvComment;
    this.tvCommentNewsCount = tvCommentNewsCount;
    this.tvCount = tvCount;
    this.tvFans = tvFans;
    this.tvFansNewsCount = tvFansNewsCount;
    this.tvHelpCount = tvHelpCount;
    this.tvHelpCountTv = tvHelpCountTv;
    this.tvLike = tvLike;
    this.tvLikeNewsCount = tvLikeNewsCount;
    this.tvSystemNewsTime = tvSystemNewsTime;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the listener and schedule a rebind, after which it is set on every
   * clickable row; null clears those listeners.
   */
  public abstract void setHandler(@Nullable View.OnClickListener Handler);

  /**
   * Returns the last value passed to setHandler, or null before any call.
   */
  @Nullable
  public View.OnClickListener getHandler() {
    return mHandler;
  }

  /**
   * Null is allowed: the implementation then shows every count as 0 and hides the count views.
   */
  public abstract void setData(@Nullable MessageEntity Data);

  @Nullable
  public MessageEntity getData() {
    return mData;
  }

  @NonNull
  public static DelegateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the static default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. Without a DataBindingComponent class in the build, use the overload
   * that takes no component.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static DelegateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root serves as the parent for layout params and is attached to only when attachToRoot is
    // true.
    return ((DelegateMessageBinding)inflateInternal(inflater, R.layout.delegate_message, root, attachToRoot, component));
  }

  @NonNull
  public static DelegateMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. Without a DataBindingComponent class in the build, use the overload
   * that takes no component.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static DelegateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return ((DelegateMessageBinding)inflateInternal(inflater, R.layout.delegate_message, null, false, component));
  }

  public static DelegateMessageBinding bind(@NonNull View view) {
    // Binds a view that was already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. Without a DataBindingComponent class in the build, use the overload
   * that takes no component.
   */
  @Deprecated
  public static DelegateMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the given view to the delegate_message binding type that is cast here.
    return (DelegateMessageBinding)bind(component, view, R.layout.delegate_message);
  }
}
