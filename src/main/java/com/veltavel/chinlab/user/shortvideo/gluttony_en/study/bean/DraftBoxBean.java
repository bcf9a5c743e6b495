/*
 * Holds the fields of one saved video draft and passes them between Android components as a
 * Parcelable. A Parcel carries no field names, so writeToParcel and the Parcel constructor must
 * handle the fields in the same order. CREATOR is what Android calls to rebuild the object. Each
 * boolean travels as one byte. Besides the no-arg constructor, one constructor sets every field by
 * position, in declaration order.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 草稿箱存储数据表
 */
public class DraftBoxBean implements Parcelable {
    /**
     * A primitive long, so a draft whose id was never set reports 0, not null.
     */
    private long id;
    //视频的本地路径
    private String videoPath;

    //当前的创建时间
    private long createTime;

    //视频的发布标题
    private String title;

    //视频的描述
    private String description;

    //视频的封面图片
    private String coverImgPath;

    //视频的宽
    private int videoWidth;

    //视频的高
    private int videoHeight;

    //0剪辑视频，1为跟读(影视配音)视频,提问跟读视频,3为组队跟读视频
    private int type;

    //视频相关参数
    private String top_str;
    /**
     * Kept as plain strings. This class does not parse or check their values.
     */
    private String playlist_type;
    private String difficulty;

    //分类接口返回的分类id可用此接口添加自己的分类
    private String playlist_id;

    //视频上传后提问要使用的id
    private String comment_object_id;
    private String to_uid;
    private String video_id;

    /**
     * Only stored and parceled here. Nothing in this class compares it with a user.
     */
    private String belongToUserId;

    //当前视频的时长
    private String duration;
    private String video_author_name;
    private String cn_topic_name;
    /**
     * who_can, video_source_type and voice_assessment are raw ints. No range is enforced here, and
     * an unset one reads as 0.
     */
    private int who_can;
    /**
     * Both flags default to false. Each has two getters, isIs_ and getIs_, that return the same
     * field.
     */
    private boolean is_work;
    private boolean is_show_add_topic;
    //文件类型，0为视频
    private int fileType;
    //3、为组队跟读视频时上传的视频前缀
    private String watermarkPath;
    private String mutualStr;
    private int video_source_type;
    private int voice_assessment;
    private String video_subtitle;
    private String video_original_subtitle;
    private String shoot_label;

    /**
     * Stored as text rather than numbers, so any numeric use must parse them first.
     */
    private String words_coverage;
    private String sentence_coverage;
    private String video_experience;


    /**
     * Returns 0 for a draft built with the no-arg constructor and never given an id.
     */
    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getVideoPath() {
        return this.videoPath;
    }

    /**
     * Stores the path string as given. The file itself is not checked or copied.
     */
    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCoverImgPath() {
        return this.coverImgPath;
    }

    public void setCoverImgPath(String coverImgPath) {
        this.coverImgPath = coverImgPath;
    }

    public int getVideoWidth() {
        return this.videoWidth;
    }

    /**
     * Width and height are stored separately, with no check that either is positive. An unset
     * value reads as 0.
     */
    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return this.videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    /**
     * Returns the raw int. No value is rejected, so callers must handle codes other than those
     * listed at the field.
     */
    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTop_str() {
        return this.top_str;
    }

    public void setTop_str(String top_str) {
        this.top_str = top_str;
    }

    public String getPlaylist_type() {
        return this.playlist_type;
    }

    public void setPlaylist_type(String playlist_type) {
        this.playlist_type = playlist_type;
    }

    public String getDifficulty() {
        return this.difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getPlaylist_id() {
        return this.playlist_id;
    }

    public void setPlaylist_id(String playlist_id) {
        this.playlist_id = playlist_id;
    }

    public String getComment_object_id() {
        return this.comment_object_id;
    }

    /**
     * Stored as given, null included. Nothing here requires it to be set before parceling.
     */
    public void setComment_object_id(String comment_object_id) {
        this.comment_object_id = comment_object_id;
    }

    public String getTo_uid() {
        return this.to_uid;
    }

    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }

