/*
 * Feeds the Robolectric microphone a synthetic voice and scores a caption line with the XSEngine
 * singleton, comparing full, half and silent readings. voice installs an audio source that
 * produces 220 Hz tone bursts at 16000 samples per second. record starts the engine and blocks on
 * a latch until the listener receives a result. The assertions read the per-word scores, overall
 * score and integrity from that result. The audio source is cleared after each test so later tests
 * do not hear this voice.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.XSResultListener;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Dubbing a line: the recording is scored word by word against the caption's text. */
@RunWith(RobolectricTestRunner.class)
public class XSEngineTest {

    private static final String LINE = "I like this big red cat.";
    /**
     * The order the details array must match; the full stop in LINE is not among them.
     */
    private static final String[] WORDS = {"I", "like", "this", "big", "red", "cat"};

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void aSpokenLineScoresAboveASilentOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        XSEngine engine = XSEngine.getInstance(context);

        // With name line, position 1 and the second argument 1, the engine is expected to write
        // .record_temp/line_1type1.wav, which is checked below.
        JSONObject spoken = record(engine, WORDS.length, 1).getJSONObject("result");
        JSONArray details = spoken.getJSONArray("details");
        assertEquals(WORDS.length, details.length());
        for (int i = 0; i < WORDS.length; i++) {
            assertEquals(WORDS[i], details.getJSONObject(i).getString("char"));
            assertTrue(details.getJSONObject(i).toString(), details.getJSONObject(i).getInt("score") >= 60);
        }
        assertTrue(spoken.toString(), spoken.getInt("overall") >= 60);
        File wav = new File(context.getFilesDir(), ".record_temp/line_1type1.wav");
        // A 44-byte WAV header plus 2 × 16000 bytes is one second of 16-bit mono audio at 16000
        // Hz, so the recording must be longer than a second.
        assertTrue(wav.length() > 44 + 2 * 16000);

        // 6 / 2 = 3 words spoken: the first word still scores, the sixth is never spoken and gets
        // 0, and integrity falls below the full reading.
        JSONObject half = record(engine, WORDS.length / 2, 2).getJSONObject("result");
        assertTrue(half.toString(), half.getInt("integrity") < spoken.getInt("integrity"));
        assertTrue(half.toString(), half.getJSONArray("details").getJSONObject(0).getInt("score") >= 60);
        assertEquals(half.toString(), 0, half.getJSONArray("details").getJSONObject(5).getInt("score"));

        // No words at all, only the quiet background tone, which must score zero.
        JSONObject silent = record(engine, 0, 3).getJSONObject("result");
        assertEquals(0, silent.getInt("overall"));
        assertEquals(0, silent.getJSONArray("details").getJSONObject(0).getInt("score"));
    }

    /** The microphone hears a voice saying {@code words} one-syllable words, then silence. */
    public static void voice(int words) {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private long sample;

            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean isBlocking) {
                // sample keeps counting across reads, so each buffer continues the waveform where
                // the last one stopped.
                for (int i = 0; i < size; i++, sample++) {
                    // t is seconds after a 0.5 s lead-in. Each word owns a 0.4 s slot and is
                    // voiced for its first 0.3 s. Sample 16000 gives t = 0.5, word 1 and 0.5 − 0.4
                    // = 0.1 < 0.3, so it is voiced when words ≥ 2.
                    double t = sample / 16000.0 - 0.5;
                    int word = (int) Math.floor(t / 0.4);
                    boolean voiced = t >= 0 && word < words && t - word * 0.4 < 0.3;
                    // Loud when voiced, a faint tone otherwise, so the silence is not all zeros.
                    double amplitude = voiced ? 6000 : 40;
                    buffer[offset + i] = (short) (amplitude * Math.sin(2 * Math.PI * 220 * sample / 16000.0));
                }
                return size;
            }
        });
    }

    /** Records a voice saying {@code words} one-syllable words, then silence, and waits for the score. */
    private static JSONObject record(XSEngine engine, int words, int position) throws InterruptedException {
        voice(words);
        Result result = new Result();
        engine.setXSResultListener(result);
        try {
            // the engine is built on its own thread; a start before it is ready is refused
            for (int attempt = 0; attempt < 100; attempt++) {
                engine.start(LINE, 1, "line", position);
                // A start with no result times out and the loop tries again; 100 tries of 200 ms
                // allow about 20 seconds in all.
                if (result.done.await(200, TimeUnit.MILLISECONDS)) {
                    return result.json;
                }
            }
            fail("no result");
            return null;
        } finally {
            // Removed in finally, so this latch never receives the result of a later recording.
            engine.removeXSResultListener(result);
        }
    }

    private static class Result implements XSResultListener {
        /**
         * The latch releases record once one result arrives; json is volatile because onResult may
         * run on another thread.
         */
        final CountDownLatch done = new CountDownLatch(1);
        volatile JSONObject json;

        @Override
        public void onResult(JSONObject result) {
            json = result;
            done.countDown();
        }

        @Override
        public void onError() {
        }

        @Override
        public void onUpdateVoice(int volume) {
        }

        @Override
        public void onRecordStop() {
        }
    }
}
