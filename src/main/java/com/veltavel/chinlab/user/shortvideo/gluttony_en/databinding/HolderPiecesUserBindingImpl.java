/*
 * Binds one VideoEntity and an optional label string onto a card showing a thumbnail, a like
 * count, a description and a hashtag-style label. The setters record dirty bits and request a
 * rebind. executeBindings then takes and clears those bits under the lock and refreshes only the
 * affected views; the 0x4 bit from invalidateAll makes both groups refresh. The label hiding rules
 * match the moment card, but the intermediate bits have different values.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;

public class HolderPiecesUserBindingImpl extends HolderPiecesUserBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_back, 5);
        // card_back and iv_play go into slots 5 and 6 by id; no bound value is ever written to
        // them.
        sViewsWithIds.put(R.id.iv_play, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HolderPiecesUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HolderPiecesUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.ivThumb.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLabel.setTag(null);
        this.tvLike.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // After this call the pending bits are exactly 0x4, so the first pass fills every view
        // from null inputs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment drops any other pending bits; 0x4 alone passes both the 0x5 and
                // 0x6 masks.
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
        // Ids 3 and 6 match the ids the setters notify. Any other id returns false and changes
        // nothing.
        if (3 == variableId) {
            setData((com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity) variable);
        }
        else if (6 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 passes only the 0x5 mask, so tvLabel is not touched by a data change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            // Bit 0x2 passes only the 0x6 mask, so only tvLabel is refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the bits together with the read lets a concurrent setter schedule a new pass
            // instead of losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity data = mData;
        java.lang.String label = mLabel;
        java.lang.String thumbUrl = null;
        java.lang.String userDescData = null;
        java.lang.String likeText = null;

        if ((dirtyFlags & 0x5L) != 0) {
                int likeData = 0;
                java.lang.String videoUrl = Config.DOWNLOAD_BASE_URL;
                java.lang.String videoImg = null;

                // When data is null, likeText is "0", the description stays null, and the
                // thumbnail URL becomes the base URL followed by "null" and the fixed suffix.
                if (data != null) {
                    // read data.userDesc
                    userDescData = data.userDesc;
                    // read data.like
                    likeData = data.like;
                    // read data.videoImg
                    videoImg = data.videoImg;
                }

                // read String.valueOf(like)
                likeText = java.lang.String.valueOf(likeData);
                // read videoUrl + videoImg + "?imageView2/2/h/316"
                thumbUrl = videoUrl + videoImg + "?imageView2/2/h/316";
        }
        java.lang.String labelText = null;
        boolean labelEmpty = false;
        boolean labelMissing = false;
        boolean labelGone = false;
        int labelVisibility = 0;

        if ((dirtyFlags & 0x6L) != 0) {
                // read android.text.TextUtils.isEmpty(label)
                labelEmpty = android.text.TextUtils.isEmpty(label);
                if ((dirtyFlags & 0x6L) != 0) {
                    if (labelEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read "  #" + label + "  "
                labelText = "  #" + label + "  ";
        }
        // Bit 0x80 here means the label is non-empty; in this class it does not mean what 0x80
        // means in the moment card.
        if ((dirtyFlags & 0x80L) != 0) {
                // read (label) == (null)
                labelMissing = (label) == (null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Example: "" is already empty, so the label is hidden without the null test;
                // "food" passes both tests and then the 0x20 branch below compares it with "null".
                labelMissing = labelEmpty || labelMissing;
                if ((dirtyFlags & 0x6L) != 0) {
                    if (labelMissing) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
                if (label != null) {
                    // read label.equals("null")
                    labelGone = label.equals("null");
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // tvLabel becomes GONE when the label is null, "" or the literal text "null";
                // otherwise it becomes VISIBLE.
                labelGone = labelMissing || labelGone;
                if ((dirtyFlags & 0x6L) != 0) {
                    if (labelGone) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                labelVisibility = labelGone ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.BindingMethods.loadUrl(this.ivThumb, thumbUrl);
            TextViewBindingAdapter.setText(this.tvLike, likeText);
            // tvTitle's text is set, but its visibility is never changed here. An empty
            // description therefore keeps whatever visibility the layout gives the view.
            TextViewBindingAdapter.setText(this.tvTitle, userDescData);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvLabel, labelText);
            this.tvLabel.setVisibility(labelVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields were registered, so no field change ever triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): label
        flag 2 (0x4L): null
        flag 3 (0x8L) / flag 4 (0x10L): label shown / hidden
        flag 5 (0x20L) / flag 6 (0x40L): label present / empty or null
        flag 7 (0x80L) / flag 8 (0x100L): label not empty / empty
    flag mapping end*/
}
