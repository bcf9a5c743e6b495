/*
 * Extends DynamicModel with one Gson-bound list of strings under the subjects key; an absent key
 * leaves subjects null, while the sample's [] gives an empty list.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.message;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.DynamicModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageSystemEntity extends DynamicModel {

    /**
     * subjects : []
     */

    @SerializedName("subjects")
    @Expose
    public List<String> subjects;
}
