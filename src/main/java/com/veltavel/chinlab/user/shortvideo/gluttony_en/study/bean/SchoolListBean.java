/*
 * Wraps the school-name search result as a list of one-field rows. The list is null until
 * setResult is called.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import java.util.List;

/**
 * Schools whose name matches the typed key.
 */
public class SchoolListBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One row per matching school; school_name is the only field it holds.
     */
    public static class ResultBean {
        private String school_name;

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }
    }
}
