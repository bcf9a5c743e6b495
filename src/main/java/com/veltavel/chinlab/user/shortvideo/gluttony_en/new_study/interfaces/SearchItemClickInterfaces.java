/*
 * Reports a click on a search item, passing its HotTopicBean.ResultBean.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.HotTopicBean;

public interface SearchItemClickInterfaces {
    void itemClick(HotTopicBean.ResultBean resultBean);
}
