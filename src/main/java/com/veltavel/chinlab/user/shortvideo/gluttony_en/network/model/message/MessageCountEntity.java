/*
 * Holds an unread-message summary bound by Gson: a boolean all_read flag, three per-category
 * unread counts and a token.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.message;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageCountEntity implements JsonModel {

    /**
     * all_read : false
     * unread_system : 1
     * unread_potential : 1
     * unread_apply : 1
     * token : 1
     */

    @SerializedName("all_read")
    @Expose
    public boolean allRead;
    /**
     * These counts are Strings although the sample values are numbers, so Gson reads a JSON 1 as
     * the text "1" and callers must parse before doing arithmetic.
     */
    @SerializedName("unread_system")
    @Expose
    public String unreadSystem;
    @SerializedName("unread_potential")
    @Expose
    public String unreadPotential;
    @SerializedName("unread_apply")
    @Expose
    public String unreadApply;
    @SerializedName("token")
    @Expose
    public String token;

}
