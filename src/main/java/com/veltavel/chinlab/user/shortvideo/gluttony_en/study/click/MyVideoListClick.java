/*
 * Callbacks for a video list: like toggles for either UserVideoMsgBean or
 * VideoDetailBean.ResultBean items, and a plain position click.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

public interface MyVideoListClick {
    void onClickLike(boolean isLike, UserVideoMsgBean bean, int position);
    void onClickLike(boolean isLike, VideoDetailBean.ResultBean bean, int position);

    void onClickPosition(int position);
}
