/*
 * Holds one user's account and profile record as plain fields with getters and setters: profile
 * strings, activity counters, reminder and time texts in en and zh pairs, session values, two
 * blacklists, and target and difficulty settings. No method computes or checks anything, and each
 * getter returns its stored field unchanged. Ranges, formats and agreement between fields
 * therefore rest entirely on whoever fills the object. Unset int fields read 0, String and List
 * fields read null, and playback_mode alone starts at 1.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import java.util.List;

public class LoginOrReginBean {
    /**
     * Counters are primitive ints, so a count never supplied reads 0 and cannot be told from a
     * real zero. They hold whatever is set, with no check against negatives.
     */
    private int user_Fans_num;
    private int user_follow_num;
    private int pass_video_num;
    private int user_collection_num;
    /**
     * No code here relates total_credite to user_credit_count, or total_num to any other count.
     * Each is stored as set, so a total smaller than one of its parts is accepted.
     */
    private int output_count;
    private int total_credite;
    private int user_credit_count;
    private int total_num;
    private int thx_num;
    private int total_experience;
    /**
     * The zh_2 and en_2 strings come in pairs that are set and read separately. Nothing keeps the
     * two languages of a pair in step, so updating one leaves the other as it was.
     */
    private String assistant_time_zh_2;
    /**
     * is_question, is_register, is_receive and is_v2_user are ints rather than booleans, so they
     * can hold any value. Code treating them as flags must decide what values other than 0 and 1
     * mean.
     */
    private int is_question;
    private String assistant_time_en_2;

    private String comment_remind_en_2;
    private String comment_remind_zh_2;
    private String follow_remind_en_2;
    private String follow_remind_zh_2;
    private String like_remind_en_2;
    private String like_remind_zh_2;
    private int is_register;
    /**
     * The only field with an initializer. An instance from new LoginOrReginBean() reads 1 here
     * until setPlayback_mode changes it, while every other int starts at 0.
     */
    private int playback_mode = 1;
    private String user_background_map;

    /**
     * Stored as a String while total_experience is an int. This class converts neither, so
     * comparing levels numerically needs parsing by the caller.
     */
    private String experience_level;
    private String user_identity_class;
    private String user_target;
    private int user_target_duration;
    private int is_receive;

    public int getUser_target_duration() {
        return user_target_duration;
    }

    public void setUser_target_duration(int user_target_duration) {
        this.user_target_duration = user_target_duration;
    }

    public int getIs_receive() {
        return is_receive;
    }

    public void setIs_receive(int is_receive) {
        this.is_receive = is_receive;
    }

    public String getUser_identity_class() {
        return user_identity_class;
    }

    public void setUser_identity_class(String user_identity_class) {
        this.user_identity_class = user_identity_class;
    }

    public String getExperience_level() {
        return experience_level;
    }

    public void setExperience_level(String experience_level) {
        this.experience_level = experience_level;
    }

    /**
     * Kept as a String, unlike the int credit counters, so arithmetic on it needs parsing first.
     */
    private String points;

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    private int is_v2_user;

    public int getIs_v2_user() {
        return is_v2_user;
    }

    public void setIs_v2_user(int is_v2_user) {
        this.is_v2_user = is_v2_user;
    }

    public int getPlayback_mode() {
        return playback_mode;
    }

    public void setPlayback_mode(int playback_mode) {
        this.playback_mode = playback_mode;
    }

    public String getUser_background_map() {
        return user_background_map;
    }

    public void setUser_background_map(String user_background_map) {
        this.user_background_map = user_background_map;
    }

    public int getIs_register() {
        return is_register;
    }

    public String getUser_target() {
        return user_target;
    }

    public void setUser_target(String user_target) {
        this.user_target = user_target;
    }

    public void setIs_register(int is_register) {
        this.is_register = is_register;
    }

    public int getThx_num() {
        return thx_num;
    }

    public void setThx_num(int thx_num) {
        this.thx_num = thx_num;
    }

    public int getTotal_experience() {
        return total_experience;
    }

    public void setTotal_experience(int total_experience) {
        this.total_experience = total_experience;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public int getUser_credit_count() {
        return user_credit_count;
    }

    public void setUser_credit_count(int user_credit_count) {
        this.user_credit_count = user_credit_count;
    }

    public int getOutput_count() {
        return output_count;
    }

    public void setOutput_count(int output_count) {
        this.output_count = output_count;
    }

    public int getTotal_credite() {
        return total_credite;
    }

    public void setTotal_credite(int total_credite) {
        this.total_credite = total_credite;
    }

    public void setAssistant_time_zh_2(String assistant_time_zh_2) {
        this.assistant_time_zh_2 = assistant_time_zh_2;
    }

    public String getComment_remind_zh_2() {
        return comment_remind_zh_2;
    }

    public void setComment_remind_zh_2(String comment_remind_zh_2) {
        this.comment_remind_zh_2 = comment_remind_zh_2;
    }

    public String getComment_remind_en_2() {
        return comment_remind_en_2;
    }

    public void setComment_remind_en_2(String comment_remind_en_2) {
        this.comment_remind_en_2 = comment_remind_en_2;
    }

    public String getLike_remind_en_2() {
        return like_remind_en_2;
    }

    public void setLike_remind_en_2(String like_remind_en_2) {
        this.like_remind_en_2 = like_remind_en_2;
    }

    public String getLike_remind_zh_2() {
        return like_remind_zh_2;
    }

    public void setLike_remind_zh_2(String like_remind_zh_2) {
        this.like_remind_zh_2 = like_remind_zh_2;
    }

    public String getFollow_remind_en_2() {
        return follow_remind_en_2;
    }

    public void setFollow_remind_en_2(String follow_remind_en_2) {
        this.follow_remind_en_2 = follow_remind_en_2;
    }

    public String getFollow_remind_zh_2() {
        return follow_remind_zh_2;
    }

    public void setFollow_remind_zh_2(String follow_remind_zh_2) {
        this.follow_remind_zh_2 = follow_remind_zh_2;
    }


    public String getAssistant_time_zh_2() {
        return assistant_time_zh_2;
    }

    public void setAssistant_time_zh_1(String assistant_time_zh_2) {
        this.assistant_time_zh_2 = assistant_time_zh_2;
    }

    public String getAssistant_time_en_2() {
        return assistant_time_en_2;
    }

    public void setAssistant_time_en_2(String assistant_time_en_2) {
        this.assistant_time_en_2 = assistant_time_en_2;
    }


    public String getNews_time_en_2() {
        return news_time_en_2;
    }

    public void setNews_time_en_2(String news_time_en_2) {
        this.news_time_en_2 = news_time_en_2;
    }

    public String getNews_time_zh_2() {
        return news_time_zh_2;
    }

    public void setNews_time_zh_2(String news_time_zh_2) {
        this.news_time_zh_2 = news_time_zh_2;
    }

    /**
     * Declared after their accessors. Java resolves fields anywhere in the class body, so the
     * order of declarations changes nothing.
     */
    private String news_time_zh_2;
    private String news_time_en_2;

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    private int user_type;

    private String user_contributor;
    /**
     * Float field that is 0.0 when unset. Any value, including negatives or NaN, is stored
     * unchanged.
     */
    private float difficulty;
    private String user_host_country;
    private String user_language;

    public String getUser_contributor() {
        return user_contributor;
    }

    public void setUser_contributor(String user_contributor) {
        this.user_contributor = user_contributor;
    }

    public float getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(float difficulty) {
        this.difficulty = difficulty;
    }

    public String getUser_host_country() {
        return user_host_country;
    }

    public void setUser_host_country(String user_host_country) {
        this.user_host_country = user_host_country;
    }

    public String getUser_language() {
        return user_language;
    }

    public void setUser_language(String user_language) {
        this.user_language = user_language;
    }


    /**
     * user_per matches the same-named int in FindBean.UserInfoBean. Its getter and setter are
     * split around the blacklist members, and the field is declared after them.
     */
    public int getUser_per() {
        return user_per;
    }

    public List<BlackBean> getUser_blacklist() {
        return user_blacklist;
    }

    public void setUser_blacklist(List<BlackBean> user_blacklist) {
        this.user_blacklist = user_blacklist;
    }

    public List<BlackBean> getSelf_user_blacklist() {
        return self_user_blacklist;
    }

    public void setSelf_user_blacklist(List<BlackBean> self_user_blacklist) {
        this.self_user_blacklist = self_user_blacklist;
    }

    /**
     * Two separate lists of BlackBean, both null until set. Setters store the caller's list and
     * getters return that same list, so edits made through either reference show up in the bean.
     */
    private List<BlackBean> user_blacklist;
    private List<BlackBean> self_user_blacklist;

    public void setUser_per(int user_per) {
        this.user_per = user_per;
    }

    private int user_per;
    private String user_realname;

    public String getUser_realname() {
        return user_realname;
    }

    public void setUser_realname(String user_realname) {
        this.user_realname = user_realname;
    }

    /**
     * Plain Strings with ordinary accessors. The bean neither checks nor expires them, and
     * getAccess_token returns exactly what was last set.
     */
    private String access_token;
    private String session_key;
    private String user_autograph;
    private String user_id;
    private String user_name;
    /**
     * Time and age values are mixed in type: user_school_start_time and user_age are Strings while
     * create_time is an int. None is parsed or validated here.
     */
    private String user_school_start_time;
    private String user_school;
    private int user_works_num;
    private String user_speciality;
    private String user_nikename;
    private int pick_num;
    private String user_age;
    /**
     * As an int it tops out at 2147483647, so a current Unix time in milliseconds would not fit,
     * while one in seconds would.
     */
    private int create_time;
    private int to_pick_num;
    private String user_image;
    private String user_location;
    private String user_agent;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getSession_key() {
        return session_key;
    }

    public void setSession_key(String session_key) {
        this.session_key = session_key;
    }

    public String getUser_school_start_time() {
        return user_school_start_time;
    }

    public void setUser_school_start_time(String user_school_start_time) {
        this.user_school_start_time = user_school_start_time;
    }

    public String getUser_agent() {
        return user_agent;
    }

    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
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

    public String getUser_age() {
        return user_age;
    }

    public void setUser_age(String user_age) {
        this.user_age = user_age;
    }

    public String getUser_school() {
        return user_school;
    }

    public void setUser_school(String user_school) {
        this.user_school = user_school;
    }

    public String getUser_location() {
        return user_location;
    }

    public void setUser_location(String user_location) {
        this.user_location = user_location;
    }

    public String getUser_speciality() {
        return user_speciality;
    }

    public void setUser_speciality(String user_speciality) {
        this.user_speciality = user_speciality;
    }

    public String getUser_autograph() {
        return user_autograph;
    }

    public void setUser_autograph(String user_autograph) {
        this.user_autograph = user_autograph;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getIs_question() {
        return is_question;
    }

    public void setIs_question(int is_question) {
        this.is_question = is_question;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getUser_works_num() {
        return user_works_num;
    }

    public void setUser_works_num(int user_works_num) {
        this.user_works_num = user_works_num;
    }

    public int getPick_num() {
        return pick_num;
    }

    public void setPick_num(int pick_num) {
        this.pick_num = pick_num;
    }

    public int getTo_pick_num() {
        return to_pick_num;
    }

    public void setTo_pick_num(int to_pick_num) {
        this.to_pick_num = to_pick_num;
    }

    public int getUser_follow_num() {
        return user_follow_num;
    }

    public void setUser_follow_num(int user_follow_num) {
        this.user_follow_num = user_follow_num;
    }

    public int getUser_Fans_num() {
        return user_Fans_num;
    }

    public void setUser_Fans_num(int user_Fans_num) {
        this.user_Fans_num = user_Fans_num;
    }

    public int getPass_video_num() {
        return pass_video_num;
    }

    public void setPass_video_num(int pass_video_num) {
        this.pass_video_num = pass_video_num;
    }

    public int getUser_collection_num() {
        return user_collection_num;
    }

    public void setUser_collection_num(int user_collection_num) {
        this.user_collection_num = user_collection_num;
    }
}
