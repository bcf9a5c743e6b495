/*
 * Holds one user's entry in a NoteBookList: profile id, image and name, experience and output
 * counts, a target string, an int update time, and the nested videoInfo list of NoteBookInfoEntity
 * items.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.moment;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoteBookEntity implements JsonModel {


    /**
     * user_id : 1023
     * user_image : 1023
     * user_nikename : 1023
     * total_experience : 1023
     * output_count : 1023
     * user_target : 1023
     * update_time : 1023
     * videoInfo : []
     */

    @SerializedName("user_id")
    @Expose
    public String userId;
    @SerializedName("user_image")
    @Expose
    public String userImage;
    @SerializedName("user_nikename")
    @Expose
    public String userNikename;
    @SerializedName("total_experience")
    @Expose
    public int totalExperience;
    @SerializedName("output_count")
    @Expose
    public int outputCount;
    @SerializedName("user_target")
    @Expose
    public String userTarget;
    @SerializedName("update_time")
    @Expose
    public int updateTime;
    /**
     * This key is camelCase, unlike the snake_case keys above; an absent key leaves the list null,
     * while the sample's [] yields an empty list.
     */
    @SerializedName("videoInfo")
    @Expose
    public List<NoteBookInfoEntity> videoInfo;

}
