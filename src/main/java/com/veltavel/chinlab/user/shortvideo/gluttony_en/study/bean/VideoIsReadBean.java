/*
 * Carries a list of (int, String) pairs that can cross Android process or component boundaries as
 * a Parcel. writeToParcel writes the list, the Parcel constructor reads it back in the same order,
 * and each CREATOR lets the platform rebuild an object from a Parcel. ResultBean uses the same
 * pattern for its two fields.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class VideoIsReadBean implements Parcelable {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes the size and then each element with its class name, so ResultBean's
        // CREATOR must exist for reading back.
        dest.writeList(this.result);
    }

    public VideoIsReadBean() {
    }

    /**
     * A fresh list is always created first, so a written null list reads back as an empty list
     * rather than null; the class loader passed lets the reader find ResultBean.
     */
    protected VideoIsReadBean(Parcel in) {
        this.result = new ArrayList<ResultBean>();
        in.readList(this.result, ResultBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<VideoIsReadBean> CREATOR = new Parcelable.Creator<VideoIsReadBean>() {
        @Override
        public VideoIsReadBean createFromParcel(Parcel source) {
            return new VideoIsReadBean(source);
        }

        @Override
        public VideoIsReadBean[] newArray(int size) {
            return new VideoIsReadBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }


    public static class ResultBean implements Parcelable {

        private int like_type;
        private String like_object_id;

        public int getLike_type() {
            return like_type;
        }

        public void setLike_type(int like_type) {
            this.like_type = like_type;
        }

        public String getLike_object_id() {
            return like_object_id;
        }

        public void setLike_object_id(String like_object_id) {
            this.like_object_id = like_object_id;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The read order in the Parcel constructor must match this write order exactly, int
            // then String, or fields read the wrong bytes.
            dest.writeInt(this.like_type);
            dest.writeString(this.like_object_id);
        }

        public ResultBean() {
        }

        protected ResultBean(Parcel in) {
            this.like_type = in.readInt();
            this.like_object_id = in.readString();
        }

        public static final Parcelable.Creator<ResultBean> CREATOR = new Parcelable.Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel source) {
                return new ResultBean(source);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
