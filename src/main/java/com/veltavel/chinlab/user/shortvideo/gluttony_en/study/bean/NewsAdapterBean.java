/*
 * Uses one class for every row kind, with fields for each: type, newCount, title, tip and time, a
 * TopBean, and one or a list of MyReplyHelpBean results; get/set pairs are the only logic.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.MyReplyHelpBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the message list: type 0 is the row of counters, the others a message kind with its
 * count of new messages, latest text and time.
 */
public class NewsAdapterBean {
    /**
     * The class does not check type against any set of values.
     */
    private int type;
    /**
     * newCount starts at 0, which reads as no new messages.
     */
    private int newCount;
    /**
     * time is text; the class does no parsing or formatting of it.
     */
    private String time;
    private String tip;
    private String title;
    private TopBean topBean;
    /**
     * helpBean holds one MyReplyHelpBean result and allHelpBean a list of them; both stay null
     * until set.
     */
    private MyReplyHelpBean.ResultBean helpBean;
    /**
     * Declared as ArrayList, not List, so the setter accepts only an ArrayList or subclass.
     */
    private ArrayList<MyReplyHelpBean.ResultBean> allHelpBean;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNewCount() {
        return newCount;
    }

    public void setNewCount(int newCount) {
        this.newCount = newCount;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public TopBean getTopBean() {
        return topBean;
    }

    public void setTopBean(TopBean topBean) {
        this.topBean = topBean;
    }

    public MyReplyHelpBean.ResultBean getHelpBean() {
        return helpBean;
    }

    public void setHelpBean(MyReplyHelpBean.ResultBean helpBean) {
        this.helpBean = helpBean;
    }

    public ArrayList<MyReplyHelpBean.ResultBean> getAllHelpBean() {
        return allHelpBean;
    }

    public void setAllHelpBean(ArrayList<MyReplyHelpBean.ResultBean> allHelpBean) {
        this.allHelpBean = allHelpBean;
    }
}
