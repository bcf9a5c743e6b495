package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.utils.datainfo;

/**
 * Caption attribute flags.
 */
public class CaptionInfo {
    /** Marks a caption attribute as set by the user, so it is applied when the caption is rebuilt. */
    public static final int ATTRIBUTE_USED_FLAG = 1;
}
