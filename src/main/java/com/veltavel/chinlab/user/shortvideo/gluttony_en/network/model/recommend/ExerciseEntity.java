/*
 * Describes one recommended exercise or playlist: ids, names and descriptions, click, participant
 * and video counts, type codes, a list of image URLs and an int collection flag, each bound by
 * Gson to its JSON key.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.recommend;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExerciseEntity implements JsonModel {

    /**
     * video_id : 625211
     * channel_name : 甩臂更好睡
     * content : 甩臂是一项有助睡眠和恢复气力的体式，它会被留到课程的最后部分，又或者当你准备睡觉的时候练习。在这个序列的最后，我们会休息几分钟，再起来。
     * playlist_images : ["https://img.example/1.png","https://img.example/2.png","https://img.example/3.jpg","https://img.example/4.png"]
     * click_num : 23934
     * join_user_count : 10
     * index_type : 2
     * playlist_type : 2
     * video_count : 24
     * playlist_id : 625211
     * column_id : 2
     * cn_topic_name : 慈悲在地球上工作
     */

    @SerializedName("video_id")
    @Expose
    public String videoId;
    @SerializedName("channel_name")
    @Expose
    public String channelName;
    @SerializedName("content")
    @Expose
    public String content;
    /**
     * These counts and type codes are ints, so a missing key or JSON null leaves them 0, as it
     * does isCollection below.
     */
    @SerializedName("click_num")
    @Expose
    public int clickNum;
    @SerializedName("join_user_count")
    @Expose
    public int joinUserCount;
    @SerializedName("index_type")
    @Expose
    public int indexType;
    @SerializedName("playlist_type")
    @Expose
    public int playlistType;
    @SerializedName("video_count")
    @Expose
    public int videoCount;
    /**
     * playlist_id and column_id are read as Strings even though the sample sends numbers, so the
     * sample's 625211 arrives as the text "625211".
     */
    @SerializedName("playlist_id")
    @Expose
    public String playListId;
    @SerializedName("column_id")
    @Expose
    public String columnId;
    @SerializedName("cn_topic_name")
    @Expose
    public String topicName;
    /**
     * The key is spelled palylistName, in camelCase unlike its neighbours; Gson matches keys
     * exactly, so a response with any other spelling leaves playName null.
     */
    @SerializedName("palylistName")
    @Expose
    public String playName;
    /**
     * palylistName, playlist_desc, cn_name and is_collection are absent from the sample, so these
     * Strings may be null and isCollection may be 0.
     */
    @SerializedName("playlist_desc")
    @Expose
    public String playlistDesc;
    @SerializedName("cn_name")
    @Expose
    public String cnName;
    @SerializedName("playlist_images")
    @Expose
    public List<String> playListImages;
    @SerializedName("is_collection")
    @Expose
    public int isCollection;


}
