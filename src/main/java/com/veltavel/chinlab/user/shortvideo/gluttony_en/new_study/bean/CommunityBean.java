/*
 * Groups two lists, both null until set: recommend_today holds RecommendTodayBean entries and
 * result holds UserVideoMsgBean entries. Only the nested RecommendTodayBean implements Parcelable;
 * the outer class does not. RecommendTodayBean writes and reads its four strings in one fixed
 * order, so single entries can travel through a Parcel on their own.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 一日一讨论
 */

public class CommunityBean {

    private List<RecommendTodayBean> recommend_today;

    private List<UserVideoMsgBean> result;

    public List<RecommendTodayBean> getRecommend_today() {
        return recommend_today;
    }

    public void setRecommend_today(List<RecommendTodayBean> recommend_today) {
        this.recommend_today = recommend_today;
    }

    public List<UserVideoMsgBean> getResult() {
        return result;
    }

    public void setResult(List<UserVideoMsgBean> result) {
        this.result = result;
    }


    /**
     * Four string fields describing one recommended entry. Any of them may be null, and Parcel's
     * writeString and readString carry a null through unchanged.
     */
    public static class RecommendTodayBean implements Parcelable {
        private String playlist_id;
        private String playlist_name;
        private String cn_topic_name;
        private String background_url;

        public String getCn_topic_name() {
            return cn_topic_name;
        }

        public void setCn_topic_name(String cn_topic_name) {
            this.cn_topic_name = cn_topic_name;
        }

        public String getPlaylist_id() {
            return playlist_id;
        }

        public void setPlaylist_id(String playlist_id) {
            this.playlist_id = playlist_id;
        }

        public String getPlaylist_name() {
            return playlist_name;
        }

        public void setPlaylist_name(String playlist_name) {
            this.playlist_name = playlist_name;
        }

        public String getBackground_url() {
            return background_url;
        }

        public void setBackground_url(String background_url) {
            this.background_url = background_url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is playlist_id, playlist_name, cn_topic_name, background_url. The Parcel
            // constructor below reads field for field in this same sequence, so a new field must
            // be added at the same spot in both.
            dest.writeString(this.playlist_id);
            dest.writeString(this.playlist_name);
            dest.writeString(this.cn_topic_name);
            dest.writeString(this.background_url);
        }

        /**
         * The no-arg constructor leaves all four strings null so the object can be filled through
         * setters.
         */
        public RecommendTodayBean() {
        }

        protected RecommendTodayBean(Parcel in) {
            this.playlist_id = in.readString();
            this.playlist_name = in.readString();
            this.cn_topic_name = in.readString();
            this.background_url = in.readString();
        }

        /**
         * Parcelable requires this static CREATOR. createFromParcel hands the Parcel to the
         * protected constructor, and newArray returns a null-filled array of the given size.
         */
        public static final Parcelable.Creator<RecommendTodayBean> CREATOR = new Parcelable.Creator<RecommendTodayBean>() {
            @Override
            public RecommendTodayBean createFromParcel(Parcel source) {
                return new RecommendTodayBean(source);
            }

            @Override
            public RecommendTodayBean[] newArray(int size) {
                return new RecommendTodayBean[size];
            }
        };
    }

}
