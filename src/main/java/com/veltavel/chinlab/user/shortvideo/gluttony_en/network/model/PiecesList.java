/*
 * Gson model wrapping the result array as VideoEntity items. The list is null when the key is
 * absent.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PiecesList implements JsonModel {
    @Expose
    @SerializedName("result")
    public List<VideoEntity> list;
}
