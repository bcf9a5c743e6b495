/*
 * Wraps a list of CollectDataBean entries under result; the list is null until setResult is
 * called.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import java.util.List;

public class CollectDataResult {
    private List<CollectDataBean> result;

    public List<CollectDataBean> getResult() {
        return result;
    }

    public void setResult(List<CollectDataBean> result) {
        this.result = result;
    }
}
