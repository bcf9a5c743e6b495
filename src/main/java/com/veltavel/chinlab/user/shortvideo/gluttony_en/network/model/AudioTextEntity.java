/*
 * Outer wrapper whose single content field holds an AudioContentEntity, declared without a type
 * argument.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.google.gson.annotations.SerializedName;

public class AudioTextEntity implements JsonModel {
    @SerializedName("content")
    public AudioContentEntity content;
}
