/*
 * Shared, mutable holder for video, playlist, topic, caption, audio and flag values, reached
 * through the lazily created singleton getInstance(). setData overwrites a fixed group of fields
 * in one call, while every other field changes only through its own setter, so values written for
 * one use remain for the next unless something resets them. Because all callers share one object,
 * each read reflects the last write from anywhere in the process. String fields start as "" or
 * "-1" rather than null, but setData and the setters can still store null.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.SubTextEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CameraNeedData implements Serializable {

    /**
     * Stream version id for Java serialization; the class defines no readResolve, so a
     * deserialized object is a separate instance from the one getInstance() returns.
     */
    private static final long serialVersionUID = -7370909438225653390L;
    /**
     * Starts as an empty list; setData replaces it only with a non-null argument, while setImgs
     * stores anything it is given, including null.
     */
    private List<String> imgs = new ArrayList<>();
    private int type;
    private String top_str = "";
    /**
     * Defaults to 1 and setData does not touch it, so only setActive changes it.
     */
    private int active = 1;
    private int join_num;

    private int entrance;

    private String film_label;

    /**
     * entrance (default 0) and film_label (default null) are outside setData and keep their values
     * until their own setters run.
     */
    public int getEntrance() {
        return entrance;
    }

    public void setEntrance(int entrance) {
        this.entrance = entrance;
    }

    public String getFilm_label() {
        return film_label;
    }

    public void setFilm_label(String film_label) {
        this.film_label = film_label;
    }

    /*视频id*/
    private String video_id = "";
    /*视频名*/
    private String video_name = "";
    /*视频封面*/
    private String video_image = "";
    //视频简介
    private String sub_content = "";
    //是否显示参数简介弹窗
    private boolean show_pop;

    private String playlist_type = "";
    private String difficulty = "";
    private String playlist_id = "";

    /**
     * Starts at 0 and only setSub_edit_delete changes it.
     */
    private int sub_edit_delete = 0;

    public int getSub_edit_delete() {
        return sub_edit_delete;
    }

    public void setSub_edit_delete(int sub_edit_delete) {
        this.sub_edit_delete = sub_edit_delete;
    }

    private String playlist_name = "";
    private String comment_object_id = "";
    private String to_uid = "";
    //  语音评测分数
    private int voice_assessment;

    private String audio_caption;

    private String audio_name;

    public String getAudio_caption() {
        return audio_caption;
    }

    public void setAudio_caption(String audio_caption) {
        this.audio_caption = audio_caption;
    }

    public String getAudio_name() {
        return audio_name;
    }

    public void setAudio_name(String audio_name) {
        this.audio_name = audio_name;
    }

    /**
     * captionBean holds SubTextEntity items and captionsBeanList holds CaptionsBean items; both
     * start null and neither is set by setData.
     */
    private List<SubTextEntity> captionBean;

    public List<SubTextEntity> getCaptionBean() {
        return captionBean;
    }

    public void setCaptionBean(List<SubTextEntity> captionBean) {
        this.captionBean = captionBean;
    }

    //视频字幕
    private String video_subtitle = "-1";
    //视频原声字幕
    private String video_original_subtitle = "-1";
    //拍摄场景
    private String shoot_label = "-1";
    //单词覆盖率
    private String words_coverage = "-1";
    //句型覆盖率
    private String sentence_coverage = "-1";
    //好辅导
    private String video_experience = "-1";

    /**
     * Defaults to 1 and setData leaves it unchanged.
     */
    private int video_source_type = 1;

    public int getVideo_source_type() {
        return video_source_type;
    }

    public void setVideo_source_type(int video_source_type) {
        this.video_source_type = video_source_type;
    }

    //输入视频的contributor_video_id

    private String contributor_video_id = "";

    public String getContributor_video_id() {
        return contributor_video_id;
    }

    /**
     * Reads needDelAudioList, which has no initializer and is null until setNeedDelAudioList runs;
     * the getter sits among the contributor_video_id accessors but returns a different field.
     */
    public ArrayList<String> getNeedDelAudioList() {
        return needDelAudioList;
    }

    public void setNeedDelAudioList(ArrayList<String> needDelAudioList) {
        this.needDelAudioList = needDelAudioList;
    }

    public void setContributor_video_id(String contributor_video_id) {
        this.contributor_video_id = contributor_video_id;
    }

    //视频比例
    private String video_ratio = "";

    public String getVideo_ratio() {
        return video_ratio;
    }

    public void setVideo_ratio(String video_ratio) {
        this.video_ratio = video_ratio;
    }

    //当前跟读评测的字幕

    private List<CaptionsBean> captionsBeanList;

    public List<CaptionsBean> getCaptionsBeanList() {
        return captionsBeanList;
    }

    public void setCaptionsBeanList(List<CaptionsBean> captionsBeanList) {
        this.captionsBeanList = captionsBeanList;
    }

    //当前评测的视频时长

    private long video_duration;

    public long getVideo_duration() {
        return video_duration;
    }

    public void setVideo_duration(long video_duration) {
        this.video_duration = video_duration;
    }

    public boolean isIs_show_add_topic() {
        return is_show_add_topic;
    }

    public void setIs_show_add_topic(boolean is_show_add_topic) {
        this.is_show_add_topic = is_show_add_topic;
    }

    /**
     * Both boolean flags start false and setData does not reset them, so a true value stays until
     * a setter clears it.
     */
    private boolean is_show_add_topic = false;

    public boolean isNoInputVideo() {
        return isNoInputVideo;
    }

    public void setNoInputVideo(boolean noInputVideo) {
        isNoInputVideo = noInputVideo;
    }

    private boolean isNoInputVideo = false;


    public String getVideo_path() {
        return video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    private String video_path = "";

    public String getVideo_time() {
        return video_time;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    private String video_time = "";

    public String getAi_caption() {
        return ai_caption;
    }

    public void setAi_caption(String ai_caption) {
        this.ai_caption = ai_caption;
    }

    private String ai_caption = "";

    public String getCn_topic_name() {
        return cn_topic_name;
    }

    public void setCn_topic_name(String cn_topic_name) {
        this.cn_topic_name = cn_topic_name;
    }

    private String cn_topic_name = "";

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    private String user_name = "";

    public boolean isNoRecogntion() {
        return isNoRecogntion;
    }

    public void setNoRecogntion(boolean noRecogntion) {
        isNoRecogntion = noRecogntion;
    }

    private boolean isNoRecogntion = false;

    private VoiceRecognitonBean voiceRecognitonBean;

    public VoiceRecognitonBean getVoiceRecognitonBean() {
        return voiceRecognitonBean;
    }

    public void setVoiceRecognitonBean(VoiceRecognitonBean voiceRecognitonBean) {
        this.voiceRecognitonBean = voiceRecognitonBean;
    }

    /**
     * Typed as ArrayList rather than List, so its setter accepts only an ArrayList.
     */
    private ArrayList<String> needDelAudioList;

    public boolean isShow_pop() {
        return show_pop;
    }

    public void setShow_pop(boolean show_pop) {
        this.show_pop = show_pop;
    }


    /**
     * volatile ensures that a thread seeing a non-null reference also sees the fully constructed
     * object, which the unlocked first check in getInstance depends on.
     */
    private static volatile CameraNeedData instance = null;

    /**
     * Double-checked locking: the outer check skips the lock once the object exists, and the inner
     * check under the class lock stops two threads that both saw null from each creating one.
     * Example: threads A and B pass the outer check, A takes the lock and creates the object, B
     * then takes the lock, sees non-null and returns A's object.
     */
    public static CameraNeedData getInstance() {
        if (instance == null) {
            synchronized (CameraNeedData.class) {
                if (instance == null) {
                    instance = new CameraNeedData();
                }
            }
        }
        return instance;
    }

    /**
     * Overwrites nineteen arguments' worth of state in parameter order; several string parameters
     * sit side by side, so swapping two of them (say playlist_type and difficulty) still compiles
     * and stores each value in the other's field.
     */
    public void setData(List<String> imgs,
                        int type,
                        String top_str,
                        int join_num,
                        String video_id,
                        String video_name,
                        String video_image,
                        String sub_content,
                        boolean show_pop,
                        String playlist_type, String difficulty, String playlist_id,
                        String comment_object_id, String to_uid, int voice_assessment, String user_name, String topicName,long video_duration,String playlistName) {
        // A null imgs keeps the previous list instead of clearing it, so setData never makes imgs
        // null.
        if (imgs != null) {
            this.imgs = imgs;
        }
        this.type = type;
        // Apart from imgs and the topic name, strings are stored as given, so a null argument
        // replaces the "" default with null.
        this.top_str = top_str;
        this.join_num = join_num;
        this.video_id = video_id;
        this.video_name = video_name;
        this.video_image = video_image;
        this.sub_content = sub_content;
        this.show_pop = show_pop;
        this.playlist_type = playlist_type;
        this.difficulty = difficulty;
        this.playlist_id = playlist_id;
        this.comment_object_id = comment_object_id;
        this.to_uid = to_uid;
        this.voice_assessment = voice_assessment;
        this.user_name = user_name;
        // Only the topic name is normalized: calling setData with a null topicName leaves
        // getCn_topic_name() returning "" rather than null.
        this.cn_topic_name = topicName == null ? "" : topicName;
        this.video_duration = video_duration;
        this.playlist_name = playlistName;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public String getPlaylist_type() {
        return playlist_type;
    }

    public void setPlaylist_type(String playlist_type) {
        this.playlist_type = playlist_type;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getPlaylist_id() {
        return playlist_id;
    }

    public void setPlaylist_id(String playlist_id) {
        this.playlist_id = playlist_id;
    }

    public String getComment_object_id() {
        return comment_object_id;
    }

    public void setComment_object_id(String comment_object_id) {
        this.comment_object_id = comment_object_id;
    }

    public String getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }

    /**
     * Returns the stored list itself, so changes made through it alter the shared singleton state.
     */
    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTop_str() {
        return top_str;
    }

    public void setTop_str(String top_str) {
        this.top_str = top_str;
    }

    public int getJoin_num() {
        return join_num;
    }

    public void setJoin_num(int join_num) {
        this.join_num = join_num;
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

    public String getVideo_image() {
        return video_image;
    }

    public void setVideo_image(String video_image) {
        this.video_image = video_image;
    }

    public String getSub_content() {
        return sub_content;
    }

    public void setSub_content(String sub_content) {
        this.sub_content = sub_content;
    }

    public String getPlaylist_name() {
        return playlist_name;
    }

    public void setPlaylist_name(String playlist_name) {
        this.playlist_name = playlist_name;
    }

    public int getVoice_assessment() {
        return voice_assessment;
    }

    public void setVoice_assessment(int voice_assessment) {
        this.voice_assessment = voice_assessment;
    }

    /**
     * video_subtitle and the five string fields declared after it default to "-1" rather than "",
     * and setData never sets them, so readers see "-1" until the matching setter runs.
     */
    public String getVideo_subtitle() {
        return video_subtitle;
    }

    public void setVideo_subtitle(String video_subtitle) {
        this.video_subtitle = video_subtitle;
    }

    public String getVideo_original_subtitle() {
        return video_original_subtitle;
    }

    public void setVideo_original_subtitle(String video_original_subtitle) {
        this.video_original_subtitle = video_original_subtitle;
    }

    public String getShoot_label() {
        return shoot_label;
    }

    public void setShoot_label(String shoot_label) {
        this.shoot_label = shoot_label;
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

    public String getVideo_experience() {
        return video_experience;
    }

    public void setVideo_experience(String video_experience) {
        this.video_experience = video_experience;
    }
}
