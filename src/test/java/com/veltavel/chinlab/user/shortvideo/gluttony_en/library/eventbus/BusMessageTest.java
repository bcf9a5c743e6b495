/*
 * Registers the test itself as a subscriber on a fresh EventBus, posts one BusMessage,
 * unregisters, and posts another. It then checks that only the first message arrived, with its id
 * and payload intact.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus;

import static org.junit.Assert.assertEquals;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** A screen's subscriber receives the code and payload another screen posts. */
public class BusMessageTest {
    /**
     * onMessageEvent fills this list; JUnit makes a new test instance for each test, so the list
     * starts empty.
     */
    private final List<BusMessage> received = new ArrayList<>();

    @Subscribe
    public void onMessageEvent(BusMessage message) {
        received.add(message);
    }

    @Test
    public void postedMessageReachesTheSubscriberWithCodeAndPayload() {
        // A privately built bus keeps these posts away from subscribers on the default bus.
        EventBus bus = EventBus.builder().build();
        bus.register(this);
        bus.post(new BusMessage(39, "level-3"));
        bus.unregister(this);
        // This message is posted after unregistering, so it must not be received.
        bus.post(new BusMessage(40, null));

        // Exactly one message arrived, which shows the unregister took effect.
        assertEquals(1, received.size());
        assertEquals(39, received.get(0).getId());
        // getMsg gives the payload untyped, so it is cast to compare it as a String.
        assertEquals("level-3", (String) received.get(0).getMsg());
    }
}
