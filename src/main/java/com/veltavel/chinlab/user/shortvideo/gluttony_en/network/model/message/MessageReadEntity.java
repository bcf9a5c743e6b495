/*
 * Binds a two-field response of the all_read flag and the msg_type string; a missing all_read
 * decodes as false.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.message;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageReadEntity implements JsonModel {
    @SerializedName("all_read")
    @Expose
    public boolean allRead;
    @SerializedName("msg_type")
    @Expose
    public String msgType;

}
