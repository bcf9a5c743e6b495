/*
 * Callbacks for collect views: a change toggle, select-all, and a FoundCollectBean click. A user
 * collect action also carries the id, a boolean isCollect, the list position and an int type.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.FoundCollectBean;

public interface FoundChangeInterface {
    void onClickChange();
    void clickSelectAll();
    void CollectClick(FoundCollectBean foundCollectBean);
    void collectUserClick(String id, boolean isCollect, int position,int type);
}
