// Stand-in for the me.add1.iris page and feed library (not served): the binding of its delegate_feeds layout.
package me.add1.iris.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

/**
 * Binding for R.layout.delegate_feeds: a SwipeRefreshLayout (refresh) holding the feed's
 * RecyclerView (recycler). Pages include the layout and reach it through their result field.
 */
public abstract class DelegateFeedsBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recycler;

  /**
   * The layout's root view.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  protected DelegateFeedsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, SwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.refresh = refresh;
  }

  @NonNull
  public static DelegateFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DelegateFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The mapper in me.add1.iris turns the inflated root into a DelegateFeedsBindingImpl.
    return ViewDataBinding.<DelegateFeedsBinding>inflateInternal(inflater, R.layout.delegate_feeds, root, attachToRoot, component);
  }
}
