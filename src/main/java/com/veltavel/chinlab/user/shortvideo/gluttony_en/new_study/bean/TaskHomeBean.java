/*
 * Holds the pieces one task-home entry may need: a score, a ReceiveInfo, a full TaskInfoBean, a
 * SignInBean, one InfoBean item, a title and an int type. It extends ViewModel yet has only fields
 * and accessors. Nothing ties the fields to type, so any combination can be set, and unset
 * references read as null.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import androidx.lifecycle.ViewModel;

public class TaskHomeBean extends ViewModel {

    /**
     * A separate copy from TaskInfoBean's total_score; setting one does not change the other.
     */
    private int total_score;

    private TaskInfoBean.ReceiveInfo receiveInfo;
    private TaskInfoBean taskInfoBean;
    private SignInBean signInBean;
    private int type;//0 签到 1 任务 2 列表
    private String taskTitle;
    private TaskInfoBean.InfoBean itemInfoBean;

    public TaskInfoBean.ReceiveInfo getReceiveInfo() {
        return receiveInfo;
    }

    public void setReceiveInfo(TaskInfoBean.ReceiveInfo receiveInfo) {
        this.receiveInfo = receiveInfo;
    }

    public int getTotal_score() {
        return total_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }

    public TaskInfoBean.InfoBean getItemInfoBean() {
        return itemInfoBean;
    }

    public void setItemInfoBean(TaskInfoBean.InfoBean itemInfoBean) {
        this.itemInfoBean = itemInfoBean;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SignInBean getSignInBean() {
        return signInBean;
    }

    public void setSignInBean(SignInBean signInBean) {
        this.signInBean = signInBean;
    }

    public TaskInfoBean getTaskInfoBean() {
        return taskInfoBean;
    }

    public void setTaskInfoBean(TaskInfoBean taskInfoBean) {
        this.taskInfoBean = taskInfoBean;
    }
}
