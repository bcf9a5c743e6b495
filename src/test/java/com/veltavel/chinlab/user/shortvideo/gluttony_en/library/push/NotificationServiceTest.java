/*
 * Saves three shown pushes through NotificationService, the third reusing the first one's message
 * id. It then reads the JSON list kept in the xg_notifications preferences and checks for two
 * records, newest first, with the repeated id holding its latest title.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Shown pushes are kept newest first, one record per message id. */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    /**
     * Builds a record whose update time is fixed and whose content comes from the id; between
     * calls only the id and title vary.
     */
    private static XGNotification shown(long id, String title) {
        XGNotification n = new XGNotification();
        n.setMsg_id(id);
        n.setTitle(title);
        n.setContent("content " + id);
        n.setUpdate_time("2026-01-01 09:00:00");
        return n;
    }

    @Test
    public void aPushShownAgainReplacesItsRecord() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NotificationService service = NotificationService.getInstance(context);
        service.save(shown(1, "first"));
        service.save(shown(2, "second"));
        // Reuses id 1, so the first record must be replaced and moved to the front rather than
        // added as a third.
        service.save(shown(1, "first again"));

        // Reads the stored list straight from the preferences under the key list, with an empty
        // array as the default.
        JSONArray kept = new JSONArray(context.getSharedPreferences("xg_notifications", Context.MODE_PRIVATE).getString("list", "[]"));
        assertEquals(2, kept.length());
        // The front record is the latest save and carries its newer title.
        assertEquals("first again", kept.getJSONObject(0).getString("title"));
        assertTrue(kept.getJSONObject(1).getString("title").startsWith("second"));
    }
}
