/*
 * Parses wake-up JSON into OpeninstallBean through the shared GsonUtils instance. A valid payload
 * fills the share type and the video and user ids, and malformed text yields null instead of
 * throwing.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.OpeninstallBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wake-up payload StartActivity parses: a share link's data, or nothing usable. */
@RunWith(RobolectricTestRunner.class)
public class GsonUtilsTest {

    @Test
    public void wakeUpDataParsesIntoTheBeanStartActivityRoutesBy() {
        OpeninstallBean bean = GsonUtils.getInstance().fromJson(
                "{\"user_id\":\"7\",\"share_type\":\"2\",\"video_id\":\"31\",\"from\":\"wx\"}", OpeninstallBean.class);
        // The values are strings in the JSON and come back as the same strings.
        assertEquals("2", bean.getShare_type());
        assertEquals("31", bean.getVideo_id());
        assertEquals("7", bean.getUser_id());
    }

    @Test
    public void unparsableWakeUpDataGivesNull() {
        // Callers must check for null, since bad input does not throw.
        assertNull(GsonUtils.getInstance().fromJson("not json {", OpeninstallBean.class));
    }
}
