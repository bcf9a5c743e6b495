/*
 * Wraps one cloud text-to-speech synthesizer as a lazily created singleton that speaks English
 * text with a fixed voice at full volume. speak starts synthesis, stopSpeak pauses it, and
 * destroySpeech frees the engine and clears the singleton so the next getInstance builds a fresh
 * synthesizer.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import android.content.Context;

import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

public class SpeechSynthesizerUtils {
    private static SpeechSynthesizerUtils application;


    /**
     * Double-checked creation keeps later calls from taking the lock; only the application context
     * is passed on.
     */
    public static SpeechSynthesizerUtils getInstance(Context context) {
        if (application == null) {
            synchronized (SpeechSynthesizerUtils.class) {
                if (application == null) {
                    final Context appcontext = context.getApplicationContext();
                    application = new SpeechSynthesizerUtils(appcontext);
                }
            }
        }
        return application;
    }

    private final SpeechSynthesizer mTts;

    private SpeechSynthesizerUtils(Context appcontext) {
        super();
        // createSynthesizer may return null, so every method checks mTts before use and does
        // nothing without it.
        mTts = SpeechSynthesizer.createSynthesizer(appcontext, null);
        if (mTts != null) {
            // 设置合成
            //设置使用云端引擎
            mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
            //设置发音人
            mTts.setParameter(SpeechConstant.VOICE_NAME,"catherine");

            // 设置合成音量
            mTts.setParameter(SpeechConstant.VOLUME, "100");
        }

    }


    /**
     * Voice and language are set again before each utterance, so each call speaks with the same
     * settings; progress and errors go to the caller's listener.
     */
    public void speak(String content, SynthesizerListener listen) {
        if (mTts != null) {
            //设置发音人
            mTts.setParameter(SpeechConstant.VOICE_NAME,"catherine");
            mTts.setParameter(SpeechConstant.LANGUAGE, "en_us" );
            mTts.startSpeaking(content, listen);
        }
    }

    public void stopSpeak() {
        if (mTts != null) {
            // Pauses rather than cancels the current synthesis.
            mTts.pauseSpeaking();
        }
    }

    /**
     * After destroy the singleton is cleared, so the next getInstance creates a new synthesizer.
     */
    public void destroySpeech() {
        // mTts is final, so a destroyed instance stays unusable; the identity check stops an older
        // instance from clearing a newer singleton.
        if (mTts != null) {
            mTts.destroy();
        }
        synchronized (SpeechSynthesizerUtils.class) {
            if (application == this) {
                application = null;
            }
        }
    }

}
