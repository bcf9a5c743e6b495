/*
 * Reads the same two keys as MomentList, timeline_info and notebook_info, but into
 * UserVideoMsgBean and AchievementBean lists. The same reply shape can therefore be parsed either
 * way.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.AchievementBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PersonalCenterEntity implements JsonModel {
    @Expose
    @SerializedName("timeline_info")
    public List<UserVideoMsgBean> momentEntityList;
    @Expose
    @SerializedName("notebook_info")
    public List<AchievementBean> achievementBeans;
}
