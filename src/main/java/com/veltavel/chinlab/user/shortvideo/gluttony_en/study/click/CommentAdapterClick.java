/*
 * Callbacks a comment list raises for likes, thanks, replies, deletions and user clicks, each
 * keyed by list position and, where given, a type and ids.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CommentAllBean;

public interface CommentAdapterClick {
    /**
     * 回复点赞
     */
    void zanHClick(int position, int type, boolean isZan, String commentHContext);

    /**
     * 点赞
     */
    void zanClick(int postition, boolean isZan, boolean isCancel);

    /**
     * 感谢
     */
    void thanksClick(int position, String id);

    /**
     * 回复点击
     */
    void commentHS(int position, int type, CommentAllBean.ResultBean commentContext, String zanCount);

    /**
     * Reply callback that gets the whole comment bean along with its position.
     */
    void commentP(int position, CommentAllBean.ResultBean commentContext);

    /**
     * Like commentP, but also passes an id alongside the comment bean.
     */
    void commentH(int position, CommentAllBean.ResultBean commentContext, String id);

    /**
     * 点击删除自己回复
     */
    void commentDelete(String commentId, String userId, int position, int type, String type1);

    /**
     * 点击删除帮助回复
     */
    void helpDelete(String commentId, String userId, int position, int type, String type1);

    /**
     * 点击用户
     */
    void clickUser(String userId, String username);
}
