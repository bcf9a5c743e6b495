/*
 * Holds one statistics record: sequence, user and session ids as Strings, an int action id, a
 * creation time, and a nested StatisticList holding the action's parameters.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.statistic;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatisticEntity implements JsonModel {

    /**
     * user_id : 21
     * action_id : 13
     * create_time : 1507553444
     * param : {}
     */

    @SerializedName("sequence_id")
    @Expose
    public String sequenceId;

    @SerializedName("user_id")
    @Expose
    public String userId;

    @SerializedName("session_id")
    @Expose
    public String sessionId;

    @SerializedName("action_id")
    @Expose
    public int actionId;

    /**
     * create_time is a String though the sample gives the number 1507553444, which Gson reads as
     * that text; a param of {} yields a StatisticList with every field at its default.
     */
    @SerializedName("create_time")
    @Expose
    public String createTime;

    @SerializedName("param")
    @Expose
    public StatisticList param;

}
