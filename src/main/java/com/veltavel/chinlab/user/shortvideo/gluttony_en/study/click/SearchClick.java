/*
 * Callbacks a list of videos sends to its host: share, open a video together with an ImageView,
 * open by title and id, collect, follow, comment, like and more. The two onClickShare overloads
 * differ: one takes a whole PushLikeVideoBean item, the other a share type and a content id.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click;

import android.widget.ImageView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.PushLikeVideoBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

public interface SearchClick{


    void onClickShare(PushLikeVideoBean.ResultBean item);

    void onClickVideo(VideoDetailBean.ResultBean item, String yinsi, ImageView imageView);

    void onClickAv(String title, String avId);

    void onClickCollection(boolean b, String CollectionId, int pos);

    void onClickAttention(String contenterId, int position);

    void onClickCollect(int collectType, String contentId, int position);

    void onClickComment(int pos, String contentId);

    void onClickLike(int pos, String contentId, int likeType);

    void onClickShare(int shareType, String contentId);

    void onClickMore(String contentId);
}
