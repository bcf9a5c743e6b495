/*
 * Carries one search hit, where type picks which of the two payloads is filled: resultBean for a
 * video, wordBean for a word.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

/**
 * One search hit: type 1 is a video, 2 a word.
 */
public class SearchDataBean {
    /**
     * Nothing here ties type to the payloads, since each setter is independent. A caller must set
     * type and the matching payload together, or readers may get null.
     */
    private int type;
    private VideoDetailBean.ResultBean resultBean;
    private WordBean wordBean;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public VideoDetailBean.ResultBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(VideoDetailBean.ResultBean resultBean) {
        this.resultBean = resultBean;
    }

    public WordBean getWordBean() {
        return wordBean;
    }

    public void setWordBean(WordBean wordBean) {
        this.wordBean = wordBean;
    }
}
