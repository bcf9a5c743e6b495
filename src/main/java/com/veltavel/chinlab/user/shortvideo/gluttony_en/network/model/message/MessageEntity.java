/*
 * Maps a message-center response into seven int counters, two lists of SystemMessageEntity and two
 * lists of WorkMessageEntity, each bound by Gson to the exact key in its @SerializedName.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.message;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageEntity implements JsonModel {

    /**
     * total_num : 0
     * sys_message_num : 0
     * helper_message_num : 0
     * new_fans_message_num : 0
     * like_and_thank_message_num : 0
     * comment_and_reply_message_num : 0
     * at_message_num : 0
     * sys_messages : []
     * helper_messages : []
     * NewMessage : null
     * OldMessage : null
     */

    @SerializedName("total_num")
    @Expose
    public int totalNum;
    /**
     * The counters are primitive ints, so a missing key or a JSON null leaves them at 0 rather
     * than null.
     */
    @SerializedName("sys_message_num")
    @Expose
    public int sysNum;
    @SerializedName("helper_message_num")
    @Expose
    public int helperNum;
    @SerializedName("new_fans_message_num")
    @Expose
    public int fansNum;
    @SerializedName("like_and_thank_message_num")
    @Expose
    public int likeNum;
    @SerializedName("comment_and_reply_message_num")
    @Expose
    public int commentNum;
    @SerializedName("at_message_num")
    @Expose
    public int atNum;
    /**
     * Both sys_messages and helper_messages decode into SystemMessageEntity items; a missing key
     * leaves the list null, while the sample's [] gives an empty list.
     */
    @SerializedName("sys_messages")
    @Expose
    public List<SystemMessageEntity> sysMessage;
    @SerializedName("helper_messages")
    @Expose
    public List<SystemMessageEntity> helpMessage;
    /**
     * NewMessage and OldMessage are capitalized, unlike the other keys, and the sample shows null
     * for both, so topMessage and bottomMessage need a null check before iterating.
     */
    @SerializedName("NewMessage")
    @Expose
    public List<WorkMessageEntity> topMessage;
    @SerializedName("OldMessage")
    @Expose
    public List<WorkMessageEntity> bottomMessage;

}
