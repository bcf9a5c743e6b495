/*
 * Bundles several message-category responses, each wrapped in BaseResult, into one object.
 * messageSystem and messageOther carry MessageList; messageAit, messageLike, messageComment and
 * messageFans carry LikeCommentMessageList; helpBean carries HelpBean from the new_study package.
 * Every slot is set and read on its own, so any may be null while others are filled, and each must
 * be checked before unwrapping.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.HelpBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;

public class MessageAllBean {
    private BaseResult<MessageList> messageSystem;

    public BaseResult<LikeCommentMessageList> getMessageAit() {
        return messageAit;
    }

    public void setMessageAit(BaseResult<LikeCommentMessageList> messageAit) {
        this.messageAit = messageAit;
    }

    public BaseResult<HelpBean> getHelpBean() {
        return helpBean;
    }

    public void setHelpBean(BaseResult<HelpBean> helpBean) {
        this.helpBean = helpBean;
    }

    /**
     * The LikeCommentMessageList slots share one type, so the compiler cannot stop one slot from
     * being given another slot's data.
     */
    private BaseResult<LikeCommentMessageList> messageAit;
    private BaseResult<HelpBean> helpBean;
    public BaseResult<MessageList> getMessageSystem() {
        return messageSystem;
    }

    public void setMessageSystem(BaseResult<MessageList> messageSystem) {
        this.messageSystem = messageSystem;
    }

    public BaseResult<MessageList> getMessageOther() {
        return messageOther;
    }

    public void setMessageOther(BaseResult<MessageList> messageOther) {
        this.messageOther = messageOther;
    }

    public BaseResult<LikeCommentMessageList> getMessageLike() {
        return messageLike;
    }

    public void setMessageLike(BaseResult<LikeCommentMessageList> messageLike) {
        this.messageLike = messageLike;
    }

    public BaseResult<LikeCommentMessageList> getMessageComment() {
        return messageComment;
    }

    public void setMessageComment(BaseResult<LikeCommentMessageList> messageComment) {
        this.messageComment = messageComment;
    }

    public BaseResult<LikeCommentMessageList> getMessageFans() {
        return messageFans;
    }

    public void setMessageFans(BaseResult<LikeCommentMessageList> messageFans) {
        this.messageFans = messageFans;
    }

    private BaseResult<MessageList> messageOther;
    private BaseResult<LikeCommentMessageList> messageLike;
    private BaseResult<LikeCommentMessageList> messageComment;
    private BaseResult<LikeCommentMessageList> messageFans;
}
