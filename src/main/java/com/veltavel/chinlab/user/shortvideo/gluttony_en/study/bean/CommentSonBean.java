/*
 * Carries one reply as plain fields and makes it Parcelable: the Parcel constructor and
 * writeToParcel handle the same fifteen fields in the same order, eleven strings, then three ints,
 * then is_new as one byte, and CREATOR links the two for the framework.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A reply to a comment; create_time is the server time in Unix seconds, as a string.
 */
public class CommentSonBean implements Parcelable {
    private String comment;
    private String comment_id;
    private String create_time;
    private String from_image;
    private String from_nickname;
    private String from_uid;
    private String id;
    private String media;
    private String to_image;
    private String to_nickname;
    private String to_uid;
    /**
     * like, is_like and user_type are ints, kept as received with no range check.
     */
    private int like;
    private int is_like;
    private int user_type;
    private boolean is_new;

    /**
     * Leaves the strings null, the ints 0 and is_new false until set.
     */
    public CommentSonBean() {
    }

    /**
     * Must read exactly the order writeToParcel writes; a Parcel holds no field names, so swapping
     * two readString calls would silently put, for example, the nickname into the uid.
     */
    protected CommentSonBean(Parcel in) {
        this.comment = in.readString();
        this.comment_id = in.readString();
        this.create_time = in.readString();
        this.from_image = in.readString();
        this.from_nickname = in.readString();
        this.from_uid = in.readString();
        this.id = in.readString();
        this.media = in.readString();
        this.to_image = in.readString();
        this.to_nickname = in.readString();
        this.to_uid = in.readString();
        this.like = in.readInt();
        this.is_like = in.readInt();
        this.user_type = in.readInt();
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        this.is_new = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // 0 means the Parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is the contract with the Parcel constructor: strings first, then ints, then
        // the flag byte; a new field must be added at the same place in both.
        dest.writeString(this.comment);
        dest.writeString(this.comment_id);
        dest.writeString(this.create_time);
        dest.writeString(this.from_image);
        dest.writeString(this.from_nickname);
        dest.writeString(this.from_uid);
        dest.writeString(this.id);
        dest.writeString(this.media);
        dest.writeString(this.to_image);
        dest.writeString(this.to_nickname);
        dest.writeString(this.to_uid);
        dest.writeInt(this.like);
        dest.writeInt(this.is_like);
        dest.writeInt(this.user_type);
        // The boolean goes out as one byte, 1 for true and 0 for false, which the constructor
        // tests with != 0.
        dest.writeByte(this.is_new ? (byte) 1 : (byte) 0);
    }

    /**
     * The framework finds this public static final field named CREATOR to rebuild instances and
     * arrays from a Parcel.
     */
    public static final Creator<CommentSonBean> CREATOR = new Creator<CommentSonBean>() {
        @Override
        public CommentSonBean createFromParcel(Parcel source) {
            return new CommentSonBean(source);
        }

        @Override
        public CommentSonBean[] newArray(int size) {
            // Only allocates the array; its slots stay null for the framework to fill.
            return new CommentSonBean[size];
        }
    };

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getFrom_image() {
        return from_image;
    }

    public void setFrom_image(String from_image) {
        this.from_image = from_image;
    }

    public String getFrom_nickname() {
        return from_nickname;
    }

    public void setFrom_nickname(String from_nickname) {
        this.from_nickname = from_nickname;
    }

    public String getFrom_uid() {
        return from_uid;
    }

    public void setFrom_uid(String from_uid) {
        this.from_uid = from_uid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getTo_image() {
        return to_image;
    }

    public void setTo_image(String to_image) {
        this.to_image = to_image;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

    public String getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    /**
     * The getter is named isIs_new because the field is_new is a boolean and the getter adds the
     * is prefix.
     */
    public boolean isIs_new() {
        return is_new;
    }

    public void setIs_new(boolean is_new) {
        this.is_new = is_new;
    }
}
