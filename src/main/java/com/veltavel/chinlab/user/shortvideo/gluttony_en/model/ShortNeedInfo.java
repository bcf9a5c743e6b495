/*
 * Holds the details of one short video (type code, English and Chinese captions, duration, name,
 * image, ids, author, playlist and topic fields) plus the target of a comment, in one mutable
 * object that can be shared through getInstance or passed between Android components as a
 * Parcelable. Callers fill it in bulk through a setDate overload or field by field through
 * setters, then read values back with getters. Because the singleton is shared, any value a caller
 * does not overwrite keeps whatever an earlier caller stored. Writing and reading a Parcel must
 * use the same field order, and the copy rebuilt from a Parcel is a separate object, not the
 * singleton.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShortNeedInfo implements Parcelable {

    private int shortType;
    private String captionEn;
    private String captionCn;
    private long  duration;
    private String videoName;
    private String videoImg;
    private String videoId;
    private String videoAuther;
    private String videoUserId;
    private String playlistType;
    private String palylistName;
    private String palylistId;
    private String cn_topic_name;

    private String commentVideoId;//将要评论的视频ID
    private String toUid;//将要评论的视频所属用户ID

    /**
     * Shared instance created lazily by getInstance; volatile so that a thread seeing it non-null
     * also sees the fully constructed object.
     */
    private static volatile ShortNeedInfo instance;

    /**
     * Does nothing; no field is changed.
     */
    public void setDate() {
    }

    /**
     * Sets only the nine core fields, so the playlist, topic and comment fields keep their
     * previous values, which on the shared instance may come from an earlier video.
     */
    public void setDate(int shortType, String captionEn, String captionCn, long  duration, String videoName, String videoImg, String videoId, String videoAuther, String videoUserId) {
        this.shortType = shortType;
        this.captionEn = captionEn;
        this.captionCn = captionCn;
        this.duration = duration;
        this.videoName = videoName;
        this.videoImg = videoImg;
        this.videoId = videoId;
        this.videoAuther = videoAuther;
        this.videoUserId = videoUserId;
    }
    /**
     * Sets the core fields plus playlist type, name, id and the Chinese topic name; commentVideoId
     * and toUid are left as they were.
     */
    public void setDate(int shortType, String captionEn, String captionCn, long  duration, String videoName, String videoImg, String videoId, String videoAuther, String videoUserId, String playlistType, String palylistName, String palylistId,String cn_topic_name) {
        this.shortType = shortType;
        this.captionEn = captionEn;
        this.captionCn = captionCn;
        this.duration = duration;
        this.videoName = videoName;
        this.videoImg = videoImg;
        this.videoId = videoId;
        this.videoAuther = videoAuther;
        this.videoUserId = videoUserId;
        this.playlistType = playlistType;
        this.palylistId = palylistId;
        this.palylistName = palylistName;
        this.cn_topic_name = cn_topic_name;

    }
    /**
     * Sets the core fields plus the comment target; the playlist fields and cn_topic_name are left
     * unchanged.
     */
    public void setDate(int shortType, String captionEn, String captionCn, long  duration, String videoName, String videoImg, String videoId, String videoAuther, String videoUserId, String commentVideoId, String toUid) {
        this.shortType = shortType;
        this.captionEn = captionEn;
        this.captionCn = captionCn;
        this.duration = duration;
        this.videoName = videoName;
        this.videoImg = videoImg;
        this.videoId = videoId;
        this.videoAuther = videoAuther;
        this.videoUserId = videoUserId;
        this.commentVideoId = commentVideoId;
        this.toUid = toUid;
    }


    /**
     * Double-checked locking: the first check skips the lock once the instance exists, and the
     * second check, made under the class lock, stops two threads that both saw null from each
     * creating an instance.
     */
    public static ShortNeedInfo getInstance() {
        if(instance==null){
            synchronized (ShortNeedInfo.class){
                if(instance==null){
                    instance=new ShortNeedInfo();
                }
            }
        }
        return instance;
    }

    public int getShortType() {
        return shortType;
    }

    public void setShortType(int shortType) {
        this.shortType = shortType;
    }



    public String getCaptionEn() {
        return captionEn;
    }

    public void setCaptionEn(String captionEn) {
        this.captionEn = captionEn;
    }

    public String getCaptionCn() {
        return captionCn;
    }

    public void setCaptionCn(String captionCn) {
        this.captionCn = captionCn;
    }

    public long  getDuration() {
        return duration;
    }

    public void setDuration(long  duration) {
        this.duration = duration;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoAuther() {
        return videoAuther;
    }

    public void setVideoAuther(String videoAuther) {
        this.videoAuther = videoAuther;
    }

    public String getVideoUserId() {
        return videoUserId;
    }

    public void setVideoUserId(String videoUserId) {
        this.videoUserId = videoUserId;
    }

    public String getPlaylistType() {
        return playlistType;
    }

    public void setPlaylistType(String playlistType) {
        this.playlistType = playlistType;
    }

    public String getPalylistName() {
        return palylistName;
    }

    public void setPalylistName(String palylistName) {
        this.palylistName = palylistName;
    }

    public String getPalylistId() {
        return palylistId;
    }

    public void setPalylistId(String palylistId) {
        this.palylistId = palylistId;
    }

    public String getCn_topic_name() {
        return cn_topic_name;
    }

    public void setCn_topic_name(String cn_topic_name) {
        this.cn_topic_name = cn_topic_name;
    }

    public String getCommentVideoId() {
        return commentVideoId;
    }

    public void setCommentVideoId(String commentVideoId) {
        this.commentVideoId = commentVideoId;
    }

    public String getToUid() {
        return toUid;
    }

    public void setToUid(String toUid) {
        this.toUid = toUid;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes one int, two strings, one long, then eleven strings; the Parcel constructor must read
     * them in exactly this order and with the same types, or every later field would be read from
     * the wrong bytes.
     */
    @Override
        public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.shortType);
        dest.writeString(this.captionEn);
        dest.writeString(this.captionCn);
        dest.writeLong(this.duration);
        dest.writeString(this.videoName);
        dest.writeString(this.videoImg);
        dest.writeString(this.videoId);
        dest.writeString(this.videoAuther);
        dest.writeString(this.videoUserId);
        dest.writeString(this.playlistType);
        dest.writeString(this.palylistName);
        dest.writeString(this.palylistId);
            dest.writeString(this.cn_topic_name);
            dest.writeString(this.commentVideoId);
            dest.writeString(this.toUid);
    }

    /**
     * Public no-argument constructor, so instances other than the shared one can also be created.
     */
    public ShortNeedInfo() {
    }

        /**
         * Rebuilds an object by reading fields in the order writeToParcel wrote them; a null
         * string written there reads back as null.
         */
        protected ShortNeedInfo(Parcel in) {
            this.shortType = in.readInt();
            this.captionEn = in.readString();
            this.captionCn = in.readString();
            this.duration = in.readLong();
            this.videoName = in.readString();
            this.videoImg = in.readString();
            this.videoId = in.readString();
            this.videoAuther = in.readString();
            this.videoUserId = in.readString();
            this.playlistType = in.readString();
            this.palylistName = in.readString();
            this.palylistId = in.readString();

            this.cn_topic_name = in.readString();

            this.commentVideoId = in.readString();
            this.toUid = in.readString();
        }

        /**
         * Factory Android uses to recreate ShortNeedInfo objects from a Parcel; each
         * createFromParcel call returns a new object, never the getInstance singleton.
         */
        public static final Parcelable.Creator<ShortNeedInfo> CREATOR =
                new Parcelable.Creator<ShortNeedInfo>() {
            @Override
            public ShortNeedInfo createFromParcel(Parcel source) {
                return new ShortNeedInfo(source);
            }

            @Override
            public ShortNeedInfo[] newArray(int size) {
                return new ShortNeedInfo[size];
            }
        };
    }
