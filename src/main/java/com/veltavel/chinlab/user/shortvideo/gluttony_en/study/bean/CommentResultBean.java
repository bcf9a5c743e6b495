/*
 * Holds one comment as plain fields, set either all at once through the eleven-argument
 * constructor or one by one through setters after the no-arg constructor, which leaves strings
 * null and numbers 0. It implements neither Parcelable nor Serializable, so no wire format depends
 * on its field order.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

public class CommentResultBean {
    private String comment_content;
    private String user_id;
    private int comment_object;
    private String comment_object_id;
    private int user_type;
    private String comment_id;
    private int like;
    /**
     * create_time is a long, so a value beyond the int range, such as 10000000000, fits without
     * overflow.
     */
    private long create_time;
    private String user_image;
    private String user_nikename;
    /**
     * id is a long, unlike the String ids elsewhere in this class.
     */
    private long id;

    /**
     * Takes id first and comment_content second, although id is declared last, so callers must
     * follow this parameter order. Several neighbouring parameters are Strings, such as user_image
     * and user_nikename, so the compiler cannot catch a swap between them.
     */
    public CommentResultBean(long id, String comment_content,
                             String user_id,
                             int comment_object,
                             String comment_object_id,
                             int user_type,
                             String comment_id,
                             int like,
                             long create_time,
                             String user_image,
                             String user_nikename
    ) {
        this.id = id;
        this.comment_content = comment_content;
        this.user_id = user_id;
        this.comment_object = comment_object;
        this.comment_object_id = comment_object_id;
        this.user_type = user_type;
        this.comment_id = comment_id;
        this.like = like;
        this.create_time = create_time;
        this.user_image = user_image;
        this.user_nikename = user_nikename;

    }

    public CommentResultBean() {
    }

    /**
     * getVideoId and setVideoId read and write the same id field as getId and setId, so a value
     * set through one pair is returned by the other; for example, setVideoId(7) makes getId()
     * return 7.
     */
    public long getVideoId() {
        return id;
    }

    public void setVideoId(long id) {
        this.id = id;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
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

    public String getUser_nikename() {
        return user_nikename;
    }

    public void setUser_nikename(String user_nikename) {
        this.user_nikename = user_nikename;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
