/*
 * Carries a task list: a total score, a beginner-task value as int, the user id, a ReceiveInfo
 * with two reached flags and a finished count, and a list of InfoBean items. Each item describes
 * one task with display text, image ints, ids, progress text and status codes. All three classes
 * hold data only, and setters store references and values as given. As a result, getInfo returns
 * the very list passed to setInfo, and changes to that list are seen through every reference to
 * it.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import androidx.lifecycle.ViewModel;

import java.util.List;

public class TaskInfoBean extends ViewModel {

    private int total_score;
    private int beginner_task;

    private String user_id;

    private ReceiveInfo receive_info;

    /**
     * Null until setInfo is called, so code that iterates it must handle both null and an empty
     * list.
     */
    private List<InfoBean> info;

    public int getBeginner_task() {
        return beginner_task;
    }

    public void setBeginner_task(int beginner_task) {
        this.beginner_task = beginner_task;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getTotal_score() {
        return total_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }

    public ReceiveInfo getReceive_info() {
        return receive_info;
    }

    public void setReceive_info(ReceiveInfo receive_info) {
        this.receive_info = receive_info;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * A plain static nested class. Unlike InfoBean it does not extend ViewModel, and TaskHomeBean
     * can hold one apart from its parent TaskInfoBean.
     */
    public static class ReceiveInfo {
        /**
         * three_receive false 未达成, true 已达成
         * nine_receive false 未达成, true 已达成
         * finished_num
         */

        private boolean three_receive = false;
        private boolean nine_receive = false;
        private int finished_num;

        /**
         * Boolean accessors use the get prefix rather than is, so bean-style tools see the
         * properties three_receive and nine_receive.
         */
        public boolean getThree_receive() {
            return three_receive;
        }

        public void setThree_receive(boolean three_receive) {
            this.three_receive = three_receive;
        }

        public boolean getNine_receive() {
            return nine_receive;
        }

        public void setNine_receive(boolean nine_receive) {
            this.nine_receive = nine_receive;
        }

        public int getFinished_num() {
            return finished_num;
        }

        public void setFinished_num(int finished_num) {
            this.finished_num = finished_num;
        }
    }

    /**
     * Extends ViewModel but only stores fields; every int starts at 0 and every String at null
     * until set.
     */
    public static class InfoBean extends ViewModel {
        /**
         * is_complete : 0.all 1.接受奖励 2.去完成，3.已达成 4.准备中
         */
        private String taskName;
        private int iconImg;
        private int goImg;
        private String taskTip;
        private int task_id;
        private int task_kind;
        /**
         * Progress is kept as free text, not a number, so no arithmetic or bounds apply to it
         * here.
         */
        private String progress;
        private int is_complete;
        private int is_type; // 0：签到，1：任务，2：邀请

        public int getTask_id() {
            return task_id;
        }

        public void setTask_id(int task_id) {
            this.task_id = task_id;
        }

        public int getTask_kind() {
            return task_kind;
        }

        public void setTask_kind(int task_kind) {
            this.task_kind = task_kind;
        }

        public String getProgress() {
            return progress;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public int getIs_complete() {
            return is_complete;
        }

        public void setIs_complete(int is_complete) {
            this.is_complete = is_complete;
        }

        public int getIs_type() {
            return is_type;
        }

        public void setIs_type(int is_type) {
            this.is_type = is_type;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public int getIconImg() {
            return iconImg;
        }

        public void setIconImg(int iconImg) {
            this.iconImg = iconImg;
        }

        public int getGoImg() {
            return goImg;
        }

        public void setGoImg(int goImg) {
            this.goImg = goImg;
        }

        public String getTaskTip() {
            return taskTip;
        }

        public void setTaskTip(String taskTip) {
            this.taskTip = taskTip;
        }
    }
}
