/*
 * Holds one statistics piece in twenty Gson-bound fields: action, session and sequence numbers,
 * playlist and video ids, page and source type, duration, completion and watched length,
 * difficulty, like, score and comment values, network type, shoot type and a creation time.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.statistic;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatisticPiecesEntity implements JsonModel {

    /**
     * action_id : 5
     * has_send : true
     * session_id : 3
     * sequence : 1
     * playlist_type : 2
     * playlist_id : 1
     * video_id : 1
     * page_num : 3
     * video_source_type : 1
     * video_during : 30
     * complete : 1
     * videoLook : 30
     * difficulty : 0
     * like : 0
     * score : 0
     * comment : 0
     * network_type : wifi
     * video_length : 1
     * shoot_type : 0
     * create_time : 1512979754
     */

    @SerializedName("action_id")
    @Expose
    public int actionId;
    /**
     * has_send maps to isSend; a missing key or a JSON null leaves it false.
     */
    @SerializedName("has_send")
    @Expose
    public boolean isSend;
    /**
     * session_id is an int here but a String in StatisticEntity, so copying a value between the
     * two needs a conversion.
     */
    @SerializedName("session_id")
    @Expose
    public int sessionId;
    @SerializedName("sequence")
    @Expose
    public int sequence;
    @SerializedName("playlist_type")
    @Expose
    public int playlistType;
    /**
     * playlist_id and video_id are Strings, unlike the int action and session ids, so the sample's
     * 1 arrives as the text "1".
     */
    @SerializedName("playlist_id")
    @Expose
    public String playlistId;
    @SerializedName("video_id")
    @Expose
    public String videoId;
    @SerializedName("page_num")
    @Expose
    public int pageNum;
    @SerializedName("video_source_type")
    @Expose
    public int videoSourceType;
    @SerializedName("video_during")
    @Expose
    public int videoDuring;
    @SerializedName("complete")
    @Expose
    public int complete;
    @SerializedName("videoLook")
    @Expose
    public int videoLook;
    @SerializedName("difficulty")
    @Expose
    public int difficulty;
    @SerializedName("like")
    @Expose
    public int like;
    @SerializedName("score")
    @Expose
    public int score;
    @SerializedName("comment")
    @Expose
    public int comment;
    /**
     * network_type is the only String field besides the two ids; the sample sends wifi.
     */
    @SerializedName("network_type")
    @Expose
    public String networkType;
    @SerializedName("video_length")
    @Expose
    public int videoLength;
    @SerializedName("shoot_type")
    @Expose
    public int shootType;
    /**
     * create_time is an int, so the sample 1512979754 fits below 2147483647, but any larger value
     * fails to parse.
     */
    @SerializedName("create_time")
    @Expose
    public int createTime;

}
