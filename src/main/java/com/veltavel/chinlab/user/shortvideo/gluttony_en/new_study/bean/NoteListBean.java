/*
 * Wraps a NoteBean list in result; the list is stored and returned as given and is null until set.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import java.util.List;

public class NoteListBean {

    private List<NoteBean> result;

    public List<NoteBean> getResult() {
        return result;
    }

    public void setResult(List<NoteBean> result) {
        this.result = result;
    }
}
