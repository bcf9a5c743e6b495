/*
 * Wrapper for the result array of TopicLabelEntity items. ResultEntity maps the same key and type
 * under the field mLists.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopicLabels implements JsonModel {
    @Expose
    @SerializedName("result")
    public List<TopicLabelEntity> result;
}
