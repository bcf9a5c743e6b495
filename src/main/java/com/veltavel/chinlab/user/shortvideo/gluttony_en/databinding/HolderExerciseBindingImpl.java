/*
 * Fills the holder_exercise views from a VideoEntity. setData stores the entity, sets dirty bit
 * 0x2 and requests a rebind, while invalidateAll sets bit 0x4. executeBindings later takes and
 * clears the flags under the instance lock. If either bit is set, it builds two image URLs from
 * Config.DOWNLOAD_BASE_URL and writes the like count and nickname text. mDirtyFlags is the state
 * shared between the setters and the binding pass, so each access to it is synchronized.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.BindingMethods;

public class HolderExerciseBindingImpl extends HolderExerciseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that no expression writes to their slots in the bindings array:
        // card_back to 5 and iv_play to 6. Slots 0 to 4 hold the root and the four bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_back, 5);
        sViewsWithIds.put(R.id.iv_play, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HolderExerciseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 7 slots, indices 0 to 6, which the private constructor
        // then casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HolderExerciseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncCircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags of the mapped bound views; setRootTag then records this binding on the
        // root view.
        this.ivAvatar.setTag(null);
        this.ivThumb.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLike.setTag(null);
        this.tvNickName.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass writes all views even if setData is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 is the full-refresh bit, and a pending 0x2 is
                // covered by it because executeBindings tests both bits together.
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
        // label
        if (6 == variableId) {
            setLabel((String) variable);
        }
        // data
        else if (3 == variableId) {
            setData((com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value. No flag is set and executeBindings never reads mLabel, so a new label
     * alone changes no view.
     */
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
    }
    public void setData(@Nullable VideoEntity Data) {
        // executeBindings reads mData when it runs, so several setData calls before one pass bind
        // only the last entity.
        this.mData = Data;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        // Fires with the same id 3 that setVariable uses for data, so property observers of this
        // binding see the change.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observed field can make this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setData arriving during the pass sets
            // a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringValueOfMDataLike = null;
        int mDataLike = 0;
        java.lang.String mDataNickName = null;
        java.lang.String mDataVideoImg = null;
        java.lang.String mDataUserImage = null;
        com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity data = mData;
        java.lang.String androidStringDownloadImgMDataVideoImg = null;
        java.lang.String androidStringUrlEnd1 = null;
        java.lang.String androidStringDownloadImgMDataUserImage = null;

        // 0x6 covers both setData and invalidateAll. When data is null the defaults stay: like
        // becomes "0" and the nickname is null. Both URLs become the base URL followed by the text
        // null, because Java string concatenation writes null that way.
        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data.nickName
                    mDataNickName = data.nickName;
                    // read data.like
                    mDataLike = data.like;
                    // read data.videoImg
                    mDataVideoImg = data.videoImg;
                    // read data.user_image
                    mDataUserImage = data.user_image;
                }


                // read Config.DOWNLOAD_BASE_URL + data.videoImg
                androidStringDownloadImgMDataVideoImg = com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config.DOWNLOAD_BASE_URL + mDataVideoImg;
                // read java.lang.String.valueOf(data.like)
                javaLangStringValueOfMDataLike = java.lang.String.valueOf(mDataLike);
                // read Config.DOWNLOAD_BASE_URL + data.user_image
                androidStringDownloadImgMDataUserImage = com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config.DOWNLOAD_BASE_URL + mDataUserImage;
                // read (Config.DOWNLOAD_BASE_URL + data.videoImg) + "?imageView2/2/h/316"
                androidStringUrlEnd1 = (androidStringDownloadImgMDataVideoImg) + ("?imageView2/2/h/316");
        }
        // Uses the same mask as above, so views are written only when the values were just
        // computed. The avatar gets the plain URL and the thumbnail the one with the fixed query
        // suffix.
        if ((dirtyFlags & 0x6L) != 0) {

            BindingMethods.loadUrl(this.ivAvatar, androidStringDownloadImgMDataUserImage);
            BindingMethods.loadUrl(this.ivThumb, androidStringUrlEnd1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLike, javaLangStringValueOfMDataLike);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, mDataNickName);
        }
    }
    /**
     * Starts at all ones, but the constructor's invalidateAll replaces it with 0x4 before any pass
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
