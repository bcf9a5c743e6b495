/*
 * Keeps the app's per-user and per-device settings in two Android SharedPreferences files, one
 * opened as "PublicResource" and one as "youke_manager_key", behind one lazily built shared
 * instance. Every setter writes one key and calls commit(), which saves to disk before it returns,
 * and every getter reads one key and falls back to a fixed or computed default when the key is
 * absent. Most keys live in the first file; six accessor pairs use the second.
 * cleanSharedPreference empties the first file but first reads a chosen set of device, guide and
 * display values and writes them back afterwards. BaseApplication.context must be set before the
 * first getInstance call.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.BaseApplication;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;

/**
 * data persist
 */
public class PublicResource {
    /**
     * The constructor opens the file through an identical literal rather than through this field,
     * so changing only this value does not change which file is opened.
     */
    private final String USER_SP_NAME = "PublicResource";
    /**
     * Token, session key, user id and telephone all live in the first file; cleanSharedPreference
     * does not read them beforehand, so they come back empty after the wipe.
     */
    private final String USER_TOKEN_SP_KEY = "token";
    private final String USER_SESSION_KEY = "session_key";
    private final String USER_ID_SP_KEY = "userId";
    private final String USER_TELEPHONE_SP_KEY = "telephone";
    /**
     * Plain strings for the current video's comment, author and title; cleared by
     * cleanSharedPreference and not restored.
     */
    private final String NOW_COMMENT_BY_VIDEO = "now_comment_by_video";// 当前作品评论
    private final String NOW_VIDEO_BY_AUTHOR = "now_video_by_author";// 当前作品作者
    private final String NOW_VIDEO_BY_NAME = "now_video_name";// 当前作品title
    private final String IS_No_HAVE_COMMENT = "is_no_have_comment";
    /**
     * Same text as the second file's name, which the constructor also opens by literal. The
     * clear() in cleanSharedPreference works only on the first file's editor, so values stored
     * here survive it untouched.
     */
    private final String YOU_KE_MANAGER_KEY = "youke_manager_key";// 游客数据存储文件名

    /**
     * Read from BaseApplication.context while the instance is being built; if that static is still
     * null, the getSharedPreferences call in the constructor throws a NullPointerException.
     */
    private Context context = BaseApplication.context;

    /**
     * Static, so it is shared by every PublicResource object; each constructor run replaces it and
     * the editor below, and every getter on the first file reads through it.
     */
    private static SharedPreferences preferences;
    /**
     * One editor reused by every first-file setter; each put goes onto it and the following
     * commit() writes what is pending to disk synchronously.
     */
    private static SharedPreferences.Editor editor;

    /**
     * Handle and editor for the second file, used only by the new-mode-select guide, home guide,
     * install, news-quan, public upload count and shake count accessors.
     */
    private static SharedPreferences ykPreferences;
    private static SharedPreferences.Editor ykEditor;

    /**
     * Opens both files in MODE_PRIVATE, which keeps them to this app, and takes one editor per
     * file. The constructor is public, so a direct call also works, but it swaps the static
     * handles that the singleton then uses.
     */
    public PublicResource() {
        preferences = context.getSharedPreferences("PublicResource", Context.MODE_PRIVATE);
        editor = preferences.edit();
        ykPreferences = context.getSharedPreferences(("youke_manager_key"), Context.MODE_PRIVATE);
        ykEditor = ykPreferences.edit();
    }

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object;
     * without it another thread could see the reference before the constructor's assignments are
     * visible.
     */
    private static volatile PublicResource instance = null;

    /**
     * Checks once without the lock so later calls stay cheap, then again under the class lock so
     * two threads racing on first use still build only one instance.
     */
    public static PublicResource getInstance() {
        if (instance == null) {
            synchronized (PublicResource.class) {
                if (instance == null) {
                    instance = new PublicResource();
                }
            }
        }
        return instance;
    }

    /**
     * Reads each value to keep before clearing, because after clear() a getter only returns its
     * default. Keys that were never set come back stored with that default, so user level becomes
     * an explicit 10.0f and subtitle tips an explicit 0. Token, user id, profile strings, news
     * times, experience values, caption status, setting language and getDuide1 are among the
     * values left erased.
     */
    public void cleanSharedPreference() {
        String deviceUuid = getDeviceUuid();
        // The boxed Boolean results come from getBoolean, which returns a primitive, so they are
        // never null and unbox safely when passed back to the boolean setters.
        Boolean duide3 = getDuide3();
        Boolean duide4 = getDuide4();
        Boolean duide2 = getDuide2();
        Boolean duide5 = getDuide5();
        Boolean duide6 = getDuide6();
        Boolean duide7 = getDuide7();
        Boolean duide8 = getDuide8();
        boolean userNewGuideMakeVideo = getUserNewGuideMakeVideo();
        boolean userNewGuideProgress = getUserNewGuideProgress();
        boolean userNewGuideHeader = getUserNewGuideHeader();
        boolean userNewGuidePlan = getUserNewGuidePlan();
        boolean userNewGuideLevel = getUserNewGuideLevel();
        boolean userNewGuideSub = getUserNewGuideSub();
        boolean userNewGuidePlayMode = getUserNewGuidePlayMode();
        boolean userNewGuideTarget = getUserNewGuideTarget();
        boolean userNewGuideCamera = getUserNewGuideCamera();
        boolean userNewGuideMakeVideoTips = getUserNewGuideMakeVideoTips();
        boolean userNewGuidePractice = getUserNewGuidePractice();
        boolean userNewGuideIntegral = getUserNewGuideIntegral();
        // isNoShowNewsQuan, isNoOpenInstall and shakeCount are read from the second file, which
        // clear() leaves alone, so writing them back stores the values they already hold.
        boolean isNoShowNewsQuan = getIsNoShowNewsQuan();// 取消显示消息
        boolean isNoOpenInstall = getIsNoOpenInstall();
        boolean userNewGuideLevelHome = getUserNewGuideLevelHome();
        boolean showVideoDetailPop = getShowVideoDetailPop();
        boolean userGuideLearnMode = getUserGuideLearnMode();
        boolean userGuideSubModel2 = getUserGuideSubModel2();
        boolean userGuideSubModel1 = getUserGuideSubModel1();

        String inviteUserId = getInviteUserId();
        int shakeCount = getShakeCount();
        float userLevel = getUserLevel();
        Boolean isWatchPrivacy = getIsWatchPrivacy();
        String deviceIMEI = getDeviceIMEI();
        String registerTime = getRegisterTime();
        int notificationTime = getNotificationTime();
        Boolean updateMind = getUpdateMind();
        // An explain string that was never set reads as "" and is then stored as "", so the key
        // exists after the wipe.
        String exlpain = getExlpain();
        String exlpain1 = getExlpain1();
        Boolean isPlay = getIsPlay();
        Boolean isPlay1 = getIsPlay1();
        int subtitleTips1 = getSubtitleTips1();
        int subtitleTips2 = getSubtitleTips2();
        int subtitleTips3 = getSubtitleTips3();
        int subModel = getSubModel();
        // 清空所有
        if (editor != null)
            editor.clear().commit();

        // 重新存储一些不必要在清除范围内的全局变量
        setDeviceUuid(deviceUuid);
        // Each restore is its own commit(), so this step does one disk write per value; if the
        // process stops partway through, only the values already written remain after the wipe.
        setDuide2(duide2);
        setDuide3(duide3);
        setDuide4(duide4);
        setDuide5(duide5);
        setDuide6(duide6);
        setDuide7(duide7);
        setDuide8(duide8);
        setUpdateMind(updateMind);
        setIsPlay(isPlay);
        setIsPlay1(isPlay1);
        setExlpain(exlpain);
        setExlpain1(exlpain1);
        setSubtitleTips1(subtitleTips1);
        setSubtitleTips2(subtitleTips2);
        setSubtitleTips3(subtitleTips3);
        setSubModel(subModel);

        setRegisterTime(registerTime);
        setNotificationTime(notificationTime);
        setUserNewGuideMakeVideo(userNewGuideMakeVideo);
        setUserNewGuideProgress(userNewGuideProgress);
        setUserNewGuideHeader(userNewGuideHeader);
        setUserNewGuidePlan(userNewGuidePlan);
        setUserNewGuideLevel(userNewGuideLevel);
        setUserNewGuideSub(userNewGuideSub);
        setUserNewGuidePlayMode(userNewGuidePlayMode);
        setUserNewGuideTarget(userNewGuideTarget);
        setUserNewGuideCamera(userNewGuideCamera);
        setUserNewGuideMakeVideoTips(userNewGuideMakeVideoTips);
        setUserNewGuidePractice(userNewGuidePractice);
        setUserNewGuideIntegral(userNewGuideIntegral);
        setDeviceIMEI(deviceIMEI);
        setIsWatchPrivacy(isWatchPrivacy);
        // user_level is written back with putFloat, keeping the float type that getUserLevel
        // expects.
        setUserLevel(userLevel);
        setIsNoShowNewsQuan(isNoShowNewsQuan);
        setShakeCount(shakeCount);
        setIsNoOpenInstall(isNoOpenInstall);
        // The invite id is a first-file string and would otherwise be lost in the wipe; it is
        // carried over like the device ids.
        setInviteUserId(inviteUserId);
        setUserNewGuideLevelHome(userNewGuideLevelHome);// 等级显示的引导
        setShowVideoDetailPop(showVideoDetailPop);
        setUserGuideLearnMode(userGuideLearnMode);
        setUserGuideSubModel2(userGuideSubModel2);
        setUserGuideSubModel1(userGuideSubModel1);
    }

