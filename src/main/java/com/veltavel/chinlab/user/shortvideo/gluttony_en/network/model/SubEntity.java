/*
 * Link between AudioContentEntity.orderResult and SubContentEntity, read from the content key and
 * holding nothing else.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubEntity implements JsonModel {
    @Expose
    @SerializedName("content")
    public SubContentEntity subContentEntity;
}
