/*
 * Binds a UserInfo to the user header. The two image views get Config.DOWNLOAD_BASE_URL joined
 * with the user's backImage and icon paths, and five text views get the follow, fan, pick and num
 * values and the sign text. setInfo stores the user, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the dirty bits under the object's lock and writes every
 * bound view in one pass. The constructor maps 29 view slots, clears the lookup tags and calls
 * invalidateAll, so a first pass runs even if setInfo is never called.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class LayoutUserHeaderBindingImpl extends LayoutUserHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 8 through 28 of the bindings array; slots 0 through 7 have no
        // entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_change_mine_back, 8);
        sViewsWithIds.put(R.id.rl_personal_info, 9);
        sViewsWithIds.put(R.id.tv_relationship, 10);
        sViewsWithIds.put(R.id.ll_sex, 11);
        sViewsWithIds.put(R.id.iv_sex, 12);
        sViewsWithIds.put(R.id.tv_location, 13);
        sViewsWithIds.put(R.id.ll_thx, 14);
        sViewsWithIds.put(R.id.tv_thx, 15);
        sViewsWithIds.put(R.id.ll_pic, 16);
        sViewsWithIds.put(R.id.ll_attention, 17);
        sViewsWithIds.put(R.id.ll_fans, 18);
        sViewsWithIds.put(R.id.ll_medal, 19);
        sViewsWithIds.put(R.id.tv_today_level, 20);
        sViewsWithIds.put(R.id.tv_listen, 21);
        sViewsWithIds.put(R.id.tv_speak, 22);
        sViewsWithIds.put(R.id.tv_target, 23);
        sViewsWithIds.put(R.id.tv_total_num, 24);
        sViewsWithIds.put(R.id.nested, 25);
        sViewsWithIds.put(R.id.ll_container, 26);
        sViewsWithIds.put(R.id.recycler_view, 27);
        sViewsWithIds.put(R.id.iv_desc, 28);
    }
    /**
     * Root LinearLayout from slot 0; the constructor clears its tag and nothing else in the class
     * uses it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutUserHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the slot count, covering indices 0 through 28 from both the id map and the tagged
        // views; it must exceed the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private LayoutUserHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order must follow the base constructor's parameter order. For example, slot 3 lands
        // in tvName and slot 6 in tvAttention, so swapping two same-typed lines would silently
        // swap views. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncImageView) bindings[1]
            , (android.widget.ImageView) bindings[28]
            , (com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncCircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.HorizontalScrollView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            );
        // Slots 0 to 7 are the ones mapBindings finds through their layout tags, so this and the
        // following tag resets cover exactly the views absent from sViewsWithIds.
        this.ivBackMine.setTag(null);
        this.ivImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAttention.setTag(null);
        this.tvFans.setTag(null);
        this.tvName.setTag(null);
        this.tvPic.setTag(null);
        this.tvSign.setTag(null);
        // Tags the root with this binding so the runtime can look the binding up again from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, which replaces the field's initial all-ones value
                // during construction. Bit 0x2 still passes the 0x3 mask in executeBindings, where
                // setInfo's bit is 0x1.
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
        // 19 is the same id setInfo passes to notifyPropertyChanged. Any other id returns false,
        // and a non-UserInfo value for id 19 fails the cast with a ClassCastException.
        if (19 == variableId) {
            setInfo((com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.UserInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // ORed so that a pending 0x2 from invalidateAll survives. notifyPropertyChanged then
            // informs property listeners, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: with a local field count of 0, no fields are observed, so every change
        // report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a setInfo arriving during the view writes
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoIconJavaLangStringDownloadBaseUrl = null;
        int infoPickNum = 0;
        com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.UserInfo info = mInfo;
        java.lang.String infoFollowNumJavaLangStringValueOfInfoFollowNum = null;
        java.lang.String infoNum = null;
        java.lang.String infoBackImage = null;
        int infoFollowNum = 0;
        int infoFanNum = 0;
        java.lang.String infoFanNumJavaLangStringValueOfInfoFanNum = null;
        java.lang.String infoBackImageJavaLangStringDownloadBaseUrl = null;
        java.lang.String infoIcon = null;
        java.lang.String infoPickNumJavaLangStringValueOfInfoPickNum = null;
        java.lang.String infoSign = null;
        java.lang.String infoNumJavaLangStringValueOfInfoNum = null;
        java.lang.String downloadBaseUrl = com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config.DOWNLOAD_BASE_URL;

        // Mask 0x3 accepts either a new user (0x1) or a full invalidate (0x2); with neither bit
        // set, nothing is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With info null, the ints stay 0 and sign stays null, so the count texts become
                // "0" and the sign text is set to null. With fanNum 12, tvFans later gets "12".
                if (info != null) {
                    // read info.icon
                    infoIcon = info.icon;
                    // read info.pickNum
                    infoPickNum = info.pickNum;
                    // read info.backImage
                    infoBackImage = info.backImage;
                    // read info.fanNum
                    infoFanNum = info.fanNum;
                    // read info.followNum
                    infoFollowNum = info.followNum;
                    // read info.sign
                    infoSign = info.sign;
                    // read info.num
                    infoNum = info.num;
                }


                // read downloadBaseUrl + info.icon
                infoIconJavaLangStringDownloadBaseUrl = downloadBaseUrl + infoIcon;
                // read String.valueOf(info.pickNum)
                infoPickNumJavaLangStringValueOfInfoPickNum = java.lang.String.valueOf(infoPickNum);
                // read downloadBaseUrl + info.backImage
                infoBackImageJavaLangStringDownloadBaseUrl = downloadBaseUrl + infoBackImage;
                // read String.valueOf(info.fanNum)
                infoFanNumJavaLangStringValueOfInfoFanNum = java.lang.String.valueOf(infoFanNum);
                // read String.valueOf(info.followNum)
                infoFollowNumJavaLangStringValueOfInfoFollowNum = java.lang.String.valueOf(infoFollowNum);
                // read String.valueOf(info.num)
                infoNumJavaLangStringValueOfInfoNum = java.lang.String.valueOf(infoNum);
        }
        // Same mask as above, so views are written only when the values were recomputed. The built
        // URLs go to BindingMethods.loadUrl, and TextViewBindingAdapter.setText leaves a view
        // alone when its text already matches. tvName receives the num value and tvAttention the
        // follow count.
        if ((dirtyFlags & 0x3L) != 0) {

            com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.BindingMethods.loadUrl(this.ivBackMine, infoBackImageJavaLangStringDownloadBaseUrl);
            com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.BindingMethods.loadUrl(this.ivImage, infoIconJavaLangStringDownloadBaseUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAttention, infoFollowNumJavaLangStringValueOfInfoFollowNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFans, infoFanNumJavaLangStringValueOfInfoFanNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, infoNumJavaLangStringValueOfInfoNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPic, infoPickNumJavaLangStringValueOfInfoPickNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSign, infoSign);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
