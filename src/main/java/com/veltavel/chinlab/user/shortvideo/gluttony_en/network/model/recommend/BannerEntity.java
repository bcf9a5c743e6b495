/*
 * Holds one banner as four Strings: a display name, a background image URL, a link and a
 * burying_point value.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.recommend;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BannerEntity implements JsonModel {

    /**
     * name : 日系穴外教部视频
     * background_url : http://banner.example
     * link : yinli?from=recommend&category=1028&bannerTitle=日系穴外教部视频&bannerUrl=http://banner.example
     * burying_point : 0
     */

    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("background_url")
    @Expose
    public String backgroundUrl;
    @SerializedName("link")
    @Expose
    public String link;
    /**
     * The sample gives burying_point as 0; because the field is a String, Gson reads it as the
     * text "0", not a number.
     */
    @SerializedName("burying_point")
    @Expose
    public String buryingPoint;
}
