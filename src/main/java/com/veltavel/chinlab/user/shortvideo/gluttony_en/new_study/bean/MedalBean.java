/*
 * Holds a list of medal entries as read-only nested data. Each ResultBean gives a credit_type, the
 * badge image URL, the badge name and a separate name, with nothing linking badge_name to name.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import java.util.List;

/**
 * Data of the GET v2api/user_GetUserCreditAll.php answer.
 */
public class MedalBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int credit_type;
        private String badge_url;
        private String badge_name;
        private String name;

        public int getCredit_type() {
            return credit_type;
        }

        public String getBadge_url() {
            return badge_url;
        }

        public String getBadge_name() {
            return badge_name;
        }

        public String getName() {
            return name;
        }
    }
}
