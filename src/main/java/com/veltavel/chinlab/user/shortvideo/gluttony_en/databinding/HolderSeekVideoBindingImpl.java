/*
 * Concrete binding for holder_seek_video. It fills eleven slots, and slots 1 and 2 hold the
 * included player-bottom and download layouts. The class binds no expressions itself. setData only
 * stores the entity, and executeBindings clears its own bits and runs the pending work of both
 * included bindings. Invalidation, the pending check and the lifecycle owner are passed to both
 * children. A change reported by a child sets that child's bit here: 0x1 for rlBottom, 0x2 for
 * downView.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;

public class HolderSeekVideoBindingImpl extends HolderSeekVideoBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // The table is sized to the eleven slots. setIncludes with index 0 states that both includes
    // sit inside the root view in slot 0: layout_player_bottom fills slot 1 and layout_download
    // fills slot 2.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
        new String[] {"layout_player_bottom", "layout_download"},
        new int[] {1, 2},
        new int[] {com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.layout_player_bottom,
            com.veltavel.chinlab.user.shortvideo.gluttony_en.R.layout.layout_download});
    sViewsWithIds = new android.util.SparseIntArray();
    // These ids map views that have no binding expressions to slots 3 to 10. The constructor hands
    // them to the superclass by those indices.
    sViewsWithIds.put(com.veltavel.chinlab.user.shortvideo.gluttony_en.R.id.media_view, 3);
    sViewsWithIds.put(com.veltavel.chinlab.user.shortvideo.gluttony_en.R.id.user_info_layout, 4);
    sViewsWithIds.put(com.veltavel.chinlab.user.shortvideo.gluttony_en.R.id.icon_view, 5);
    sViewsWithIds.put(com.veltavel.chinlab.user.shortvideo.gluttony_en.R.id.tv_nick_name, 6);
    sViewsWithIds.put(com.veltavel.chinlab.user.shortvideo.gluttony_en.R.id.tv_attention, 7);
    sViewsWithIds.put(com.veltavel.chinlab.user.shortvideo.gluttony_en.R.id.tv_topic, 8);
    sViewsWithIds.put(com.veltavel.chinlab.user.shortvideo.gluttony_en.R.id.tv_content, 9);
    sViewsWithIds.put(com.veltavel.chinlab.user.shortvideo.gluttony_en.R.id.fb_user_caption, 10);
  }

  public HolderSeekVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private HolderSeekVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields are the two included bindings, numbered 0 for rlBottom and 1 for downView,
    // as onFieldChange matches them.
    super(bindingComponent, root, 2
        , (android.widget.FrameLayout) bindings[0]
        , (com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.LayoutDownloadBinding) bindings[2]
        , (android.widget.FrameLayout) bindings[10]
        , (com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncCircleImageView) bindings[5]
        , (com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ijk.component.IjkMediaView) bindings[3]
        , (com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.LayoutPlayerBottomBinding) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[4]
        );
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x8L;
    }
    // Both children are invalidated too, so a full refresh also redraws the included layouts.
    rlBottom.invalidateAll();
    downView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // This binding counts as pending while either child still has work, even if its own bits are
    // clear.
    if (rlBottom.hasPendingBindings()) {
      return true;
    }
    if (downView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 3 is the only variable accepted; any other id returns false.
    if (3 == variableId) {
      setData((com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable VideoEntity Data) {
    // Only the field is set. No dirty bit, notification or rebind follows, because executeBindings
    // reads no data.
    this.mData = Data;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Both children get the same lifecycle owner as this binding.
    rlBottom.setLifecycleOwner(lifecycleOwner);
    downView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeRlBottom((com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.LayoutPlayerBottomBinding) object, fieldId);
      case 1 :
        return onChangeDownView((com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.LayoutDownloadBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRlBottom(LayoutPlayerBottomBinding RlBottom, int fieldId) {
    // Only fieldId 0 from the child is handled. Any other id returns false, and no rebind is
    // requested for it.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDownView(LayoutDownloadBinding DownView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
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
    // Runs the pending bindings of rlBottom and then downView, each on its own dirty state.
    executeBindingsOn(rlBottom);
    executeBindingsOn(downView);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): rlBottom
      flag 1 (0x2L): downView
  flag mapping end*/
}
