/*
 * Handles a tap on one caption word. It colors the word's TextView, reports the pause through
 * PlaybackCallback and opens a BubbleTextNormal above the word, passing itself as both bubble and
 * caption callback. The bubble's actions return here. dissmis restores the color, closes any
 * guide, reports onSearchDismissed and may ask the host for its guide; searchClick opens
 * NewSearchActivity; the two-argument voiceClick reads the word aloud; read and collection are
 * forwarded to the listener. The only state shared between calls is textView, set in onClick and
 * read in dissmis, and guide, set in showSubtitleGuide. The PublicResource flags duide8 and duide1
 * decide whether the guides appear.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SpeechSynthesizerUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.BubbleTextNormal;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.SimpleComponent4;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.happybubble.BubbleNormalDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.NewSearchActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BubbleClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

/**
 * 字幕单词点击: highlights the tapped word, pauses the video and opens the word bubble (meaning,
 * pronunciation, read aloud, search, collect). Closing the bubble restores the word and resumes
 * the video.
 */
public class CaptionClickListener implements View.OnClickListener, BubbleClick, CaptionClick {

    /**
     * This must be an Activity, because onClick and showSubtitleGuide cast it. Any other Context
     * throws ClassCastException on the first tap.
     */
    private final Context context;
    private final CaptionsBean.SgmtBean bean;
    private final LinearLayout wordLayout;
    private final String videoId;
    /**
     * Receives every event of the word: pause, search, read, save and dismissal.
     */
    private final PlaybackCallback listener;
    /**
     * The subtitle switch the first-use guide points at; may be null.
     */
    private View subtitleView;
    /**
     * Optional. While it is null, dissmis never requests the host guide.
     */
    private BulletGuide bulletGuide;
    /**
     * Null until onClick finds a TextView as the layout's first child. dissmis checks for null
     * before restoring the color.
     */
    private TextView textView;
    /**
     * Set only when the subtitle guide has been shown, so that dissmis can also close it.
     */
    private Guide guide;

    /**
     * wordLayout holds the word's TextView; index is the word's place in its caption line.
     */
    public CaptionClickListener(Context context, CaptionsBean.SgmtBean bean, int index, LinearLayout wordLayout,
                                String videoId, PlaybackCallback listener) {
        this.context = context;
        this.bean = bean;
        this.wordLayout = wordLayout;
        this.videoId = videoId;
        this.listener = listener;
    }

    /**
     * Only this overload sets subtitleView, so only listeners built with it can show the subtitle
     * guide.
     */
    public CaptionClickListener(Context context, CaptionsBean.SgmtBean bean, int index, LinearLayout wordLayout,
                                String videoId, PlaybackCallback listener, View subtitleView) {
        this(context, bean, index, wordLayout, videoId, listener);
        this.subtitleView = subtitleView;
    }

    /**
     * Must be set before the bubble closes, because only dissmis reads it.
     */
    public void setBulletGuide(BulletGuide bulletGuide) {
        this.bulletGuide = bulletGuide;
    }

    @Override
    public void onClick(View view) {
        // The word is the layout's TextView child.
        if (wordLayout.getChildCount() > 0 && wordLayout.getChildAt(0) instanceof TextView) {
            // If the layout is empty or its first child is not a TextView, textView keeps its
            // previous value (null on a first tap) and nothing is recolored.
            textView = (TextView) wordLayout.getChildAt(0);
            textView.setTextColor(context.getResources().getColor(R.color.color_ffcc00));
        }
        // The listener hears about the pause before the bubble opens.
        listener.onWordPaused(bean.getWord(), videoId);

        // Passes this twice, once as the bubble callback and once as the caption callback, so the
        // bubble's actions come back to the methods below.
        BubbleTextNormal bubbleDialog = new BubbleTextNormal(context, (Activity) context, bean, textView, this,
                videoId, this, false, false, 0);
        // Places the bubble above the tapped word.
        bubbleDialog.setPosition(BubbleNormalDialog.Position.TOP);
        bubbleDialog.getVh();
        bubbleDialog.show();

        // The first tap shows where captions are switched on and off.
        if (subtitleView != null && !PublicResource.getInstance().getDuide8()) {
            // The check on getDuide8 plus the flag set inside showSubtitleGuide limit this guide
            // to the first tap whose listener has a subtitleView.
            showSubtitleGuide();
        }
    }