    private String USER_AGE_SP_KEY = "user_age";
    private String USER_AGENT_SP_KEY = "user_agent";
    private final String USER_PECIALITY_SP_KEY = "user_peciality";
    private final String USER_IDENTITY_SP_KEY = "user_identity";
    private final String USER_LOCATION_SP_KEY = "user_location";
    private final String USER_LANGUAGE_SP_KEY = "user_language";
    private final String USER_PLAYBACK_MODE = "user_playback_mode";
    private final String USER_SEARCH_DATA = "user_search_data";
    private final String USER_NICK_NAME_SP_KEY = "user_nick_name";
    private final String USER_NAME_SP_KEY = "user_name";
    private final String USER_REAL_NAME_SP_KEY = "user_real_name";
    private final String USER_SIGN_SP_KEY = "user_sign";
    private final String USER_SCHOOL_SP_KEY = "user_school";
    private final String USER_SCHOOL_START_SP_KEY = "user_school_start";
    private final String USER_IMAGE_SP_KEY = "user_image";
    private final String USER_IS_QUESTION_SP_KEY = "user_is_question";
    private final String USER_BACK_IMAGE_SP_KEY = "user_back_image";
    private final String GUIDE_1 = "guide_1";// 引导1

    private final String GUIDE_2 = "guide_2";// 引导2
    private final String GUIDE_3 = "guide_3";// 引导3

    private final String GUIDE_4 = "guide_4";// 引导4
    private final String GUIDE_5 = "guide_5";
    private final String GUIDE_6 = "guide_6";

    private final String GUIDE_7 = "guide_7";
    private final String GUIDE_8 = "guide_8";
    private final String IS_PLAY = "is_play";// 播放
    private final String IS_PLAY1 = "is_play1";// 播放1
    private final String IS_WATCH_PRIVACY = "is_watch_privacy";
    private final String UPDATE_MIND = "update_mind";

