/*
 * Holds one message listing as a result object with two separately set lists of LikeCommentBean.
 * MessageAllBean wraps it in BaseResult for messageAit, messageLike, messageComment and
 * messageFans.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import java.util.List;

public class LikeCommentMessageList {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Either list stays null until it is set. Nothing merges or filters the two, so an item may
     * sit in both.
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