    private void showSubtitleGuide() {
        // The flag is set before the guide is built, so later taps skip it even if this guide is
        // closed early.
        PublicResource.getInstance().setDuide8(true);
        GuideBuilder builder = new GuideBuilder();
        // Auto-dismiss and outside touches are off, so only the component's click or dissmis
        // closes the guide.
        builder.setTargetView(subtitleView)
                .setHighTargetGraphStyle(1)
                .setAlpha(170)
                .setHighTargetPadding(0)
                .setOverlayTarget(false)
                .setAutoDismiss(false)
                .setOutsideTouchable(false);
        builder.addComponent(new SimpleComponent4(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check guards a click that arrives before the guide field is assigned.
                if (guide != null) guide.dismiss();
            }
        }));
        // The guide is kept in a field so dissmis can close it together with the bubble.
        guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        // Casts the context to Activity, the same cast as in onClick.
        guide.show((Activity) context);
    }

    @Override
    public void dissmis() {
        if (textView != null) {
            // Returns the word to white. This is skipped if onClick found no TextView.
            textView.setTextColor(context.getResources().getColor(R.color.white));
        }
        if (guide != null) {
            // Closing the bubble also closes the subtitle guide if it is still open.
            guide.dismiss();
        }
        listener.onSearchDismissed();
        // After the first word look-up the host may show its guide.
        if (bulletGuide != null && !PublicResource.getInstance().getDuide1()) {
            // Requested on every bubble close while getDuide1 is false, because this class never
            // sets that flag.
            bulletGuide.onGuideRequested();
        }
    }

    @Override
    public void searchClick(String word) {
        // The listener is told first; then NewSearchActivity starts with the word under the extra
        // "key".
        listener.onWordSearched(word, videoId);
        context.startActivity(new Intent(context, NewSearchActivity.class).putExtra("key", word));
    }

    /**
     * This one-argument overload does nothing. Only the two-argument voiceClick speaks.
     */
    @Override
    public void voiceClick(String word) {
    }

    @Override
    public void voiceClick(String text, ImageView imageView) {
        // The speaker icon animates until the word has been read.
        SpeechSynthesizerUtils.getInstance(context.getApplicationContext()).speak(text, new SynthesizerListener() {
            @Override
            public void onSpeakBegin() {
                imageView.setImageResource(R.drawable.voice_animator);
                // The cast assumes voice_animator is an animation drawable. setOneShot(false)
                // keeps it looping until onCompleted replaces the image.
                AnimationDrawable drawable = (AnimationDrawable) imageView.getDrawable();
                drawable.setOneShot(false);
                drawable.start();
            }

            @Override
            public void onSpeakPaused() {
            }

            @Override
            public void onSpeakResumed() {
            }

            @Override
            public void onBufferProgress(int i, int i1, int i2, String s) {
            }

            @Override
            public void onSpeakProgress(int i, int i1, int i2) {
            }

            @Override
            public void onCompleted(SpeechError speechError) {
                // onCompleted runs for both success and error (speechError is not checked), so the
                // icon is always reset and the synthesizer destroyed.
                imageView.setImageResource(R.drawable.student_inquire_play_3);
                SpeechSynthesizerUtils.getInstance(context.getApplicationContext()).destroySpeech();
            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {
            }
        });
    }

    @Override
    public void read(String word, String videoId) {
        // Forwards the read action unchanged to the listener.
        listener.onWordRead(word, videoId);
    }

    @Override
    public void collection(String word, String videoId) {
        // Forwards the saved word to the listener. unCollection below is empty, so removing a
        // saved word reports nothing.
        listener.onWordSaved(word, videoId);
    }

    @Override
    public void unCollection(String word, String videoId) {
    }

    /**
     * Empty. The color reset, guide close and listener calls all live in dissmis.
     */
    @Override
    public void dismiss() {
    }

    /**
     * Empty, since taps reach this class through onClick.
     */
    @Override
    public void captionClick(String word, String videoId) {
    }

    /**
     * Empty; no state here depends on the prepared position.
     */
    @Override
    public void onPreparedOver(int position) {
    }
}
