/*
 * Holds the list of CollectionStateBean entries behind a single getter and setter. The result
 * field stays null until setResult is called.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import java.util.List;

public class CollectStateResultBean {

    private List<CollectionStateBean> result;

    public List<CollectionStateBean> getResult() {
        return result;
    }

    public void setResult(List<CollectionStateBean> result) {
        this.result = result;
    }
}
