/*
 * Holds direct references to the progress bar, the panel and the tip text of the download layout,
 * and offers inflate and bind factories for it. It declares no binding variables, so callers drive
 * these views by hand.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

/**
 * Binding for the download progress panel, hidden until a download runs.
 */
public abstract class LayoutDownloadBinding extends ViewDataBinding {
  /**
   * No binding expression writes to this bar; its progress comes only from callers.
   */
  @NonNull
  public final ProgressBar progressDownload;

  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final TextView tvDownTips;

  protected LayoutDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressDownload, RelativeLayout rlDownload, TextView tvDownTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressDownload = progressDownload;
    this.rlDownload = rlDownload;
    this.tvDownTips = tvDownTips;
  }

  @NonNull
  public static LayoutDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Short form that passes the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_download and returns the binding built for it. With attachToRoot false, the
    // root only gives layout params.
    return ViewDataBinding.<LayoutDownloadBinding>inflateInternal(inflater, R.layout.layout_download, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<LayoutDownloadBinding>inflateInternal(inflater, R.layout.layout_download, null, false, component);
  }

  public static LayoutDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_download layout for this cast to hold.
    return (LayoutDownloadBinding)bind(component, view, R.layout.layout_download);
  }
}
