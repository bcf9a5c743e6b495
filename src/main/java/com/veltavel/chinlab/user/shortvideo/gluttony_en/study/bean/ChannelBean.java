/*
 * Carries one channel's five values and makes them Parcelable so they can be passed between
 * Android components. writeToParcel and the Parcel constructor pair up field by field, and CREATOR
 * routes Android's rebuild through that constructor.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelBean implements Parcelable {
    private String channel_id;
    private String channel_name;
    private String channel_image;
    private int is_publish;
    private int create_time;

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public String getChannel_image() {
        return channel_image;
    }

    public void setChannel_image(String channel_image) {
        this.channel_image = channel_image;
    }

    public int getIs_publish() {
        return is_publish;
    }

    public void setIs_publish(int is_publish) {
        this.is_publish = is_publish;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.channel_id);
        dest.writeString(this.channel_name);
        dest.writeString(this.channel_image);
        dest.writeInt(this.is_publish);
        dest.writeInt(this.create_time);
    }

    public ChannelBean() {
    }

    protected ChannelBean(Parcel in) {
        this.channel_id = in.readString();
        this.channel_name = in.readString();
        this.channel_image = in.readString();
        this.is_publish = in.readInt();
        this.create_time = in.readInt();
    }

    public static final Parcelable.Creator<ChannelBean> CREATOR = new Parcelable.Creator<ChannelBean>() {
        @Override
        public ChannelBean createFromParcel(Parcel source) {
            return new ChannelBean(source);
        }

        @Override
        public ChannelBean[] newArray(int size) {
            return new ChannelBean[size];
        }
    };
}
