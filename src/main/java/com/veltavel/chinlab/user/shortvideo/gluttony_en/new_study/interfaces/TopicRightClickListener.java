/*
 * Reports a click on a single ChildrenChannelBean item view.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TopicTagAllBean;

public interface TopicRightClickListener {
    void onClickItemView(TopicTagAllBean.ResultBean.ChildrenChannelBean bean);
}
