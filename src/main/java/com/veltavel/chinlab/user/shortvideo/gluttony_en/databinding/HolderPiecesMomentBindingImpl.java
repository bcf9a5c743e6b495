/*
 * Binds one VideoEntity and an optional label string onto a list item showing a thumbnail, an
 * avatar, a like count, a nickname, a description and a hashtag-style label. The setters store a
 * value, set a dirty bit and request a rebind. Later the framework calls executeBindings, which
 * takes and clears the bits under the object's lock and refreshes only the views whose inputs
 * changed. The 0x4 bit from invalidateAll makes the data views and the label view refresh
 * together.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;

public class HolderPiecesMomentBindingImpl extends HolderPiecesMomentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // card_back and iv_play are found by id into slots 7 and 8; executeBindings never writes
        // to either of them, so they are only exposed as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_back, 7);
        sViewsWithIds.put(R.id.iv_play, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HolderPiecesMomentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array: slots 0 through 8, which the private constructor
        // casts one by one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HolderPiecesMomentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncCircleImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag on each bound view once mapBindings has located it.
        this.ivAvatar.setTag(null);
        this.ivThumb.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLabel.setTag(null);
        this.tvLike.setTag(null);
        this.tvNickName.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Once this runs, the pending bits are exactly 0x4, so the first executeBindings fills
        // every bound view from null inputs even before setData or setLabel has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. It replaces any pending bits with 0x4,
                // which passes both the 0x5 data mask and the 0x6 label mask.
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
        // Ids 3 and 6 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // changes nothing and returns false, which tells the caller the variable does not belong
        // to this layout.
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
            // Bit 0x1 passes only the 0x5 mask. So setData alone refreshes the images, like count,
            // nickname and title but leaves tvLabel as it was.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            // Bit 0x2 passes only the 0x6 mask, so a label change touches tvLabel and nothing
            // else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and zeroed together under the lock. A setter that runs during this
            // pass sets a new bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity data = mData;
        java.lang.String label = mLabel;
        java.lang.String userDescData = null;
        java.lang.String nickNameData = null;
        java.lang.String likeText = null;
        java.lang.String avatarUrl = null;
        java.lang.String thumbUrl = null;
        int titleVisibility = 0;

        // This block runs for a data change (0x1) or for invalidateAll (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
                int likeData = 0;
                java.lang.String videoUrl = Config.DOWNLOAD_BASE_URL;
                java.lang.String videoImg = null;
                java.lang.String userImage = null;
                boolean userDescEmpty = false;

                // When data is null every field keeps its default. likeText becomes "0", the
                // nickname and description stay null, and string concatenation turns each image
                // URL into the base URL followed by the text "null".
                if (data != null) {
                    // read data.userDesc
                    userDescData = data.userDesc;
                    // read data.nickName
                    nickNameData = data.nickName;
                    // read data.like
                    likeData = data.like;
                    // read data.videoImg
                    videoImg = data.videoImg;
                    // read data.user_image
                    userImage = data.user_image;
                }

                // read android.text.TextUtils.isEmpty(userDesc)
                userDescEmpty = android.text.TextUtils.isEmpty(userDescData);
                // read String.valueOf(like)
                likeText = java.lang.String.valueOf(likeData);
                // read videoUrl + videoImg + "?imageView2/2/h/316"
                thumbUrl = videoUrl + videoImg + "?imageView2/2/h/316";
                // read videoUrl + userImage
                avatarUrl = videoUrl + userImage;

                if ((dirtyFlags & 0x5L) != 0) {
                    // The branch bits set here and below are used only later in this same pass;
                    // they are never stored back into mDirtyFlags.
                    if (userDescEmpty) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // read android.text.TextUtils.isEmpty(userDesc) ? View.GONE : View.VISIBLE
                titleVisibility = ((userDescEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        java.lang.String labelText = null;
        boolean labelEmpty = false;
        boolean labelMissing = false;
        boolean labelGone = false;
        int labelVisibility = 0;

        // This block runs for a label change (0x2) or for invalidateAll (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
                // read android.text.TextUtils.isEmpty(label)
                labelEmpty = android.text.TextUtils.isEmpty(label);
                if ((dirtyFlags & 0x6L) != 0) {
                    if (labelEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read "  #" + label + "  "
                labelText = "  #" + label + "  ";
        }
        // The null test runs only when bit 0x200 marked the label as non-empty. An empty label has
        // already decided the result.
        if ((dirtyFlags & 0x200L) != 0) {
                // read (label) == (null)
                labelMissing = (label) == (null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                labelMissing = labelEmpty || labelMissing;
                if ((dirtyFlags & 0x6L) != 0) {
                    if (labelMissing) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }
        // The comparison with the literal "null" runs only when bit 0x80 says the label is neither
        // empty nor null.
        if ((dirtyFlags & 0x80L) != 0) {
                if (label != null) {
                    // read label.equals("null")
                    labelGone = label.equals("null");
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // The label is hidden if any of the three tests holds. For example, "food" fails
                // all three, so tvLabel shows "  #food  "; "null" matches the last test, so
                // tvLabel becomes GONE.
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

        // The views are written only after every value has been computed. Both images receive the
        // composed URLs through BindingMethods.loadUrl.
        if ((dirtyFlags & 0x5L) != 0) {
            com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.BindingMethods.loadUrl(this.ivAvatar, avatarUrl);
            com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.BindingMethods.loadUrl(this.ivThumb, thumbUrl);
            TextViewBindingAdapter.setText(this.tvLike, likeText);
            TextViewBindingAdapter.setText(this.tvNickName, nickNameData);
            TextViewBindingAdapter.setText(this.tvTitle, userDescData);
            this.tvTitle.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvLabel, labelText);
            this.tvLabel.setVisibility(labelVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given 0 observable local fields, so there is never a field change to
        // handle.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): label
        flag 2 (0x4L): null
        flag 3 (0x8L) / flag 4 (0x10L): label shown / hidden
        flag 5 (0x20L) / flag 6 (0x40L): userDesc present / empty
        flag 7 (0x80L) / flag 8 (0x100L): label present / empty or null
        flag 9 (0x200L) / flag 10 (0x400L): label not empty / empty
    flag mapping end*/
}
