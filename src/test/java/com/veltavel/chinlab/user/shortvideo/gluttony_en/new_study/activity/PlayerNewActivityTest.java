package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.liulishuo.filedownloader.FileDownloader;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.XSEngineTest;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.VideoUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LevelUpDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.VideoLocationInfo;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.CommentNewFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoRelationBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Held;
import backend.SignedIn;
import backend.TestBackend;

/** The single player: a video's details from the stand-in, collect, like, follow, its comments and reading its lines aloud. */
@RunWith(RobolectricTestRunner.class)
public class PlayerNewActivityTest {

    /** Opens the player as a push for one video does: the video id alone. */
    private static PlayerNewActivity open(String videoId) {
        VideoDetailBean.ResultBean resultBean = new VideoDetailBean.ResultBean();
        resultBean.setVideo_id(videoId);
        ActivityController<PlayerNewActivity> player = Robolectric.buildActivity(PlayerNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayerNewActivity.class).putExtra("data", resultBean)).setup();
        opened.add(player);
        return player.get();
    }

    private static final List<ActivityController<PlayerNewActivity>> opened = new ArrayList<>();

    /** A player left open goes on posting to the main thread (its timers, its popups' layouts) into the next test's start. */
    @After
    public void closeThePlayers() throws InterruptedException {
        opened.forEach(player -> player.pause().stop().destroy());
        opened.clear();
        SignedIn.settle();
    }

    private static VideoRelationBean relation(String self, String videoId) {
        return RetrofitClient.apiService.findRelation(self, "100001", videoId).blockingFirst().getData();
    }

    @Test
    public void showsTheVideoRecordsTheWatchAndCollectsLikesAndFollows() throws Exception {
        String userId = TestBackend.login("13800000005").getUser_id();
        PlayerNewActivity activity = open("5");
        TextView title = activity.findViewById(R.id.tv_task_desc);
        VideoLearnActivityTest.await(() -> "A table for two".contentEquals(title.getText()) && TestBackend.watched(userId).contains("5"));
        assertEquals("@Lily", ((TextView) activity.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("A table for two", title.getText().toString());
        assertEquals(List.of("5"), TestBackend.watched(userId));

        activity.findViewById(R.id.rl_collect).performClick();
        // Like and follow take taps once the video plays.
        VideoLearnActivityTest.await(() -> activity.findViewById(R.id.rl_like).hasOnClickListeners());
        activity.findViewById(R.id.rl_like).performClick();
        activity.findViewById(R.id.iv_attention).performClick();
        VideoLearnActivityTest.await(() -> {
            VideoRelationBean now = relation(userId, "5");
            return now.getIs_collection() == 1 && now.getIs_like() == 1 && now.getUser_per() == 1;
        });
        VideoRelationBean now = relation(userId, "5");
        assertEquals(1, now.getIs_collection());
        assertEquals(1, now.getIs_like());
        assertEquals(1, now.getUser_per());

        // The comments open in their sheet over the video.
        activity.findViewById(R.id.rl_comment).performClick();
        VideoLearnActivityTest.await(() -> comments(activity) != null);
        assertTrue(comments(activity).getDialog().isShowing());
        // A new comment from the sheet raises the player's count.
        TextView count = activity.findViewById(R.id.tv_comment);
        String raised = String.valueOf(count.getText().toString().trim().isEmpty() ? 1 : Integer.parseInt(count.getText().toString()) + 1);
        comments(activity).getView().findViewById(R.id.fl_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.et_comment);
        input.setText("Clear and slow");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        VideoLearnActivityTest.await(() -> raised.contentEquals(count.getText()));
        assertEquals(raised, count.getText().toString());
    }

    private static CommentNewFragment comments(PlayerNewActivity activity) {
        return (CommentNewFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommentNewFragment && f.getView() != null).findFirst().orElse(null);
    }

    @Test
    public void aGuestWhoCollectsIsSentToTheLogin() throws Exception {
        PublicResource.getInstance().setUserId("");
        PlayerNewActivity activity = open("6");
        TextView title = activity.findViewById(R.id.tv_task_desc);
        VideoLearnActivityTest.await(() -> "The bill".contentEquals(title.getText()));
        activity.findViewById(R.id.rl_collect).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(LoginFirstActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(List.of("6"), TestBackend.watched(""));
    }

    /** The follow button on the video of a user who blocked me: the stand-in refuses (10037) and the app says so. */
    @Test
    public void followingAUserWhoBlockedMeIsRefused() throws Exception {
        String me = SignedIn.user();
        // Zoe (video 13), whose profile no other test opens: a profile page of a user with any block shows no follow button.
        assertEquals(0, RetrofitClient.apiService.pullBlack("100007", me).blockingFirst().getState());
        PlayerNewActivity activity = open("13");
        VideoLearnActivityTest.await(() -> activity.findViewById(R.id.iv_attention).hasOnClickListeners());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_attention).getVisibility());
        activity.findViewById(R.id.iv_attention).performClick();
        String refused = activity.getString(R.string.can_not_attention);
        VideoLearnActivityTest.await(() -> ShadowToast.showedToast(refused));
        assertTrue(ShadowToast.showedToast(refused));
        assertFalse(Held.follows(me, "100007"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_attention).getVisibility());
    }

    /**
     * The share sheet's download with burned-in subtitles: the clip comes from the stand-in, goes
     * through the editor (whose stand-in writes it unchanged) and lands in the phone's gallery.
     */
    @Test
    public void aDownloadWithSubtitlesLandsInTheGallery() throws Exception {
        SignedIn.user();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(RecordScreensTest.Media.class, MediaStore.AUTHORITY);
        DubHomeActivityTest.bindTheDownloader();
        try {
            PlayerNewActivity activity = open("8");
            VideoLearnActivityTest.await(() -> activity.findViewById(R.id.rl_like).hasOnClickListeners());
            activity.findViewById(R.id.rl_share).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(((CheckBox) sheet.findViewById(R.id.checkbox)).isChecked());
            sheet.findViewById(R.id.tv_share_download).performClick();
            // The phone's decoder reads the fetched clip as 720x1280.
            DataSource fetched = DataSource.toDataSource(Config.LOCAL_PATH + Config.TEMP_PATH + "8.mp4");
            ShadowMediaMetadataRetriever.addMetadata(fetched, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
            ShadowMediaMetadataRetriever.addMetadata(fetched, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
            String done = activity.getString(R.string.download_success);
            assertTrue(PublishTest.waitFor(() -> ShadowToast.showedToast(done)));
            assertEquals(View.GONE, activity.findViewById(R.id.rl_download).getVisibility());

            byte[] clip = Files.readAllBytes(Paths.get("stubs/backend/placeholder.mp4"));
            assertArrayEquals(clip, Files.readAllBytes(Paths.get(Config.VIDEO_DOWNLOAD, "sub_8.mp4")));
            List<VideoLocationInfo> gallery = VideoUtils.getAllVideo(app);
            assertEquals(1, gallery.size());
            assertTrue(new File(Config.VIDEO_DOWNLOAD, gallery.get(0).getVideo_name()).isFile());
            assertArrayEquals(clip, Files.readAllBytes(Paths.get(gallery.get(0).getFilePath())));
        } finally {
            FileDownloader.getImpl().unBindService();
        }
    }

    /**
     * In the read-along practice the learner reads the last line aloud, first only its first
     * word and then whole, then once more after its Chinese; the words take the colours of their
     * scores and the finished practice brings experience, a new level and its record on the stand-in.
     */
    @Test
    public void aLineReadAloudIsScoredWordByWordAndTheFinishedPracticeBringsALevel() throws Exception {
        String userId = SignedIn.user();
        PlayerNewActivity activity = practise("7", 90);

        read(activity, 1);
        assertEquals(List.of("Nice:green", "to:red", "meet:red", "you:red", ".:red"), words(activity));
        read(activity, 4);
        assertEquals(List.of("Nice:green", "to:green", "meet:green", "you:green", ".:green"), words(activity));
        // Then from the Chinese, and done.
        tap(activity, R.id.tv_next_step);
        awaitPaused(activity);
        XSEngineTest.voice(4);
        tap(activity, R.id.icon_record);
        // "Complete", tapped while the scored line is replayed and the caption timer has stepped past it.
        PlayerView player = activity.findViewById(R.id.exo_player_view);
        VideoLearnActivityTest.await(() -> player.getPlayer().getPlayWhenReady() && activity.nextCaptionIndex == 2);
        ShadowAudioRecord.clearSource();
        assertTrue(player.getPlayer().getPlayWhenReady());
        activity.findViewById(R.id.tv_complete).performClick();
        VideoLearnActivityTest.await(() -> ShadowDialog.getLatestDialog() instanceof LevelUpDialog && experience(userId) != null);

        // 7 words to read: 120 points a practice, 68 for the four read twice (both passes).
        JsonObject earned = experience(userId);
        assertEquals(68, earned.get("score").getAsInt());
        assertEquals(1, earned.get("tt_playMode").getAsInt());
        assertEquals(4, PublicResource.getInstance().getUserExperienceLevel());
        assertEquals(90 + 68 - 100, PublicResource.getInstance().getUserNowExperience());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A line of punctuation alone has no words to read: the one real line earns the whole practice. */
    @Test
    public void aLineOfPunctuationOnlyCountsNoWords() throws Exception {
        String userId = SignedIn.user();
        PlayerNewActivity activity = practise("13", 0);
        read(activity, 4);
        tap(activity, R.id.tv_next_step);
        awaitPaused(activity);
        read(activity, 4);
        tap(activity, R.id.tv_complete);
        VideoLearnActivityTest.await(() -> experience(userId) != null);
        assertEquals(120, experience(userId).get("score").getAsInt());
    }

    /**
     * Opens the video with the microphone allowed and the experience given out of 100 for the next
     * level, picks the read-along practice from the mode popup before the clip ends, and goes to
     * the last line.
     */
    private static PlayerNewActivity practise(String videoId, long experience) throws Exception {
        PublicResource.getInstance().setUserLevel(10);
        PublicResource.getInstance().setUserExperienceLevel(3);
        PublicResource.getInstance().setUserNowExperience(experience);
        PublicResource.getInstance().setUserNextExperienceTotal(100);
        PublicResource.getInstance().setUserNNextExperienceTotal(200);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c9a0d2b71e846");
        PlayerNewActivity activity = open(videoId);
        VideoLearnActivityTest.await(() -> activity.findViewById(R.id.ll_model).hasOnClickListeners());
        activity.findViewById(R.id.ll_model).performClick();
        PopupWindow modes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View list = modes.getContentView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View row = texts(list).stream().filter(t -> t.getText().toString().trim().equals("新跟读")).findFirst().get();
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        awaitPaused(activity);
        tap(activity, R.id.iv_next_one);
        awaitPaused(activity);
        return activity;
    }

    /** Reads the line aloud: {@code syllables} short syllables, then silence until the engine stops. */
    private static void read(PlayerNewActivity activity, int syllables) throws Exception {
        XSEngineTest.voice(syllables);
        List<String> before = words(activity);
        tap(activity, R.id.icon_record);
        VideoLearnActivityTest.await(() -> !words(activity).equals(before));
        ShadowAudioRecord.clearSource();
    }

    /** A tap, a moment after the last one (the screen drops taps closer than 300 ms). */
    private static void tap(PlayerNewActivity activity, int id) throws InterruptedException {
        Thread.sleep(400);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the pause at the end of the line, which comes before the clip's end (the clip outlasts its captions). */
    private static void awaitPaused(PlayerNewActivity activity) throws Exception {
        PlayerView player = activity.findViewById(R.id.exo_player_view);
        VideoLearnActivityTest.await(() -> player.getPlayer() != null && !player.getPlayer().getPlayWhenReady());
        assertEquals(Player.STATE_READY, player.getPlayer().getPlaybackState());
    }

    /** The caption's words as shown, each with its colour. */
    private static List<String> words(PlayerNewActivity activity) {
        List<String> words = new ArrayList<>();
        for (TextView word : texts(activity.findViewById(R.id.fb_user_caption))) {
            int colour = word.getCurrentTextColor();
            words.add(word.getText() + ":" + (colour == Color.parseColor("#22D750") ? "green" : colour == Color.parseColor("#E54525") ? "red" : "plain"));
        }
        return words;
    }

    private static List<TextView> texts(View view) {
        List<TextView> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    /** The experience the practice reported for the user (experience type 5), if any. */
    private static JsonObject experience(String userId) {
        return Held.actions().stream().filter(a -> a.get("user_id").getAsString().equals(userId) && a.has("params"))
                .map(a -> JsonParser.parseString(a.get("params").getAsString()))
                .filter(p -> p.isJsonObject() && p.getAsJsonObject().has("experience_type")
                        && p.getAsJsonObject().get("experience_type").getAsInt() == 5)
                .map(p -> p.getAsJsonObject()).findFirst().orElse(null);
    }
}
