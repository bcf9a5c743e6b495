/*
 * MessageAllBean stores this type in both messageSystem and messageOther.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import java.util.List;

/**
 * Same old/new split and elements as LikeCommentMessageList; holds the system messages.
 */
public class MessageList {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * This nested type is distinct from LikeCommentMessageList.ResultBean despite identical
     * fields. A value of one cannot be assigned to the other, so code handling both needs separate
     * paths or a copy.
     */
    public static class ResultBean {
        private List<LikeCommentBean> oldMessageData;
        private List<LikeCommentBean> newMessageData;

        public List<LikeCommentBean> getOldMessageData() {
            return oldMessageData;
        }

        public void setOldMessageData(List<LikeCommentBean> oldMessageData) {
            this.oldMessageData = oldMessageData;
        }

        public List<LikeCommentBean> getNewMessageData() {
            return newMessageData;
        }

        public void setNewMessageData(List<LikeCommentBean> newMessageData) {
            this.newMessageData = newMessageData;
        }

    }
}
