/*
 * Makes the push fields Parcelable: the Parcel constructor and writeToParcel handle the same nine
 * string fields in the same order, and CREATOR links them, so the payload can be put into an
 * Intent or Bundle.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The payload of a push message; it is handed on to the screen it opens.
 */
public class PushBean implements Parcelable {
    private String action_id;
    private String video_id;
    /**
     * video_ratio and radio_duration are strings, so a screen needing numbers must parse them;
     * Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    private String video_ratio;
    private String radio_duration;
    private String user_image;
    private String user_nikename;
    private String video_img;
    private String video_name;
    private String user_id;

    /**
     * Leaves all nine strings null until set.
     */
    public PushBean() {
    }

    /**
     * Must read the order writeToParcel writes; all fields are strings, so a swapped pair reads
     * without error but puts, for example, the video name into the user id.
     */
    protected PushBean(Parcel in) {
        this.action_id = in.readString();
        this.video_id = in.readString();
        this.video_ratio = in.readString();
        this.radio_duration = in.readString();
        this.user_image = in.readString();
        this.user_nikename = in.readString();
        this.video_img = in.readString();
        this.video_name = in.readString();
        this.user_id = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the Parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor; a new field must go at the same
        // position in both methods.
        dest.writeString(this.action_id);
        dest.writeString(this.video_id);
        dest.writeString(this.video_ratio);
        dest.writeString(this.radio_duration);
        dest.writeString(this.user_image);
        dest.writeString(this.user_nikename);
        dest.writeString(this.video_img);
        dest.writeString(this.video_name);
        dest.writeString(this.user_id);
    }

    /**
     * The framework looks up this public static final field named CREATOR to rebuild the payload
     * from a Parcel.
     */
    public static final Creator<PushBean> CREATOR = new Creator<PushBean>() {
        @Override
        public PushBean createFromParcel(Parcel source) {
            return new PushBean(source);
        }

        @Override
        public PushBean[] newArray(int size) {
            // Only allocates the array; its slots start null.
            return new PushBean[size];
        }
    };

    public String getAction_id() {
        return action_id;
    }

    public void setAction_id(String action_id) {
        this.action_id = action_id;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getVideo_ratio() {
        return video_ratio;
    }

    public void setVideo_ratio(String video_ratio) {
        this.video_ratio = video_ratio;
    }

    public String getRadio_duration() {
        return radio_duration;
    }

    public void setRadio_duration(String radio_duration) {
        this.radio_duration = radio_duration;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public String getUser_nikename() {
        return user_nikename;
    }

    public void setUser_nikename(String user_nikename) {
        this.user_nikename = user_nikename;
    }

    public String getVideo_img() {
        return video_img;
    }

    public void setVideo_img(String video_img) {
        this.video_img = video_img;
    }

    public String getVideo_name() {
        return video_name;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
