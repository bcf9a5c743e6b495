/*
 * Binds a MainViewModel to the activity_new_main views. It records which inputs changed as bits in
 * mDirtyFlags, and executeBindings recomputes only the outputs that depend on set bits. setData,
 * invalidateAll and LiveData notifications through onFieldChange set bits under the object lock.
 * executeBindings then takes and clears the mask, and pushes position and full-screen state into
 * the MainVMBindAdapter setters and the message count into the red badge. Four tab click listeners
 * carry ids 1 to 4 back into _internalCallbackOnClick, which forwards to the model's click method
 * when a model is set.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.BR;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class ActivityNewMainBindingImpl extends ActivityNewMainBinding implements com.veltavel.chinlab.user.shortvideo.gluttony_en.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no bound expressions get slots 16 to 21 in the array mapBindings
        // fills; the constructor reads the bound views from slots 0 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline3, 16);
        sViewsWithIds.put(R.id.iv_add, 17);
        sViewsWithIds.put(R.id.fl_back, 18);
        sViewsWithIds.put(R.id.rl_download, 19);
        sViewsWithIds.put(R.id.tv_down_tips, 20);
        sViewsWithIds.put(R.id.progress_download, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ActivityNewMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array, covering slots 0 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityNewMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of LiveData slots used by updateLiveDataRegistration. Each cast picks
        // a fixed slot, so the argument order must match the base constructor: container is slot
        // 1, flBack slot 18, and so on.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[15]
            );
        // Most bound views get a null tag, but the four tab containers get fixed text tags
        // instead, so any later getTag on them returns those strings.
        this.container.setTag(null);
        this.flBottom.setTag(null);
        this.flHome.setTag("首页语境");
        this.frameLayout.setTag("首页精选");
        this.frameLayout2.setTag("首页社区");
        this.frameLayout3.setTag("首页消息");
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCommunity.setTag(null);
        this.tvFind.setTag(null);
        this.tvHome.setTag(null);
        this.tvMessage.setTag(null);
        this.tvRedMessage.setTag(null);
        this.viewCommunity.setTag(null);
        this.viewFind.setTag(null);
        this.viewHome.setTag(null);
        this.viewMessage.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.veltavel.chinlab.user.shortvideo.gluttony_en.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.veltavel.chinlab.user.shortvideo.gluttony_en.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.veltavel.chinlab.user.shortvideo.gluttony_en.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.veltavel.chinlab.user.shortvideo.gluttony_en.generated.callback.OnClickListener(this, 3);
        // Sets the invalidate-all flag, so the first binding pass attaches the listeners and
        // computes every output.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask that executeBindings tests (0x1f, 0x1b,
                // 0x1c, 0x19, 0x10) includes 0x10, so this one bit makes every block run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with all bits set, so this reports pending work until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the data variable, the same id passed to notifyPropertyChanged. Any other id
        // returns false so the caller knows it was not handled.
        if (3 == variableId) {
            setData((com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.MainViewModel Data) {
        // The model is stored before its flag is set, so a rebind triggered by the flag reads the
        // new model. Flag 0x8 is part of masks 0x1b, 0x1c and 0x19, so every derived value is
        // recomputed.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding under variable id 3, then requests a rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for position, 1 for
        // full screen, 2 for message count. Returning true asks for a rebind; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeDataFullScreen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDataMessageCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> DataPosition, int fieldId) {
        // Only a BR._all notification sets the position flag; any other field id returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataFullScreen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataFullScreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataMessageCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> DataMessageCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.MainViewModel data = mData;
        java.lang.Integer dataMessageCountGetValue = null;
        java.lang.Integer dataPositionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> dataPosition = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> dataMessageCount = null;
        int messageCount = 0;
        boolean messageCountPositive = false;
        boolean messageCountMore99 = false;
        int tvRedMessageVisibility = 0;
        java.lang.Boolean dataFullScreenGetValue = null;
        int position = 0;
        boolean fullScreen = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> dataFullScreen = null;
        java.lang.String messageCountString = null;
        java.lang.String tvRedMessageText = null;

        // 0x1f covers flags 0 to 4, meaning any input changed or a full invalidate.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1b is position, full screen, data or invalidate; a message-count change alone
            // skips this block.
            if ((dirtyFlags & 0x1bL) != 0) {

                if (data != null) {
                    dataPosition = data.getPosition();
                    dataFullScreen = data.getFull_screen();
                }
                // These registrations run on every pass, even with a null model. The slot numbers
                // must match the cases in onFieldChange.
                updateLiveDataRegistration(0, dataPosition);
                updateLiveDataRegistration(1, dataFullScreen);

                if (dataPosition != null) {
                    dataPositionGetValue = dataPosition.getValue();
                }
                if (dataFullScreen != null) {
                    dataFullScreenGetValue = dataFullScreen.getValue();
                }

                // safeUnbox turns null into 0 or false, so a missing model or an unset LiveData
                // gives position 0 and not full screen.
                position = androidx.databinding.ViewDataBinding.safeUnbox(dataPositionGetValue);
                fullScreen = androidx.databinding.ViewDataBinding.safeUnbox(dataFullScreenGetValue);
            }
            // 0x1c is message count, data or invalidate; position or full-screen changes alone
            // skip it.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (data != null) {
                    dataMessageCount = data.getMessage_count();
                }
                updateLiveDataRegistration(2, dataMessageCount);

                if (dataMessageCount != null) {
                    dataMessageCountGetValue = dataMessageCount.getValue();
                }

                messageCount = androidx.databinding.ViewDataBinding.safeUnbox(dataMessageCountGetValue);
                messageCountPositive = messageCount > 0;
                messageCountMore99 = messageCount > 99;
                // Bits 0x20 to 0x100 are set only on this local copy, never stored. They pick the
                // badge text: 150 sets 0x40 and 0x100, so the 99+ resource is shown; 5 sets 0x40
                // and 0x80, giving a visible "5"; 0 sets 0x20 and 0x80, giving "0" with the badge
                // GONE.
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (messageCountPositive) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (messageCountMore99) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }

                tvRedMessageVisibility = messageCountPositive ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // 0x80 is only set above when the count is 99 or less, so the number is turned into text
        // only when it will actually be shown.
        if ((dirtyFlags & 0x80L) != 0) {
            messageCountString = java.lang.String.valueOf(messageCount);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // counts above 99 show the "99+" text
            tvRedMessageText = messageCountMore99 ? tvRedMessage.getResources().getString(R.string.num_99_more) : messageCountString;
        }
        // setContainer and setBottomColor both take position and full screen, so either change
        // re-runs them.
        if ((dirtyFlags & 0x1bL) != 0) {

            com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.MainVMBindAdapter.setContainer(this.container, position, fullScreen);
            com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.MainVMBindAdapter.setBottomColor(this.flBottom, position, fullScreen);
        }
        // Listeners are attached only on invalidate, not on setData; they still follow a new model
        // because the callback reads mData at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.flHome.setOnClickListener(mCallback5);
            this.frameLayout.setOnClickListener(mCallback6);
            this.frameLayout2.setOnClickListener(mCallback7);
            this.frameLayout3.setOnClickListener(mCallback8);
        }
        // 0x19 leaves out full screen: the tab texts and indicator views depend only on position,
        // and each tab's setter gets the same value.
        if ((dirtyFlags & 0x19L) != 0) {

            com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.MainVMBindAdapter.setText3(this.tvCommunity, position);
            com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.MainVMBindAdapter.setText2(this.tvFind, position);
            com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.MainVMBindAdapter.setText1(this.tvHome, position);
            com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.MainVMBindAdapter.setText4(this.tvMessage, position);
            com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.MainVMBindAdapter.setView3(this.viewCommunity, position);
            com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.MainVMBindAdapter.setView2(this.viewFind, position);
            com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.MainVMBindAdapter.setView1(this.viewHome, position);
            com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.MainVMBindAdapter.setView4(this.viewMessage, position);
        }
        // Badge text and visibility are always updated together, so GONE and the text cannot drift
        // apart; a negative count also gives GONE.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRedMessage, tvRedMessageText);
            this.tvRedMessage.setVisibility(tvRedMessageVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to the listener: 1 flHome, 2 frameLayout, 3 frameLayout2, 4
        // frameLayout3. Each case reads mData at click time, and a null model makes the click do
        // nothing; any other id is ignored.
        switch(sourceId) {
            case 1: {
                // data
                com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.MainViewModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {




                    data.clickHome();
                }
                break;
            }
            case 2: {
                // data
                com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.MainViewModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {




                    data.clickFind();
                }
                break;
            }
            case 3: {
                // data
                com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.MainViewModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {




                    data.clickCommunity();
                }
                break;
            }
            case 4: {
                // data
                com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.MainViewModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {




                    data.clickMessage();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.position
        flag 1 (0x2L): data.full_screen
        flag 2 (0x4L): data.message_count
        flag 3 (0x8L): data
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): message count > 0 is false
        flag 6 (0x40L): message count > 0 is true
        flag 7 (0x80L): message count > 99 is false
        flag 8 (0x100L): message count > 99 is true
    flag mapping end*/
}
