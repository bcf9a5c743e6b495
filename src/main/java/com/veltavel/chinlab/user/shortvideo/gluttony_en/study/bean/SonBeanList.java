package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import java.util.List;

/**
 * A page of replies to a comment.
 */
public class SonBeanList {
    private List<CommentSonBean> result;

    public List<CommentSonBean> getResult() {
        return result;
    }

    public void setResult(List<CommentSonBean> result) {
        this.result = result;
    }
}
