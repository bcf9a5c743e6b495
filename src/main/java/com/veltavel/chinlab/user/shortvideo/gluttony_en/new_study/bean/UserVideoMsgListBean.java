/*
 * Pairs a list of UserVideoMsgBean items with a total count; result stays null until it is set,
 * and unlike its elements this class is not Serializable.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import java.util.List;

public class UserVideoMsgListBean {


    private int videoTotalNum;

    public int getVideoTotalNum() {
        return videoTotalNum;
    }

    public void setVideoTotalNum(int videoTotalNum) {
        this.videoTotalNum = videoTotalNum;
    }

    private List<UserVideoMsgBean> result;

    public List<UserVideoMsgBean> getResult() {
        return result;
    }

    public void setResult(List<UserVideoMsgBean> result) {
        this.result = result;
    }



}
