/*
 * One item of SubStEntity.rtEntities. Its ws array becomes SubWsEntity items, each holding cw
 * entries with a w string.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubRtEntity implements JsonModel {
    @Expose
    @SerializedName("ws")
    public List<SubWsEntity> wsEntities;
}