    // 用户所在目标
    private final String USER_TARGET = "USER_TARGET";
    private final String EXPLAIN_NAME = "explain_name";
    private final String EXPLAIN_NAME1 = "explain_name1";
    private final String REGISTER_TIME = "register_time";
    private static final String DEVICE_UUID = "device_uuid";
    private static final String DEVICE_IMEI = "device_imei";
    private static final String SUBTITLE_TIPS1 = "subtitle_tips1_new";
    private static final String SUBTITLE_TIPS2 = "subtitle_tips2_new";
    private static final String SUBTITLE_TIPS3 = "subtitle_tips3";
    /**
     * Holds one of the three SUB_MODEL constants below; getSubModel returns SUB_MODEL_NORMAL when
     * nothing is stored.
     */
    private final String SUB_MODEL = "sub_model";// 双语字幕
    /**
     * Public values for setSubModel and getSubModel; nothing in this class checks that a stored
     * int is one of them.
     */
    public final static int SUB_MODEL_NORMAL = 0;
    public final static int SUB_MODEL_GOD = 1;
    public final static int SUB_MODEL_RECOMMEND = 2;
    private final String INVITE_USER_ID = "invite_user_id";
    private final String USER_EXPERIENCE_LEVEL = "user_experience_level";
    private final String USER_NOW_EXPERIENCE = "user_now_experience";
    private final String USER_NEXT_EXPERIENCE = "user_next_experience";
    private final String USER_N_NEXT_EXPERIENCE = "user_n_next_experience";
    private final String USER_LEARN_TOTAL_DAY = "user_learn_total_day";
    private final String GUIDE_NEW_PROGRESS = "guide_new_progress";
    private final String GUIDE_NEW_TARGET = "guide_new_target";
    /**
     * The key text ends in a space, as do several other GUIDE_NEW keys and SHOW_POP_VIDEO_DETAIL;
     * the space is part of the stored key, so editing it would stop existing saved flags from
     * being found.
     */
    private final String GUIDE_NEW_PLAN = "guide_new_plan ";
    private final String GUIDE_NEW_LEVEL = "guide_new_level ";
    private final String GUIDE_NEW_LEVEL_HOME = "guide_new_level_home";// 等级引导
    private final String GUIDE_NEW_SUB = "guide_new_sub ";
    private final String GUIDE_NEW_CAMERA = "guide_new_camera ";// 添加视频中的引导
    private final String GUIDE_NEW_PLAY_MODE = "guide_new_play_mode";
    private final String GUIDE_NEW_MAKE_VIDEO = "guide_new_make_video ";
    private final String GUIDE_NEW_MAKE_VIDEO_TIPS = "guide_new_make_video_tips ";// 字幕
    private final String GUIDE_NEW_PRACTICE = "guide_new_practice ";
    private final String GUIDE_NEW_INTEGRAL = "guide_new_integral";
    private final String GUIDE_NEW_HEADER_NEW = "guide_new_header_new ";
    private final String NEWBIE_TASK_COUNT = "newbie_task_count";
    private final String SIGN_IN_TIME = "sing_in_time";
    private final String LAST_SHOOT_LABEL = "last_shoot_label";
    private final static String CREDIT_EXPERIENCE_START = "credit_experience_start";
    private final static String CREDIT_EXPERIENCE_END = "credit_experience_end";
    private final static String CREDIT_OUTPUT_START = "credit_output_start";
    private final static String CREDIT_OUTPUT_END = "credit_output_end";
    private final static String VERSION_DIALOG_SHOW_TIME = "version_dialog_show_time";
    /**
     * The stored key text is spelled differently from the constant's name; only the text matters
     * when reading saved values.
     */
    private final String NEW_MODEO_SELECT_GUIDE_SHOW = "new_medeo_select_guide_show";
    private final String NEW_HOME_GUIDE_SHOW = "new_home_guide_show";
    private final String USER_TODAY_STUDY_TIME = "user_today_study_time";
    private final String USER_TOTAL_STUDY_TIME = "user_total_study_time";
    private final String IS_NO_OPEN_FORM_OPENINSTALL = "is_no_open_form_openinstall";
    private final String IS_NO_SHOW_NEWS_MESSAGSG_QUAN = "is_no_show_news_messages_quan";// 取消显示消息
    private final String IS_UPLOADING = "is_uploading";
    private final String USER_TYPE_IPHONE = "user_type_iphone";
    private final String USER_INTEGRAL = "user_integral";// 用户积分
    private final String USER_OUT_PRI_COUNT = "user_out_pri_count";// 上传公开视频数
    private final String SHAKE_COUNT = "shake_count";
    private final String USER_VERSION = "user_version";// 用户版本
    private final String SHOW_POP_VIDEO_DETAIL = "show_pop_video_detail ";// 是否显示了视频详情弹框


    private final String USER_TOTAL_EXPERIENCE = "USER_TOTAL_EXPERIENCE";
    private final String USER_OUTPUT_COUNT = "user_output_count";// 输出值
    private final String USER_TARGET_DURATION = "user_target_duration";// 目标时长
    private final String USER_CREDIT_COUNT = "user_credit_count";
    private final String USER_LEVEL_SP_KEY = "user_level";
    private final String USER_GUIDE_LEARN_MODEL = "user_guide_learn_model";
    private final String USER_GUIDE_SUB_MODEL_1 = "user_guide_sub_model_1";
    private final String USER_GUIDE_SUB_MODEL_2 = "user_guide_sub_model_2";

    /**
     * These message-time keys all live in the first file, so the wipe erases them; several of
     * their getters below fall back to a fixed non-empty time string rather than "".
     */
    private static String COMMENT_NEWS_TIME = "comment_news_time";
    private static String FANS_NEWS_TIME = "fans_news_time";
    private static String SYSTEM_NEWS_TIME = "system_news_time";
    private static String OTHER_NEWS_TIME = "other_news_time";
    private static String SYSTEM_NEWS_TITLE = "system_news_title";
    private static String OTHER_NEWS_TITLE = "other_news_title";
    private static String LIKE_NEWS_TIME = "like_news_time";
    private static String AIT_NEWS_TIME = "ait_news_time";
    private static String LOOK_SYSTEM_NEWS_TIME = "look_news_time";
    private static String LOOK_FANS_NEWS_TIME = "look_fans_news_time";
    private static String HELP_NEWS_TIME = "help_news_time";
    private static String LOOK_LIKE_NEWS_TIME = "look_like_news_time";
    private static String LOOK_COMMENT_NEWS_TIME = "look_comment_news_time";
    private static String LOOK_ALT_NEWS_TIME = "look_alt_news_time";
    private static String LOOK_OTHER_NEWS_TIME = "look_other_news_time";
    private static String CHANNEL = "channel";
    private static String USER_CONTRIBUTOR = "user_contributor";
    /**
     * Session time and count are kept as two independent pairs, plain and "_new"; writing one pair
     * never touches the other.
     */
    private static String SESSION_ID_TIME = "session_id_time";
    private static String SESSION_ID_TIME_NEW = "session_id_time_new";
    private static String SESSION_ID_COUNT = "session_id_count";
    private static String SESSION_ID_COUNT_NEW = "session_id_count_new";
    private static String IS_NO_REG_FOR_IPHONE = "is_no_reg_for_iphone";

    public void setNewbieTaskCount(int count) {
        editor.putInt(NEWBIE_TASK_COUNT, count).commit();
    }

    public int getNewbieTaskCount() {
        // The default of -1 lets a caller tell "never stored" apart from a stored count of 0.
        return preferences.getInt(NEWBIE_TASK_COUNT, -1);
    }

    public void setSignInTime(long count) {
        editor.putLong(SIGN_IN_TIME, count).commit();
    }

    public long getSignInTime() {
        // Returns 0 until a sign-in time is stored; the value is a long and is erased by the wipe.
        return preferences.getLong(SIGN_IN_TIME, 0);
    }

    public void setLastShootLabel(String count) {
        editor.putString(LAST_SHOOT_LABEL, count).commit();
    }

    public String getLastShootLabel() {
        // Returns "" until a label is stored.
        return preferences.getString(LAST_SHOOT_LABEL, "");
    }

    public void setNewModeoSelectShow(boolean show) {
        // Writes to the second file, so this flag outlives cleanSharedPreference without being
        // restored.
        ykEditor.putBoolean(NEW_MODEO_SELECT_GUIDE_SHOW, show).commit();
    }

    public boolean getNewModeoSelectShow() {
        // Returns true until something stores false, unlike most flags here, which default to
        // false.
        return ykPreferences.getBoolean(NEW_MODEO_SELECT_GUIDE_SHOW, true);
    }

    public void setNewHomeGuideShow(boolean show) {
        ykEditor.putBoolean(NEW_HOME_GUIDE_SHOW, show).commit();
    }

    public boolean getNewHomeGuideShow() {
        // Same rule as getNewModeoSelectShow: second file, true until set to false.
        return ykPreferences.getBoolean(NEW_HOME_GUIDE_SHOW, true);
    }

