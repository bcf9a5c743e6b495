/*
 * Gson model for one item of MomentList.moment, describing a posted video: names, image,
 * description, coverage figures and several int flags. Two subtitle lists are kept, both made of
 * SubTextEntity items. video_subtitle goes to subText, and video_original_subtitle goes to
 * originalSub.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MomentEntity implements JsonModel {
    @Expose
    @SerializedName("date_time")
    public String dateTime;
    @Expose
    @SerializedName("cn_topic_name")
    public String topic;
    /**
     * is_delete and sub_edit_delete map to int fields named delete and subEdi, so they are read as
     * numbers and not booleans. Both are 0 when absent.
     */
    @Expose
    @SerializedName("is_delete")
    public int delete;
    @Expose
    @SerializedName("sub_edit_delete")
    public int subEdi;
    @Expose
    @SerializedName("playlist_name")
    public String playName;
    @Expose
    @SerializedName("video_experience")
    public String experience;
    @Expose
    @SerializedName("video_subtitle")
    public List<SubTextEntity> subText;
    @Expose
    @SerializedName("video_original_subtitle")
    public List<SubTextEntity> originalSub;
    @Expose
    @SerializedName("shoot_type")
    public int shootType;
    @Expose
    @SerializedName("secret")
    public int secret;
    @Expose
    @SerializedName("user_desc")
    public String desc;
    @Expose
    @SerializedName("user_id")
    public String userId;
    @Expose
    @SerializedName("video_name")
    public String videoName;
    @Expose
    @SerializedName("video_id")
    public String videoId;
    /**
     * playlist_type is an int here, while VideoEntity reads the same key into a String.
     */
    @Expose
    @SerializedName("playlist_type")
    public int playType;
    /**
     * sentence_coverage and words_coverage land in the String fields sentence and words, not in
     * numeric types.
     */
    @Expose
    @SerializedName("sentence_coverage")
    public String sentence;
    @Expose
    @SerializedName("video_img")
    public String videoImg;
    @Expose
    @SerializedName("words_coverage")
    public String words;
    @Expose
    @SerializedName("create_time")
    public String createTime;
    @Expose
    @SerializedName("media_type")
    public int mediaType;
    @Expose
    @SerializedName("shoot_label")
    public String shootLabel;
    @Expose
    @SerializedName("content")
    public String content;
}
