/*
 * Fills the holder_focus views from a VideoEntity: avatar URL, nickname, optional description,
 * like and comment counters, a time label and the visibility of ivCon. setVideo sets dirty bit 0x1
 * and invalidateAll sets bit 0x2. executeBindings clears the bits under the lock and, when either
 * is set, reads the entity, derives texts and visibilities, and writes every bound view in one
 * block. During a pass, the local dirtyFlags copy also gains branch bits above 0x3. Bit 0x400,
 * meaning user_per equals 1, decides whether userType is read.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.BindingMethods;

public class HolderFocusBindingImpl extends HolderFocusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that no expression writes to slots 8 to 18. Slots 0 to 7 hold the
        // root, logo, ivCon, mboundView3, mboundView4, tvTime, tvLikeNum and tvCommentNum.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo_name, 8);
        sViewsWithIds.put(R.id.card_back, 9);
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.media_view, 11);
        sViewsWithIds.put(R.id.video_layout, 12);
        sViewsWithIds.put(R.id.tv_like, 13);
        sViewsWithIds.put(R.id.tv_comment, 14);
        sViewsWithIds.put(R.id.tv_share, 15);
        sViewsWithIds.put(R.id.ll_like, 16);
        sViewsWithIds.put(R.id.rl_to_comment, 17);
        sViewsWithIds.put(R.id.tv_do_comment, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows data.nickName and is reachable only through this field, not through the base class.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows data.userDesc and is set to GONE when that text is null or empty.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public HolderFocusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 19 slots, indices 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private HolderFocusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncCircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ijk.component.SingleMediaView) bindings[11]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            );
        // Clears the tags of the mapped bound views; setRootTag then records this binding on the
        // root.
        this.ivCon.setTag(null);
        this.logo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvCommentNum.setTag(null);
        this.tvLikeNum.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the views get their default state before any video is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. setVideo uses 0x1, and executeBindings tests 0x3 to
                // cover both.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 7 (video) belongs to this layout. Other ids return false and change nothing.
        boolean variableSet = true;
        // video
        if (7 == variableId) {
            setVideo((com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideo(@Nullable VideoEntity Video) {
        // executeBindings reads mVideo when it runs, so several calls before one pass bind only
        // the last entity.
        this.mVideo = Video;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // Uses the same id 7 as setVariable, so observers see the video change.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears under the lock. A setVideo during the pass marks a new bit and triggers
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataUserImage = null;
        java.lang.String dataUserDesc = null;
        java.lang.String dataNickName = null;
        int dataUserPer = 0;
        int dataLike = 0;
        int dataComment = 0;
        int dataUpdateTime = 0;
        int dataUserType = 0;
        boolean dataUserPerNotOne = false;
        boolean dataUserDescEmpty = false;
        boolean dataLikeEq = false;
        boolean dataCommentEq = false;
        boolean dataUserTypeEqSix = false;
        boolean ivConHidden = false;
        java.lang.String likeNumText = null;
        java.lang.String commentNumText = null;
        java.lang.String logoUrl = null;
        int userDescVisibility = 0;
        int likeNumVisibility = 0;
        int commentNumVisibility = 0;
        int ivConVisibility = 0;
        VideoEntity data = mVideo;

        // With data null, every field keeps its default: user_per 0, like 0, comment 0 and
        // userDesc null. The description and both counters therefore end up GONE, and ivCon is
        // GONE as well since 0 is not 1.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.user_image
                    dataUserImage = data.user_image;
                    // read data.user_per
                    dataUserPer = data.user_per;
                    // read data.userDesc
                    dataUserDesc = data.userDesc;
                    // read data.nickName
                    dataNickName = data.nickName;
                    // read data.like
                    dataLike = data.like;
                    // read data.comment
                    dataComment = data.comment;
                    // read data.updateTime
                    dataUpdateTime = data.updateTime;
                }


                // read data.user_per != 1
                dataUserPerNotOne = dataUserPer != 1;
                // read TextUtils.isEmpty(data.userDesc)
                dataUserDescEmpty = TextUtils.isEmpty(dataUserDesc);
                // read data.like == 0
                dataLikeEq = dataLike == 0;
                // read data.like + "人 赞过"
                likeNumText = dataLike + "人 赞过";
                // read "查看" + data.comment + "条评论"
                commentNumText = "查看" + dataComment + "条评论";
                // read data.comment == 0
                dataCommentEq = dataComment == 0;
                // Records which side each condition took as bits of the local copy. These are
                // 0x800 or 0x400 for user_per, 0x20 or 0x10 for the description, 0x8 or 0x4 for
                // likes, and 0x80 or 0x40 for comments. Of these, only 0x400 is tested later.
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataUserPerNotOne) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataUserDescEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // For example, like 12 gives the text 12人 赞过 and VISIBLE. Like 0 still sets the
                // text 0人 赞过 but hides the view.
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataLikeEq) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // Comments follow the same rule: comment 3 gives 查看3条评论, and comment 0 hides
                // tvCommentNum.
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataCommentEq) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read Config.DOWNLOAD_BASE_URL + data.user_image + "?imageView2/2/h/316"
                logoUrl = Config.DOWNLOAD_BASE_URL + dataUserImage + "?imageView2/2/h/316";
                // read TextUtils.isEmpty(data.userDesc) ? View.GONE : View.VISIBLE
                userDescVisibility = dataUserDescEmpty ? View.GONE : View.VISIBLE;
                // read data.like == 0 ? View.GONE : View.VISIBLE
                likeNumVisibility = dataLikeEq ? View.GONE : View.VISIBLE;
                // read data.comment == 0 ? View.GONE : View.VISIBLE
                commentNumVisibility = dataCommentEq ? View.GONE : View.VISIBLE;
        }

        // the user type is only needed when data.user_per == 1
        if ((dirtyFlags & 0x400L) != 0) {

                if (data != null) {
                    // read data.userType
                    dataUserType = data.userType;
                }
                // read data.userType == 6
                dataUserTypeEqSix = dataUserType == 6;
        }

        // ivCon is hidden when user_per is not 1, or when it is 1 and userType is 6. For example,
        // user_per 1 with userType 3 gives VISIBLE, while user_per 2 gives GONE without userType
        // ever being read.
        if ((dirtyFlags & 0x3L) != 0) {

                // read data.user_per != 1 ? true : data.userType == 6
                ivConHidden = dataUserPerNotOne ? true : dataUserTypeEqSix;
                if((dirtyFlags & 0x3L) != 0) {
                    if(ivConHidden) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                ivConVisibility = ivConHidden ? View.GONE : View.VISIBLE;
        }
        // All views are written together, and only in a pass that a setter or invalidateAll
        // marked.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivCon.setVisibility(ivConVisibility);
            // The avatar URL is the base URL, then user_image, then a fixed query suffix. Null
            // data yields the base URL, the text null and the suffix.
            BindingMethods.loadUrl(this.logo, logoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataUserDesc);
            this.mboundView4.setVisibility(userDescVisibility);
            TextViewBindingAdapter.setText(this.tvCommentNum, commentNumText);
            this.tvCommentNum.setVisibility(commentNumVisibility);
            TextViewBindingAdapter.setText(this.tvLikeNum, likeNumText);
            this.tvLikeNum.setVisibility(likeNumVisibility);
            // Passes the raw updateTime int; BindingMethods.renderTimestampForSec decides how it
            // becomes text.
            BindingMethods.renderTimestampForSec(this.tvTime, dataUpdateTime);
        }
    }
    /**
     * Starts at all ones at declaration; the constructor's invalidateAll sets it to 0x2 before any
     * pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
