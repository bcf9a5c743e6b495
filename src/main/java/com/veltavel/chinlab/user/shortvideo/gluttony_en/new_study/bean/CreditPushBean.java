/*
 * Holds badge details: an action id, a badge id, name, description, saying and image url, a level,
 * two long values, and the next badge's name and description. It implements Parcelable, writing
 * eleven fields in a fixed order. The protected Parcel constructor reads them back in exactly that
 * order, so the write and read sides must always change together.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 推送里的成就值
 */

public class CreditPushBean implements Parcelable {

    private String action_id;
    private int badge_id;
    private String badge_name;
    private String badge_desc;
    private String badge_saying;
    private int level;
    /**
     * Both longs default to 0 when never set. This class does not define their units.
     */
    private long create_time;
    private long mrt;
    private String badge_url;
    private String next_badge_name;
    private String next_badge_desc;

    public long getMrt() {
        return mrt;
    }

    public void setMrt(long mrt) {
        this.mrt = mrt;
    }

    public String getAction_id() {
        return action_id;
    }

    public void setAction_id(String action_id) {
        this.action_id = action_id;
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

    public String getBadge_saying() {
        return badge_saying;
    }

    public void setBadge_saying(String badge_saying) {
        this.badge_saying = badge_saying;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getBadge_url() {
        return badge_url;
    }

    public void setBadge_url(String badge_url) {
        this.badge_url = badge_url;
    }

    /**
     * The no-arg constructor leaves strings null and numbers 0, so the object can be filled
     * through setters.
     */
    public CreditPushBean() {
    }

    public String getNext_badge_name() {
        return next_badge_name;
    }

    public void setNext_badge_name(String next_badge_name) {
        this.next_badge_name = next_badge_name;
    }

    public String getNext_badge_desc() {
        return next_badge_desc;
    }

    public void setNext_badge_desc(String next_badge_desc) {
        this.next_badge_desc = next_badge_desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel order differs from the declaration order: badge_id comes first and action_id
        // fifth. The full sequence is int, three strings, string, int, two longs, three strings.
        // Changing this method without the Parcel constructor would shift every later value onto
        // the wrong field.
        dest.writeInt(this.badge_id);
        dest.writeString(this.badge_name);
        dest.writeString(this.badge_desc);
        dest.writeString(this.badge_saying);
        dest.writeString(this.action_id);
        dest.writeInt(this.level);
        dest.writeLong(this.create_time);
        dest.writeLong(this.mrt);
        dest.writeString(this.badge_url);
        dest.writeString(this.next_badge_name);
        dest.writeString(this.next_badge_desc);
    }

    /**
     * Mirrors writeToParcel read for read, so any new field must be inserted at the same position
     * in both methods.
     */
    protected CreditPushBean(Parcel in) {
        this.badge_id = in.readInt();
        this.badge_name = in.readString();
        this.badge_desc = in.readString();
        this.badge_saying = in.readString();
        this.action_id = in.readString();
        this.level = in.readInt();
        this.create_time = in.readLong();
        this.mrt = in.readLong();
        this.badge_url = in.readString();
        this.next_badge_name = in.readString();
        this.next_badge_desc = in.readString();
    }

    /**
     * Parcelable CREATOR. createFromParcel delegates to the protected constructor, and newArray
     * returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<CreditPushBean> CREATOR = new Parcelable.Creator<CreditPushBean>() {
        @Override
        public CreditPushBean createFromParcel(Parcel source) {
            return new CreditPushBean(source);
        }

        @Override
        public CreditPushBean[] newArray(int size) {
            return new CreditPushBean[size];
        }
    };
}
