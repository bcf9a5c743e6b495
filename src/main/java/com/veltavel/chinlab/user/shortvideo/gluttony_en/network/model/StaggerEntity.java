/*
 * Gson model for one item of VideoEntity.entities: strings keyed english and china, a click flag,
 * and a video id.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StaggerEntity implements JsonModel {

    @Expose
    @SerializedName("english")
    public String english;
    @Expose
    @SerializedName("china")
    public String china;
    /**
     * check_click binds to the boolean isCheck, which is false when the key is absent.
     */
    @Expose
    @SerializedName("check_click")
    public boolean isCheck;
    @Expose
    @SerializedName("video_id")
    public String videoId;
}
