/*
 * The outer class has no members of its own. Only the nested ResultBean carries data, and
 * TaskDetailBean uses it as the task header next to the task's video list.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

/**
 * A task.
 */
public class TaskBean {

    /**
     * Holds the text fields of one task: author, description, name and type. All of them stay null
     * until set.
     */
    public static class ResultBean {
        private String author_name;
        private String task_des;
        private String task_name;
        /**
         * task_type is a raw string with no set of allowed values defined here.
         */
        private String task_type;

        public String getAuthor_name() {
            return author_name;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public String getTask_des() {
            return task_des;
        }

        public void setTask_des(String task_des) {
            this.task_des = task_des;
        }

        public String getTask_name() {
            return task_name;
        }

        public void setTask_name(String task_name) {
            this.task_name = task_name;
        }

        public String getTask_type() {
            return task_type;
        }

        public void setTask_type(String task_type) {
            this.task_type = task_type;
        }
    }
}
