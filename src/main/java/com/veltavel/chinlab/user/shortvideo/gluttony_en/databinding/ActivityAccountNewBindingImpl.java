/*
 * Concrete binding for the account screen: it locates the layout's views, routes clicks on the
 * four RelativeLayout rows to the AccountViewModel, and mirrors three LiveData values from that
 * model into the phone, QQ and WeChat views. Changes arrive either through setAccount or through
 * onFieldChange when an observed LiveData emits; both only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits and re-reads only the values whose
 * bits are set. It then re-registers the LiveData observers in slots 0 to 2 and pushes the results
 * through the AccountViewModelBindAdapter helpers.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class ActivityAccountNewBindingImpl extends ActivityAccountNewBinding implements com.veltavel.chinlab.user.shortvideo.gluttony_en.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are found by id and stored at indexes 10 to 16 of the
        // bindings array, after the tagged views at 0 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.btn_complete, 12);
        sViewsWithIds.put(R.id.iv_wechat, 13);
        sViewsWithIds.put(R.id.iv_facebook, 14);
        sViewsWithIds.put(R.id.tv_quit, 15);
        sViewsWithIds.put(R.id.iv_quit, 16);
    }
    // bits: 0x1 weChatAccount, 0x2 bPhone, 0x4 qqAccount, 0x8 account, 0x10 full rebind
    private long mDirtyFlags = -1L;
    /**
     * Root LinearLayout, taken from index 0 of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These listeners forward to _internalCallbackOnClick with their own id. They are created once
     * in the constructor and attached only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityAccountNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 17-slot array: indexes 0 to 9 come from the views' binding tags and
        // indexes 10 to 16 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityAccountNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData observer slots used by updateLiveDataRegistration. The
        // casts map array indexes to the base constructor's parameter order, for example tvId
        // comes from index 1 and rlQuit from index 9.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        // Views found by tag have that tag cleared once they are captured.
        this.ivPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlPhone.setTag(null);
        this.rlQq.setTag(null);
        this.rlQuit.setTag(null);
        this.rlWechat.setTag(null);
        this.tvId.setTag(null);
        this.tvPhone.setTag(null);
        this.tvQq.setTag(null);
        this.tvWechat.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        mCallback4 = new com.veltavel.chinlab.user.shortvideo.gluttony_en.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.veltavel.chinlab.user.shortvideo.gluttony_en.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.veltavel.chinlab.user.shortvideo.gluttony_en.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.veltavel.chinlab.user.shortvideo.gluttony_en.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass. Until this line mDirtyFlags holds -1, with every bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing them in. 0x10 alone is enough because
                // every branch in executeBindings tests a mask that includes 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the same id that setAccount reports to notifyPropertyChanged. Any other id returns
        // false, telling the caller this layout has no such variable.
        if (18 == variableId) {
            setAccount((com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccount(@Nullable com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.AccountViewModel Account) {
        // The field is written before the flag so the rebind that follows reads the new model. The
        // 0x8 bit makes all three LiveData branches re-read from it.
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged lets listeners on this binding see the change. requestRebind
        // schedules executeBindings rather than running it immediately.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is weChatAccount, 1 is
        // bPhone and 2 is qqAccount. A true result asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAccountWeChatAccount((androidx.lifecycle.MutableLiveData<com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.AccountBean>) object, fieldId);
            case 1 :
                return onChangeAccountBPhone((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeAccountQqAccount((androidx.lifecycle.MutableLiveData<com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.AccountBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountWeChatAccount(androidx.lifecycle.MutableLiveData<com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.AccountBean> AccountWeChatAccount, int fieldId) {
        // LiveData changes arrive with fieldId 0. Any other id is ignored and returns false, so no
        // rebind is scheduled; the two handlers below follow the same rule with bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountBPhone(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AccountBPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountQqAccount(androidx.lifecycle.MutableLiveData<com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.AccountBean> AccountQqAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and zeroed under the lock. A change that lands during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start at defaults. When the model, the LiveData or its value is null, the
        // nickname stays null and the phone flag stays false.
        java.lang.String accountWeChatAccountUserNikename = null;
        boolean bPhoneGetValueJavaLangBooleanFalse = false;
        com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.AccountBean qqAccountGetValue = null;
        com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.AccountBean weChatAccountGetValue = null;
        java.lang.Boolean bPhoneGetValue = null;
        androidx.lifecycle.MutableLiveData<com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.AccountBean> qqAccount = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> bPhone = null;
        androidx.lifecycle.MutableLiveData<com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.AccountBean> weChatAccount = null;
        java.lang.String accountQqAccountUserNikename = null;
        com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.AccountViewModel account = mAccount;

        // 0x1f matches any bit. Each inner mask combines one LiveData bit with 0x8 and 0x10; for
        // example 0x19 = 0x1 | 0x8 | 0x10. A new model or a full rebind therefore refreshes all
        // three values, while a single emission refreshes only its own.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (account != null) {
                        // read account.weChatAccount
                        weChatAccount = account.getWeChatAccount();
                    }
                    // This is called even when weChatAccount is null, so the observer in slot 0
                    // tracks the current model; passing null drops the previous registration.
                    updateLiveDataRegistration(0, weChatAccount);


                    if (weChatAccount != null) {
                        // read account.weChatAccount.getValue()
                        weChatAccountGetValue = weChatAccount.getValue();
                    }


                    if (weChatAccountGetValue != null) {
                        // read account.weChatAccount.getValue().user_nikename
                        accountWeChatAccountUserNikename = weChatAccountGetValue.getUser_nikename();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (account != null) {
                        // read account.bPhone
                        bPhone = account.getB_phone();
                    }
                    updateLiveDataRegistration(1, bPhone);


                    if (bPhone != null) {
                        // read account.bPhone.getValue()
                        bPhoneGetValue = bPhone.getValue();
                    }


                    // Trace: with an account set and bPhone holding null, bPhoneGetValue is null,
                    // so false reaches setViewShow and setViewData.
                    if (bPhoneGetValue != null) {
                        // read account.bPhone.getValue().booleanValue()
                        bPhoneGetValueJavaLangBooleanFalse = bPhoneGetValue.booleanValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (account != null) {
                        // read account.qqAccount
                        qqAccount = account.getQqAccount();
                    }
                    updateLiveDataRegistration(2, qqAccount);


                    if (qqAccount != null) {
                        // read account.qqAccount.getValue()
                        qqAccountGetValue = qqAccount.getValue();
                    }


                    if (qqAccountGetValue != null) {
                        // read account.qqAccount.getValue().user_nikename
                        accountQqAccountUserNikename = qqAccountGetValue.getUser_nikename();
                    }
            }
        }
        // This runs on 0x1a, the same mask that computed the phone flag, so both phone views get a
        // value read in this pass.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.AccountViewModelBindAdapter.setViewShow(this.ivPhone, bPhoneGetValueJavaLangBooleanFalse);
                    com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.AccountViewModelBindAdapter.setViewData(this.tvPhone, bPhoneGetValueJavaLangBooleanFalse);
        }
        // Only a full rebind attaches the listeners and sets tvId. The user id from PublicResource
        // is therefore read once per invalidateAll and is not refreshed by setAccount or by
        // LiveData changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.rlPhone.setOnClickListener(mCallback1);
            this.rlQq.setOnClickListener(mCallback3);
            this.rlQuit.setOnClickListener(mCallback4);
            this.rlWechat.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvId, com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource.getInstance().getUserId());
        }
        // The QQ nickname is null when any link in the chain is null, and setQqView receives that
        // null as is.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.AccountViewModelBindAdapter.setQqView(this.tvQq, accountQqAccountUserNikename);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.AccountViewModelBindAdapter.setWeChatView(this.tvWechat, accountWeChatAccountUserNikename);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor: 1 is rlPhone, 2 is
        // rlWechat, 3 is rlQq and 4 is rlQuit.
        switch(sourceId) {
            case 1: {
                // mAccount is read at click time, so the click goes to whichever model is current
                // then. With no model set, the click does nothing.
                com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.AccountViewModel account = mAccount;
                // account != null
                boolean accountJavaLangObjectNull = false;



                accountJavaLangObjectNull = (account) != (null);
                if (accountJavaLangObjectNull) {




                    account.clickPhone();
                }
                break;
            }
            case 2: {
                com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.AccountViewModel account = mAccount;
                // account != null
                boolean accountJavaLangObjectNull = false;



                accountJavaLangObjectNull = (account) != (null);
                if (accountJavaLangObjectNull) {




                    account.clickWeChat();
                }
                break;
            }
            case 3: {
                com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.AccountViewModel account = mAccount;
                // account != null
                boolean accountJavaLangObjectNull = false;



                accountJavaLangObjectNull = (account) != (null);
                if (accountJavaLangObjectNull) {




                    account.clickQq();
                }
                break;
            }
            case 4: {
                com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.AccountViewModel account = mAccount;
                // account != null
                boolean accountJavaLangObjectNull = false;



                accountJavaLangObjectNull = (account) != (null);
                if (accountJavaLangObjectNull) {




                    account.clickLogout();
                }
                break;
            }
        }
    }
}
