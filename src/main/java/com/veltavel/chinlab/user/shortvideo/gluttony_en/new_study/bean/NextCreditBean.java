/*
 * Holds two badge records side by side, one for total experience and one for output count, each
 * with start and end thresholds, a badge id, name, description, level and image URL. The outer
 * object only groups them through plain getters and setters. Only the experience record can be
 * written to an Android Parcel, through writeToParcel and its Parcel constructor, which must read
 * fields in the order they were written. The output-count record and the outer holder have no
 * parcel support.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NextCreditBean {

    /**
     * Both fields stay null until their setters are called, so callers must check for null before
     * reading badge values through them.
     */
    private TotalExperienceBean total_experience;
    private OutputCountBean output_count;

    public TotalExperienceBean getTotal_experience() {
        return total_experience;
    }

    public void setTotal_experience(TotalExperienceBean total_experience) {
        this.total_experience = total_experience;
    }

    public OutputCountBean getOutput_count() {
        return output_count;
    }

    public void setOutput_count(OutputCountBean output_count) {
        this.output_count = output_count;
    }

    /**
     * Implements Parcelable so one experience badge can be written to a Parcel, for example inside
     * a Bundle. It carries two fields, badge_saying and create_time, that OutputCountBean does not
     * have.
     */
    public static class TotalExperienceBean implements Parcelable {

        private int start_badge_threshold;
        private int end_badge_threshold;
        private int badge_id;
        private String badge_name;
        private String badge_desc;
        private String badge_saying;
        private int level;
        /**
         * This field is written with writeLong and read with readLong, so changing its type means
         * changing both writeToParcel and the Parcel constructor.
         */
        private long create_time;
        private String badge_url;

        public String getBadge_saying() {
            return badge_saying;
        }

        public void setBadge_saying(String badge_saying) {
            this.badge_saying = badge_saying;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public int getStart_badge_threshold() {
            return start_badge_threshold;
        }

        public void setStart_badge_threshold(int start_badge_threshold) {
            this.start_badge_threshold = start_badge_threshold;
        }

        public int getEnd_badge_threshold() {
            return end_badge_threshold;
        }

        public void setEnd_badge_threshold(int end_badge_threshold) {
            this.end_badge_threshold = end_badge_threshold;
        }

        public int getBadge_id() {
            return badge_id;
        }

        public void setBadge_id(int badge_id) {
            this.badge_id = badge_id;
        }

        public String getBadge_name() {
            return badge_name;
        }

        public void setBadge_name(String badge_name) {
            this.badge_name = badge_name;
        }

        public String getBadge_desc() {
            return badge_desc;
        }

        public void setBadge_desc(String badge_desc) {
            this.badge_desc = badge_desc;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getBadge_url() {
            return badge_url;
        }

        public void setBadge_url(String badge_url) {
            this.badge_url = badge_url;
        }

        /**
         * Returns 0 because no field holds a file descriptor, which is the only content flag
         * Parcelable defines.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields go out as three ints, three strings, an int, a long and a string. The Parcel
            // constructor reads them back in exactly this sequence, so reordering or adding a
            // field on one side only shifts every later read onto the wrong data. writeString
            // accepts null names, descriptions, sayings and URLs.
            dest.writeInt(this.start_badge_threshold);
            dest.writeInt(this.end_badge_threshold);
            dest.writeInt(this.badge_id);
            dest.writeString(this.badge_name);
            dest.writeString(this.badge_desc);
            dest.writeString(this.badge_saying);
            dest.writeInt(this.level);
            dest.writeLong(this.create_time);
            dest.writeString(this.badge_url);
        }

        public TotalExperienceBean() {
        }

        /**
         * Rebuilds the bean by reading in writeToParcel's order. Strings that were null when
         * written come back as null, and the ints and the long come back exactly.
         */
        protected TotalExperienceBean(Parcel in) {
            this.start_badge_threshold = in.readInt();
            this.end_badge_threshold = in.readInt();
            this.badge_id = in.readInt();
            this.badge_name = in.readString();
            this.badge_desc = in.readString();
            this.badge_saying = in.readString();
            this.level = in.readInt();
            this.create_time = in.readLong();
            this.badge_url = in.readString();
        }

        /**
         * Parcelable looks up this static CREATOR field by name when unparceling. createFromParcel
         * delegates to the Parcel constructor, and newArray only allocates an array of nulls of
         * the given size.
         */
        public static final Creator<TotalExperienceBean> CREATOR = new Creator<TotalExperienceBean>() {
            @Override
            public TotalExperienceBean createFromParcel(Parcel source) {
                return new TotalExperienceBean(source);
            }

            @Override
            public TotalExperienceBean[] newArray(int size) {
                return new TotalExperienceBean[size];
            }
        };
    }

    /**
     * Has the same badge shape as the experience record minus badge_saying and create_time, and is
     * not Parcelable, so it cannot be written to a Parcel as it stands. Adding that support would
     * need its own write order, constructor and CREATOR.
     */
    public static class OutputCountBean {

        private int start_badge_threshold;
        private int end_badge_threshold;
        private int badge_id;
        private String badge_name;
        private String badge_desc;
        private int level;
        private String badge_url;

        public int getStart_badge_threshold() {
            return start_badge_threshold;
        }

        public void setStart_badge_threshold(int start_badge_threshold) {
            this.start_badge_threshold = start_badge_threshold;
        }

        public int getEnd_badge_threshold() {
            return end_badge_threshold;
        }

        public void setEnd_badge_threshold(int end_badge_threshold) {
            this.end_badge_threshold = end_badge_threshold;
        }

        public int getBadge_id() {
            return badge_id;
        }

        public void setBadge_id(int badge_id) {
            this.badge_id = badge_id;
        }

        public String getBadge_name() {
            return badge_name;
        }

        public void setBadge_name(String badge_name) {
            this.badge_name = badge_name;
        }

        public String getBadge_desc() {
            return badge_desc;
        }

        public void setBadge_desc(String badge_desc) {
            this.badge_desc = badge_desc;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getBadge_url() {
            return badge_url;
        }

        public void setBadge_url(String badge_url) {
            this.badge_url = badge_url;
        }
    }
}
