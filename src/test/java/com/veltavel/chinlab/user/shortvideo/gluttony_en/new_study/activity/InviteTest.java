/*
 * Exercises the invite flow against the test backend for a user signed in through SignedIn. The
 * invite screen's QR dialog and its send button must both carry the relative invite URL with the
 * user's id, which qrText proves by decoding the dialog's bitmap. The poster screen is then opened
 * with the very intent the button started. Sign-ups made through the API that name the user as
 * inviter must then show in the record screen's count and list, and paging must reach the oldest
 * entry; with no sign-ups the empty view must show instead.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.settle;
import static backend.SignedIn.started;
import static backend.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.ShowQRCodeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.SignedIn;

/** The invite link from the stand-in as a poster's QR code and dialog, and the friends who came through it. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    /**
     * Reads every pixel of the bitmap row by row into one ARGB array, with the stride equal to the
     * width, wraps it as a luminance source, binarises it and decodes it with the QR reader; if no
     * code is found the reader throws, so the test fails instead of comparing against null.
     */
    private static String qrText(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void inviteLinkMakesThePosterAndFriendsAreCounted() throws Exception {
        String userId = SignedIn.user();
        InviteActivity invite = SignedIn.open(InviteActivity.class, new Intent());
        settle();
        invite.findViewById(R.id.iv_mian_invite).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShowQRCodeDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ImageView dialogQr = ShadowDialog.getLatestDialog().findViewById(R.id.iv_qr_code);
        // The cast needs the dialog's image to be a BitmapDrawable, and the decoded text must
        // match exactly: a relative path with no host.
        assertEquals("invite.html?invite_user_id=" + userId, qrText(((BitmapDrawable) dialogQr.getDrawable()).getBitmap()));

        invite.findViewById(R.id.iv_send_invite).performClick();
        Intent poster = started();
        // The send button passes the same URL under inviteUrl, and that intent is then used
        // unchanged to open the poster screen.
        assertEquals("invite.html?invite_user_id=" + userId, poster.getStringExtra("inviteUrl"));
        InvitePlaybillActivity playbill = SignedIn.open(InvitePlaybillActivity.class, poster);
        ImageView qr = playbill.findViewById(R.id.iv_qr_code);
        // Only checks that a bitmap was set on the poster; its content is not decoded here.
        until("the QR code is drawn", () -> qr.getDrawable() instanceof BitmapDrawable);

        // A friend signs up on another phone with the inviter the link named.
        RetrofitClient.apiService.userAuthLogin("5", "openid-" + userId, "Friend", "1", userId).blockingFirst();
        invite.findViewById(R.id.iv_right).performClick();
        InviteRecordActivity record = SignedIn.open(InviteRecordActivity.class, started());
        // Exactly one sign-up named this user as inviter, so the count must read 1 and the list
        // must be visible.
        until("the friend is counted", () -> "1".equals(((TextView) record.findViewById(R.id.tv_invite_count)).getText().toString()));
        assertEquals(View.VISIBLE, record.findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void scrollingToTheEndOfTheRecordsLoadsTheNextPages() throws Exception {
        String userId = SignedIn.user();
        // Eleven sign-ups with distinct openids, suffixed -0 to -10, all name the user as inviter,
        // so the record count must read 11.
        for (int i = 0; i < 11; i++) {
            RetrofitClient.apiService.userAuthLogin("5", "openid-" + userId + "-" + i, "Friend " + i, "1", userId).blockingFirst();
        }
        InviteRecordActivity record = SignedIn.open(InviteRecordActivity.class, new Intent());
        until("the count arrives", () -> "11".equals(((TextView) record.findViewById(R.id.tv_invite_count)).getText().toString()));
        RecyclerView list = record.findViewById(R.id.recycler_view);
        // A short window, so that a page fills the list; the oldest friend is on the third page.
        until("the third page is listed", () -> {
            View decor = record.getWindow().getDecorView();
            // Every poll measures and lays out the decor view at exactly 1080 by 600 and scrolls
            // far past the end, so each page that arrives is scrolled through in turn until the
            // row for the first sign-up, shown as @Friend 0, is bound.
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 600);
            list.scrollBy(0, 10000);
            return SignedIn.views(list, TextView.class).stream().anyMatch(v -> v.getText().toString().equals("@Friend 0"));
        });
    }

    @Test
    public void noFriendsYetShowsTheEmptyList() throws Exception {
        SignedIn.user();
        InviteRecordActivity record = SignedIn.open(InviteRecordActivity.class, new Intent());
        until("the count arrives", () -> "0".equals(((TextView) record.findViewById(R.id.tv_invite_count)).getText().toString()));
        // With no sign-ups the count reads 0 and the no-data view is visible.
        assertEquals(View.VISIBLE, record.findViewById(R.id.tv_no_data).getVisibility());
    }
}
