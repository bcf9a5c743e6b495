/*
 * Subtitle line with start_time, end_time and dec strings, listed by MomentEntity and VideoEntity.
 * It also implements Serializable, so lists of it can go where Java serialization is required.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubTextEntity implements JsonModel, Serializable {
    @Expose
    @SerializedName("start_time")
    public String startTime;
    @Expose
    @SerializedName("end_time")
    public String endTime;
    @Expose
    @SerializedName("dec")
    public String dec;
}
