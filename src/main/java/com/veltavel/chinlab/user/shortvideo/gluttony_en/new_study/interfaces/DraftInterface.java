/*
 * Callbacks from a draft list: onChange passes a list of Boolean flags, and onToRelease passes the
 * chosen DraftBoxBean.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.DraftBoxBean;

import java.util.List;

public interface DraftInterface {
    void onChange(List<Boolean> list);
    void onToRelease(DraftBoxBean draftBoxBean);
}
