/*
 * Keeps two LikeCommentBean lists, NewMessage and OldMessage, with plain accessors and no logic.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LikeCommentBean;

import java.util.List;

public class NewsMessageBean {
    /**
     * These fields start with a capital letter, so the setters assign them directly without this.,
     * while the getters still use getX naming.
     */
    private List<LikeCommentBean> NewMessage;
    private List<LikeCommentBean> OldMessage;

    public List<LikeCommentBean> getNewMessage() {
        return NewMessage;
    }

    public void setNewMessage(List<LikeCommentBean> newMessage) {
        NewMessage = newMessage;
    }

    public List<LikeCommentBean> getOldMessage() {
        return OldMessage;
    }

    public void setOldMessage(List<LikeCommentBean> oldMessage) {
        OldMessage = oldMessage;
    }
}