    public void setUserTotalStudyTime(long count) {
        // Total and today study times are separate longs with default 0; nothing here derives one
        // from the other, and both are erased by the wipe.
        editor.putLong(USER_TOTAL_STUDY_TIME, count).commit();
    }

    public long getUserTotalStudyTime() {
        return preferences.getLong(USER_TOTAL_STUDY_TIME, 0);
    }

    public void setUserTodayStudyTime(long count) {
        editor.putLong(USER_TODAY_STUDY_TIME, count).commit();
    }

    public long getUserTodayStudyTime() {
        return preferences.getLong(USER_TODAY_STUDY_TIME, 0);
    }

    public void setIsNoOpenInstall(boolean isNoOpenInstall) {
        // Second-file flag, so it outlasts the wipe even though cleanSharedPreference also writes
        // it back.
        ykEditor.putBoolean(IS_NO_OPEN_FORM_OPENINSTALL, isNoOpenInstall).commit();
    }

    public boolean getIsNoOpenInstall() {
        return ykPreferences.getBoolean(IS_NO_OPEN_FORM_OPENINSTALL, false);
    }

    public void setIsNoShowNewsQuan(boolean quan) {
        ykEditor.putBoolean(IS_NO_SHOW_NEWS_MESSAGSG_QUAN, quan).commit();
    }

    public boolean getIsNoShowNewsQuan() {
        // Second file; false until set.
        return ykPreferences.getBoolean(IS_NO_SHOW_NEWS_MESSAGSG_QUAN, false);// 默认显示消息
    }

    public void setUserIntegral(String user_integral) {
        // Points are kept as a String, not a number, so any arithmetic on them needs parsing
        // first; default is "".
        editor.putString(USER_INTEGRAL, user_integral).commit();
    }

    public String getUserIntegral() {
        return preferences.getString(USER_INTEGRAL, "");
    }

    public void setUserOutPriCount(int count) {
        // Second file; 0 until set, and not read by cleanSharedPreference, yet still survives it.
        ykEditor.putInt(USER_OUT_PRI_COUNT, count).commit();
    }

    public int getUserOutPriCount() {
        return ykPreferences.getInt(USER_OUT_PRI_COUNT, 0);
    }

    public void setShakeCount(int count) {
        // Second file; cleanSharedPreference reads and writes this count back, which keeps the
        // same value.
        ykEditor.putInt(SHAKE_COUNT, count).commit();
    }

    public int getShakeCount() {
        return ykPreferences.getInt(SHAKE_COUNT, 0);
    }

    public void setUserType(int user_type) {
        editor.putInt(USER_TYPE_IPHONE, user_type).commit();
    }

    public int getUserType() {
        // Defaults to 6 when no type is stored; getUserVersion uses the same default.
        return preferences.getInt(USER_TYPE_IPHONE, 6);
    }

    public void setUserVersion(int user_sion) {
        editor.putInt(USER_VERSION, user_sion).commit();
    }

    public int getUserVersion() {
        return preferences.getInt(USER_VERSION, 6);
    }

    public void setUserTotalExperience(int total) {
        editor.putInt(USER_TOTAL_EXPERIENCE, total).commit();
    }

    public int getUserTotalExperience() {
        // Defaults to 1 rather than 0.
        return preferences.getInt(USER_TOTAL_EXPERIENCE, 1);
    }

    public void setUserOutputCount(int total) {
        editor.putInt(USER_OUTPUT_COUNT, total).commit();
    }

    public int getUserOutputCount() {
        return preferences.getInt(USER_OUTPUT_COUNT, 0);
    }

    public void setUserTargetDuration(int total) {
        editor.putInt(USER_TARGET_DURATION, total).commit();
    }

    public int getUserTargetDuration() {
        // Defaults to 15 * 60 = 900 when no duration is stored.
        return preferences.getInt(USER_TARGET_DURATION, 15 * 60);
    }

    public void setUserCrediteCount(int total) {
        editor.putInt(USER_CREDIT_COUNT, total).commit();
    }

    public int getUserCrediteCount() {
        // Credit count is an int, default 0, erased by the wipe.
        return preferences.getInt(USER_CREDIT_COUNT, 0);
    }

    public void setUserContributor(String contributor) {
        editor.putString(USER_CONTRIBUTOR, contributor).commit();
    }

    public String getUserContributor() {
        return preferences.getString(USER_CONTRIBUTOR, "");
    }

    public void setSystemNewsTitle(String title) {
        editor.putString(SYSTEM_NEWS_TITLE, title).commit();
    }

    public String getSystemNewsTitle() {
        return preferences.getString(SYSTEM_NEWS_TITLE, "");
    }

    public void setChannel(String channel) {
        editor.putString(CHANNEL, channel).commit();
    }

    public String getChannel() {
        // Channel string, "" until set; erased by the wipe and not restored.
        return preferences.getString(CHANNEL, "");
    }

    public void setOtherNewsTitle(String title) {
        editor.putString(OTHER_NEWS_TITLE, title).commit();
    }

    public String getOtherNewsTitle() {
        return preferences.getString(OTHER_NEWS_TITLE, "");
    }

    public void setSystemNewsTime(String time) {
        editor.putString(SYSTEM_NEWS_TIME, time).commit();
    }

    public String getSystemNewsTime() {
        // News times are stored as Strings, not longs; the system time defaults to "".
        return preferences.getString(SYSTEM_NEWS_TIME, "");
    }

    public void setOtherNewsTime(String time) {
        editor.putString(OTHER_NEWS_TIME, time).commit();
    }

    public String getOtherNewsTime() {
        return preferences.getString(OTHER_NEWS_TIME, "");
    }

    public Long getSessionIdTime() {
        // An absent key returns the current System.currentTimeMillis(), so two reads before any
        // set give different values; the result is boxed to Long.
        return preferences.getLong(SESSION_ID_TIME, System.currentTimeMillis());
    }

    public void setSessionIdTime(Long time) {
        // The Long parameter is unboxed for putLong, so passing null throws a
        // NullPointerException.
        editor.putLong(SESSION_ID_TIME, time).commit();
    }

    public void setSessionIdCount(int count) {
        editor.putInt(SESSION_ID_COUNT, count).commit();
    }

    public int getSessionIdCount() {
        // Old-pair count, default 0.
        return preferences.getInt(SESSION_ID_COUNT, 0);
    }

    public void setSessionIdCountNew(int count) {
        editor.putInt(SESSION_ID_COUNT_NEW, count).commit();
    }

    public int getSessionIdCountNew() {
        return preferences.getInt(SESSION_ID_COUNT_NEW, 0);
    }

    public Long getSessionIdTimeNew() {
        // Same rule as getSessionIdTime: current time while nothing is stored.
        return preferences.getLong(SESSION_ID_TIME_NEW, System.currentTimeMillis());
    }

