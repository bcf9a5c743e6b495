/*
 * Fills the message layout's counters, visibility and click listeners from a MessageEntity and a
 * click handler. setData and setHandler store their value, raise bit 0x1 or 0x2 in mDirtyFlags
 * under this object's lock and request a rebind; invalidateAll raises 0x4, which stands for
 * everything. executeBindings takes and clears the flags in one locked step. It derives text and
 * GONE/VISIBLE values only when data or everything is dirty, and resets listeners only when the
 * handler or everything is dirty. Nothing in the entity is observed, so changes to its fields in
 * place appear only after setData or invalidateAll.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.message.MessageEntity;

public class DelegateMessageBindingImpl extends DelegateMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; views with no binding expression are found by id and
        // placed in slots 13 to 25, after the slots 0 to 12 used by views the layout binds
        // expressions to.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_like, 13);
        sViewsWithIds.put(R.id.tv_like, 14);
        sViewsWithIds.put(R.id.iv_comment, 15);
        sViewsWithIds.put(R.id.tv_comment, 16);
        sViewsWithIds.put(R.id.iv_aite, 17);
        sViewsWithIds.put(R.id.iv_fans, 18);
        sViewsWithIds.put(R.id.tv_fans, 19);
        sViewsWithIds.put(R.id.iv_icon, 20);
        sViewsWithIds.put(R.id.tv_help_count, 21);
        sViewsWithIds.put(R.id.iv_other_icon, 22);
        sViewsWithIds.put(R.id.tv_tip, 23);
        sViewsWithIds.put(R.id.tv_system_news_time, 24);
        sViewsWithIds.put(R.id.tv_title, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 26 is the slot count, 0 through 25; mapBindings walks the root's tree and returns the views
     * in an array of that size.
     */
    public DelegateMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private DelegateMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched. Arguments follow the base
        // constructor's parameter order, not slot order; for example ivAite comes from slot 17 and
        // llLike from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            );
        // Clearing the tags on the views in slots 0 to 12 removes the binding markers the layout
        // placed there, which leaves the tag free for other uses.
        this.llAite.setTag(null);
        this.llComment.setTag(null);
        this.llFans.setTag(null);
        this.llLike.setTag(null);
        this.llSystem.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageHelp.setTag(null);
        this.tvAiteNewsCount.setTag(null);
        this.tvCommentNewsCount.setTag(null);
        this.tvCount.setTag(null);
        this.tvFansNewsCount.setTag(null);
        this.tvHelpCountTv.setTag(null);
        this.tvLikeNewsCount.setTag(null);
        setRootTag(root);
        // The first rebind then applies both values even if neither setter is called: with null
        // data and handler it shows zero counts, hides the count views and sets null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing replaces pending bits; 0x4 falls inside both the
                // 0x5 and 0x6 masks, so the next executeBindings runs every step.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's flags count, since the layout includes no other bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 3 is data, 1 is handler
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setData((MessageEntity) variable);
        }
        else if (1 == variableId) {
            setHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable MessageEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 alone makes the next rebind redo the counts and visibility but leave the
            // listeners untouched.
            mDirtyFlags |= 0x1L;
        }
        // Id 3 is the data property; callbacks added with addOnPropertyChangedCallback are told
        // about the change.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setHandler(@Nullable android.view.View.OnClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 alone makes the next rebind reset only the click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no local fields there are no field changes to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setter that runs during this method sets
            // a fresh bit and gets its own later rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at 0, false or null, so a null entity yields counts of 0 and hidden count
        // views.
        int dataHelperNum = 0;
        boolean dataFansNumIsZero = false;
        boolean dataLikeNumIsZero = false;
        int dataLikeNum = 0;
        java.lang.String dataSysNumToString = null;
        int dataFansNumIsZeroAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        java.lang.String dataLikeNumToString = null;
        java.util.List<com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.message.SystemMessageEntity> dataSysMessage = null;
        boolean dataSysMessageSizeInt0 = false;
        int dataFansNum = 0;
        int dataCommentNumIsZeroAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        boolean dataAtNumIsZero = false;
        java.lang.String dataHelperNumIntJavaLangObjectNullTypeStringBuilderAppendIntResultToString = null;
        java.lang.String dataAtNumToString = null;
        int dataSysMessageSizeInt0AndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int dataAtNumIsZeroAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int dataLikeNumIsZeroAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        boolean dataCommentNumIsZero = false;
        // mData and mHandler are read once here, outside the lock, and the rest of the method uses
        // only these copies.
        com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.message.MessageEntity data = mData;
        boolean dataSysNumIsZero = false;
        int dataCommentNum = 0;
        java.lang.String dataFansNumToString = null;
        java.lang.String dataCommentNumToString = null;
        int dataSysNum = 0;
        android.view.View.OnClickListener handler = mHandler;
        int dataSysNumIsZeroAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int dataAtNum = 0;

        // The 0x5 mask means data dirty (0x1) or everything dirty (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null entity the counts stay 0 and sysMessage stays null, which the later
                // size check treats as an empty list.
                if (data != null) {
                    // read data.commentNum
                    dataCommentNum = data.commentNum;
                    // read data.atNum
                    dataAtNum = data.atNum;
                    // read data.sysMessage
                    dataSysMessage = data.sysMessage;
                    // read data.fansNum
                    dataFansNum = data.fansNum;
                    // read data.helperNum
                    dataHelperNum = data.helperNum;
                    // read data.likeNum
                    dataLikeNum = data.likeNum;
                    // read data.sysNum
                    dataSysNum = data.sysNum;
                }


                // read String.valueOf(data.commentNum)
                dataCommentNumToString = java.lang.String.valueOf(dataCommentNum);
                // read data.commentNum == 0
                dataCommentNumIsZero = (dataCommentNum) == (0);
                // read String.valueOf(data.atNum)
                dataAtNumToString = java.lang.String.valueOf(dataAtNum);
                // read data.atNum == 0
                dataAtNumIsZero = (dataAtNum) == (0);
                // read String.valueOf(data.fansNum)
                dataFansNumToString = java.lang.String.valueOf(dataFansNum);
                // read data.fansNum == 0
                dataFansNumIsZero = (dataFansNum) == (0);
                // read "查看全部" + data.helperNum + "条求助"
                dataHelperNumIntJavaLangObjectNullTypeStringBuilderAppendIntResultToString = ("查看全部" + dataHelperNum);
                // Example: helperNum 5 gives the leading text, then the digit 5, then the trailing
                // text as one string; with helperNum 0 the middle part is 0.
                dataHelperNumIntJavaLangObjectNullTypeStringBuilderAppendIntResultToString = (dataHelperNumIntJavaLangObjectNullTypeStringBuilderAppendIntResultToString) + ("条求助");
                // read String.valueOf(data.likeNum)
                dataLikeNumToString = java.lang.String.valueOf(dataLikeNum);
                // read data.likeNum == 0
                dataLikeNumIsZero = (dataLikeNum) == (0);
                // read data.sysNum == 0
                dataSysNumIsZero = (dataSysNum) == (0);
                // read String.valueOf(data.sysNum)
                dataSysNumToString = java.lang.String.valueOf(dataSysNum);
            // Each zero check records the branch it took as a bit in the local dirtyFlags copy;
            // for example commentNum 0 sets 0x4000, and any other value sets 0x2000.
            if((dirtyFlags & 0x5L) != 0) {
                if(dataCommentNumIsZero) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dataAtNumIsZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dataFansNumIsZero) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dataLikeNumIsZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dataSysNumIsZero) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // A null sysMessage and an empty list both count as size 0.
            if((dirtyFlags & 0x5L) != 0) {

                    // read (data.sysMessage == null ? 0 : data.sysMessage.size()) == (0)
                    dataSysMessageSizeInt0 = ((dataSysMessage) != (null) ? dataSysMessage.size() : 0) == (0);
            if((dirtyFlags & 0x5L) != 0) {
                if(dataSysMessageSizeInt0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            }
        }

        // Each zero test becomes a visibility: true gives View.GONE, so the view takes no space,
        // and false gives View.VISIBLE; for example likeNum 3 shows 3, while likeNum 0 hides the
        // like count.
        if ((dirtyFlags & 0x5L) != 0) {

                // read data.commentNum == 0 ? View.GONE : View.VISIBLE
                dataCommentNumIsZeroAndroidViewViewGONEAndroidViewViewVISIBLE = ((dataCommentNumIsZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read data.atNum == 0 ? View.GONE : View.VISIBLE
                dataAtNumIsZeroAndroidViewViewGONEAndroidViewViewVISIBLE = ((dataAtNumIsZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read data.fansNum == 0 ? View.GONE : View.VISIBLE
                dataFansNumIsZeroAndroidViewViewGONEAndroidViewViewVISIBLE = ((dataFansNumIsZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read data.likeNum == 0 ? View.GONE : View.VISIBLE
                dataLikeNumIsZeroAndroidViewViewGONEAndroidViewViewVISIBLE = ((dataLikeNumIsZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read data.sysNum == 0 ? View.GONE : View.VISIBLE
                dataSysNumIsZeroAndroidViewViewGONEAndroidViewViewVISIBLE = ((dataSysNumIsZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // read sysMessage size == 0 ? View.GONE : View.VISIBLE
                dataSysMessageSizeInt0AndroidViewViewGONEAndroidViewViewVISIBLE = ((dataSysMessageSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The 0x6 mask means handler dirty (0x2) or everything dirty (0x4); one listener serves
        // all seven clickable views, and a null handler clears them.
        if ((dirtyFlags & 0x6L) != 0) {

            this.llAite.setOnClickListener(handler);
            this.llComment.setOnClickListener(handler);
            this.llFans.setOnClickListener(handler);
            this.llLike.setOnClickListener(handler);
            this.llSystem.setOnClickListener(handler);
            this.mboundView0.setOnClickListener(handler);
            this.messageHelp.setOnClickListener(handler);
        }
        // Text goes through TextViewBindingAdapter.setText, which leaves the view alone when the
        // new text equals the current one.
        if ((dirtyFlags & 0x5L) != 0) {

            // The system row hides when sysMessage is null or empty, whatever sysNum is; sysNum
            // only drives tvCount.
            this.llSystem.setVisibility(dataSysMessageSizeInt0AndroidViewViewGONEAndroidViewViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAiteNewsCount, dataAtNumToString);
            this.tvAiteNewsCount.setVisibility(dataAtNumIsZeroAndroidViewViewGONEAndroidViewViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentNewsCount, dataCommentNumToString);
            this.tvCommentNewsCount.setVisibility(dataCommentNumIsZeroAndroidViewViewGONEAndroidViewViewVISIBLE);
            this.tvCount.setVisibility(dataSysNumIsZeroAndroidViewViewGONEAndroidViewViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, dataSysNumToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFansNewsCount, dataFansNumToString);
            this.tvFansNewsCount.setVisibility(dataFansNumIsZeroAndroidViewViewGONEAndroidViewViewVISIBLE);
            // The help text is never hidden; with helperNum 0 it still shows a count of 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHelpCountTv, dataHelperNumIntJavaLangObjectNullTypeStringBuilderAppendIntResultToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeNewsCount, dataLikeNumToString);
            this.tvLikeNewsCount.setVisibility(dataLikeNumIsZeroAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
        flag 3 (0x8L): data.likeNum == 0 ? View.GONE : View.VISIBLE
        flag 4 (0x10L): data.likeNum == 0 ? View.GONE : View.VISIBLE
        flag 5 (0x20L): data.atNum == 0 ? View.GONE : View.VISIBLE
        flag 6 (0x40L): data.atNum == 0 ? View.GONE : View.VISIBLE
        flag 7 (0x80L): sysMessage size == 0 ? View.GONE : View.VISIBLE
        flag 8 (0x100L): sysMessage size == 0 ? View.GONE : View.VISIBLE
        flag 9 (0x200L): data.fansNum == 0 ? View.GONE : View.VISIBLE
        flag 10 (0x400L): data.fansNum == 0 ? View.GONE : View.VISIBLE
        flag 11 (0x800L): data.sysNum == 0 ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): data.sysNum == 0 ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): data.commentNum == 0 ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): data.commentNum == 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
