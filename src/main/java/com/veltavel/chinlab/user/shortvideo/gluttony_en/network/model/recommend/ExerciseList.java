/*
 * Wraps a response whose result array decodes into ExerciseEntity items; list stays null when
 * result is missing.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.recommend;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExerciseList implements JsonModel {

    @SerializedName("result")
    @Expose
    public List<ExerciseEntity> list;

}
