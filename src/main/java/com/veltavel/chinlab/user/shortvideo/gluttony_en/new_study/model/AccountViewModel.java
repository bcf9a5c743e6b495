/*
 * Holds the account-binding screen's state: observable holders for the phone, WeChat and QQ
 * account beans and for the phone-bound flag, plus plain booleans for WeChat and QQ binding. Each
 * click method reads the three bind flags at the moment of the click and hands them to the single
 * registered listener. Clicks therefore do nothing until setOnViewModelListener has been called.
 * The setters write with setValue, so they must run on the main thread.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.OnViewModelListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.AccountBean;

/**
 * ViewModel对象用于持有数据
 */

public class AccountViewModel extends ViewModel {
    //手机号绑定状态
    public MutableLiveData<Boolean> b_phone;
    //微信绑定状态
    public boolean b_wei;
    //是否绑定QQ
    public boolean b_qq;
    //手机号账号实体对象
    private MutableLiveData<AccountBean> phoneAccount;
    //微信账号实体对象
    private MutableLiveData<AccountBean> weChatAccount;
    //QQ账号实体对象
    private MutableLiveData<AccountBean> qqAccount;
    //账号事件回调监听对象
    private OnViewModelListener onViewModelListener;

    /**
     * The holders are created empty, so b_phone starts with a null value rather than false; the
     * click methods treat that null as not bound.
     */
    public AccountViewModel(){
        //初始化对象
        this.phoneAccount = new MutableLiveData<>();
        this.weChatAccount = new MutableLiveData<>();
        this.qqAccount = new MutableLiveData<>();
        this.b_phone = new MutableLiveData<>();
    }

    //获取绑定状态并初始化
    public MutableLiveData<Boolean> getB_phone() {
        // b_phone is public and can be reassigned from outside; if it was set to null, a new
        // holder starting at false takes its place, so callers never receive null.
        if(b_phone == null){
            b_phone = new MutableLiveData<>();
            b_phone.setValue(false);
        }

        return b_phone;
    }

    //获取手机账号信息
    public MutableLiveData<AccountBean> getPhoneAccount() {
        if(phoneAccount == null){
            phoneAccount = new MutableLiveData<>();
            phoneAccount.setValue(new AccountBean());
        }
        return phoneAccount;
    }

    //设置手机账号信息
    public void setPhoneAccount(AccountBean phoneAccount) {
        // Writes into the holder that getPhoneAccount returns, so its observers see the new bean;
        // passing null stores null as the value.
        this.phoneAccount.setValue(phoneAccount);
    }

    //获取微信账号信息
    public MutableLiveData<AccountBean> getWeChatAccount() {
        if(weChatAccount == null){
            weChatAccount = new MutableLiveData<>();
            weChatAccount.setValue(new AccountBean());
        }
        return weChatAccount;
    }

    //设置微信账号信息
    public void setWeChatAccount(AccountBean weChatAccount) {
        this.weChatAccount.setValue(weChatAccount);
    }

    //获取QQ账号信息
    public MutableLiveData<AccountBean> getQqAccount() {
        if(qqAccount == null){
            qqAccount = new MutableLiveData<>();
            qqAccount.setValue(new AccountBean());
        }

        return qqAccount;
    }

    //设置QQ账号信息
    public void setQqAccount(AccountBean qqAccount) {
        this.qqAccount.setValue(qqAccount);
    }

    //手机按钮事件
    public void clickPhone(){
        if (onViewModelListener != null){
            // b_phone.getValue() may be null until something sets it, so a null phone state is
            // passed to the listener as false.
            onViewModelListener.onClickPhone(Boolean.TRUE.equals(b_phone.getValue()), b_wei, b_qq);
        }
    }

    //微信按钮事件
    public void clickWeChat(){
        // WeChat and QQ states are plain fields, so changing them notifies no observer; the
        // listener simply gets whatever they hold at click time.
        if (onViewModelListener != null){
            onViewModelListener.onClickWeChat(Boolean.TRUE.equals(b_phone.getValue()), b_wei, b_qq);
        }
    }

    //QQ按钮事件
    public void clickQq(){
        if (onViewModelListener != null){
            onViewModelListener.onClickQq(Boolean.TRUE.equals(b_phone.getValue()), b_wei, b_qq);
        }
    }

    //退出按钮事件
    public void clickLogout(){
        // Logout passes no bind state to the listener.
        if (onViewModelListener != null){
            onViewModelListener.onClickLogout();
        }
    }

    //设置事件回调
    public void setOnViewModelListener(OnViewModelListener onViewModelListener) {
        // Only one listener is kept; a later call replaces it, and passing null makes every click
        // method do nothing.
        this.onViewModelListener = onViewModelListener;
    }
}
