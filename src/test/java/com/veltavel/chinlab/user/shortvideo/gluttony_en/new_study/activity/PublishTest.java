/*
 * Tests publishing a voice recording end to end against the backend that TestBackend starts; the
 * other test classes reuse its static helpers. logIn runs the phone-code login through the app's
 * own RetrofitClient and copies the returned user into PublicResource. call and waitFor turn the
 * client's callbacks into blocking steps by pumping the main looper in 20 ms slices. openForAudio
 * fills the shared CameraNeedData singleton before it builds ReleaseVideoActivity, so those values
 * have to be in place before the screen exists. The tests then follow the flow into
 * ReleaseReportActivity and NvAudioCaptionActivity and check the posts TestBackend holds.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LoginOrReginBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import backend.TestBackend;
import io.reactivex.Observable;

/** Publishing a recording: recognition, upload and the report, as the editor opens the screen. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    /**
     * PHONE and USER belong together: the tests log in with PHONE but look posts up under USER, so
     * the backend must give this phone this user id.
     */
    static final String PHONE = "13800000005", USER = "100005";

    @Before
    public void logIn() throws Exception {
        logIn(PHONE);
    }

    /** The phone login through the stand-in, kept as the login screens keep it. */
    static void logIn(String phone) throws Exception {
        TestBackend.start();
        Context context = RuntimeEnvironment.getApplication();
        // The client is reset here and again after the session and token have been stored below.
        RetrofitClient.getInstance(context).resetRetrofitClient();
        // Code request, code check and login run in this order, each blocking until answered; the
        // checked code is the one TestBackend.smsCode reports for this phone.
        call(RetrofitClient.apiService.getPhoneCode(phone));
        call(RetrofitClient.apiService.inspectPhoneCode(phone, TestBackend.smsCode(phone)));
        LoginOrReginBean user = (LoginOrReginBean) call(RetrofitClient.apiService.loginNew(phone)).getData();
        // The id, session key, token and nickname from the login answer are stored on the app-wide
        // singleton.
        PublicResource.getInstance().setUserId(user.getUser_id());
        PublicResource.getInstance().setSessionKey(user.getSession_key());
        PublicResource.getInstance().setToken(user.getAccess_token());
        PublicResource.getInstance().setUserNickName(user.getUser_nikename());
        RetrofitClient.getInstance(context).resetRetrofitClient();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static BaseResult call(Observable call) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // A one-slot array lets the anonymous callback hand back its result; success and failure
        // both fill it, so a failure's BaseResult is returned as well.
        BaseResult[] got = new BaseResult[1];
        RetrofitClient.getInstance(context).HttpPost(call, new HttpCallBack(context) {
            @Override
            protected void onSuccess(BaseResult t) {
                got[0] = t;
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult t) {
                got[0] = t;
            }
        });
        // If no answer arrives within waitFor's limit, the slot stays null and null is returned,
        // since waitFor's result is not checked here.
        waitFor(() -> got[0] != null);
        return got[0];
    }

    /** Runs the main looper until the condition holds (at most 20 s); returns whether it did. */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // 1000 rounds of 20 ms make up the 20 s limit; in each round, real sleep gives background
        // threads time, and the paused main looper is moved on by 20 ms.
        for (int i = 0; i < 1000; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        return false;
    }

    /** Runs the main looper for about the time given. */
    static void idle(long ms) throws InterruptedException {
        // Rounds up to whole 20 ms steps: 30 ms runs two steps, and 0 runs none.
        for (long t = 0; t < ms; t += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    /** A voice recording the stand-in knows the words of, in the app's files. */
    static String recording(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // Each name gets a copy of the same placeholder file; REPLACE_EXISTING lets a name be
        // reused across runs.
        Files.copy(Paths.get("stubs/backend/placeholder.mp3"), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        return file.getPath();
    }

    /** The publish screen as the editor opens it for a voice recording of 5 s, fresh from the recorder. */
    static ReleaseVideoActivity openForAudio(String path) {
        // The recorder makes the app's folders when it starts.
        FileUtil.CreatePath(RuntimeEnvironment.getApplication());
        // Recognition is left on, and the audio name is the last part of the given path.
        CameraNeedData.getInstance().setType(0);
        CameraNeedData.getInstance().setShoot_label("daily talk");
        CameraNeedData.getInstance().setNoRecogntion(false);
        CameraNeedData.getInstance().setAudio_name(new File(path).getName());
        // fileType 3 and a duration of 5000 ms, given as a string, describe the recording; the
        // path list extra is put explicitly as null.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseVideoActivity.class)
                .putExtra("resultVideoPath", path)
                .putStringArrayListExtra("videoPathList", null)
                .putExtra("fileType", 3)
                .putExtra("duration", "5000");
        return Robolectric.buildActivity(ReleaseVideoActivity.class, intent).setup().get();
    }

    private static JsonObject postOf(String userId, String title) {
        // Returns the first video on the backend with this user id and title, or null when there
        // is none.
        return TestBackend.videos().stream()
                .filter(v -> v.get("user_id").getAsString().equals(userId) && v.get("video_title").getAsString().equals(title))
                .findFirst().orElse(null);
    }

    @Test
    public void aVoiceRecordingIsRecognisedUploadedAndReported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ReleaseVideoActivity screen = openForAudio(recording("voice_publish.mp3"));
        ((EditText) screen.findViewById(R.id.et_video_describe)).setText("My first recording");
        // Release starts the whole flow; the report screen opening is the first sign that it has
        // finished.
        screen.findViewById(R.id.iv_release).performClick();

        Intent[] report = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so every round drops any started
        // screen that is not the report; report[0] keeps the report's intent for the checks below.
        assertTrue("the report opens", waitFor(() -> (report[0] = shadowOf(app).getNextStartedActivity()) != null
                && report[0].getComponent().getClassName().equals(ReleaseReportActivity.class.getName())));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // The recognised text for the placeholder recording ends up in CameraNeedData.
        assertEquals("Hello there, how are you today? I am learning English with short videos.",
                CameraNeedData.getInstance().getAudio_caption());

        JsonObject post = postOf(USER, "My first recording");
        assertNotNull("the stand-in holds the new post", post);
        // The report's key extra is the name the post was stored under.
        assertEquals(report[0].getStringExtra("key"), post.get("video_name").getAsString());
        // An audio post is stored under a name ending in .mp3.
        assertTrue(post.get("video_name").getAsString().endsWith(".mp3"));
        // The upload's fields are kept: the recording's caption came as its content.
        assertEquals(CameraNeedData.getInstance().getAudio_caption(), post.get("content").getAsString());
        assertTrue(screen.isFinishing());

        // The report finds the new post on the stand-in; its caption is edited from there.
        ReleaseReportActivity shown = Robolectric.buildActivity(ReleaseReportActivity.class, report[0]).setup().get();
        // Gives the report 1.5 s of looper time to find the post; taps made before that open
        // nothing, as the last test checks.
        idle(1500);
        shown.findViewById(R.id.iv_edit_caption).performClick();
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(NvAudioCaptionActivity.class.getName(), edit.getComponent().getClassName());
        // The caption editor is opened with the post's video id.
        assertEquals(post.get("video_id").getAsString(), edit.getStringExtra("videoId"));
        NvAudioCaptionActivity caption = Robolectric.buildActivity(NvAudioCaptionActivity.class, edit).setup().get();
        EditText text = caption.findViewById(R.id.et_context);
        // The editor starts out showing the recognised caption.
        assertEquals(CameraNeedData.getInstance().getAudio_caption(), text.getText().toString());
        text.setText("Hello there, how are you?");
        caption.findViewById(R.id.tv_right).performClick();
        // The editor finishes once saving is done; the backend then holds the new text as
        // video_subtitle, while content keeps the original caption.
        assertTrue(waitFor(caption::isFinishing));
        assertEquals("Hello there, how are you?", postOf(USER, "My first recording").get("video_subtitle").getAsString());
    }

    @Test
    public void aDescriptionOverOneHundredIsRefusedBeforeAnyUpload() throws Exception {
        ReleaseVideoActivity screen = openForAudio(recording("voice_long.mp3"));
        // 55 Chinese characters, a description the screen must refuse.
        String tooLong = "很长的描述".repeat(11);
        ((EditText) screen.findViewById(R.id.et_video_describe)).setText(tooLong);
        screen.findViewById(R.id.iv_release).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.input_too_much), ShadowToast.getTextOfLatestToast());
        // Waits a second, so a request sent anyway would have reached the backend before the
        // lookup.
        idle(1000);
        assertNull(postOf(USER, tooLong));
        assertTrue(!screen.isFinishing());
        // Nothing was started at all, neither the report nor any other screen.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Edit and the thumbnail are tapped before the report has found the post: nothing opens yet. */
    @Test
    public void tapsBeforeThePostIsFoundOpenNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The screen is built straight from an intent whose key no uploaded post has, and the taps
        // come right after setup, with no looper time between.
        Intent intent = new Intent(app, ReleaseReportActivity.class)
                .putExtra("videoPath", recording("voice_early.mp3"))
                .putExtra("key", "voice_early.mp3")
                .putExtra("fileType", 3);
        ReleaseReportActivity shown = Robolectric.buildActivity(ReleaseReportActivity.class, intent).setup().get();
        shown.findViewById(R.id.iv_edit_caption).performClick();
        shown.findViewById(R.id.iv_video_icon).performClick();
        // Neither tap started an activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(!shown.isFinishing());
    }
}
