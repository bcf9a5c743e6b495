/*
 * Holds a list of topic result records and makes it transferable through an Android Parcel.
 * HotTopicBean writes the list as a typed list. Each ResultBean writes four strings and a boolean
 * flag, and its Parcel constructor reads them back in the same order through CREATOR.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HotTopicBean implements Parcelable {


    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Parcelable {
        private String playlist_id;
        private String cn_name;
        private String cn_topic_name;
        private String highlight_playlist_name;
        /**
         * This is the only boolean among the fields. It defaults to false and is parceled as a
         * byte.
         */
        private boolean isShowNoData;

        /**
         * The getter follows the isX naming for booleans, so the property is showNoData while the
         * field is isShowNoData.
         */
        public boolean isShowNoData() {
            return isShowNoData;
        }

        public void setShowNoData(boolean showNoData) {
            isShowNoData = showNoData;
        }

        public String getHighlight_playlist_name() {
            return highlight_playlist_name;
        }

        public void setHighlight_playlist_name(String highlight_playlist_name) {
            this.highlight_playlist_name = highlight_playlist_name;
        }

        public String getPlaylist_id() {
            return playlist_id;
        }

        public void setPlaylist_id(String playlist_id) {
            this.playlist_id = playlist_id;
        }

        public String getCn_name() {
            return cn_name;
        }

        public void setCn_name(String cn_name) {
            this.cn_name = cn_name;
        }

        public String getCn_topic_name() {
            return cn_topic_name;
        }

        public void setCn_topic_name(String cn_topic_name) {
            this.cn_topic_name = cn_topic_name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The five writes happen in a fixed order that the Parcel constructor repeats.
            // Reordering or adding a field on one side only shifts every later read.
            dest.writeString(this.playlist_id);
            dest.writeString(this.cn_name);
            dest.writeString(this.cn_topic_name);
            dest.writeString(this.highlight_playlist_name);
            // The boolean travels as one byte: 1 for true, 0 for false.
            dest.writeByte(this.isShowNoData ? (byte) 1 : (byte) 0);
        }

        public ResultBean() {
        }

        protected ResultBean(Parcel in) {
            this.playlist_id = in.readString();
            this.cn_name = in.readString();
            this.cn_topic_name = in.readString();
            this.highlight_playlist_name = in.readString();
            // Any nonzero byte reads as true, so 1 gives true and 0 gives false.
            this.isShowNoData = in.readByte() != 0;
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
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null result list is written as a -1 length and restored as null; otherwise each
        // ResultBean is written through its own writeToParcel.
        dest.writeTypedList(this.result);
    }

    public HotTopicBean() {
    }

    protected HotTopicBean(Parcel in) {
        // Rebuilds the list as a new ArrayList, creating each element through ResultBean.CREATOR.
        this.result = in.createTypedArrayList(ResultBean.CREATOR);
    }

    public static final Parcelable.Creator<HotTopicBean> CREATOR = new Parcelable.Creator<HotTopicBean>() {
        @Override
        public HotTopicBean createFromParcel(Parcel source) {
            return new HotTopicBean(source);
        }

        @Override
        public HotTopicBean[] newArray(int size) {
            return new HotTopicBean[size];
        }
    };
}
