/*
 * Gson model that holds only the "type" string read from a JSON object.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DynamicModel {
    @Expose
    @SerializedName("type")
    public String type;

}
