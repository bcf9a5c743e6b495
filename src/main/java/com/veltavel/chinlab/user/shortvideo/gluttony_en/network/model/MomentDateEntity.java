/*
 * Gson model for one item of MomentList.dates: a date string, an int count, the user id and two
 * timestamp strings.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MomentDateEntity implements JsonModel {
    @Expose
    @SerializedName("date_time")
    public String dateTime;
    @Expose
    @SerializedName("super_num")
    public int superNum;
    @Expose
    @SerializedName("user_id")
    public String userId;
    /**
     * Held as a String, so any arithmetic on the score needs parsing first.
     */
    @Expose
    @SerializedName("input_score")
    public String inputScore;
    @Expose
    @SerializedName("create_time")
    public String createTime;
}
