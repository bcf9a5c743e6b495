/*
 * Resolves nine views, the root LinearLayout plus the eight exposed ones, and stores the label and
 * VideoEntity it is given. Its setters only assign the fields: they set no dirty bits, send no
 * property-change notice and request no rebind. executeBindings just takes and clears the flags,
 * so no view is written from either value here. The views are located by id through sViewsWithIds
 * and passed to the parent constructor in its parameter order.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class ItemRecommendPiecesBindingImpl extends ItemRecommendPiecesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each child view id to its slot in the bindings array, from card_back at 1 and async at
    // 2 up to tv_like at 8. Slot 0 is left for the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.card_back, 1);
    sViewsWithIds.put(R.id.async, 2);
    sViewsWithIds.put(R.id.iv_play, 3);
    sViewsWithIds.put(R.id.tv_label, 4);
    sViewsWithIds.put(R.id.desc_view, 5);
    sViewsWithIds.put(R.id.iv_avatar, 6);
    sViewsWithIds.put(R.id.tv_nick_name, 7);
    sViewsWithIds.put(R.id.tv_like, 8);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;
  public ItemRecommendPiecesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root at index 0 plus the eight ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemRecommendPiecesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to match the parent's parameters. For example, async comes first from
    // slot 2, and cardBack, from slot 1, follows it.
    super(bindingComponent, root, 0
        , (com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncImageView) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncCircleImageView) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is the full-refresh bit. Bits 0x1 and 0x2 belong to label and data, but no
        // setter here sets them.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 6 routes to setLabel and id 3 to setData, and any other id returns false.
    if (6 == variableId) {
      setLabel((java.lang.String) variable);
    }
    else if (3 == variableId) {
      setData((com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setLabel(@Nullable java.lang.String Label) {
    this.mLabel = Label;
  }
  public void setData(@Nullable com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity Data) {
    this.mData = Data;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags makes hasPendingBindings report false after a pass. Nothing else runs.
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): label
      flag 1 (0x2L): data
      flag 2 (0x4L): null
    flag mapping end*/
}