    public void setSessionIdTimeNew(Long time) {
        // As with setSessionIdTime, a null argument throws when unboxed.
        editor.putLong(SESSION_ID_TIME_NEW, time).commit();
    }

    public void setLikeNewsTime(String title) {
        editor.putString(LIKE_NEWS_TIME, title).commit();
    }

    public String getLikeNewsTime() {
        // Defaults to "", unlike the comment and at-mention times below.
        return preferences.getString(LIKE_NEWS_TIME, "");
    }

    public void setCommentNewsTime(String title) {
        editor.putString(COMMENT_NEWS_TIME, title).commit();
    }

    public String getCommentNewsTime() {
        // Falls back to a fixed non-empty time string, so a caller never sees "" here before a
        // first set.
        return preferences.getString(COMMENT_NEWS_TIME, "1555932463");
    }

    public void setAitNewsTime(String title) {
        editor.putString(AIT_NEWS_TIME, title).commit();
    }

    public String getAitNewsTime() {
        return preferences.getString(AIT_NEWS_TIME, "1555932463");
    }

    public void setFansNewsTime(String title) {
        editor.putString(FANS_NEWS_TIME, title).commit();
    }

    public String getFansNewsTime() {
        // Defaults to "", while the look-fans time below falls back to the fixed string.
        return preferences.getString(FANS_NEWS_TIME, "");
    }

    public void setLookHelpNewsTime(String title) {
        editor.putString(HELP_NEWS_TIME, title).commit();
    }

    public String getLookHelpNewsTime() {
        // Reads HELP_NEWS_TIME, the key setLookHelpNewsTime writes; same fixed fallback as the
        // comment time.
        return preferences.getString(HELP_NEWS_TIME, "1555932463");
    }

    public void setLookFansNewsTime(String title) {
        editor.putString(LOOK_FANS_NEWS_TIME, title).commit();
    }

    public String getLookFansNewsTime() {
        return preferences.getString(LOOK_FANS_NEWS_TIME, "1555932463");
    }

    public void setLookAltNewsTime(String title) {
        editor.putString(LOOK_ALT_NEWS_TIME, title).commit();
    }

    public String getLookAltNewsTime() {
        return preferences.getString(LOOK_ALT_NEWS_TIME, "1555932463");
    }

    public void setLookCommentNewsTime(String title) {
        editor.putString(LOOK_COMMENT_NEWS_TIME, title).commit();
    }

    public String getLookCommentNewsTime() {
        return preferences.getString(LOOK_COMMENT_NEWS_TIME, "1555932463");
    }

    public void setLookLikeNewsTime(String title) {
        editor.putString(LOOK_LIKE_NEWS_TIME, title).commit();
    }

    public String getLookLikeNewsTime() {
        return preferences.getString(LOOK_LIKE_NEWS_TIME, "1555932463");
    }

    public void setLookSystemNewstime(String title) {
        editor.putString(LOOK_SYSTEM_NEWS_TIME, title).commit();
    }

    public String getLookSystemNewsTime() {
        // Reads LOOK_SYSTEM_NEWS_TIME, stored under the text "look_news_time"; fixed fallback as
        // above.
        return preferences.getString(LOOK_SYSTEM_NEWS_TIME, "1555932463");
    }

    public void setLookOhterNewstime(String time) {
        editor.putString(LOOK_OTHER_NEWS_TIME, time).commit();
    }

    public String getLookOthermNewsTime() {
        // Same fixed fallback string as the other look times.
        return preferences.getString(LOOK_OTHER_NEWS_TIME, "1555932463");
    }

    public int getSubtitleTips1() {
        // Subtitle tip counters default to 0 and are carried across the wipe.
        return preferences.getInt(SUBTITLE_TIPS1, 0);
    }

    public void setSubtitleTips1(int subtitle1) {
        editor.putInt(SUBTITLE_TIPS1, subtitle1).commit();
    }

    public int getSubModel() {
        // Returns SUB_MODEL_NORMAL (0) until a mode is stored.
        return preferences.getInt(SUB_MODEL, SUB_MODEL_NORMAL);
    }

    public void setSubModel(int subModel) {
        editor.putInt(SUB_MODEL, subModel).commit();
    }

    public int getSubtitleTips2() {
        return preferences.getInt(SUBTITLE_TIPS2, 0);
    }

    public void setSubtitleTips2(int subtitle2) {
        editor.putInt(SUBTITLE_TIPS2, subtitle2).commit();
    }

    public int getSubtitleTips3() {
        return preferences.getInt(SUBTITLE_TIPS3, 0);
    }

    public void setSubtitleTips3(int subtitle3) {
        editor.putInt(SUBTITLE_TIPS3, subtitle3).commit();
    }

    public void setUserLevel(float level) {
        editor.putFloat(USER_LEVEL_SP_KEY, level).commit();
    }

    public float getUserLevel() {
        // Defaults to 10.0f; cleanSharedPreference carries the value across the wipe.
        return preferences.getFloat(USER_LEVEL_SP_KEY, 10.0f);
    }

    public String getNowVideoByAuthor() {
        return preferences.getString(NOW_VIDEO_BY_AUTHOR, "");
    }

    public void setNowVideoByAuthor(String author) {
        editor.putString(NOW_VIDEO_BY_AUTHOR, author).commit();
    }

    public String getNowVideoByName() {
        return preferences.getString(NOW_VIDEO_BY_NAME, "");
    }

    public void setNowVideoByName(String videoName) {
        editor.putString(NOW_VIDEO_BY_NAME, videoName).commit();
    }

    public String getNowCommentByVideo() {
        // Comment text for the current video, "" until set.
        return preferences.getString(NOW_COMMENT_BY_VIDEO, "");
    }

    public void setNowCommentByVideo(String comment) {
        editor.putString(NOW_COMMENT_BY_VIDEO, comment).commit();
    }

    public String getToken() {
        // Returns "" when no token is stored, so an empty string is the no-token result.
        return preferences.getString(USER_TOKEN_SP_KEY, "");
    }

    public String getSessionKey() {
        return preferences.getString(USER_SESSION_KEY, "");
    }

    public void setToken(String token) {
        // commit() has written the value before it returns, so a getToken right after sees the new
        // token.
        editor.putString(USER_TOKEN_SP_KEY, token).commit();
    }

    public void setSessionKey(String token) {
        editor.putString(USER_SESSION_KEY, token).commit();
    }

    public String getUserId() {
        // "" until set; the wipe leaves it empty.
        return preferences.getString(USER_ID_SP_KEY, "");
    }

    public void setUserId(String userId) {
        editor.putString(USER_ID_SP_KEY, userId).commit();
    }

    public Boolean getIsUploading() {
        // Boxed from the primitive getBoolean, so never null; false until set.
        return preferences.getBoolean(IS_UPLOADING, false);
    }

    /**
     * This boolean overload stores the is_uploading flag read by getIsUploading, while the String
     * overload above stores the user id; Java picks between them by argument type.
     */
    public void setUserId(boolean isUploading) {
        editor.putBoolean(IS_UPLOADING, isUploading).commit();
    }

