/*
 * Describes one item inside NoteBookEntity.videoInfo: a video id and image as Strings, and a total
 * count and media type as ints.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.moment;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NoteBookInfoEntity implements JsonModel {


    /**
     * video_id : 1023
     * video_img : 1023
     * total_num : 1023
     * media_type : 1023
     */

    @SerializedName("video_id")
    @Expose
    public String videoId;
    @SerializedName("video_img")
    @Expose
    public String videoImg;
    /**
     * Both ints become 0 when the key is missing or null, so a 0 here cannot be told apart from an
     * absent value.
     */
    @SerializedName("total_num")
    @Expose
    public int totalNum;
    @SerializedName("media_type")
    @Expose
    public int mediaType;

}
