/*
 * Wraps a list of FindBean entries under one result field, which stays null until set.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import java.util.List;

public class FindListBean {
    private List<FindBean> result;

    public List<FindBean> getResult() {
        return result;
    }

    public void setResult(List<FindBean> result) {
        this.result = result;
    }
}