    public String getUserNickName() {
        return preferences.getString(USER_NICK_NAME_SP_KEY, "");
    }

    public void setUserNickName(String userNickName) {
        // Passes the nickname to Logs.e before saving it.
        Logs.e("user_nick_name:" + userNickName);
        editor.putString(USER_NICK_NAME_SP_KEY, userNickName).commit();
    }

    public void setUserIsQuestion(int isQuestion) {
        editor.putInt(USER_IS_QUESTION_SP_KEY, isQuestion).commit();
    }

    public int getUserIsQuestion() {
        // Int flag, 0 until set.
        return preferences.getInt(USER_IS_QUESTION_SP_KEY, 0);
    }

    public String getUserName() {
        return preferences.getString(USER_NAME_SP_KEY, "");
    }

    public void setUserName(String userName) {
        editor.putString(USER_NAME_SP_KEY, userName).commit();
    }

    public String getUserRealName() {
        return preferences.getString(USER_REAL_NAME_SP_KEY, "");
    }

    public void setUserRealName(String userRealName) {
        editor.putString(USER_REAL_NAME_SP_KEY, userRealName).commit();
    }

    public String getUserSign() {
        return preferences.getString(USER_SIGN_SP_KEY, "");
    }

    // 用户语言
    public void setUserLanguage(String userLanguage) {
        // Language string, "" until set; separate from the int read by getSettingLanguage.
        editor.putString(USER_LANGUAGE_SP_KEY, userLanguage).commit();
    }

    public String getUserLanguage() {
        return preferences.getString(USER_LANGUAGE_SP_KEY, "");
    }

    // 用户默认播放模式
    public void setUserPlaybackMode(int playbackMode) {
        editor.putInt(USER_PLAYBACK_MODE, playbackMode).commit();
    }

    public int getUserPlaybackMode() {
        // Defaults to 1 when no playback mode is stored.
        return preferences.getInt(USER_PLAYBACK_MODE, 1);
    }

    // 用户位置
    public void setUserLocation(String userLocation) {
        editor.putString(USER_LOCATION_SP_KEY, userLocation).commit();
    }

    public String getUserLocation() {
        return preferences.getString(USER_LOCATION_SP_KEY, "");
    }

    // 用户身份
    public void setUserIdentity(String userIdentity) {
        editor.putString(USER_IDENTITY_SP_KEY, userIdentity).commit();
    }

    public String getUserIdentity() {
        return preferences.getString(USER_IDENTITY_SP_KEY, "");
    }

    // 用户专长
    public void setUserPeciality(String userPeciality) {
        editor.putString(USER_PECIALITY_SP_KEY, userPeciality).commit();
    }

    public String getUserPeciality() {
        return preferences.getString(USER_PECIALITY_SP_KEY, "");
    }

    public void setUserAgent(String userAgent) {
        // Stored as given; "" until set and erased by the wipe.
        editor.putString(USER_AGENT_SP_KEY, userAgent).commit();
    }

    public String getUserAgent() {
        return preferences.getString(USER_AGENT_SP_KEY, "");
    }

    // 用户年龄
    public void setUserAge(String userAge) {
        editor.putString(USER_AGE_SP_KEY, userAge).commit();
    }

    public String getUserAge() {
        return preferences.getString(USER_AGE_SP_KEY, "");
    }

    // 用户入学时间
    public void setUserSchoolStartTime(String userSchoolStartTime) {
        editor.putString(USER_SCHOOL_START_SP_KEY, userSchoolStartTime).commit();
    }

    public String getUserSchoolStartTime() {
        return preferences.getString(USER_SCHOOL_START_SP_KEY, "");
    }

    // 用户学校
    public void setUserSchool(String userSchool) {
        editor.putString(USER_SCHOOL_SP_KEY, userSchool).commit();
    }

    public String getUserSchool() {
        return preferences.getString(USER_SCHOOL_SP_KEY, "");
    }

    // 用户图片
    public void setUserImage(String userImage) {
        editor.putString(USER_IMAGE_SP_KEY, userImage).commit();
    }

    public String getUserImage() {
        return preferences.getString(USER_IMAGE_SP_KEY, "");
    }

    // 用户背景图片
    public void setUserBackImage(String userBackImage) {
        editor.putString(USER_BACK_IMAGE_SP_KEY, userBackImage).commit();
    }

    public String getUserBackImage() {
        return preferences.getString(USER_BACK_IMAGE_SP_KEY, "");
    }

    public void setUserSign(String userSign) {
        editor.putString(USER_SIGN_SP_KEY, userSign).commit();
    }

    public String getTelephone() {
        return preferences.getString(USER_TELEPHONE_SP_KEY, "");
    }

    public void setTelephone(String telephone) {
        editor.putString(USER_TELEPHONE_SP_KEY, telephone).commit();
    }

    public String getDeviceUuid() {
        // "" until set; one of the values cleanSharedPreference carries across the wipe.
        return preferences.getString(DEVICE_UUID, "");
    }

    public void setDeviceUuid(String deviceUuid) {
        editor.putString(DEVICE_UUID, deviceUuid).commit();
    }

    // 用户目标
    public String getUserTarget() {
        // Target string, "" until set; cleared by the wipe and not restored.
        return preferences.getString(USER_TARGET, "");
    }

    public void setUserTarget(String userTarget) {
        editor.putString(USER_TARGET, userTarget).commit();
    }

    public String getDeviceIMEI() {
        // Carried across the wipe like the uuid.
        return preferences.getString(DEVICE_IMEI, "");
    }

    public void setDeviceIMEI(String deviceIMEI) {
        editor.putString(DEVICE_IMEI, deviceIMEI).commit();
    }

    // 搜索数据缓存
    public String getSearchData() {
        // The whole search cache is one string under one key; "" until set.
        return preferences.getString(USER_SEARCH_DATA, "");
    }

    public void setSearchData(String searchData) {
        editor.putString(USER_SEARCH_DATA, searchData).commit();
    }

    public Boolean getDuide1() {
        // GUIDE_1 is the one numbered guide flag that cleanSharedPreference does not keep.
        return preferences.getBoolean(GUIDE_1, false);
    }

    public void setDuide1(boolean duide) {
        editor.putBoolean(GUIDE_1, duide).commit();
    }

    // 进入引导2
    public Boolean getDuide2() {
        // Guides 2 to 8 are all read and restored by cleanSharedPreference; each defaults to
        // false.
        return preferences.getBoolean(GUIDE_2, false);
    }

    public void setDuide2(boolean duide) {
        editor.putBoolean(GUIDE_2, duide).commit();
    }

    // 进入引导3
    public Boolean getDuide3() {
        return preferences.getBoolean(GUIDE_3, false);
    }

