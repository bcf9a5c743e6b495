/*
 * Holds one entry of MessageEntity's NewMessage or OldMessage lists: message text and type, the
 * linked video and its media, sender and receiver ids, the sender's name and image, and a target
 * id and type.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.message;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkMessageEntity implements JsonModel {

    /**
     * message_id : 1
     * message_title : 1
     * message_content : 1
     * create_time : 1
     * message_type : 0
     * video_id : 1
     * message_video : 1
     * message_image : 1
     * action : 1
     * send_id : 1
     * receive_id : 1
     * video_user_id : 1
     * send_nikename : 1
     * send_image : 1
     * target_id : 1
     * target_type : 1
     */

    @SerializedName("message_id")
    @Expose
    public String messageId;
    @SerializedName("message_title")
    @Expose
    public String messageTitle;
    @SerializedName("message_content")
    @Expose
    public String messageContent;
    /**
     * create_time, message_type and action are the only ints here; a missing key or JSON null
     * leaves them 0, and in the sample message_type is 0 while the other two are 1.
     */
    @SerializedName("create_time")
    @Expose
    public int createTime;
    @SerializedName("message_type")
    @Expose
    public int messageType;
    @SerializedName("video_id")
    @Expose
    public String videoId;
    @SerializedName("message_video")
    @Expose
    public String messageVideo;
    @SerializedName("message_image")
    @Expose
    public String messageImage;
    @SerializedName("action")
    @Expose
    public int action;
    @SerializedName("send_id")
    @Expose
    public String sendId;
    @SerializedName("receive_id")
    @Expose
    public String receiveId;
    @SerializedName("video_user_id")
    @Expose
    public String videoUserId;
    @SerializedName("send_nikename")
    @Expose
    public String sendNikename;
    @SerializedName("send_image")
    @Expose
    public String sendImage;
    @SerializedName("target_id")
    @Expose
    public String targetId;
    @SerializedName("target_type")
    @Expose
    public String targetType;
}
