/*
 * Pairs a user_id string with an int user_per value; a missing user_per decodes as 0.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.statistic;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FocusEntity implements JsonModel {
    @SerializedName("user_id")
    @Expose
    public String userId;
    @SerializedName("user_per")
    @Expose
    public int userPer;
}
