/*
 * Gson model for a reply carrying two arrays. timeline_info becomes MomentEntity items, and
 * notebook_info becomes MomentDateEntity items.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MomentList implements JsonModel {
    @Expose
    @SerializedName("timeline_info")
    public List<MomentEntity> moment;
    @Expose
    @SerializedName("notebook_info")
    public List<MomentDateEntity> dates;
}
