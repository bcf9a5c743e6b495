// Stand-in for the iFlytek speech SDK (not served): speaks through the platform's TextToSpeech instead of the cloud engine.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Each startSpeaking gets onSpeakBegin when the sound starts and then onCompleted (null when it
 * was spoken to the end, an error otherwise), on the main thread. A new utterance or pauseSpeaking
 * stops the one before. Utterances asked for before the platform engine is ready wait for it.
 */
public class SpeechSynthesizer {

    private static final int OK = 0;
    private static final int ERROR_ENGINE = 20001;
    private static final int ERROR_INTERRUPTED = 20002;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, SynthesizerListener> listeners = new HashMap<>();
    private final TextToSpeech tts;
    /** null while the platform engine starts, then OK or an error code. */
    private Integer engineState;
    private String waitingText;
    private SynthesizerListener waitingListener;
    private boolean pausing;
    private int next;

    private SpeechSynthesizer(Context context, InitListener initListener) {
        tts = new TextToSpeech(context.getApplicationContext(), status -> {
            String text;
            SynthesizerListener listener;
            synchronized (this) {
                engineState = status == TextToSpeech.SUCCESS ? OK : ERROR_ENGINE;
                text = waitingText;
                listener = waitingListener;
                waitingText = null;
                waitingListener = null;
            }
            if (initListener != null) {
                initListener.onInit(engineState);
            }
            if (listener != null) {
                startSpeaking(text, listener);
            }
        });
        tts.setOnUtteranceProgressListener(new Progress());
    }

    /**
     * @return the synthesizer, or null without a context to run the platform engine in
     */
    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return context == null ? null : new SpeechSynthesizer(context, listener);
    }

    public synchronized boolean setParameter(String key, String value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    /**
     * @return 0 when speaking starts or waits for the engine, otherwise an error code
     */
    public int startSpeaking(String text, SynthesizerListener listener) {
        String id;
        synchronized (this) {
            if (engineState == null) {
                waitingText = text;
                waitingListener = listener;
                return OK;
            }
            if (engineState != OK) {
                complete(listener, new SpeechError(engineState, "speech engine not available"));
                return engineState;
            }
            id = "utterance-" + (next++);
            listeners.put(id, listener);
        }
        tts.setLanguage(locale());
        Bundle options = new Bundle();
        options.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, volume());
        int result = tts.speak(text, TextToSpeech.QUEUE_FLUSH, options, id);
        if (result != TextToSpeech.SUCCESS) {
            synchronized (this) {
                listeners.remove(id);
            }
            complete(listener, new SpeechError(ERROR_ENGINE, "speech engine refused the text"));
            return ERROR_ENGINE;
        }
        return OK;
    }

    /**
     * Stops the utterance being spoken; its listener hears onSpeakPaused.
     */
    public void pauseSpeaking() {
        synchronized (this) {
            waitingText = null;
            waitingListener = null;
            pausing = !listeners.isEmpty();
        }
        tts.stop();
    }

    public boolean destroy() {
        synchronized (this) {
            listeners.clear();
            waitingListener = null;
            engineState = ERROR_ENGINE;
        }
        tts.shutdown();
        return true;
    }

    /** "en_us" style language tags; the platform default without one. */
    private synchronized Locale locale() {
        String language = params.get(SpeechConstant.LANGUAGE);
        if (language == null || language.isEmpty()) {
            return Locale.getDefault();
        }
        return Locale.forLanguageTag(language.replace('_', '-'));
    }

    /** Volume 0..100 as the platform's 0..1. */
    private synchronized float volume() {
        try {
            float volume = Float.parseFloat(params.get(SpeechConstant.VOLUME)) / 100f;
            return Math.max(0f, Math.min(1f, volume));
        } catch (RuntimeException e) {
            return 1f;
        }
    }

    private void complete(SynthesizerListener listener, SpeechError error) {
        if (listener != null) {
            main.post(() -> listener.onCompleted(error));
        }
    }

    private class Progress extends UtteranceProgressListener {

        private SynthesizerListener listener(String id, boolean finished) {
            synchronized (SpeechSynthesizer.this) {
                return finished ? listeners.remove(id) : listeners.get(id);
            }
        }

        @Override
        public void onStart(String id) {
            SynthesizerListener listener = listener(id, false);
            if (listener != null) {
                main.post(listener::onSpeakBegin);
            }
        }

        @Override
        public void onDone(String id) {
            complete(listener(id, true), null);
        }

        @Override
        public void onError(String id) {
            complete(listener(id, true), new SpeechError(ERROR_ENGINE, "speech engine failed"));
        }

        @Override
        public void onStop(String id, boolean interrupted) {
            SynthesizerListener listener = listener(id, true);
            boolean paused;
            synchronized (SpeechSynthesizer.this) {
                paused = pausing;
                pausing = false;
            }
            if (listener == null) {
                return;
            }
            if (paused) {
                main.post(listener::onSpeakPaused);
            } else {
                complete(listener, new SpeechError(ERROR_INTERRUPTED, "interrupted by the next utterance"));
            }
        }
    }
}
