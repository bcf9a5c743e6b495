/*
 * Records one user action as a flat set of fields, and its constructor stamps each new instance
 * with shared session data. Construction reads the current session id and a running sequence
 * counter from Config, takes the creation time in whole seconds, and copies the user target
 * duration from PublicResource. It then writes the session id and creation time back into
 * PublicResource. The remaining fields default to 0 or null and are filled through setters, which
 * only store values.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

public class UserNewActionBean {

    private int action_id;
    private int page_num;
    private String video_id;
    private long create_time;
    private int session_id;
    /**
     * Assigned once per instance from a shared counter, so consecutive constructions take
     * consecutive values unless other code changes the counter in between.
     */
    private int sequence;
    private String network_type;//  '4g'表示流量 unknow 表示未知   wifi表示wifi
    private int experience_type; // 0 口语体验 1 口语体验 2  对话体验，3 口语体验2
    private int complete; // complete 识别 如果有 0是gg 1是很好
    private int score; // option: 口语练习分数
    private int playlist_type;//1:分组，6：大分类专属列表，7：时长
    private int difficulty;//easy 1 normal2 hard  3  不传默认0
    private int video_during;// 毫秒数
    private String playlist_id;
    private String banner_name;
    private int button_name; // button_name: 口语体验 就口语体验2 是1 默认 0

    private int video_source_type; // 视频页 视频类型
    private int video_length;

    private int tt_playMode;
    private int videoLook; // 视频时进入直接点击初级中级高级按钮

    private int voice;

    private int shoot_type;

    private int like; //收藏
    private int comment; // 评论

    private int increase_duration;//1:增加时长，2：跳过
    private int user_target_duration;//用户目标时长

    private int beginner_task;


    /**
     * Constructing an instance has side effects: it advances Config.sequence_new_id and overwrites
     * PublicResource's session count and time. Creating throwaway instances therefore changes that
     * shared state too.
     */
    public UserNewActionBean() {
        super();
        this.session_id = Config.session_new_id;
        // Post-increment: the field takes the counter's current value and the counter moves on.
        // For example, with sequence_new_id at 5, this event gets 5 and the next constructed one
        // gets 6.
        this.sequence = Config.sequence_new_id++;
        // Integer division drops the milliseconds, so the value is stored as seconds; for example,
        // 12,345 ms becomes 12 s.
        this.create_time = (System.currentTimeMillis() / 1000);
        // Default until setNetwork_type is called.
        this.network_type = "unknown";

        // A snapshot taken at construction. Later changes in PublicResource do not reach this
        // instance unless setUser_target_duration is called.
        this.user_target_duration = PublicResource.getInstance().getUserTargetDuration();
        PublicResource.getInstance().setSessionIdCountNew(session_id);
        // Multiplies the truncated seconds back to milliseconds, so the stored time loses the
        // sub-second part: 12 s becomes 12,000 ms, not 12,345. The multiplication is done in long
        // and cannot overflow, because the result never exceeds the original millisecond reading.
        PublicResource.getInstance().setSessionIdTimeNew(create_time*1000);

    }

    public int getBeginner_task() {
        return beginner_task;
    }

    public void setBeginner_task(int beginner_task) {
        this.beginner_task = beginner_task;
    }

    public int getVideoLook() {
        return videoLook;
    }

    public void setVideoLook(int videoLook) {
        this.videoLook = videoLook;
    }

    public int getTt_playMode() {
        return tt_playMode;
    }

    public void setTt_playMode(int tt_playMode) {
        this.tt_playMode = tt_playMode;
    }

    public int getExperience_type() {
        return experience_type;
    }

    public void setExperience_type(int experience_type) {
        this.experience_type = experience_type;
    }

    public String getBanner_name() {
        return banner_name;
    }

    public void setBanner_name(String banner_name) {
        this.banner_name = banner_name;
    }

    public int getButton_name() {
        return button_name;
    }

    public void setButton_name(int button_name) {
        this.button_name = button_name;
    }

    public int getPlaylist_type() {
        return playlist_type;
    }

    public void setPlaylist_type(int playlist_type) {
        this.playlist_type = playlist_type;
    }

    public int getUser_target_duration() {
        return user_target_duration;
    }

    public void setUser_target_duration(int user_target_duration) {
        this.user_target_duration = user_target_duration;
    }

    public int getIncrease_duration() {
        return increase_duration;
    }

    public void setIncrease_duration(int increase_duration) {
        this.increase_duration = increase_duration;
    }

    public int getVoice() {
        return voice;
    }

    public void setVoice(int voice) {
        this.voice = voice;
    }

    public int getVideo_source_type() {
        return video_source_type;
    }

    public void setVideo_source_type(int video_source_type) {
        this.video_source_type = video_source_type;
    }

    public int getShoot_type() {
        return shoot_type;
    }

    public void setShoot_type(int shoot_type) {
        this.shoot_type = shoot_type;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public String getNetwork_type() {
        return network_type;
    }

    public void setNetwork_type(String network_type) {
        this.network_type = network_type;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public String getPlaylist_id() {
        return playlist_id;
    }

    public void setPlaylist_id(String playlist_id) {
        this.playlist_id = playlist_id;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public int getVideo_during() {
        return video_during;
    }

    public void setVideo_during(int video_during) {
        this.video_during = video_during;
    }

    public int getVideo_length() {
        return video_length;
    }

    public void setVideo_length(int video_length) {
        this.video_length = video_length;
    }

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public int getAction_id() {
        return action_id;
    }

    public void setAction_id(int action_id) {
        this.action_id = action_id;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getSession_id() {
        return session_id;
    }

    /**
     * Changing session_id, sequence or create_time through their setters affects only this object;
     * PublicResource keeps the values the constructor wrote.
     */
    public void setSession_id(int session_id) {
        this.session_id = session_id;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getPage_num() {
        return page_num;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }
}