    public void setDuide3(boolean duide) {
        editor.putBoolean(GUIDE_3, duide).commit();
    }

    // 进入引导4
    public Boolean getDuide4() {
        return preferences.getBoolean(GUIDE_4, false);
    }

    public void setDuide4(boolean duide) {
        editor.putBoolean(GUIDE_4, duide).commit();
    }

    // 进入引导5
    public Boolean getDuide5() {
        return preferences.getBoolean(GUIDE_5, false);
    }

    public void setDuide5(boolean duide) {
        editor.putBoolean(GUIDE_5, duide).commit();
    }

    // 进入引导6
    public Boolean getDuide6() {
        return preferences.getBoolean(GUIDE_6, false);
    }

    public void setDuide7(boolean duide) {
        editor.putBoolean(GUIDE_7, duide).commit();
    }

    public Boolean getDuide7() {
        return preferences.getBoolean(GUIDE_7, false);
    }

    public void setDuide8(boolean duide) {
        editor.putBoolean(GUIDE_8, duide).commit();
    }

    public Boolean getDuide8() {
        return preferences.getBoolean(GUIDE_8, false);
    }

    public void setDuide6(boolean duide) {
        // GUIDE_6 setter sits apart from its getter but uses the same key.
        editor.putBoolean(GUIDE_6, duide).commit();
    }

    public void setIsPlay(boolean play) {
        editor.putBoolean(IS_PLAY, play).commit();
    }

    public Boolean getIsPlay() {
        // Both play flags default to false and survive the wipe.
        return preferences.getBoolean(IS_PLAY, false);
    }

    public void setIsPlay1(boolean play) {
        editor.putBoolean(IS_PLAY1, play).commit();
    }

    public Boolean getIsPlay1() {
        return preferences.getBoolean(IS_PLAY1, false);
    }

    public void setIsWatchPrivacy(boolean watchPrivacy) {
        editor.putBoolean(IS_WATCH_PRIVACY, watchPrivacy).commit();
    }

    public Boolean getIsWatchPrivacy() {
        // false until set; carried across the wipe.
        return preferences.getBoolean(IS_WATCH_PRIVACY, false);
    }

    public void setUpdateMind(boolean update) {
        editor.putBoolean(UPDATE_MIND, update).commit();
    }

    public Boolean getUpdateMind() {
        // false until set; carried across the wipe.
        return preferences.getBoolean(UPDATE_MIND, false);
    }

    public String getExlpain() {
        // "" until set; both explain strings are carried across the wipe.
        return preferences.getString(EXPLAIN_NAME, "");
    }

    public void setExlpain(String name) {
        editor.putString(EXPLAIN_NAME, name).commit();
    }

    // 邀请id
    public String getInviteUserId() {
        // "" until set; carried across the wipe.
        return preferences.getString(INVITE_USER_ID, "");
    }

    public void setInviteUserId(String userId) {
        editor.putString(INVITE_USER_ID, userId).commit();
    }

    public String getExlpain1() {
        return preferences.getString(EXPLAIN_NAME1, "");
    }

    public void setExlpain1(String name) {
        editor.putString(EXPLAIN_NAME1, name).commit();
    }

    public void setRegisterTime(String registerTime) {
        editor.putString(REGISTER_TIME, registerTime).commit();
    }

    public String getRegisterTime() {
        // "" until set; carried across the wipe.
        return preferences.getString(REGISTER_TIME, "");
    }

    public void setNotificationTime(int notificationTime) {
        editor.putInt(NOTIFICATION_TIME, notificationTime).commit();
    }

    public int getNotificationTime() {
        // 0 until set; carried across the wipe.
        return preferences.getInt(NOTIFICATION_TIME, 0);
    }

    /**
     * Declared after the methods that use it; Java resolves the field by name, so its position
     * does not matter.
     */
    private final static String NOTIFICATION_TIME = "notification_time";

    public boolean getUserNewGuideTarget() {
        // Every GUIDE_NEW flag defaults to false, and all of them except none are read and
        // restored by cleanSharedPreference.
        return preferences.getBoolean(GUIDE_NEW_TARGET, false);
    }

    public void setUserNewGuideTarget(boolean newGuide) {
        editor.putBoolean(GUIDE_NEW_TARGET, newGuide).commit();
    }

    public boolean getUserNewGuideProgress() {
        return preferences.getBoolean(GUIDE_NEW_PROGRESS, false);
    }

    public void setUserNewGuideProgress(boolean newGuide) {
        editor.putBoolean(GUIDE_NEW_PROGRESS, newGuide).commit();
    }

    public boolean getUserNewGuidePlayMode() {
        return preferences.getBoolean(GUIDE_NEW_PLAY_MODE, false);
    }

    public void setUserNewGuidePlayMode(boolean newGuide) {
        editor.putBoolean(GUIDE_NEW_PLAY_MODE, newGuide).commit();
    }

    public boolean getUserNewGuideSub() {
        return preferences.getBoolean(GUIDE_NEW_SUB, false);
    }

    public void setUserNewGuideSub(boolean newGuide) {
        editor.putBoolean(GUIDE_NEW_SUB, newGuide).commit();
    }

    public boolean getUserNewGuideMakeVideo() {
        return preferences.getBoolean(GUIDE_NEW_MAKE_VIDEO, false);
    }

    public void setUserNewGuideMakeVideo(boolean newGuide) {
        editor.putBoolean(GUIDE_NEW_MAKE_VIDEO, newGuide).commit();
    }

    public boolean getUserNewGuideMakeVideoTips() {
        return preferences.getBoolean(GUIDE_NEW_MAKE_VIDEO_TIPS, false);
    }

    public void setUserNewGuideMakeVideoTips(boolean newGuide) {
        editor.putBoolean(GUIDE_NEW_MAKE_VIDEO_TIPS, newGuide).commit();
    }

    public boolean getUserNewGuideHeader() {
        return preferences.getBoolean(GUIDE_NEW_HEADER_NEW, false);
    }

    public void setUserNewGuideHeader(boolean newGuide) {
        editor.putBoolean(GUIDE_NEW_HEADER_NEW, newGuide).commit();
    }

    public boolean getUserNewGuideLevel() {
        return preferences.getBoolean(GUIDE_NEW_LEVEL, false);
    }

    public void setUserNewGuideLevel(boolean newGuide) {
        editor.putBoolean(GUIDE_NEW_LEVEL, newGuide).commit();
    }

    public boolean getUserNewGuideLevelHome() {
        return preferences.getBoolean(GUIDE_NEW_LEVEL_HOME, false);
    }

    public void setUserNewGuideLevelHome(boolean newGuide) {
        editor.putBoolean(GUIDE_NEW_LEVEL_HOME, newGuide).commit();
    }

    public boolean getUserNewGuidePractice() {
        return preferences.getBoolean(GUIDE_NEW_PRACTICE, false);
    }

