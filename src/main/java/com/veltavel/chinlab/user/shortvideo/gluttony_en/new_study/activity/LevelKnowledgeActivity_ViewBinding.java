/*
 * Looks up thirty views of LevelKnowledgeActivity's layout by resource id, stores each one in the
 * matching activity field, and later clears those fields again. The one-argument constructor uses
 * the activity window's decor view as the search root and passes it to the two-argument
 * constructor, which accepts any root view. unbind may be called at most once. After it runs, the
 * activity's view fields are null and this object no longer holds the activity.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class LevelKnowledgeActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity only between construction and unbind; a null value here means unbinding
     * has already happened.
     */
    private LevelKnowledgeActivity target;

    @UiThread
    public LevelKnowledgeActivity_ViewBinding(LevelKnowledgeActivity target) {
        // The decor view is the root of the whole window, so every view added by setContentView is
        // found under it, which means the content view must already be set when this constructor
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LevelKnowledgeActivity_ViewBinding(LevelKnowledgeActivity target, View source) {
        // Keeping the target lets unbind later reach the same activity whose fields are filled
        // below.
        this.target = target;

        // Each lookup throws if the id is absent under source or the view found is not of the
        // given class, and the quoted text only names the field in that error. Lookups run in
        // order, so a failure part way leaves earlier fields set and later ones untouched.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.llLevelDescribe = Utils.findRequiredViewAsType(source, R.id.ll_level_describe, "field 'llLevelDescribe'", LinearLayout.class);
        target.llDescribeContext = Utils.findRequiredViewAsType(source, R.id.ll_describe_context, "field 'llDescribeContext'", LinearLayout.class);
        target.tvLevelKnow = Utils.findRequiredViewAsType(source, R.id.tv_level_know, "field 'tvLevelKnow'", TextView.class);
        // The three progress fields are cast to CircularProgressBar from an outside library, so
        // the views with these ids must be of that class or a subclass.
        target.progressTopic = Utils.findRequiredViewAsType(source, R.id.progress_topic, "field 'progressTopic'", CircularProgressBar.class);
        target.tvTopicCount = Utils.findRequiredViewAsType(source, R.id.tv_topic_count, "field 'tvTopicCount'", TextView.class);
        target.rlPro1 = Utils.findRequiredViewAsType(source, R.id.rl_pro_1, "field 'rlPro1'", RelativeLayout.class);
        target.tvTopicTip = Utils.findRequiredViewAsType(source, R.id.tv_topic_tip, "field 'tvTopicTip'", TextView.class);
        target.ivTopicEnter = Utils.findRequiredViewAsType(source, R.id.iv_topic_enter, "field 'ivTopicEnter'", ImageView.class);
        target.progressPhrase = Utils.findRequiredViewAsType(source, R.id.progress_phrase, "field 'progressPhrase'", CircularProgressBar.class);
        target.tvPhraseCount = Utils.findRequiredViewAsType(source, R.id.tv_phrase_count, "field 'tvPhraseCount'", TextView.class);
        target.rlPro2 = Utils.findRequiredViewAsType(source, R.id.rl_pro_2, "field 'rlPro2'", RelativeLayout.class);
        target.tvPhraseTip = Utils.findRequiredViewAsType(source, R.id.tv_phrase_tip, "field 'tvPhraseTip'", TextView.class);
        target.ivPhraseEnter = Utils.findRequiredViewAsType(source, R.id.iv_phrase_enter, "field 'ivPhraseEnter'", ImageView.class);
        target.llProTop = Utils.findRequiredViewAsType(source, R.id.ll_pro_top, "field 'llProTop'", LinearLayout.class);
        target.progressWords = Utils.findRequiredViewAsType(source, R.id.progress_words, "field 'progressWords'", CircularProgressBar.class);
        target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tvWordCount'", TextView.class);
        target.rlPro3 = Utils.findRequiredViewAsType(source, R.id.rl_pro_3, "field 'rlPro3'", RelativeLayout.class);
        target.tvWordTip = Utils.findRequiredViewAsType(source, R.id.tv_word_tip, "field 'tvWordTip'", TextView.class);
        target.ivWordEnter = Utils.findRequiredViewAsType(source, R.id.iv_word_enter, "field 'ivWordEnter'", ImageView.class);
        target.ivUploadLevel = Utils.findRequiredViewAsType(source, R.id.iv_upload_level, "field 'ivUploadLevel'", ImageView.class);
        target.rlTopic = Utils.findRequiredViewAsType(source, R.id.rl_topic, "field 'rlTopic'", RelativeLayout.class);
        target.rlPhrase = Utils.findRequiredViewAsType(source, R.id.rl_phrase, "field 'rlPhrase'", RelativeLayout.class);
        target.rlWord = Utils.findRequiredViewAsType(source, R.id.rl_word, "field 'rlWord'", RelativeLayout.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
        // These two fields keep underscore names, and the quoted label mirrors them, so renaming a
        // field means changing both the assignment and its label.
        target.tv_level_icon = Utils.findRequiredViewAsType(source, R.id.tv_level_icon, "field 'tv_level_icon'", TextView.class);
        target.tv_level_icon_2 = Utils.findRequiredViewAsType(source, R.id.tv_level_icon_2, "field 'tv_level_icon_2'", TextView.class);
    }

    /**
     * The annotation requires any subclass that overrides unbind to call this version, so these
     * fields still get cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local before clearing this.target lets the method still null the activity's
        // fields after the binding has let go of it.
        LevelKnowledgeActivity target = this.target;
        if (target == null) {
            // A second unbind reaches here because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every field drops the activity's references to its views, so any activity code
        // that reads these fields after unbind sees null.
        target.tvTitle = null;
        target.btnComplete = null;
        target.toolbar = null;
        target.llLevelDescribe = null;
        target.llDescribeContext = null;
        target.tvLevelKnow = null;
        target.progressTopic = null;
        target.tvTopicCount = null;
        target.rlPro1 = null;
        target.tvTopicTip = null;
        target.ivTopicEnter = null;
        target.progressPhrase = null;
        target.tvPhraseCount = null;
        target.rlPro2 = null;
        target.tvPhraseTip = null;
        target.ivPhraseEnter = null;
        target.llProTop = null;
        target.progressWords = null;
        target.tvWordCount = null;
        target.rlPro3 = null;
        target.tvWordTip = null;
        target.ivWordEnter = null;
        target.ivUploadLevel = null;
        target.rlTopic = null;
        target.rlPhrase = null;
        target.rlWord = null;
        target.tvDesc = null;
        target.tvGet = null;
        target.tv_level_icon = null;
        target.tv_level_icon_2 = null;
    }
}
