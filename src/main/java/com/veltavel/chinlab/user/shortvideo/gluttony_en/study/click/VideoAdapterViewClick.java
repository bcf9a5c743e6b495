/*
 * Callbacks a video item view raises to the screen that hosts it, none of which return a value.
 * The subtitle steps (nextSub, lastSub, lastNewSub, startXS, stopRecord), share, toShoot,
 * gotoCamero and playAgain carry the current VideoDetailBean.ResultBean. Row actions such as
 * commentClick, onClickPlay, collectVideo and attentionClick carry an int position, and
 * collectVideo and lickClick also take a video id. changeSub has two overloads, one with no
 * arguments and one taking a boolean.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click;

import android.widget.ImageView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

public interface VideoAdapterViewClick {

    void levelClick();

    void clickWord(String word);

    void changePlaybackMode();

    void commentClick(int pos);

    void changeModel(int model);

    void nextSub(VideoDetailBean.ResultBean resultBean);

    void lastSub(VideoDetailBean.ResultBean resultBean);

    void lastNewSub(VideoDetailBean.ResultBean resultBean);

    void changeSub();

    void changeSub(boolean isHave);

    void clickSubTextIcon(int position);

    void startXS(VideoDetailBean.ResultBean resultBean);

    void rePlayChinese();

    void showChinese();

    void stopRecord(VideoDetailBean.ResultBean resultBean);

    void nextStep();

    void onClickPlay(ImageView imageView, int position);

    void menuClick(int pos);

    void searchClick();

    void complete();

    void userIconClick(String headLink);

    void learnAgain();

    void share(VideoDetailBean.ResultBean resultBean);

    void feedBackSub(String feedBackType);

    void toShoot(int position,VideoDetailBean.ResultBean resultBean);

    void shareLearn(UserVideoMsgBean userVideoMsgBean);

    void lickClick(String videoId,boolean isLike);

    void collectVideo(String videoId,int type,int position);

    void toLogin();

    void attentionClick(String videoId,int position);

    void commentNow(int pos);

    void animalFinish();

    void gotoCamero(VideoDetailBean.ResultBean resultBean);

    void animalTopicFinish();

    void animalDetailFinish();

    void playAgain(VideoDetailBean.ResultBean resultBean,int position);

    void playMyRecord();

    void hideMakeVideoTips();
}
