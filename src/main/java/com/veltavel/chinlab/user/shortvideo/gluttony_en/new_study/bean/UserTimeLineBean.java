/*
 * Carries a list of per-date timeline results, each with an input score, two user counts, two
 * lists of badge entries and a list of UserVideoMsgBean entries. The outer wrapper does not
 * implement Serializable, while ResultBean and CreditInfoBean do. Single results can therefore go
 * through Java serialization, but the wrapper cannot.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import java.io.Serializable;
import java.util.List;

public class UserTimeLineBean {

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Null until setResult is called.
     */
    private List<ResultBean> result;

    public static class ResultBean implements Serializable {
        /**
         * A fixed serialVersionUID keeps stored or passed forms readable across builds as long as
         * the fields stay compatible. CreditInfoBean uses the same number, which is allowed
         * because each class has its own.
         */
        private final static long serialVersionUID = -7370909438225653390L;
        private int date_time;
        private int input_score; // 输入分
        private int super_num; // 超越用户数
        private int total_num; // 总用户数

        /**
         * creditInfo and creditNewInfo have the same element type but are set separately; nothing
         * copies or merges one into the other.
         */
        private List<CreditInfoBean> creditInfo;
        private List<CreditInfoBean> creditNewInfo;

        /**
         * For serialization to succeed at runtime, the list objects and their elements, including
         * each UserVideoMsgBean, must be serializable too.
         */
        private List<UserVideoMsgBean> timeline_info;

        public List<CreditInfoBean> getCreditNewInfo() {
            return creditNewInfo;
        }

        public void setCreditNewInfo(List<CreditInfoBean> creditNewInfo) {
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

        public int getDate_time() {
            return date_time;
        }

        public void setDate_time(int date_time) {
            this.date_time = date_time;
        }

        public List<CreditInfoBean> getCreditInfo() {
            return creditInfo;
        }

        public void setCreditInfo(List<CreditInfoBean> creditInfo) {
            this.creditInfo = creditInfo;
        }

        /**
         * The accessors are named TimeLineInfo while the field is timeline_info, so bean-style
         * lookups find the property timeLineInfo.
         */
        public List<UserVideoMsgBean> getTimeLineInfo() {
            return timeline_info;
        }

        public void setTimeLineInfo(List<UserVideoMsgBean> timeline_info) {
            this.timeline_info = timeline_info;
        }


        public static class CreditInfoBean implements Serializable {
            private final static long serialVersionUID = -7370909438225653390L;
            private String badge_name;
            private String badge_url;
            private int date_time;

            public String getBadge_name() {
                return badge_name;
            }

            public void setBadge_name(String badge_name) {
                this.badge_name = badge_name;
            }

            public String getBadge_url() {
                return badge_url;
            }

            public void setBadge_url(String badge_url) {
                this.badge_url = badge_url;
            }

            public int getDate_time() {
                return date_time;
            }

            public void setDate_time(int date_time) {
                this.date_time = date_time;
            }
        }
    }
}
