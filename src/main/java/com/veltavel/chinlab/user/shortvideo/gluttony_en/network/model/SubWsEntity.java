/*
 * Item of SubRtEntity.wsEntities holding wb and we strings and a cw list of SubCwEntity items. wb
 * and we stay unparsed strings.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubWsEntity implements JsonModel {
    @Expose
    @SerializedName("wb")
    public String wb;
    @Expose
    @SerializedName("we")
    public String we;
    @Expose
    @SerializedName("cw")
    public List<SubCwEntity> cwEntities;
}
