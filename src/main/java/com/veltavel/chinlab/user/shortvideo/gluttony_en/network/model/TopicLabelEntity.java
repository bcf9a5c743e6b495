/*
 * Gson model for one topic or label entry, listed under result by both TopicLabels and
 * ResultEntity. It carries a playlist id, the user id, a type string, topic and label names in
 * several variants, and an is_create flag.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopicLabelEntity implements JsonModel {
    @Expose
    @SerializedName("playlist_id")
    public String playlistId;
    @Expose
    @SerializedName("user_id")
    public String userId;
    @Expose
    @SerializedName("topic_name")
    public String topicName;
    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("label_name")
    public String labelName;
    /**
     * When is_create is absent, isCreate stays false.
     */
    @Expose
    @SerializedName("is_create")
    public boolean isCreate;
    @Expose
    @SerializedName("cn_name")
    public String cnName;
    @Expose
    @SerializedName("cn_topic_name")
    public String cnTopicName;
    @Expose
    @SerializedName("en_name")
    public String enName;

}