    public void setUserNewGuidePractice(boolean newGuide) {
        editor.putBoolean(GUIDE_NEW_PRACTICE, newGuide).commit();
    }

    public boolean getUserNewGuidePlan() {
        return preferences.getBoolean(GUIDE_NEW_PLAN, false);
    }

    public void setUserNewGuidePlan(boolean newGuide) {
        editor.putBoolean(GUIDE_NEW_PLAN, newGuide).commit();
    }

    public boolean getUserNewGuideIntegral() {
        return preferences.getBoolean(GUIDE_NEW_INTEGRAL, false);
    }

    public void setUserNewGuideIntegral(boolean newGuide) {
        editor.putBoolean(GUIDE_NEW_INTEGRAL, newGuide).commit();
    }

    public boolean getUserNewGuideCamera() {
        return preferences.getBoolean(GUIDE_NEW_CAMERA, false);
    }

    public void setUserNewGuideCamera(boolean newGuide) {
        editor.putBoolean(GUIDE_NEW_CAMERA, newGuide).commit();
    }

    public float getExperienceStart() {
        // Experience and output start and end are floats with default 0, erased by the wipe and
        // not restored.
        return preferences.getFloat(CREDIT_EXPERIENCE_START, 0);
    }

    public void setExperienceStart(float start) {
        editor.putFloat(CREDIT_EXPERIENCE_START, start).commit();
    }

    public float getExperienceEnd() {
        return preferences.getFloat(CREDIT_EXPERIENCE_END, 0);
    }

    public void setExperienceEnd(float start) {
        editor.putFloat(CREDIT_EXPERIENCE_END, start).commit();
    }

    public float getOutputEnd() {
        return preferences.getFloat(CREDIT_OUTPUT_END, 0);
    }

    public void setOutputEnd(float start) {
        editor.putFloat(CREDIT_OUTPUT_END, start).commit();
    }

    public float getOutputStart() {
        return preferences.getFloat(CREDIT_OUTPUT_START, 0);
    }

    public void setOutputStart(float start) {
        editor.putFloat(CREDIT_OUTPUT_START, start).commit();
    }

    public long getVersionTwoDialog() {
        // Stores a long; 0 until set.
        return preferences.getLong(VERSION_DIALOG_SHOW_TIME, 0);
    }

    public void setVersionTwoDialog(long start) {
        editor.putLong(VERSION_DIALOG_SHOW_TIME, start).commit();
    }

    public void setShowVideoDetailPop(boolean isShowPop) {
        editor.putBoolean(SHOW_POP_VIDEO_DETAIL, isShowPop).commit();
    }

    public boolean getShowVideoDetailPop() {
        // false until set; the key text ends in a space, and the value is carried across the wipe.
        return preferences.getBoolean(SHOW_POP_VIDEO_DETAIL, false);
    }

    public void setUserExperienceLevel(int level) {
        editor.putInt(USER_EXPERIENCE_LEVEL, level).commit();
    }

    public int getUserExperienceLevel() {
        // Defaults to 1 rather than 0.
        return preferences.getInt(USER_EXPERIENCE_LEVEL, 1);
    }

    public void setUserNowExperience(long level) {
        editor.putLong(USER_NOW_EXPERIENCE, level).commit();
    }

    public long getUserNowExperience() {
        // Current, next and next-but-one experience are three separate longs, each 0 until set;
        // nothing here keeps them in order.
        return preferences.getLong(USER_NOW_EXPERIENCE, 0);
    }

    public void setUserNextExperienceTotal(long level) {
        editor.putLong(USER_NEXT_EXPERIENCE, level).commit();
    }

    public long getUserNextExperienceTotal() {
        return preferences.getLong(USER_NEXT_EXPERIENCE, 0);
    }

    public void setUserNNextExperienceTotal(long level) {
        editor.putLong(USER_N_NEXT_EXPERIENCE, level).commit();
    }

    public long getUserNNextExperienceTotal() {
        return preferences.getLong(USER_N_NEXT_EXPERIENCE, 0);
    }

    public void setUserLearnTotalDay(int level) {
        editor.putInt(USER_LEARN_TOTAL_DAY, level).commit();
    }

    public int getUserLearnTotalDay() {
        // 0 until set; erased by the wipe.
        return preferences.getInt(USER_LEARN_TOTAL_DAY, 0);
    }

    public boolean getUserGuideLearnMode() {
        // The learn-mode guide and both sub-model guides default to false and are carried across
        // the wipe.
        return preferences.getBoolean(USER_GUIDE_LEARN_MODEL, false);
    }

    public void setUserGuideLearnMode(boolean newGuide) {
        editor.putBoolean(USER_GUIDE_LEARN_MODEL, newGuide).commit();
    }

    public boolean getUserGuideSubModel1() {
        return preferences.getBoolean(USER_GUIDE_SUB_MODEL_1, false);
    }

    public void setUserGuideSubModel1(boolean newGuide) {
        editor.putBoolean(USER_GUIDE_SUB_MODEL_1, newGuide).commit();
    }

    public boolean getUserGuideSubModel2() {
        return preferences.getBoolean(USER_GUIDE_SUB_MODEL_2, false);
    }

    public void setUserGuideSubModel2(boolean newGuide) {
        editor.putBoolean(USER_GUIDE_SUB_MODEL_2, newGuide).commit();
    }

    /**
     * Both keys live in the first file and are not restored by cleanSharedPreference, so after a
     * wipe caption status returns to 1 and the language returns to the device default.
     */
    private static final String CAPTION_STATUS = "caption_status";
    private static final String SETTING_LANGUAGE = "setting_language";

    /**
     * Caption words on the player: 1 shown, 2 hidden. Shown until set.
     */
    public int getCaptionStatus() {
        // Any other stored int is returned unchanged.
        return preferences.getInt(CAPTION_STATUS, 1);
    }

    public void setCaptionStatus(int captionStatus) {
        editor.putInt(CAPTION_STATUS, captionStatus).commit();
    }

    /**
     * Marks that a user has signed in on this device.
     */
    public void setIsNoReg(boolean isNoReg) {
        // First-file flag; erased by the wipe and not restored.
        editor.putBoolean(IS_NO_REG_FOR_IPHONE, isNoReg).commit();
    }

    /**
     * Language of the app's texts: 1 Chinese, 2 English. Until chosen it follows the device.
     */
    public int getSettingLanguage() {
        // Locale.getDefault() is read on each call while nothing is stored, so a device language
        // change changes the result. For example a default locale of zh_CN gives "zh" and so 1,
        // while en_US gives "en" and so 2; any language code other than exactly "zh" yields 2.
        return preferences.getInt(SETTING_LANGUAGE, java.util.Locale.getDefault().getLanguage().equals("zh") ? 1 : 2);
    }

    public void setSettingLanguage(int language) {
        // Once a value is stored, the device locale is no longer consulted.
        editor.putInt(SETTING_LANGUAGE, language).commit();
    }
}
