/*
 * Content wrapper reached from SubEntity. Its orderResult key holds the SubResultEntity with the
 * lattice list.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubContentEntity implements JsonModel {
    @Expose
    @SerializedName("orderResult")
    public SubResultEntity resultEntity;
}
