/*
 * Shows the privacy consent dialog over plain activities and presses each button in turn. Refusing
 * must dismiss the dialog, leave the stored consent false and finish its host. Agreeing must
 * dismiss the dialog, store true and leave its own host running. The flag is set to false first,
 * so the refusal check does not depend on earlier tests.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The privacy consent: agreeing is remembered, refusing closes the screen that asked. */
@RunWith(RobolectricTestRunner.class)
public class ProtectionAndPrivacyDialogTest {

    @Test
    public void agreeingIsStoredAndRefusingClosesTheHost() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PublicResource.getInstance().setIsWatchPrivacy(false);

        ProtectionAndPrivacyDialog refused = new ProtectionAndPrivacyDialog(host);
        refused.show();
        refused.findViewById(R.id.tv_disagree).performClick();
        assertFalse(refused.isShowing());
        assertFalse(PublicResource.getInstance().getIsWatchPrivacy());
        assertTrue(host.isFinishing());

        // A fresh host is needed, because the first one is already finishing after the refusal.
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        ProtectionAndPrivacyDialog agreed = new ProtectionAndPrivacyDialog(next);
        agreed.show();
        agreed.findViewById(R.id.tv_agree).performClick();
        assertFalse(agreed.isShowing());
        assertTrue(PublicResource.getInstance().getIsWatchPrivacy());
        // The agreeing host is checked as well, so only refusing may finish the screen that asked.
        assertFalse(next.isFinishing());
    }
}
