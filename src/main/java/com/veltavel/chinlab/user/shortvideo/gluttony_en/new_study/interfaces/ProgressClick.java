/*
 * Reports a click on a progress item, passing its position and its ProgressBean.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ProgressBean;

public interface ProgressClick {
    void clickProgress(int position, ProgressBean progressBean);
}
