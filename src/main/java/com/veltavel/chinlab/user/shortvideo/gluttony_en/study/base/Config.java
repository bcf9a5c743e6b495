package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base;

/**
 * App-wide constants and the few settings filled in at start-up.
 */
public class Config {

    /**
     * Prefix of the relative media paths the server sends (avatars, covers, videos); it always
     * ends in one "/". The system property app.baseUrl, when set, points it elsewhere.
     */
    public static final String DOWNLOAD_BASE_URL = System.getProperty("app.baseUrl", "https://video.example/").replaceFirst("/+$", "") + "/";

    /**
     * The app's storage root, ending in "/"; set by FileUtil.makeAppDir.
     */
    public static String LOCAL_PATH = "";
    /**
     * Temporary files, below LOCAL_PATH.
     */
    public static final String TEMP_PATH = ".temp/";
    /**
     * Folder names below LOCAL_PATH for the recording cache and the saved recordings.
     */
    public static final String SHOOTCACHEPATH = "shoot_cache";
    public static final String SHOOTSAVEPATH = "shoot_save";
    /**
     * Download folder of the videos; set by FileUtil.makeAppDir.
     */
    public static String VIDEO_DOWNLOAD = "";

    /**
     * A level is closed when the start-up settings list its difficulty among the recommended
     * modes.
     */
    public static boolean LEVEL_0_IS_OPEN = true;
    public static boolean LEVEL_1_IS_OPEN = true;
    public static boolean LEVEL_2_IS_OPEN = true;
    public static boolean LEVEL_3_IS_OPEN = true;

    public static String QUESTION_INVESTIGATION;
    public static String INVITATION_LINK;

    /**
     * How many user actions are collected before they are sent; the start-up settings may change it.
     */
    public static int USER_ACTION_NUM = 10;

    /**
     * Drawn anew on each launch; sent as the session of the tracked events, with TRIGGER_COUNT as
     * their sequence.
     */
    public static String UNIQUE_ID;
    public static int TRIGGER_COUNT = 0;

    /**
     * Session number of the day and sequence within it, for UserActionBean and UserNewActionBean.
     */
    public static int session_id;
    public static int sequence_id;
    public static int session_new_id;
    public static int sequence_new_id;
}
