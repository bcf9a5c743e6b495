/*
 * Wraps the collected words under result; each ResultBean pairs a word with its video ids and is
 * Parcelable, so it can be put into a Parcel, Intent or Bundle.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The words the user collected, each with the videos it came from.
 */
public class CollectionWordBean {
    /**
     * Null when the JSON has no result key, since Gson then leaves the field unset.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Parcelable {
        private String word;
        private List<String> videoIds;

        public ResultBean() {
        }

        /**
         * Reads in the order writeToParcel writes, word then id list; Parcel stores no names, so
         * both methods must change together.
         */
        protected ResultBean(Parcel in) {
            this.word = in.readString();
            // Gives a new ArrayList, or null when a null list was written.
            this.videoIds = in.createStringArrayList();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.word);
            dest.writeStringList(this.videoIds);
        }

        /**
         * Parcelable needs this public static CREATOR to rebuild instances.
         */
        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel source) {
                return new ResultBean(source);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public List<String> getVideoIds() {
            return videoIds;
        }

        public void setVideoIds(List<String> videoIds) {
            this.videoIds = videoIds;
        }
    }
}
