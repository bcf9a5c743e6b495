/*
 * Carries one message as plain fields and makes it Parcelable: the Parcel constructor and
 * writeToParcel handle the same twenty-three fields in the same order, eighteen strings, then four
 * ints, then is_new as one byte. CREATOR links them for the framework. Everything else is getters
 * and setters with no checks.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A message: a like, comment or fan notice, or a system message. create_time is in Unix
 * seconds and port_type a number, both as strings.
 */
public class LikeCommentBean implements Parcelable {
    /**
     * action, target_id and target_type are kept as text and not checked against any set of
     * values.
     */
    private String action;
    private String comment_id;
    /**
     * create_time holds seconds as text: to build a java.util.Date it must be parsed and
     * multiplied by 1000, so "60" becomes 60000 milliseconds.
     */
    private String create_time;
    private String id;
    private String learn_video_img;
    private String media;
    private String message_content;
    private String message_image;
    private String message_title;
    private String message_video;
    /**
     * port_type must be parsed before numeric use; Integer.parseInt throws NumberFormatException
     * on null or on text that is not a number.
     */
    private String port_type;
    private String send_id;
    private String send_image;
    private String send_nikename;
    private String target_id;
    private String target_type;
    private String video_id;
    private String video_user_id;
    /**
     * is_follow, like, shoot_type and user_type are ints kept as received, with no range check;
     * unset they are 0.
     */
    private int is_follow;
    private int like;
    private int shoot_type;
    private int user_type;
    /**
     * is_new starts false and travels as the final byte of the Parcel.
     */
    private boolean is_new;

    /**
     * Leaves all strings null, the ints 0 and is_new false until set.
     */
    public LikeCommentBean() {
    }

    /**
     * Must read the exact order writeToParcel writes; a Parcel stores no names, so one dropped or
     * swapped read shifts every later field into the wrong place.
     */
    protected LikeCommentBean(Parcel in) {
        this.action = in.readString();
        this.comment_id = in.readString();
        this.create_time = in.readString();
        this.id = in.readString();
        this.learn_video_img = in.readString();
        this.media = in.readString();
        this.message_content = in.readString();
        this.message_image = in.readString();
        this.message_title = in.readString();
        this.message_video = in.readString();
        this.port_type = in.readString();
        this.send_id = in.readString();
        this.send_image = in.readString();
        this.send_nikename = in.readString();
        this.target_id = in.readString();
        this.target_type = in.readString();
        this.video_id = in.readString();
        this.video_user_id = in.readString();
        // The ints follow the last string, video_user_id, at the same place as in writeToParcel.
        this.is_follow = in.readInt();
        this.like = in.readInt();
        this.shoot_type = in.readInt();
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
        // This order is the contract with the Parcel constructor; a new field must be written and
        // read at the same position in both methods.
        dest.writeString(this.action);
        dest.writeString(this.comment_id);
        dest.writeString(this.create_time);
        dest.writeString(this.id);
        dest.writeString(this.learn_video_img);
        dest.writeString(this.media);
        dest.writeString(this.message_content);
        dest.writeString(this.message_image);
        dest.writeString(this.message_title);
        dest.writeString(this.message_video);
        dest.writeString(this.port_type);
        dest.writeString(this.send_id);
        dest.writeString(this.send_image);
        dest.writeString(this.send_nikename);
        dest.writeString(this.target_id);
        dest.writeString(this.target_type);
        dest.writeString(this.video_id);
        dest.writeString(this.video_user_id);
        dest.writeInt(this.is_follow);
        dest.writeInt(this.like);
        dest.writeInt(this.shoot_type);
        dest.writeInt(this.user_type);
        // The boolean goes out as one byte, 1 or 0, matching the != 0 test on read.
        dest.writeByte(this.is_new ? (byte) 1 : (byte) 0);
    }

    /**
     * The framework looks up this public static final field named CREATOR to rebuild messages from
     * a Parcel.
     */
    public static final Creator<LikeCommentBean> CREATOR = new Creator<LikeCommentBean>() {
        @Override
        public LikeCommentBean createFromParcel(Parcel source) {
            return new LikeCommentBean(source);
        }

        @Override
        public LikeCommentBean[] newArray(int size) {
            // Only allocates the array; its slots start null.
            return new LikeCommentBean[size];
        }
    };

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLearn_video_img() {
        return learn_video_img;
    }

    public void setLearn_video_img(String learn_video_img) {
        this.learn_video_img = learn_video_img;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getMessage_content() {
        return message_content;
    }

    public void setMessage_content(String message_content) {
        this.message_content = message_content;
    }

    public String getMessage_image() {
        return message_image;
    }

    public void setMessage_image(String message_image) {
        this.message_image = message_image;
    }

    public String getMessage_title() {
        return message_title;
    }

    public void setMessage_title(String message_title) {
        this.message_title = message_title;
    }

    public String getMessage_video() {
        return message_video;
    }

    public void setMessage_video(String message_video) {
        this.message_video = message_video;
    }

    public String getPort_type() {
        return port_type;
    }

    public void setPort_type(String port_type) {
        this.port_type = port_type;
    }

    public String getSend_id() {
        return send_id;
    }

    public void setSend_id(String send_id) {
        this.send_id = send_id;
    }

    public String getSend_image() {
        return send_image;
    }

    public void setSend_image(String send_image) {
        this.send_image = send_image;
    }

    public String getSend_nikename() {
        return send_nikename;
    }

    public void setSend_nikename(String send_nikename) {
        this.send_nikename = send_nikename;
    }

    public String getTarget_id() {
        return target_id;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public String getTarget_type() {
        return target_type;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getVideo_user_id() {
        return video_user_id;
    }

    public void setVideo_user_id(String video_user_id) {
        this.video_user_id = video_user_id;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getShoot_type() {
        return shoot_type;
    }

    public void setShoot_type(int shoot_type) {
        this.shoot_type = shoot_type;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    /**
     * Named isIs_new because the boolean field is is_new and the getter adds an is prefix.
     */
    public boolean isIs_new() {
        return is_new;
    }

    public void setIs_new(boolean is_new) {
        this.is_new = is_new;
    }
}
