/*
 * Holds a response whose result splits LikeCommentBean items into an old list and a new list. Each
 * level is a plain field with a getter and setter and no logic.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import java.util.List;

public class FansMessageList {


    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Neither list is initialised here, so a list that was never set reads as null.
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
