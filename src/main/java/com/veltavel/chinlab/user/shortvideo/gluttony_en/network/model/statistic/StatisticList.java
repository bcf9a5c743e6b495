/*
 * Carries the parameters nested under StatisticEntity.param: video id and page as Strings, an int
 * audio duration, a float play time, an int play count, a first play time and a use time.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.statistic;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatisticList implements JsonModel {

    /**
     * video_id : 112
     * video_page : 1
     * audio_duration : 212
     * play_time : 5.2
     * play_count : 5
     * "first_play_time":2321321,
     * "use_time":1234321234
     */

    @SerializedName("video_id")
    @Expose
    public String videoId;

    @SerializedName("video_page")
    @Expose
    public String videoPage;

    @SerializedName("audio_duration")
    @Expose
    public int audioDuration;


    /**
     * A float, as the sample 5.2 shows.
     */
    @SerializedName("play_time")
    @Expose
    public float playTime;

    @SerializedName("play_count")
    @Expose
    public int playCount;

    /**
     * first_play_time and use_time keep their snake_case Java names and are ints, so the sample
     * 1234321234 fits, but any value above 2147483647 fails to parse.
     */
    @SerializedName("first_play_time")
    @Expose
    public int first_play_time;

    @SerializedName("use_time")
    @Expose
    public int use_time;


}
