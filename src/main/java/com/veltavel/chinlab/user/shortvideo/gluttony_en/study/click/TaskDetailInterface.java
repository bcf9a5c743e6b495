/*
 * Callbacks for a task detail list. A video tap passes its video position, the item position and
 * the whole video list, while an item tap passes only a position.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDataBean;

import java.util.ArrayList;

public interface TaskDetailInterface{
    void onClickVideoItem(int videoPosition,int pos, ArrayList<VideoDataBean> videoDataBean);
    void onClickItem(int pos);

}
