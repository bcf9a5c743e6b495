package com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ijk.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ijk.controller.ControlWrapper;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ijk.controller.IControlComponent;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ijk.controller.StandardVideoController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The overlay of a feed video hears the player's state and can drive the player. */
@RunWith(RobolectricTestRunner.class)
public class IjkVideoViewTest {

    private final List<Integer> states = new ArrayList<>();
    private ControlWrapper wrapper;

    @Test
    public void overlayIsAttachedAndHearsThePlayerStop() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View overlay = new View(activity);
        StandardVideoController controller = new StandardVideoController(activity);
        controller.addControlComponent(new IControlComponent() {
            @Override
            public void attach(@NonNull ControlWrapper controlWrapper) {
                wrapper = controlWrapper;
            }

            @Override
            public View getView() {
                return overlay;
            }

            @Override
            public void onVisibilityChanged(boolean isVisible, Animation anim) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                states.add(playState);
            }

            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void setProgress(int duration, int position) {
            }

            @Override
            public void onLockStateChanged(boolean isLocked) {
            }
        }, false);

        IjkVideoView video = new IjkVideoView(activity);
        video.setVideoController(controller);
        assertNotNull(wrapper);
        assertSame(controller, overlay.getParent());
        assertSame(video, controller.getParent());

        // Nothing plays yet: the overlay sees no playing video and a zero length.
        assertFalse(wrapper.isPlaying());
        assertEquals(0, wrapper.getDuration());

        video.release();
        assertEquals(IjkVideoView.STATE_IDLE, (int) states.get(states.size() - 1));
    }
}
