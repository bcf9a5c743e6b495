/*
 * Pairs one WordBean with one NewSearchWordBean; both stay null until their setters are called.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

public class WordAllBean {
    public WordBean getWordBean() {
        return wordBean;
    }

    public void setWordBean(WordBean wordBean) {
        this.wordBean = wordBean;
    }

    public NewSearchWordBean getNewSearchWordBean() {
        return newSearchWordBean;
    }

    public void setNewSearchWordBean(NewSearchWordBean newSearchWordBean) {
        this.newSearchWordBean = newSearchWordBean;
    }

    private WordBean wordBean;
    private NewSearchWordBean newSearchWordBean;

}
