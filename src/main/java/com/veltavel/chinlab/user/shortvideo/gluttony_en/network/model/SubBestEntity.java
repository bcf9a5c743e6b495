/*
 * Holder for the json_1best object in each SubLatticeEntity; its only field, st, is a SubStEntity.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubBestEntity implements JsonModel {
    @Expose
    @SerializedName("st")
    public SubStEntity stEntity;
}
