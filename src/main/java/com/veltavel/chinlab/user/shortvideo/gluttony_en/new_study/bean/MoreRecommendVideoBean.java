/*
 * Wraps one list of UserVideoMsgBean items under result. The setter keeps the caller's list
 * reference, and the getter returns it or null until set.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import java.util.List;

public class MoreRecommendVideoBean {

    private List<UserVideoMsgBean> result;

    public List<UserVideoMsgBean> getResult() {
        return result;
    }

    public void setResult(List<UserVideoMsgBean> result) {
        this.result = result;
    }
}
