/*
 * Gson expects json_1best to be a nested JSON object here, because it maps to SubBestEntity.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubLatticeEntity implements JsonModel {
    @Expose
    @SerializedName("json_1best")
    public SubBestEntity bestEntity;
}
