/*
 * Holds one entry of MessageEntity's sys_messages or helper_messages lists: an int creation time
 * plus an id, title, type and content, so create_time values above 2147483647 fail to parse.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.message;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SystemMessageEntity implements JsonModel {

    /**
     * create_time : 1
     * message_id : 1
     * message_title : 1
     * message_type : 1
     * message_content : 1
     */

    @SerializedName("create_time")
    @Expose
    public int createTime;
    /**
     * Unlike create_time, these four fields are Strings, so a numeric JSON value such as the
     * sample 1 is read as the text "1".
     */
    @SerializedName("message_id")
    @Expose
    public String messageId;
    @SerializedName("message_title")
    @Expose
    public String messageTitle;
    @SerializedName("message_type")
    @Expose
    public String messageType;
    @SerializedName("message_content")
    @Expose
    public String messageContent;

}
