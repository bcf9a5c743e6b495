/*
 * Reports a left-side item click by passing a list of
 * TopicTagAllBean.ResultBean.ChildrenChannelBean entries.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TopicTagAllBean;

import java.util.List;

public interface TopicLeftClickListener {
    void onClickItem(List<TopicTagAllBean.ResultBean.ChildrenChannelBean> list);
}
