/*
 * Node read from the st key: bg and ed strings around an rt list of SubRtEntity items. bg and ed
 * stay strings, so any numeric use needs parsing.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubStEntity implements JsonModel {
    @Expose
    @SerializedName("bg")
    public String bg;
    @Expose
    @SerializedName("rt")
    public List<SubRtEntity> rtEntities;
    @Expose
    @SerializedName("ed")
    public String ed;
}
