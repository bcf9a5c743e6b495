/*
 * Drives the dubbing screen under Robolectric against the test backend. Before each test, the
 * setup logs in, grants storage, camera and audio permissions, pauses the choreographer and binds
 * the file downloader's service inside the test process. openFor then fetches a video's detail
 * through the app's own HTTP client and hands it to the imitation list screen. It clicks that
 * screen's camera button and builds the dubbing activity from the intent the click started,
 * keeping the controller so teardown can end its lifecycle before unbinding the downloader. The
 * tests advance the paused clock themselves through idle.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PublishTest.idle;
import static com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PublishTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

/**
 * Dubbing a video segment by segment, opened from a video's imitation list.
 */
@RunWith(RobolectricTestRunner.class)
public class DubHomeActivityTest {
    /**
     * Robolectric's application; its shadow records granted permissions, bound services and the
     * activities the screens start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() throws Exception {
        PublishTest.logIn("13800000003");
        // Granted on the shadow application so the permission checks the dubbing screen makes pass
        // without any system dialog.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // With the choreographer paused, frame callbacks run only when the tests advance the clock
        // through idle, so each step's timing is explicit.
        ShadowChoreographer.setPaused(true);
        bindTheDownloader();
    }

    /** One process here: the downloader's service is bound in it, as on a device in its own. */
    static void bindTheDownloader() {
        Application app = RuntimeEnvironment.getApplication();
        Intent service = new Intent(app, FileDownloadService.SeparateProcessService.class);
        // The shadow maps a bind to this component onto the binder of a service Robolectric
        // creates in this process, so FileDownloader's bindService connects here.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, service.getComponent(),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class, service).create().get().onBind(service));
        // The service's handler has just taken the one message flow both sides share here (each process has its own
        // on a device), and only the first task launched in a run hands it back: the app's side takes it back now,
        // or the downloads of every later test would never be heard of.
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
    }

    /**
     * Stays null when a test fails before openFor builds the screen, which is why teardown checks
     * it.
     */
    private ActivityController<DubHomeActivity> dubbing;

    @After
    public void closeTheScreenAndUnbindTheDownloader() {
        if (dubbing != null) {
            dubbing.pause().stop().destroy();
        }
        // Unbound after every test because the setup binds again before the next one.
        FileDownloader.getImpl().unBindService();
    }

    /** The dubbing screen as a video's imitation list opens it from its camera button. */
    private DubHomeActivity openFor(String videoId) throws Exception {
        // A one-element array lets the anonymous callback store the result that the waitFor lambda
        // reads. On failure it stays null, so the assertion below fails instead of opening a
        // screen with no video.
        VideoDetailBean.ResultBean[] video = new VideoDetailBean.ResultBean[1];
        RetrofitClient.getInstance(app).HttpPost(RetrofitClient.apiService.getVideoDetailNew(videoId, PublicResource.getInstance().getUserId()),
                new HttpCallBack<VideoDetailBean>(app) {
                    @Override
                    protected void onSuccess(BaseResult<VideoDetailBean> t) {
                        video[0] = t.getData().getResult().get(0);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult<VideoDetailBean> t) {
                    }
                });
        assertTrue(waitFor(() -> video[0] != null));
        // The "data" extra carries the fetched detail bean, as the list screen reads it.
        ImitateListActivity list = Robolectric.buildActivity(ImitateListActivity.class,
                new Intent(app, ImitateListActivity.class).putExtra("data", video[0])).setup().get();
        list.findViewById(R.id.iv_camera).performClick();
        // getNextStartedActivity pops the intent the camera click recorded. Checking its class
        // first makes a wrong target fail here rather than in buildActivity.
        Intent dub = shadowOf(app).getNextStartedActivity();
        assertEquals(DubHomeActivity.class.getName(), dub.getComponent().getClassName());
        dubbing = Robolectric.buildActivity(DubHomeActivity.class, dub).setup();
        return dubbing.get();
    }

    @Test
    public void a_theSourceIsDownloadedAndEachSegmentRecordedGoesToTheEditor() throws Exception {
        DubHomeActivity screen = openFor("2");
        // The download overlay turning GONE marks the source video as fully downloaded; the
        // segment buttons are used only after that.
        assertTrue("the source video is downloaded", waitFor(() -> screen.findViewById(R.id.fl_download).getVisibility() == View.GONE));
        // Advances the paused clock by 2100 ms before preparing a segment, then by 1500 ms so the
        // segment records for a while before it is stopped.
        idle(2100);
        screen.findViewById(R.id.iv_short_prepare).performClick();
        idle(1500);
        // The stop button ends the segment.
        screen.findViewById(R.id.rl_short).performClick();
        screen.findViewById(R.id.tv_next).performClick();

        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals(NewNvEditActivity.class.getName(), editor.getComponent().getClassName());
        // The editor is expected to receive fileType 2 from the dubbing screen; the default 0
        // would mean the extra is missing.
        assertEquals(2, editor.getIntExtra("fileType", 0));
        ArrayList<String> source = editor.getStringArrayListExtra("videoPathList");
        // Comparing bytes with the placeholder file proves the video handed to the editor is the
        // one the backend served, not a partial download.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/placeholder.mp4")), Files.readAllBytes(Paths.get(source.get(0))));
        ArrayList<String> segments = editor.getStringArrayListExtra("audioPathList");
        assertTrue(segments.size() > 0);
        for (String segment : segments) {
            assertTrue(segment, segment.contains("shoot_cache/audio/") && segment.endsWith(".mp3"));
        }
        long[] timeLines = editor.getLongArrayExtra("time_lines");
        // One timeline entry per recorded audio segment, and the first segment starts at 0.
        assertEquals(segments.size(), timeLines.length);
        assertEquals(0, timeLines[0]);
    }

    @Test
    public void b_aVideoWithoutCaptionsCannotBeDubbed() throws Exception {
        DubHomeActivity screen = openFor("2");
        // The caption list lives in the shared singleton; clearing it after the screen opens
        // leaves nothing for the prepare button to dub.
        CameraNeedData.getInstance().getCaptionsBeanList().clear();
        idle(2100);
        screen.findViewById(R.id.iv_short_prepare).performClick();
        assertEquals("字幕文件有问题", ShadowToast.getTextOfLatestToast());
        idle(1000);
        // An empty shoot-time label shows that no segment was started after the refusal toast.
        assertEquals("no segment is running", "", ((TextView) screen.findViewById(R.id.tv_shoot_time)).getText().toString());
    }
}
