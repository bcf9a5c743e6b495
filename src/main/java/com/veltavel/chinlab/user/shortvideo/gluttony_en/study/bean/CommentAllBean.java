/*
 * Models a page of comments as a total count plus a list of ResultBean entries. Only the nested
 * ResultBean is Parcelable, so single comments can go through a Parcel but the wrapper cannot.
 * ResultBean's fields are plain data with accessors, two pairs of which share a field with another
 * pair. Its writeToParcel and Parcel constructor keep every field in one shared order, and replies
 * nest through a typed list of CommentSonBean.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CommentAllBean {

    /**
     * commentTotal is stored separately from result, so nothing keeps it equal to result.size().
     */
    private int commentTotal;
    private List<ResultBean> result;

    public int getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Stores the given list reference without copying it, so later changes the caller makes to
     * that list are seen through getResult.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One comment entry. The field initializers apply only through the no-arg constructor: the
     * video and playlist strings start empty, media starts as the string [], isZan false and
     * view_type 0. The Parcel constructor overwrites every field, so a null written for media
     * comes back as null, not [].
     */
    public static class ResultBean implements Parcelable {

        private String comment;
        private String user_id;
        private int comment_object;
        private String comment_object_id;
        private int user_type;
        private String comment_id;
        private int like;
        private int thx_num;
        private int is_like;
        private int is_hotComment;
        private boolean b_message;
        private boolean reply_message;
        /**
         * create_time is a long here and crosses the Parcel with writeLong and readLong; changing
         * its type means changing both calls.
         */
        private long create_time;
        private String user_image;
        private String user_nickname;
        /**
         * Replies nested under this comment. They are written with writeTypedList and rebuilt with
         * CommentSonBean.CREATOR, so CommentSonBean has to be Parcelable.
         */
        private List<CommentSonBean> descReply;
        private String id;
        private int view_type = 0;
        private String view_heander_content;
        private int num_count;
        private boolean click_more;
        private int child_comment;
        private String video_id = "";
        private String video_name = "";
        private String video_img = "";
        private String playlist_id = "";
        private String playlist_name = "";
        private String media = "[]";
        private boolean isZan = false;
        private int shoot_type;
        private int comment_type;

        public int getThx_num() {
            return thx_num;
        }

        public void setThx_num(int thx_num) {
            this.thx_num = thx_num;
        }

        public String getMedia() {
            return media;
        }

        public void setMedia(String media) {
            this.media = media;
        }

        public int getComment_type() {
            return comment_type;
        }

        public void setComment_type(int comment_type) {
            this.comment_type = comment_type;
        }

        public int getShoot_type() {
            return shoot_type;
        }

        public void setShoot_type(int shoot_type) {
            this.shoot_type = shoot_type;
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

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getVideo_name() {
            return video_name;
        }

        public void setVideo_name(String video_name) {
            this.video_name = video_name;
        }

        public String getVideo_img() {
            return video_img;
        }

        public void setVideo_img(String video_img) {
            this.video_img = video_img;
        }

        public int getView_type() {
            return view_type;
        }

        public void setView_type(int view_type) {
            this.view_type = view_type;
        }

        public String getView_heander_content() {
            return view_heander_content;
        }

        public void setView_heander_content(String view_heander_content) {
            this.view_heander_content = view_heander_content;
        }

        public int getNum_count() {
            return num_count;
        }

        public void setNum_count(int num_count) {
            this.num_count = num_count;
        }

        public boolean isClick_more() {
            return click_more;
        }

        public void setClick_more(boolean click_more) {
            this.click_more = click_more;
        }

        public int getIs_hotComment() {
            return is_hotComment;
        }

        public void setIs_hotComment(int is_hotComment) {
            this.is_hotComment = is_hotComment;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isReply_message() {
            return reply_message;
        }

        public void setReply_message(boolean reply_message) {
            this.reply_message = reply_message;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public boolean isB_message() {
            return b_message;
        }

        public void setB_message(boolean b_message) {
            this.b_message = b_message;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public int getChild_comment() {
            return child_comment;
        }

        public void setChild_comment(int child_comment) {
            this.child_comment = child_comment;
        }

        public List<CommentSonBean> getDescReply() {
            return descReply;
        }

        public void setDescReply(List<CommentSonBean> descReply) {
            // No copy is made here either; the same list object is shared with the caller.
            this.descReply = descReply;
        }

        public boolean isZan() {
            return isZan;
        }

        public void setZan(boolean zan) {
            isZan = zan;
        }

        /**
         * getComment_content and setComment_content read and write the same comment field as
         * getComment and setComment, so each pair sees the other's changes.
         */
        public String getComment_content() {
            return comment;
        }

        public void setComment_content(String comment_content) {
            this.comment = comment_content;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public int getComment_object() {
            return comment_object;
        }

        public void setComment_object(int comment_object) {
            this.comment_object = comment_object;
        }

        public String getComment_object_id() {
            return comment_object_id;
        }

        public void setComment_object_id(String comment_object_id) {
            this.comment_object_id = comment_object_id;
        }

        public int getUser_type() {
            return user_type;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        public String getComment_id() {
            return comment_id;
        }

        public void setComment_id(String comment_id) {
            this.comment_id = comment_id;
        }

        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getUser_image() {
            return user_image;
        }

        public void setUser_image(String user_image) {
            this.user_image = user_image;
        }

        /**
         * getUser_nikename and setUser_nikename likewise alias user_nickname; there is no separate
         * user_nikename field.
         */
        public String getUser_nikename() {
            return user_nickname;
        }

        public void setUser_nikename(String user_nikename) {
            this.user_nickname = user_nikename;
        }

        /**
         * Holds one string under the name $oid, which is legal because $ is allowed in Java
         * identifiers. Unlike ResultBean, it is not Parcelable.
         */
        public static class IdBean {

            private String $oid;

            public String get$oid() {
                return $oid;
            }

            public void set$oid(String $oid) {
                this.$oid = $oid;
            }
        }

        /**
         * Android looks up this static CREATOR field to rebuild a ResultBean from a Parcel and to
         * allocate ResultBean arrays; rebuilding goes through the protected constructor below.
         */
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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.comment);
            dest.writeString(this.user_id);
            dest.writeInt(this.comment_object);
            dest.writeString(this.comment_object_id);
            dest.writeInt(this.user_type);
            dest.writeByte(this.click_more ? (byte) 1 : (byte) 0);
            dest.writeInt(this.child_comment);
            dest.writeByte(this.b_message ? (byte) 1 : (byte) 0);
            dest.writeByte(this.reply_message ? (byte) 1 : (byte) 0);
            dest.writeString(this.comment_id);
            dest.writeInt(this.like);
            dest.writeInt(this.thx_num);
            dest.writeInt(this.is_like);
            dest.writeInt(this.is_hotComment);
            dest.writeLong(this.create_time);
            dest.writeString(this.user_image);
            dest.writeString(this.user_nickname);
            // writeTypedList writes a count and then each element through its own writeToParcel. A
            // null list is written as a marker that createTypedArrayList turns back into null.
            dest.writeTypedList(this.descReply);
            dest.writeString(this.id);
            dest.writeInt(this.view_type);
            dest.writeString(this.view_heander_content);
            dest.writeInt(this.num_count);
            dest.writeString(this.video_id);
            dest.writeString(this.video_name);
            dest.writeString(this.video_img);
            dest.writeString(this.playlist_id);
            dest.writeString(this.playlist_name);
            dest.writeString(this.media);
            dest.writeInt(this.shoot_type);
            dest.writeInt(this.comment_type);
            dest.writeByte(this.isZan ? (byte) 1 : (byte) 0);
        }

        /**
         * Leaves every field at its initializer or at the Java default: strings without
         * initializers are null, numbers 0 and booleans false.
         */
        public ResultBean() {
        }

        /**
         * Reads in the exact order writeToParcel wrote. Each boolean is true when its byte is
         * nonzero.
         */
        protected ResultBean(Parcel in) {
            this.comment = in.readString();
            this.user_id = in.readString();
            this.comment_object = in.readInt();
            this.comment_object_id = in.readString();
            this.user_type = in.readInt();
            this.click_more = in.readByte() != 0;
            this.child_comment = in.readInt();
            this.b_message = in.readByte() != 0;
            this.reply_message = in.readByte() != 0;
            this.comment_id = in.readString();
            this.like = in.readInt();
            this.thx_num = in.readInt();
            this.is_like = in.readInt();
            this.is_hotComment = in.readInt();
            this.create_time = in.readLong();
            this.user_image = in.readString();
            this.user_nickname = in.readString();
            this.descReply = in.createTypedArrayList(CommentSonBean.CREATOR);
            this.id = in.readString();
            this.view_type = in.readInt();
            this.view_heander_content = in.readString();
            this.num_count = in.readInt();
            this.video_id = in.readString();
            this.video_name = in.readString();
            this.video_img = in.readString();
            this.playlist_id = in.readString();
            this.playlist_name = in.readString();
            this.media = in.readString();
            this.shoot_type = in.readInt();
            this.comment_type = in.readInt();
            this.isZan = in.readByte() != 0;
        }
    }
}
