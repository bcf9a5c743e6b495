/*
 * Gson model that holds the list of VideoEntity items read from the JSON key "result"; with
 * @Expose, the field is read even when Gson skips unannotated fields.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.video;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoList implements JsonModel {
    @SerializedName("result")
    @Expose
    public List<VideoEntity> result;
}
