/*
 * Wires the user profile layout to its binding and writes the user's nick into companyView. The
 * constructor maps ten view slots, one of them a nested header binding, and then calls
 * invalidateAll to schedule the first pass. setInfo stores the user and sets a dirty bit.
 * executeBindings takes and clears the bits under the lock, writes info.nick to companyView when
 * the info bit or the full-invalidate bit is set, and then runs the header binding's pending work
 * on every pass. Changes to the header arrive through onFieldChange.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.UserInfo;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class DelegateUserProfileBindingImpl extends DelegateUserProfileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots: 0 is the FrameLayout root, 1 the collapsing toolbar, 2 companyView, 3 the
    // included header, and 4 to 9 the views with ids listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(1,
        new String[]{"layout_user_header"},
        new int[]{3},
        new int[]{R.layout.layout_user_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.tabs, 6);
    sViewsWithIds.put(R.id.view_pager, 7);
    sViewsWithIds.put(R.id.tool_line, 8);
    sViewsWithIds.put(R.id.iv_back, 9);
  }

  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final CollapsingToolbarLayout mboundView1;

  public DelegateUserProfileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private DelegateUserProfileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent,root,1
        , (AppBarLayout) bindings[4]
        , (TextView) bindings[2]
        , (LayoutUserHeaderBinding) bindings[3]
        , (ImageView) bindings[9]
        , (TabLayout) bindings[6]
        , (LinearLayout) bindings[8]
        , (Toolbar) bindings[5]
        , (ViewPager2) bindings[7]
    );
    // companyView sits in slot 2, outside the table of views with ids, so mapBindings found it by
    // its tag; that tag is cleared here.
    this.companyView.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (CollapsingToolbarLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Leaves only bit 2 set. That bit is part of the 0x6 mask in executeBindings, so a full
        // invalidate also rewrites the nick.
        mDirtyFlags = 0x4L;
    }
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (header.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 19 is the variable id matched to info; any other id changes nothing and returns false to
    // show the variable was not taken.
    if (19 == variableId) {
      setInfo((UserInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInfo(@Nullable UserInfo Info) {
    // The field is stored before the bit is set, so the pass that follows reads the new value.
    this.mInfo = Info;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Tells observers of this binding that property 19 changed; requestRebind then schedules the
    // pass that applies it.
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeader((LayoutUserHeaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeader(LayoutUserHeaderBinding Header, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                // fieldId 0 reports a change to the header and sets bit 0; any other fieldId
                // returns false.
                mDirtyFlags |= 0x1L;
            }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String infoNick = null;
    UserInfo info = mInfo;

    // 0x6 covers bit 1 (info) and bit 2 (full invalidate). After setInfo the flags are 0x2, and
    // 0x2 & 0x6 = 0x2, so the nick is read; a change to the header alone gives 0x1 & 0x6 = 0, so
    // the nick is skipped.
    if ((dirtyFlags & 0x6L) != 0) {

        // When info is null, infoNick stays null and the text is still set, to null, rather than
        // the update being skipped.
        if (info != null) {
          // read info.nick
          infoNick = info.nick;
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.companyView, infoNick);
    }
    // Runs after the nick is applied and on every pass, flushing the header binding's own pending
    // changes.
    executeBindingsOn(header);
  }

  /**
   * All bits start set, so the first pass rewrites the nick and runs the header.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): header
      flag 1 (0x2L): info
      flag 2 (0x4L): null
    flag mapping end*/
}
