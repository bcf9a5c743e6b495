/*
 * Serializable holder for an input score, two counts, a long date value and two lists of
 * credit-info entries typed by UserTimeLineBean's nested CreditInfoBean, with only getters and
 * setters and no logic.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import java.io.Serializable;
import java.util.List;

public class AchievementBean implements Serializable {

    /**
     * Fixed stream version id; changing it makes instances serialized under the old id fail to
     * deserialize.
     */
    private static final long serialVersionUID = -7370909438225653390L;

    private int input_score;
    private int super_num;
    private int total_num;
    private long date_time;

    /**
     * Both lists start null and are stored by reference, so the caller's list is shared rather
     * than copied, and readers must check for null before iterating.
     */
    private List<UserTimeLineBean.ResultBean.CreditInfoBean> creditInfo;
    private List<UserTimeLineBean.ResultBean.CreditInfoBean> creditNewInfo;

    public List<UserTimeLineBean.ResultBean.CreditInfoBean> getCreditNewInfo() {
        return creditNewInfo;
    }

    public void setCreditNewInfo(List<UserTimeLineBean.ResultBean.CreditInfoBean> creditNewInfo) {
        this.creditNewInfo = creditNewInfo;
    }

    public int getInput_score() {
        return input_score;
    }

    public void setInput_score(int input_score) {
        this.input_score = input_score;
    }

    public int getSuper_num() {
        return super_num;
    }

    public void setSuper_num(int super_num) {
        this.super_num = super_num;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public long getDate_time() {
        return date_time;
    }

    public void setDate_time(long date_time) {
        this.date_time = date_time;
    }


    public List<UserTimeLineBean.ResultBean.CreditInfoBean> getCreditInfo() {
        return creditInfo;
    }

    public void setCreditInfo(List<UserTimeLineBean.ResultBean.CreditInfoBean> creditInfo) {
        this.creditInfo = creditInfo;
    }


}
