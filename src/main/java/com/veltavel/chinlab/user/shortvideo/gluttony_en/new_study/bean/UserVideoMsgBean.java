/*
 * Holds one user video record as a plain Serializable data object: identifiers, author details,
 * counts, flags, two visibility flags, subtitle lists and an achievement. Each instance field sits
 * behind a matching getter and setter with no logic between them. Setters store the reference they
 * receive and getters return it as is, so the lists and nested objects are shared with whoever set
 * or read them. Most fields start at Java defaults (null, 0, false); only media_type, the two
 * old_* texts and inputBeans have explicit initial values. UserVideoMsgListBean holds a list of
 * these objects.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.SubTextEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserVideoMsgBean implements Serializable {


    /**
     * Fixed so that Java serialization accepts instances written before later field changes;
     * changing it makes previously serialized copies fail to load with InvalidClassException.
     * Default serialization also matches values by field name, so renaming a field drops its value
     * when reading old streams.
     */
    private static final long serialVersionUID = -7370909438225653390L;
    private String contributor_video_id;
    private String content;
    /**
     * Starts at 1 rather than 0, so an object whose media type is never set still reports 1 from
     * getMedia_type().
     */
    private int media_type = 1;
    private String cn_topic_name;
    private boolean get_detail;
    private int user_per;

    /**
     * These field names begin with is, but the accessors are isDateVisible()/setDateVisible() and
     * isLineVisible()/setLineVisible(), so bean introspection sees the properties as dateVisible
     * and lineVisible rather than the field names.
     */
    private boolean isDateVisible;
    private boolean isLineVisible;
    private int video_source_type;
    private String words_coverage;
    private String sentence_coverage;

    private int user_type;
    private boolean has_send;

    private String assist_content;
    /**
     * Both old texts default to the empty string, not null, so callers can compare or append
     * without a null check until someone passes null to their setters.
     */
    private String old_help_text="";
    private String old_text = "";
    /**
     * Created empty along with the object, so getInputBeans() returns a non-null list unless
     * setInputBeans(null) was called; the same list instance is handed out, so any change a caller
     * makes to it changes this object's list.
     */
    private ArrayList<InputBean> inputBeans=new ArrayList<>();

    private int input_score;
    private int is_delete;
    private int duration;
    private int shoot_type;
    private String playlist_name;
    private String video_ratio;
    private String shoot_label;

    private String video_experience;
    private int share_num;
    private int assist_num;
    /**
     * Neither subtitle list is initialized, so both stay null until their setters run. When the
     * object is serialized, these lists, srt_results and achievementBean are written too, so their
     * element and object types must be Serializable or writeObject throws NotSerializableException
     * once they are non-null.
     */
    private List<SubTextEntity> video_subtitle;
    private List<SubTextEntity> video_original_subtitle;
    /**
     * Reuses VideoDetailBean's nested result type directly instead of a type of its own.
     */
    private VideoDetailBean.ResultBean.SrtResultsBean srt_results;


    private String difficulty;
    private int sub_text_post;

    public List<SubTextEntity> getVideo_original_subtitle() {
        return video_original_subtitle;
    }

    public void setVideo_original_subtitle(List<SubTextEntity> video_original_subtitle) {
        this.video_original_subtitle = video_original_subtitle;
    }

    public String getShoot_label() {
        return shoot_label;
    }

    public void setShoot_label(String shoot_label) {
        this.shoot_label = shoot_label;
    }

    public int getInput_score() {
        return input_score;
    }

    public void setInput_score(int input_score) {
        this.input_score = input_score;
    }

    /**
     * Declared between methods, like several other fields below; position has no effect, since a
     * Java field is visible to every method of the class wherever it is declared.
     */
    private int super_num;

    public int getSuper_num() {
        return super_num;
    }

    public void setSuper_num(int super_num) {
        this.super_num = super_num;
    }

    public boolean isDateVisible() {
        return isDateVisible;
    }

    public void setDateVisible(boolean dateVisible) {
        isDateVisible = dateVisible;
    }

    public boolean isLineVisible() {
        return isLineVisible;
    }

    public void setLineVisible(boolean lineVisible) {
        isLineVisible = lineVisible;
    }


    public int getVideo_source_type() {
        return video_source_type;
    }

    public void setVideo_source_type(int video_source_type) {
        this.video_source_type = video_source_type;
    }

    public String getWords_coverage() {
        return words_coverage;
    }

    public void setWords_coverage(String words_coverage) {
        this.words_coverage = words_coverage;
    }

    public String getSentence_coverage() {
        return sentence_coverage;
    }

    public void setSentence_coverage(String sentence_coverage) {
        this.sentence_coverage = sentence_coverage;
    }

    public int getSub_text_post() {
        return sub_text_post;
    }

    public void setSub_text_post(int sub_text_post) {
        this.sub_text_post = sub_text_post;
    }

    public VideoDetailBean.ResultBean.SrtResultsBean getSrt_results() {
        return srt_results;
    }

    public void setSrt_results(VideoDetailBean.ResultBean.SrtResultsBean srt_results) {
        this.srt_results = srt_results;
    }

    public String getVideo_experience() {
        return video_experience;
    }

    public void setVideo_experience(String video_experience) {
        this.video_experience = video_experience;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public boolean isHas_send() {
        return has_send;
    }

    public void setHas_send(boolean has_send) {
        this.has_send = has_send;
    }

    public String getOld_help_text() {
        return old_help_text;
    }

    public void setOld_help_text(String old_help_text) {
        this.old_help_text = old_help_text;
    }

    /**
     * Returns the stored list itself, not a copy: adding to or clearing it changes this object's
     * state directly.
     */
    public ArrayList<InputBean> getInputBeans() {
        return inputBeans;
    }

    /**
     * Replaces the list reference and discards the empty list created at construction; passing
     * null makes getInputBeans() return null.
     */
    public void setInputBeans(ArrayList<InputBean> inputBeans) {
        this.inputBeans = inputBeans;
    }

    public int getShare_num() {
        return share_num;
    }

    public void setShare_num(int share_num) {
        this.share_num = share_num;
    }

    public String getAssist_content() {
        return assist_content;
    }

    public void setAssist_content(String assist_content) {
        this.assist_content = assist_content;
    }

    public int getAssist_num() {
        return assist_num;
    }

    public void setAssist_num(int assist_num) {
        this.assist_num = assist_num;
    }

    public String getOld_text() {
        return old_text;
    }

    public void setOld_text(String old_text) {
        this.old_text = old_text;
    }

    public String getContributor_video_id() {
        return contributor_video_id;
    }

    public void setContributor_video_id(String contributor_video_id) {
        this.contributor_video_id = contributor_video_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMedia_type() {
        return media_type;
    }

    public void setMedia_type(int media_type) {
        this.media_type = media_type;
    }

    public String getCn_topic_name() {
        return cn_topic_name;
    }

    public void setCn_topic_name(String cn_topic_name) {
        this.cn_topic_name = cn_topic_name;
    }

    public boolean isGet_detail() {
        return get_detail;
    }

    public void setGet_detail(boolean get_detail) {
        this.get_detail = get_detail;
    }

    public int getUser_per() {
        return user_per;
    }

    public void setUser_per(int user_per) {
        this.user_per = user_per;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getShoot_type() {
        return shoot_type;
    }

    public void setShoot_type(int shoot_type) {
        this.shoot_type = shoot_type;
    }

    public String getPlaylist_name() {
        return playlist_name;
    }

    public void setPlaylist_name(String playlist_name) {
        this.playlist_name = playlist_name;
    }

    public String getVideo_ratio() {
        return video_ratio;
    }

    public void setVideo_ratio(String video_ratio) {
        this.video_ratio = video_ratio;
    }


    /**
     * like and is_like are separate ints, each with its own getter and setter and nothing linking
     * them.
     */
    private int like;

    private int is_like;

    private AchievementBean achievementBean;
    private String video_id;
    private String video_name;
    private String video_img;
    private String video_title;

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    private String user_id;
    private String user_nikename;
    private String user_image;
    private String playlist_id;

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public AchievementBean getAchievementBean() {
        return achievementBean;
    }

    public void setAchievementBean(AchievementBean achievementBean) {
        this.achievementBean = achievementBean;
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

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_nikename() {
        return user_nikename;
    }

    public void setUser_nikename(String user_nikename) {
        this.user_nikename = user_nikename;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public String getPlaylist_id() {
        return playlist_id;
    }

    public void setPlaylist_id(String playlist_id) {
        this.playlist_id = playlist_id;
    }

    /**
     * Reads playlist_type, which is declared further down next to create_time, update_time and
     * secret.
     */
    public String getPlaylist_type() {
        return playlist_type;
    }

    public void setPlaylist_type(String playlist_type) {
        this.playlist_type = playlist_type;
    }

    /**
     * create_time and update_time are int, so they hold values only up to 2,147,483,647; date_time
     * further down is a long.
     */
    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public int getSecret() {
        return secret;
    }

    public void setSecret(int secret) {
        this.secret = secret;
    }

    private String playlist_type;
    private int create_time;
    private int update_time;
    private int secret;

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    private int comment;
    private int is_publish;//审核
    private int is_work;

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }



    public int getIs_publish() {
        return is_publish;
    }

    public void setIs_publish(int is_publish) {
        this.is_publish = is_publish;
    }

    public int getIs_work() {
        return is_work;
    }

    public void setIs_work(int is_work) {
        this.is_work = is_work;
    }


    private String user_desc;

    public String getUser_desc() {
        return user_desc;
    }

    public void setUser_desc(String user_desc) {
        this.user_desc = user_desc;
    }


    /**
     * The only long among the time fields; its setter stores the value as given, with no
     * conversion.
     */
    private long date_time;


    public long getDate_time() {
        return date_time;
    }

    public void setDate_time(long date_time) {
        this.date_time = date_time;
    }


    /**
     * Returns the stored subtitle list or null; like the original-subtitle list, it is shared, not
     * copied.
     */
    public List<SubTextEntity> getVideo_subtitle() {
        return video_subtitle;
    }

    public void setVideo_subtitle(List<SubTextEntity> video_subtitle) {
        this.video_subtitle = video_subtitle;
    }
}
