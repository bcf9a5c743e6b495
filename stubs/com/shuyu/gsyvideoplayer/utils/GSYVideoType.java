// Stand-in for GSYVideoPlayer (not served): the process-wide scaling of the video in every player.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    /** Whole video inside the view, keeping its aspect ratio. */
    public static final int SCREEN_TYPE_DEFAULT = 0;
    /** View filled, video cropped to keep its aspect ratio. */
    public static final int SCREEN_TYPE_FULL = 4;

    private static int showType = SCREEN_TYPE_DEFAULT;

    public static int getShowType() {
        return showType;
    }

    public static void setShowType(int type) {
        showType = type;
    }
}
