/*
 * Callback contract through which a list reports taps on its UserVideoMsgBean items: video, uid,
 * like, comment and share. Several of these pass the item's position, so the implementer can
 * update that row.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;

public interface AttentionMovementClick {
    void onClickVideo(UserVideoMsgBean mData);
    /**
     * Overload of onClickVideo that also says whether playback should start; implementers must
     * supply both forms.
     */
    void onClickVideo(UserVideoMsgBean mData,boolean isPlay);
    void onClickAv(String uid);
    void onClickLike(boolean isLike,UserVideoMsgBean mData, int position);
    void onClickComment(UserVideoMsgBean mData, int position);
    void onClickComment(UserVideoMsgBean mData, int position, String commentId);
    void onClickShare(UserVideoMsgBean mData, int position);
}
