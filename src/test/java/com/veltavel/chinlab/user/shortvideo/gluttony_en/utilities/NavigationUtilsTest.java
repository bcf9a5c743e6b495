package com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.message.MessageInnerDelegate;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.NaviPendingIntent;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.TaoTieMessageNewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The app's own links, routed to the screen that the main tabs then open. */
@RunWith(RobolectricTestRunner.class)
public class NavigationUtilsTest {

    public static class Tabs {
        final List<Object> posted = new ArrayList<>();

        @Subscribe
        public void onIntent(Intent intent) {
            posted.add(intent);
        }

        @Subscribe
        public void onPage(NaviPendingIntent page) {
            posted.add(page);
        }
    }

    private final Tabs tabs = new Tabs();

    @Before
    public void listen() {
        EventBus.getDefault().register(tabs);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(tabs);
    }

    @Test
    public void ownLinksOpenTheMessagesAndTheirTabs() {
        NavigationUtils.handlerNativeLink(RuntimeEnvironment.getApplication(), Uri.parse("https://m.videoapp.example/messages"));
        NavigationUtils.handlerNativeLink(RuntimeEnvironment.getApplication(), Uri.parse("https://m.videoapp.example/fans"));
        assertEquals(2, tabs.posted.size());
        Intent messages = (Intent) tabs.posted.get(0);
        assertEquals(TaoTieMessageNewActivity.class.getName(), messages.getComponent().getClassName());
        assertFalse(messages.getBooleanExtra("system", true));
        NaviPendingIntent fans = (NaviPendingIntent) tabs.posted.get(1);
        assertTrue(fans.delegate instanceof MessageInnerDelegate);
        assertTrue(fans.existTitle);
    }

    @Test
    public void otherHostsAndUnknownTargetsOpenNothing() {
        NavigationUtils.handlerNativeLink(RuntimeEnvironment.getApplication(), Uri.parse("https://other.example/messages"));
        NavigationUtils.handlerNativeLink(RuntimeEnvironment.getApplication(), Uri.parse("https://m.videoapp.example/nowhere"));
        NavigationUtils.handlerNativeLink(RuntimeEnvironment.getApplication(), Uri.parse("https://m.videoapp.example/video/1"));
        assertTrue(tabs.posted.isEmpty());
    }
}
