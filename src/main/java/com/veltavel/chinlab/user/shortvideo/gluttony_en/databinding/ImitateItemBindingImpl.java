/*
 * Fills an imitate_item card from a UserVideoMsgBean: the thumbnail from image URL and media type,
 * the like count text and like state, the nickname, and a title showing the user description. Five
 * views are found by binding tag. The play icon and avatar are found by id only, so binding never
 * touches them. setData marks bit 0x1 and requests a rebind. executeBindings copies and clears the
 * mask, reads the bean, decides title visibility through the extra bits 0x4 and 0x8, and writes
 * every bound view in one pass.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class ImitateItemBindingImpl extends ImitateItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 and 6 hold views located by id rather than by tag. The seven-slot array below
        // covers tagged slots 0 to 4 plus these two.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_play, 5);
        sViewsWithIds.put(R.id.iv_avatar, 6);
    }

    public ImitateItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ImitateItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slot order: 0 card, 6 avatar, 5 play icon, 1 thumbnail, 4 like count, 3
        // nickname, 2 title.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.cardBack.setTag(null);
        // Unlike the other views, whose tags are cleared, the thumbnail gets the fixed tag "big".
        this.ivThumb.setTag("big");
        this.tvLike.setTag(null);
        this.tvNickName.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask so the next executeBindings takes the full 0x3 path even
                // with no bean set.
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
        // Id 3 is the only variable. Other ids return false, and a value of another type throws
        // ClassCastException.
        if (3 == variableId) {
            setData((com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean Data) {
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a setData that lands mid-bind as a new
            // pending bit.
            mDirtyFlags = 0;
        }
        java.lang.String dataUser_nikename = null;
        com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean data = mData;
        java.lang.String dataVideo_img = null;
        int dataLike = 0;
        boolean dataUser_descIsNull = false;
        boolean dataUser_descIsEmpty = false;
        int dataIs_like = 0;
        int dataMedia_type = 0;
        boolean dataUser_descIsNullOrEmpty = false;
        int tvTitleVisibility = 0;
        java.lang.String dataLikeNewNum = null;
        java.lang.String dataUser_desc = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the strings null and the ints 0. The like text is then
                // whatever getLikeNewNum returns for 0, and the title is hidden.
                if (data != null) {
                    // read data.user_nikename
                    dataUser_nikename = data.getUser_nikename();
                    // read data.user_desc
                    dataUser_desc = data.getUser_desc();
                    // read data.is_like
                    dataIs_like = data.getIs_like();
                    // read data.media_type
                    dataMedia_type = data.getMedia_type();
                    // read data.video_img
                    dataVideo_img = data.getVideo_img();
                    // read data.like
                    dataLike = data.getLike();
                }


                // read data.user_desc == null
                dataUser_descIsNull = (dataUser_desc) == (null);
                // read data.like
                dataLikeNewNum = com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil.getLikeNewNum(dataLike);
            // Bit 0x4 means the description is non-null and needs an isEmpty check; bit 0x8 means
            // it is null. These bits are set only in the local copy, never in mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataUser_descIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // For description "", 0x4 is set, isEmpty gives true and the title becomes GONE;
                // "Hi" gives false and VISIBLE. A null description sets 0x8, skips this block and
                // is treated as empty below.
                if (dataUser_desc != null) {
                    // read data.user_desc.isEmpty()
                    dataUser_descIsEmpty = dataUser_desc.isEmpty();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                    // read data.user_desc == null ? true : data.user_desc.isEmpty()
                    dataUser_descIsNullOrEmpty = dataUser_descIsNull ? true : dataUser_descIsEmpty;
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataUser_descIsNullOrEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // the title is hidden when the description is null or empty
                    tvTitleVisibility = dataUser_descIsNullOrEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.ImitateMVAdapter.imageUrl(this.ivThumb, dataVideo_img, dataMedia_type);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLike, dataLikeNewNum);
            // tvLikeState runs after the count text is set, so the like count and the is_like
            // value reach the same view in one pass.
            com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.ImitateMVAdapter.tvLikeState(this.tvLike, dataIs_like);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, dataUser_nikename);
            // Visibility is applied before the text, so a hidden title still receives the
            // description, which is then null or "".
            this.tvTitle.setVisibility(tvTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataUser_desc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.user_desc == null ? true : data.user_desc.isEmpty()
        flag 3 (0x8L): data.user_desc == null ? true : data.user_desc.isEmpty()
        flag 4 (0x10L): data.user_desc == null || data.user_desc.isEmpty() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): data.user_desc == null || data.user_desc.isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
