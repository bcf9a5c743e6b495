/*
 * Drives the profile screen under Robolectric in two checks. The first checks that the signed-in
 * user's own profile offers a background change whose dialog button starts the picker screen and
 * closes the dialog. The second checks that a profile page is registered on the default EventBus
 * while its fragment is attached and is unregistered once that fragment is removed.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.UserInfo;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ChooseOneActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.MineActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.SignedIn;

/** One's own profile page changes its background through the dialog. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileDelegateTest {

    @Test
    public void ownProfileChangesItsBackgroundThroughTheDialog() throws Exception {
        String me = SignedIn.user();
        // The user_id extra is the signed-in id itself, so the page opens as the viewer's own
        // profile.
        MineActivity screen = SignedIn.open(MineActivity.class, new Intent().putExtra("user_id", me));
        View change = screen.findViewById(R.id.tv_change_mine_back);
        // The change control is clicked only after it is shown, because the page fills in after it
        // has loaded.
        Pages.until(screen, "the background change offered", change::isShown);
        change.performClick();
        // Robolectric keeps the most recently shown dialog, which here is the one the click just
        // opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_change).performClick();
        // The started intent must name the picker screen, and by this point the dialog must have
        // closed itself.
        assertEquals(ChooseOneActivity.class.getName(), SignedIn.started().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aClosedProfilePageTakesNoMoreEvents() throws Exception {
        UserInfo info = new UserInfo();
        info.id = SignedIn.user();
        UserProfileDelegate page = new UserProfileDelegate(info);
        AppCompatActivity screen = Pages.open(page);
        assertTrue(EventBus.getDefault().isRegistered(page));
        // The first fragment is removed with commitNow so that its teardown finishes before the
        // next assertion, which expects the page to have left the bus.
        screen.getSupportFragmentManager().beginTransaction().remove(screen.getSupportFragmentManager().getFragments().get(0)).commitNow();
        assertFalse(EventBus.getDefault().isRegistered(page));
    }
}
