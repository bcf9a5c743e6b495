/*
 * Binds an item_change_level card to a VideoDetailBean.ResultBean, where the only bound value is
 * the bean's video image URL, which is sent to the image view. The card root and the image view
 * are found by tag. The player container and the no-data frame are found by id only, so binding
 * never touches them. setData raises bit 0x1 and asks for a rebind. executeBindings copies and
 * clears the mask under lock and calls LevelVMBindAdapter.setImageUrl when bit 0x1 or 0x2 is set.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class ItemChangeLevelBindingImpl extends ItemChangeLevelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 come from ids and complete the four-slot array, together with the tagged
        // root in slot 0 and the image in slot 1.
        sViewsWithIds.put(R.id.layout_player_view, 2);
        sViewsWithIds.put(R.id.fl_no_data, 3);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;

    public ItemChangeLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChangeLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.ivImage.setTag(null);
        // The CardView in slot 0 is the root; it is kept in a private field here because the
        // superclass has no field for it.
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x2 so the first pass loads the image even when no bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3 maps to setData; any other id returns false, and a value of another type
        // throws ClassCastException.
        if (3 == variableId) {
            setData((com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean.ResultBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean.ResultBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps a setData made during this pass as a
            // pending bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataVideo_img = null;
        com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean.ResultBean data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean keeps the URL null, and setImageUrl is still called with that null.
                if (data != null) {
                    // read data.video_img
                    dataVideo_img = data.getVideo_img();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.LevelVMBindAdapter.setImageUrl(this.ivImage, dataVideo_img);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
