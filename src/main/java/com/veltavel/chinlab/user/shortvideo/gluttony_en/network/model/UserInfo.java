/*
 * Gson model for a user profile. Strings come from keys such as user_nikename, user_id, user_image
 * and user_autograph. Int counters cover works, fans, follows and similar totals, and each
 * defaults to 0 when absent.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfo implements JsonModel {
    @Expose
    @SerializedName("user_nikename")
    public String nick;
    @Expose
    @SerializedName("user_id")
    public String id;
    @Expose
    @SerializedName("user_num")
    public String num;
    @Expose
    @SerializedName("user_image")
    public String icon;
    @Expose
    @SerializedName("user_autograph")
    public String sign;
    /**
     * create_time is an int here, while MomentEntity and MomentDateEntity keep create_time as a
     * String.
     */
    @Expose
    @SerializedName("create_time")
    public int createTime;
    @Expose
    @SerializedName("pass_video_num")
    public int piecesNum;
    @Expose
    @SerializedName("user_works_num")
    public int workNum;
    /**
     * The key is spelled user_Fans_num with a capital F. Gson matches serialized names
     * case-sensitively, so that exact spelling must be kept.
     */
    @Expose
    @SerializedName("user_Fans_num")
    public int fanNum;
    @Expose
    @SerializedName("user_per")
    public int userPer;
    @Expose
    @SerializedName("to_pick_num")
    public int pickNum;
    @Expose
    @SerializedName("user_follow_num")
    public int followNum;
    @Expose
    @SerializedName("user_background_map")
    public String backImage;
    @Expose
    @SerializedName("user_type")
    public int type;
}
