/*
 * Pairs a list of videos with the TaskBean.ResultBean describing the task that owns them. Both
 * fields stay null until their setters run.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import java.util.List;

/**
 * The videos of a task, channel or playlist, with the task itself.
 */
public class TaskDetailBean {
    /**
     * The list keeps the order it is given in; nothing here sorts or filters it.
     */
    private List<VideoDetailBean.ResultBean> result;
    private TaskBean.ResultBean taskInfo;

    public List<VideoDetailBean.ResultBean> getResult() {
        return result;
    }

    public void setResult(List<VideoDetailBean.ResultBean> result) {
        this.result = result;
    }

    public TaskBean.ResultBean getTaskInfo() {
        return taskInfo;
    }

    public void setTaskInfo(TaskBean.ResultBean taskInfo) {
        this.taskInfo = taskInfo;
    }
}
