/*
 * Account-row callbacks: the WeChat, Qq and phone calls each pass the same three flags, isCheck,
 * isBinded and isCancel. A separate callback handles logout.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

public interface OnViewModelListener {
    void onClickWeChat(boolean isCheck,boolean isBinded,boolean isCancel);
    void onClickQq(boolean isCheck,boolean isBinded,boolean isCancel);
    void onClickPhone(boolean isCheck,boolean isBinded,boolean isCancel);
    void onClickLogout();
}
