/*
 * Innermost node of the lattice chain. Each SubWsEntity lists these, and w holds one string from
 * the reply.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubCwEntity implements JsonModel {
    @Expose
    @SerializedName("w")
    public String w;
}
