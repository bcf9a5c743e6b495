/*
 * Holds per-category message counts, a total, and four message lists, all set and read through
 * plain accessors. No count is derived from another count or from a list size, and the class does
 * not implement Parcelable.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LikeCommentBean;

import java.util.List;

public class MessageCountBean {

    /**
     * at_message_num : 1
     * comment_and_reply_message_num : 9
     * help_message_num : 38
     * like_and_thank_message_num : 141
     * new_fans_message_num : 10
     * sys_message_num : 2
     * total_num : 3
     */


    private int at_message_num;
    private int comment_and_reply_message_num;
    private int help_message_num;
    private int like_and_thank_message_num;
    private int new_fans_message_num;
    private int sys_message_num;
    /**
     * total_num is stored as given, not summed. In the sample above the categories add up to
     * 1+9+38+141+10+2 = 201 while total_num is 3.
     */
    private int total_num;
    /**
     * These two LikeCommentBean lists are independent of sys_message_num and help_message_num; a
     * count of 2 does not imply a list of 2 entries.
     */
    private List<LikeCommentBean> helper_messages;
    private List<LikeCommentBean> sys_messages;
    /**
     * The mutual-help lists use MyReplyHelpBean.ResultBean, not HelpBean's nested record types, so
     * their items cannot be put into HelpBean's lists without conversion.
     */
    private List<MyReplyHelpBean.ResultBean> new_mutual_help_msg;
    private List<MyReplyHelpBean.ResultBean> old_mutual_help_msg;

    public List<MyReplyHelpBean.ResultBean> getNew_mutual_help_msg() {
        return new_mutual_help_msg;
    }

    public void setNew_mutual_help_msg(List<MyReplyHelpBean.ResultBean> new_mutual_help_msg) {
        this.new_mutual_help_msg = new_mutual_help_msg;
    }

    public List<MyReplyHelpBean.ResultBean> getOld_mutual_help_msg() {
        return old_mutual_help_msg;
    }

    public void setOld_mutual_help_msg(List<MyReplyHelpBean.ResultBean> old_mutual_help_msg) {
        this.old_mutual_help_msg = old_mutual_help_msg;
    }

    public List<LikeCommentBean> getSys_messages() {
        return sys_messages;
    }

    public void setSys_messages(List<LikeCommentBean> sys_messages) {
        this.sys_messages = sys_messages;
    }

    public List<LikeCommentBean> getHelper_messages() {
        return helper_messages;
    }

    public void setHelper_messages(List<LikeCommentBean> helper_messages) {
        this.helper_messages = helper_messages;
    }

    public int getAt_message_num() {
        return at_message_num;
    }

    public void setAt_message_num(int at_message_num) {
        this.at_message_num = at_message_num;
    }

    public int getComment_and_reply_message_num() {
        return comment_and_reply_message_num;
    }

    public void setComment_and_reply_message_num(int comment_and_reply_message_num) {
        this.comment_and_reply_message_num = comment_and_reply_message_num;
    }

    public int getHelp_message_num() {
        return help_message_num;
    }

    public void setHelp_message_num(int help_message_num) {
        this.help_message_num = help_message_num;
    }

    public int getLike_and_thank_message_num() {
        return like_and_thank_message_num;
    }

    public void setLike_and_thank_message_num(int like_and_thank_message_num) {
        this.like_and_thank_message_num = like_and_thank_message_num;
    }

    public int getNew_fans_message_num() {
        return new_fans_message_num;
    }

    public void setNew_fans_message_num(int new_fans_message_num) {
        this.new_fans_message_num = new_fans_message_num;
    }

    public int getSys_message_num() {
        return sys_message_num;
    }

    public void setSys_message_num(int sys_message_num) {
        this.sys_message_num = sys_message_num;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }
}
