/*
 * Row and button callbacks for a fans list, each given userId, position and, for buttons, the
 * friend or blacklist flag.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click;

public interface FansListOnClick {
    void onClickRl(String userId, int position);
    void onClickBtn(String userId, int position, boolean isFriend);
    void onClickBtnBlack(String userId, int position, boolean isBlackList);
}
