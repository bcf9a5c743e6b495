/*
 * Fills a video card row: it loads the uploader's image from a base URL plus the stored path,
 * shows the title, a play-and-participant line and four counters, and hides one icon based on a
 * user flag. setVideo stores the VideoEntity, marks a dirty bit and requests a rebind.
 * executeBindings copies and clears the bits under the lock, reads every field from the video, and
 * then sets extra branch bits in its local copy recording whether each counter is zero. Those bits
 * decide which String.valueOf conversions run before all views are written together. A zero count
 * shows as an empty string, not "0".
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class HolderRecommendFavoriterBindingImpl extends HolderRecommendFavoriterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-bearing views take slots 9 to 17; slot 0 is the root and slots 1 to 8 hold the views
        // that carry bound expressions.
        sViewsWithIds.put(R.id.logo_name, 9);
        sViewsWithIds.put(R.id.iv_like_type_icon, 10);
        sViewsWithIds.put(R.id.iv_like_join_practice, 11);
        sViewsWithIds.put(R.id.tv_like_caption, 12);
        sViewsWithIds.put(R.id.card_back, 13);
        sViewsWithIds.put(R.id.container, 14);
        sViewsWithIds.put(R.id.media_view, 15);
        sViewsWithIds.put(R.id.video_layout, 16);
        sViewsWithIds.put(R.id.ll_collect, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public HolderRecommendFavoriterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots, indices 0 to 17, span the root, the eight bound views and the nine views
        // with ids only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private HolderRecommendFavoriterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the superclass constructor parameters, not in index
        // order; for example the AsyncCircleImageView is slot 3 and the CardView is slot 13.
        super(bindingComponent, root, 0
            , (com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncCircleImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ijk.component.SingleMediaView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.ExpandableTextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            );
        // Each view that carries a bound expression has its tag cleared after mapping.
        this.async.setTag(null);
        this.collectionView.setTag(null);
        this.favoriteView.setTag(null);
        this.ivCollectUser.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.shareView.setTag(null);
        this.tvComment.setTag(null);
        this.tvLikeCount.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the counters and title are filled before a video is set,
        // using the null-video defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) requests a full rebind without a variable change; the 0x3 mask in
                // executeBindings treats it the same as a new video.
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
        boolean variableSet = true;
        // Variable id 7 is the only one handled here; other ids return false.
        if (7 == variableId) {
            setVideo((com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideo(@Nullable com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity Video) {
        this.mVideo = Video;
        synchronized(this) {
            // Flag 0 (0x1) marks the video as changed; property 7 observers are notified before
            // the rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
            // Taking and resetting the flags inside the lock lets a concurrent setVideo set a new
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity video = mVideo;
        int videoJoinUserCount = 0;
        java.lang.String user_image = null;
        int videoUserPer = 0;
        java.lang.String videoCnName = null;
        int videoShareNum = 0;
        int videoLike = 0;
        int videoClickNum = 0;
        int videoComment = 0;
        int videoCollectionNum = 0;
        java.lang.String group = null;
        boolean videoUserPerIntEqOne = false;
        boolean videoShareNumEqZero = false;
        boolean videoLikeEqZero = false;
        boolean videoCommentEqZero = false;
        boolean videoCollectionNumEqZero = false;
        java.lang.String dataClickNumDot = null;
        java.lang.String dataJoinUserCountStrRen = null;
        int videoViewVisibility = 0;
        java.lang.String videoShareNumInt = null;
        java.lang.String videoLikeInt = null;
        java.lang.String videoCommentInt = null;
        java.lang.String videoCollectionNumInt = null;
        java.lang.String videoShareNumSt = null;
        java.lang.String videoLikeSt = null;
        java.lang.String videoCommentSt = null;
        java.lang.String videoCollectionNumSt = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null video every count is 0 and the strings stay null, so group becomes
                // DOWNLOAD_BASE_URL followed by the text "null" through Java string concatenation,
                // and all four counters display as empty.
                if (video != null) {
                    // read video.joinUserCount
                    videoJoinUserCount = video.joinUserCount;
                    // read video.user_image
                    user_image = video.user_image;
                    // read video.user_per
                    videoUserPer = video.user_per;
                    // read video.cnName
                    videoCnName = video.cnName;
                    // read video.shareNum
                    videoShareNum = video.shareNum;
                    // read video.like
                    videoLike = video.like;
                    // read video.clickNum
                    videoClickNum = video.clickNum;
                    // read video.comment
                    videoComment = video.comment;
                    // read video.collectionNum
                    videoCollectionNum = video.collectionNum;
                }
                // read (com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config.DOWNLOAD_BASE_URL) + (video.user_image)
                group = (com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config.DOWNLOAD_BASE_URL) + (user_image);
                // read video.user_per == 1
                videoUserPerIntEqOne = (videoUserPer) == (1);
                // read video.shareNum == 0
                videoShareNumEqZero = (videoShareNum) == (0);
                // read video.like == 0
                videoLikeEqZero = (videoLike) == (0);
                // read video.clickNum + "次播放 · "
                dataClickNumDot = (videoClickNum) + ("次播放 · ");
                // read video.comment == 0
                videoCommentEqZero = (videoComment) == (0);
                // read video.collectionNum == 0
                videoCollectionNumEqZero = (videoCollectionNum) == (0);
            // The bits from 0x4 up are set only in the local dirtyFlags, never in the field; each
            // pair records one side of a test, here 0x80 when user_per equals 1 and 0x40
            // otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(videoUserPerIntEqOne) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Share count: 0x8 when it is zero, 0x4 when nonzero; only the nonzero bit leads to a
            // string conversion further down.
            if((dirtyFlags & 0x3L) != 0) {
                if(videoShareNumEqZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Like count: 0x20 when zero, 0x10 when nonzero.
            if((dirtyFlags & 0x3L) != 0) {
                if(videoLikeEqZero) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Comment count: 0x800 when zero, 0x400 when nonzero.
            if((dirtyFlags & 0x3L) != 0) {
                if(videoCommentEqZero) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // Collection count: 0x200 when zero, 0x100 when nonzero.
            if((dirtyFlags & 0x3L) != 0) {
                if(videoCollectionNumEqZero) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read video.user_per == 1 ? 8 : 0
                videoViewVisibility = ((videoUserPerIntEqOne) ? (8) : (0));
                // read ((video.clickNum + "次播放 · ") + video.joinUserCount) + "人参与"
                dataJoinUserCountStrRen = ((dataClickNumDot) + (videoJoinUserCount)) + ("人参与");
        }

        // Converts the like count only when it is nonzero; for example like 5 sets 0x10 and yields
        // "5", while like 0 sets 0x20, skips this step and leaves videoLikeInt null.
        if ((dirtyFlags & 0x10L) != 0) {

                // read String.valueOf(video.like)
                videoLikeInt = java.lang.String.valueOf(videoLike);
        }
        // The share count is converted only under its nonzero bit, 0x4.
        if ((dirtyFlags & 0x4L) != 0) {

                // read String.valueOf(video.shareNum)
                videoShareNumInt = java.lang.String.valueOf(videoShareNum);
        }
        // The collection count is converted only under its nonzero bit, 0x100.
        if ((dirtyFlags & 0x100L) != 0) {

                // read String.valueOf(video.collectionNum)
                videoCollectionNumInt = java.lang.String.valueOf(videoCollectionNum);
        }
        // The comment count is converted only under its nonzero bit, 0x400.
        if ((dirtyFlags & 0x400L) != 0) {

                // read String.valueOf(video.comment)
                videoCommentInt = java.lang.String.valueOf(videoComment);
        }

        // Picks "" for each zero count, otherwise the string built above; since a count is either
        // zero or nonzero, the null left by a skipped conversion is never chosen.
        if ((dirtyFlags & 0x3L) != 0) {

                // read video.shareNum == 0 ? "" : String.valueOf(video.shareNum)
                videoShareNumSt = ((videoShareNumEqZero) ? ("") : (videoShareNumInt));
                // read video.like == 0 ? "" : String.valueOf(video.like)
                videoLikeSt = ((videoLikeEqZero) ? ("") : (videoLikeInt));
                // read video.collectionNum == 0 ? "" : String.valueOf(video.collectionNum)
                videoCollectionNumSt = ((videoCollectionNumEqZero) ? ("") : (videoCollectionNumInt));
                // read video.comment == 0 ? "" : String.valueOf(video.comment)
                videoCommentSt = ((videoCommentEqZero) ? ("") : (videoCommentInt));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Image loading goes through the app's BindingMethods.loadUrl, which receives the base
            // URL joined with user_image.
            com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.BindingMethods.loadUrl(this.async, group);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectionView, videoCollectionNumSt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.favoriteView, videoLikeSt);
            // Visibility 8 is View.GONE and 0 is View.VISIBLE, so user_per equal to 1 removes
            // ivCollectUser from the layout and any other value shows it.
            this.ivCollectUser.setVisibility(videoViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, videoCnName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareView, videoShareNumSt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, videoCommentSt);
            // tvLikeCount receives the combined play and participant text; for example clickNum 40
            // and joinUserCount 2 give "40次播放 · 2人参与".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeCount, dataJoinUserCountStrRen);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): null
        flag 2 (0x4L): video.shareNum != 0
        flag 3 (0x8L): video.shareNum == 0
        flag 4 (0x10L): video.like != 0
        flag 5 (0x20L): video.like == 0
        flag 6 (0x40L): video.user_per != 1
        flag 7 (0x80L): video.user_per == 1
        flag 8 (0x100L): video.collectionNum != 0
        flag 9 (0x200L): video.collectionNum == 0
        flag 10 (0x400L): video.comment != 0
        flag 11 (0x800L): video.comment == 0
    flag mapping end*/
}
