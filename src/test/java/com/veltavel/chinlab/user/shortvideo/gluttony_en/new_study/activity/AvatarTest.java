/*
 * Drives the photo flows of the personal-info and background screens under Robolectric. A click
 * opens a dialog or starts the album pick, and the test answers each started activity through the
 * screen's shadow: first the pick with a content URI, then the crop after writing bytes to the
 * crop's output URI. It then checks that the uploaded bytes, the key kept in PublicResource and
 * the field stored by the test backend agree. It also checks that an empty crop or a cancelled
 * pick leaves the user's record untouched. Requests must be answered in the order the screen
 * starts them, since each getNextStartedActivityForResult call takes the next pending one.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.settle;
import static backend.SignedIn.stored;
import static backend.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.SignedIn;

/** A picture picked from the album, cropped, uploaded with the stand-in's token and kept as the avatar or the profile background. */
@RunWith(RobolectricTestRunner.class)
public class AvatarTest {
    /**
     * Fixed bytes written as the cropped picture; the upload is compared with them byte for byte,
     * so changing them changes only what is expected, not the flow.
     */
    private static final byte[] PICTURE = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};

    /** Opens the personal-info screen and picks the album in the avatar dialog; returns the album request. */
    private static PersonalInfoActivity pickFromAlbum() {
        // Both permissions are granted up front so the screen goes straight to the album request
        // instead of asking for permissions; each background test repeats the same grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        PersonalInfoActivity screen = SignedIn.open(PersonalInfoActivity.class, new Intent());
        screen.findViewById(R.id.iv_icon).performClick();
        // The avatar click shows a dialog whose tv_2 entry is the album choice; it leaves an album
        // request pending on the screen's shadow, and the screen itself is what is returned for
        // the caller to answer it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_2).performClick();
        return screen;
    }

    @Test
    public void croppedAlbumPictureBecomesTheAvatar() throws Exception {
        String userId = SignedIn.user();
        PersonalInfoActivity screen = pickFromAlbum();
        ShadowActivity shadow = shadowOf(screen);
        // The crop request does not exist until this album request is answered, so the two must be
        // taken and answered in this order.
        ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        // Answering the pick with a media URI is what makes the screen start the crop.
        shadow.receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));

        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        // The crop request names where its result goes, and the screen reads the picture back from
        // this URI once the crop answers OK, so the bytes must be written before that result is
        // delivered.
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (java.io.OutputStream out = screen.getContentResolver().openOutputStream(output)) {
            out.write(PICTURE);
        }
        // An empty result intent is enough because the picture is taken from the output URI, not
        // from the returned data.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        until("the new avatar key is kept", () -> PublicResource.getInstance().getUserImage().startsWith("avatar/"));
        String key = PublicResource.getInstance().getUserImage();
        // After the prefix the key carries the last four characters of the user id: for an id of
        // 100006 it starts with avatar/0006.
        assertTrue(key.startsWith("avatar/" + userId.substring(userId.length() - 4)));
        // The key the app keeps and the user_image the backend stores must be the same string.
        assertEquals(key, stored(userId).get("user_image").getAsString());
        assertTrue(java.util.Arrays.equals(PICTURE, SignedIn.upload(key)));
    }

    @Test
    public void albumPictureBecomesTheProfileBackground() throws Exception {
        String userId = SignedIn.user();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // choose_type 0 opens the background choice, where tv_thumb starts the album pick.
        ChooseOneActivity screen = SignedIn.open(ChooseOneActivity.class, new Intent().putExtra("choose_type", 0));
        screen.findViewById(R.id.tv_thumb).performClick();
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/8")));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        try (java.io.OutputStream out = screen.getContentResolver().openOutputStream(crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(PICTURE);
        }
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        // Closing the screen marks the end of the flow; the upload is checked right after it, but
        // the stored background field is waited for separately below rather than assumed.
        until("the background screen closes", screen::isFinishing);
        String key = PublicResource.getInstance().getUserBackImage();
        assertTrue(java.util.Arrays.equals(PICTURE, SignedIn.upload(key)));
        until("the stand-in keeps the background", () -> stored(userId).has("user_background_map"));
        assertEquals(key, stored(userId).get("user_background_map").getAsString());
    }

    @Test
    public void failedBackgroundUploadIsReported() throws Exception {
        String userId = SignedIn.user();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ChooseOneActivity screen = SignedIn.open(ChooseOneActivity.class, new Intent().putExtra("choose_type", 0));
        screen.findViewById(R.id.tv_thumb).performClick();
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/9")));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        // The crop app answers OK with an empty picture, which the storage SDK refuses to upload.
        screen.getContentResolver().openOutputStream(crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).close();
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        // A failed upload shows as the upload_error toast; the screen must stay open and the
        // backend must gain no background field.
        until("the failed upload is reported", () -> screen.getString(R.string.upload_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertFalse(stored(userId).has("user_background_map"));
    }

    @Test
    public void cancelledPickChangesNothing() throws Exception {
        String userId = SignedIn.user();
        // Clears the image first so the later comparison with the empty string proves the cancel
        // changed nothing.
        PublicResource.getInstance().setUserImage("");
        PersonalInfoActivity screen = pickFromAlbum();
        ShadowActivity shadow = shadowOf(screen);
        // A cancelled pick comes back with no data at all.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // Lets queued work run before checking that nothing followed the cancel.
        settle();

        // No crop request may follow a cancelled pick.
        assertEquals(null, shadow.getNextStartedActivityForResult());
        assertEquals("", PublicResource.getInstance().getUserImage());
        assertFalse(stored(userId).has("user_image"));
    }
}
