/*
 * Carries eleven values: a user id, content, an index type, video and playlist ids and a playlist
 * name, a playlist collection id, an int collect flag, a type, a position and a practice int. It
 * implements Parcelable, so all eleven can be written to a Parcel and rebuilt through CREATOR. The
 * long constructor sets every field. The no-arg constructor leaves strings null and ints 0 for
 * filling through setters.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FoundCollectBean implements Parcelable {

    private int type;
    private int position;
    private int practice;
    private int is_collect;
    private String playlist_collection_id;
    private String userId;
    private String content;
    /**
     * index_type and type are two distinct ints, and both default to 0 when never set.
     */
    private int index_type;
    private String videoId;
    private String playlistId;
    private String palylistName;

    /**
     * The parameter order matches the Parcel order, not the declaration order: userId, content,
     * index_type, the four strings videoId through playlist_collection_id, then is_collect, type,
     * position, practice. Several arguments share a type, so swapping two of them still compiles
     * but assigns the wrong field. For example, passing position in type's place silently swaps
     * the two values.
     */
    public FoundCollectBean(String userId, String content, int index_type, String videoId, String playlistId, String palylistName, String playlist_collection_id, int is_collect, int type, int position, int practice) {
        this.userId = userId;
        this.content = content;
        this.index_type = index_type;
        this.videoId = videoId;
        this.playlistId = playlistId;
        this.palylistName = palylistName;
        this.playlist_collection_id = playlist_collection_id;
        this.is_collect = is_collect;
        this.type = type;
        this.position = position;
        this.practice = practice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPractice() {
        return practice;
    }

    public void setPractice(int practice) {
        this.practice = practice;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public String getPlaylist_collection_id() {
        return playlist_collection_id;
    }

    public void setPlaylist_collection_id(String playlist_collection_id) {
        this.playlist_collection_id = playlist_collection_id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIndex_type() {
        return index_type;
    }

    public void setIndex_type(int index_type) {
        this.index_type = index_type;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

    public String getPalylistName() {
        return palylistName;
    }

    public void setPalylistName(String palylistName) {
        this.palylistName = palylistName;
    }

    /**
     * The no-arg constructor leaves strings null and ints 0, so the object can be filled through
     * setters.
     */
    public FoundCollectBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Eleven fields are written, from userId through is_collect, then type, position and
     * practice.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.content);
        dest.writeInt(this.index_type);
        dest.writeString(this.videoId);
        dest.writeString(this.playlistId);
        dest.writeString(this.palylistName);
        dest.writeString(this.playlist_collection_id);
        dest.writeInt(this.is_collect);
        dest.writeInt(this.type);
        dest.writeInt(this.position);
        dest.writeInt(this.practice);
    }

    /**
     * Reads the same eleven fields in the same order as writeToParcel; any added field must go into
     * both at matching positions.
     */
    protected FoundCollectBean(Parcel in) {
        // A null string written by writeString comes back as null here, so a null field survives
        // the round trip as null.
        this.userId = in.readString();
        this.content = in.readString();
        this.index_type = in.readInt();
        this.videoId = in.readString();
        this.playlistId = in.readString();
        this.palylistName = in.readString();
        this.playlist_collection_id = in.readString();
        this.is_collect = in.readInt();
        this.type = in.readInt();
        this.position = in.readInt();
        this.practice = in.readInt();
    }

    /**
     * Required static CREATOR. createFromParcel calls the protected Parcel constructor, and
     * newArray returns an array of nulls of the requested size.
     */
    public static final Creator<FoundCollectBean> CREATOR = new Creator<FoundCollectBean>() {
        @Override
        public FoundCollectBean createFromParcel(Parcel source) {
            return new FoundCollectBean(source);
        }

        @Override
        public FoundCollectBean[] newArray(int size) {
            return new FoundCollectBean[size];
        }
    };
}
