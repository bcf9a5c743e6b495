package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import java.util.List;

/**
 * Same old/new split as LikeCommentMessageList, but its elements are MessageBean.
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
     * Either list may be null when missing from the payload.
     */
    public static class ResultBean {
        private List<MessageBean> oldMessageData;
        private List<MessageBean> newMessageData;

        public List<MessageBean> getOldMessageData() {
            return oldMessageData;
        }

        public void setOldMessageData(List<MessageBean> oldMessageData) {
            this.oldMessageData = oldMessageData;
        }

        public List<MessageBean> getNewMessageData() {
            return newMessageData;
        }

        public void setNewMessageData(List<MessageBean> newMessageData) {
            this.newMessageData = newMessageData;
        }

    }
}
