/*
 * Generic envelope that Gson fills from a server reply. The payload lands in data as type T, while
 * code, message and state carry the outcome. obtainTrackInfo hands the reply's trace and uri to
 * TrackInfo.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.TrackInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResult<T> {
    @SerializedName("trace")
    public String trace;
    @SerializedName("uri")
    public String uri;

    @Expose
    @SerializedName("code")
    public int code;

    @Expose
    @SerializedName("message")
    public String msg;

    @Expose
    @SerializedName("data")
    public T data;

    @Expose
    @SerializedName("state")
    public String state;

    /**
     * Success depends only on state equalling the string "0", and code is ignored. state must be
     * present, or this call throws.
     */
    public boolean isSucceed(){
        return state.equals("0");
    }

    public TrackInfo obtainTrackInfo(String fileName){
        return TrackInfo.obtain(trace,uri,fileName);
    }
}
