/*
 * Speaks a word through the SpeechSynthesizerUtils singleton and checks that it reaches the
 * platform TextToSpeech, as Robolectric records it, and that the SynthesizerListener is called in
 * order. Each test finds the engine the call created, reports its initialisation as successful by
 * hand, and then idles the main looper so the queued callbacks run. The second test releases the
 * synthesizer before speaking, to show that a word can still be read after a release.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;

/** Reading a word aloud: the word reaches the speech engine, and the screen hears it start, then end. */
@RunWith(RobolectricTestRunner.class)
public class SpeechSynthesizerUtilsTest {

    @Test
    public void aWordIsSpokenAndItsListenerHearsStartThenEnd() {
        // Callbacks append in the order they arrive, so the list records both which ones ran and
        // their order.
        List<String> heard = new ArrayList<>();
        SpeechSynthesizerUtils.getInstance(RuntimeEnvironment.getApplication()).speak("apple", new SynthesizerListener() {
            @Override
            public void onSpeakBegin() {
                heard.add("begin");
            }

            @Override
            public void onCompleted(SpeechError error) {
                // A null error is concatenated as the text null, so a clean finish shows as
                // completed null.
                heard.add("completed " + error);
            }

            // The interface requires every callback; the ones not under test are left empty.
            @Override
            public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
            }

            @Override
            public void onSpeakPaused() {
            }

            @Override
            public void onSpeakResumed() {
            }

            @Override
            public void onSpeakProgress(int percent, int beginPos, int endPos) {
            }

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            }
        });
        // The most recently built TextToSpeech is the one this speak call caused to be created.
        ShadowTextToSpeech tts = Shadow.extract(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // the platform's speech engine comes up after the request
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Runs the tasks queued on the main looper, so the start and end callbacks have been
        // delivered before the assertions.
        ShadowLooper.idleMainLooper();

        assertEquals("apple", tts.getLastSpokenText());
        assertEquals(List.of("begin", "completed null"), heard);
    }

    /** The word screens release the synthesizer once a word has been read; the next word is still read. */
    @Test
    public void aWordIsSpokenAfterTheLastOneWasReleased() {
        List<String> heard = new ArrayList<>();
        // Releasing first and then calling getInstance again checks that speak still works after
        // destroySpeech.
        SpeechSynthesizerUtils.getInstance(RuntimeEnvironment.getApplication()).destroySpeech();
        SpeechSynthesizerUtils.getInstance(RuntimeEnvironment.getApplication()).speak("pear", new SynthesizerListener() {
            @Override
            public void onSpeakBegin() { }

            @Override
            public void onCompleted(SpeechError error) {
                heard.add("completed " + error);
            }

            @Override
            public void onBufferProgress(int percent, int beginPos, int endPos, String info) { }

            @Override
            public void onSpeakPaused() { }

            @Override
            public void onSpeakResumed() { }

            @Override
            public void onSpeakProgress(int percent, int beginPos, int endPos) { }

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle obj) { }
        });
        ShadowTextToSpeech tts = Shadow.extract(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Initialisation is reported by hand again, as in the first test.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        ShadowLooper.idleMainLooper();

        assertEquals("pear", tts.getLastSpokenText());
        // Only completion is recorded, because onSpeakBegin is empty in this listener.
        assertEquals(List.of("completed null"), heard);
    }
}