    public String getVideo_id() {
        return this.video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getBelongToUserId() {
        return this.belongToUserId;
    }

    public void setBelongToUserId(String belongToUserId) {
        this.belongToUserId = belongToUserId;
    }

    /**
     * Returns the duration as text. A caller that needs a number must parse it and handle null for
     * drafts where it was never set.
     */
    public String getDuration() {
        return this.duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getVideo_author_name() {
        return this.video_author_name;
    }

    public void setVideo_author_name(String video_author_name) {
        this.video_author_name = video_author_name;
    }

    public String getCn_topic_name() {
        return this.cn_topic_name;
    }

    public void setCn_topic_name(String cn_topic_name) {
        this.cn_topic_name = cn_topic_name;
    }

    public int getWho_can() {
        return this.who_can;
    }

    public void setWho_can(int who_can) {
        this.who_can = who_can;
    }

    /**
     * Reads the same field as getIs_work further down, so either name gives the same result.
     */
    public boolean isIs_work() {
        return this.is_work;
    }

    public void setIs_work(boolean is_work) {
        this.is_work = is_work;
    }

    public boolean isIs_show_add_topic() {
        return this.is_show_add_topic;
    }

    public void setIs_show_add_topic(boolean is_show_add_topic) {
        this.is_show_add_topic = is_show_add_topic;
    }

    /**
     * The field comment documents only 0. Any other int is stored unchanged.
     */
    public int getFileType() {
        return this.fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getWatermarkPath() {
        return this.watermarkPath;
    }

    /**
     * Only the path string is stored. The file it names is neither opened nor checked.
     */
    public void setWatermarkPath(String watermarkPath) {
        this.watermarkPath = watermarkPath;
    }

    public String getMutualStr() {
        return this.mutualStr;
    }

    public void setMutualStr(String mutualStr) {
        this.mutualStr = mutualStr;
    }

    public int getVideo_source_type() {
        return this.video_source_type;
    }

    public void setVideo_source_type(int video_source_type) {
        this.video_source_type = video_source_type;
    }

    public int getVoice_assessment() {
        return this.voice_assessment;
    }

    public void setVoice_assessment(int voice_assessment) {
        this.voice_assessment = voice_assessment;
    }

    public String getVideo_subtitle() {
        return this.video_subtitle;
    }

    public void setVideo_subtitle(String video_subtitle) {
        this.video_subtitle = video_subtitle;
    }

    public String getVideo_original_subtitle() {
        return this.video_original_subtitle;
    }

    public void setVideo_original_subtitle(String video_original_subtitle) {
        this.video_original_subtitle = video_original_subtitle;
    }

    public String getShoot_label() {
        return this.shoot_label;
    }

    public void setShoot_label(String shoot_label) {
        this.shoot_label = shoot_label;
    }

    public String getWords_coverage() {
        return this.words_coverage;
    }

    public void setWords_coverage(String words_coverage) {
        this.words_coverage = words_coverage;
    }

    public String getSentence_coverage() {
        return this.sentence_coverage;
    }

    public void setSentence_coverage(String sentence_coverage) {
        this.sentence_coverage = sentence_coverage;
    }

    public String getVideo_experience() {
        return this.video_experience;
    }

    public void setVideo_experience(String video_experience) {
        this.video_experience = video_experience;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel layout, and the Parcel constructor reads in exactly this
        // order. A new field must go at the same position in both. Otherwise every later read
        // picks up the wrong value, for example videoHeight would receive the value written for
        // videoWidth.
        dest.writeLong(this.id);
        // writeString accepts null and readString returns null, so unset strings survive the round
        // trip.
        dest.writeString(this.videoPath);
        dest.writeLong(this.createTime);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.coverImgPath);
        dest.writeInt(this.videoWidth);
        dest.writeInt(this.videoHeight);
        dest.writeInt(this.type);
        dest.writeString(this.top_str);
        dest.writeString(this.playlist_type);
        dest.writeString(this.difficulty);
        dest.writeString(this.playlist_id);
        dest.writeString(this.comment_object_id);
        dest.writeString(this.to_uid);
        dest.writeString(this.video_id);
        dest.writeString(this.belongToUserId);
        dest.writeString(this.duration);
        dest.writeString(this.video_author_name);
        dest.writeString(this.cn_topic_name);
        dest.writeInt(this.who_can);
        // Each boolean is written as one byte, 1 for true and 0 for false.
        dest.writeByte(this.is_work ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_show_add_topic ? (byte) 1 : (byte) 0);
        dest.writeInt(this.fileType);
        dest.writeString(this.watermarkPath);
        dest.writeString(this.mutualStr);
        dest.writeInt(this.video_source_type);
        dest.writeInt(this.voice_assessment);
        dest.writeString(this.video_subtitle);
        dest.writeString(this.video_original_subtitle);
        dest.writeString(this.shoot_label);
        dest.writeString(this.words_coverage);
        dest.writeString(this.sentence_coverage);
        // This is the last write, so a field appended after it must also be read last in the
        // Parcel constructor.
        dest.writeString(this.video_experience);
    }

    /**
     * Second accessor names for the two flags. They return the same fields as isIs_work and
     * isIs_show_add_topic.
     */
    public boolean getIs_work() {
        return this.is_work;
    }

    public boolean getIs_show_add_topic() {
        return this.is_show_add_topic;
    }

    /**
     * Leaves strings null, numbers 0 and flags false until setters run.
     */
    public DraftBoxBean() {
    }

    /**
     * Only CREATOR calls this. Each field must be read with the same type and in the same order
     * writeToParcel used, because a long read where an int was written shifts every field after
     * it.
     */
    protected DraftBoxBean(Parcel in) {
        this.id = in.readLong();
        this.videoPath = in.readString();
        this.createTime = in.readLong();
        this.title = in.readString();
        this.description = in.readString();
        this.coverImgPath = in.readString();
        this.videoWidth = in.readInt();
        this.videoHeight = in.readInt();
        this.type = in.readInt();
        this.top_str = in.readString();
        this.playlist_type = in.readString();
        this.difficulty = in.readString();
        this.playlist_id = in.readString();
        this.comment_object_id = in.readString();
        this.to_uid = in.readString();
        this.video_id = in.readString();
        this.belongToUserId = in.readString();
        this.duration = in.readString();
        this.video_author_name = in.readString();
        this.cn_topic_name = in.readString();
        this.who_can = in.readInt();
        // Any nonzero byte counts as true, which matches the 1 written for true.
        this.is_work = in.readByte() != 0;
        this.is_show_add_topic = in.readByte() != 0;
        this.fileType = in.readInt();
        this.watermarkPath = in.readString();
        this.mutualStr = in.readString();
        this.video_source_type = in.readInt();
        this.voice_assessment = in.readInt();
        this.video_subtitle = in.readString();
        this.video_original_subtitle = in.readString();
        this.shoot_label = in.readString();
        this.words_coverage = in.readString();
        this.sentence_coverage = in.readString();
        this.video_experience = in.readString();
    }

    /**
     * Arguments map to fields by position, in declaration order. Many neighbouring parameters are
     * Strings, so swapping two of them, such as title and description, still compiles and silently
     * stores each in the other's field.
     */
    public DraftBoxBean(long id, String videoPath, long createTime, String title,
                        String description, String coverImgPath, int videoWidth, int videoHeight, int type,
                        String top_str, String playlist_type, String difficulty, String playlist_id,
                        String comment_object_id, String to_uid, String video_id, String belongToUserId,
                        String duration, String video_author_name, String cn_topic_name, int who_can,
                        boolean is_work, boolean is_show_add_topic, int fileType, String watermarkPath,
                        String mutualStr, int video_source_type, int voice_assessment, String video_subtitle,
                        String video_original_subtitle, String shoot_label, String words_coverage,
                        String sentence_coverage, String video_experience) {
        this.id = id;
        this.videoPath = videoPath;
        this.createTime = createTime;
        this.title = title;
        this.description = description;
        this.coverImgPath = coverImgPath;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.type = type;
        this.top_str = top_str;
        this.playlist_type = playlist_type;
        this.difficulty = difficulty;
        this.playlist_id = playlist_id;
        this.comment_object_id = comment_object_id;
        this.to_uid = to_uid;
        this.video_id = video_id;
        this.belongToUserId = belongToUserId;
        this.duration = duration;
        this.video_author_name = video_author_name;
        this.cn_topic_name = cn_topic_name;
        this.who_can = who_can;
        this.is_work = is_work;
        this.is_show_add_topic = is_show_add_topic;
        this.fileType = fileType;
        this.watermarkPath = watermarkPath;
        this.mutualStr = mutualStr;
        this.video_source_type = video_source_type;
        this.voice_assessment = voice_assessment;
        this.video_subtitle = video_subtitle;
        this.video_original_subtitle = video_original_subtitle;
        this.shoot_label = shoot_label;
        this.words_coverage = words_coverage;
        this.sentence_coverage = sentence_coverage;
        this.video_experience = video_experience;
    }

    /**
     * Android finds this static field by name to rebuild the object, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<DraftBoxBean> CREATOR = new Parcelable.Creator<DraftBoxBean>() {
        @Override
        public DraftBoxBean createFromParcel(Parcel source) {
            // Hands off to the protected Parcel constructor, which reads the fields in write
            // order.
            return new DraftBoxBean(source);
        }

        @Override
        public DraftBoxBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new DraftBoxBean[size];
        }
    };
}
