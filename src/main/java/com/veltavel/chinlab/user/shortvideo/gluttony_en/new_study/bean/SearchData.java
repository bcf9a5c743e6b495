/*
 * Pairs a NewSearchWordBean with a WordBean in one holder; each is null until its setter runs, and
 * getters return the stored objects.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.NewSearchWordBean;

public class SearchData {
    private NewSearchWordBean newSearchWordBean;
    /**
     * The full package name pins this field to the study.bean WordBean class, whatever other
     * WordBean is visible.
     */
    private com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.WordBean wordBean;

    public NewSearchWordBean getNewSearchWordBean() {
        return newSearchWordBean;
    }

    public void setNewSearchWordBean(NewSearchWordBean newSearchWordBean) {
        this.newSearchWordBean = newSearchWordBean;
    }

    public com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.WordBean getWordBean() {
        return wordBean;
    }

    public void setWordBean(com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.WordBean wordBean) {
        this.wordBean = wordBean;
    }
}
