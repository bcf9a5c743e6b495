/*
 * Handles a tap on one subtitle word, shown as a TextView inside a FlexboxLayout line. It reports
 * the tap, colors the word or its whole phrase yellow, and opens a bubble dialog above or below
 * the word. Phrase membership comes from the word's first combo index into combosBeanList, whose
 * highlight lists hold word indices offset by size. index1 and show_cizu keep that choice, so the
 * later callbacks from the bubble (dissmis, clickWord, clickCizu, searchClick) act on the same
 * phrase. dissmis restores each word's color from its evaluationXS value, and voiceClick plays
 * text through the shared speech synthesizer.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SpeechSynthesizerUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.BubbleText;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.BubbleTextNormal;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.SimpleComponent4;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.happybubble.BubbleDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.happybubble.BubbleNormalDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.CollectionDetailNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.NewSearchActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CombosBean;
import com.google.android.flexbox.FlexboxLayout;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

import java.util.List;

/**
 * 单词点击管理类
 */
public class PlayerCaptionClick implements View.OnClickListener, BubbleClick, CizuClick {

    /**
     * Offset subtracted from a combo highlight index to get a child index in flexboxLayout;
     * position + size is the tapped word's index in the highlight numbering.
     */
    private int size;
    /**
     * Passed on unchanged to both bubble dialogs.
     */
    private int page;

    private Activity context;
    private CaptionsBean.SgmtBean bean;
    private TextView textView;
    /**
     * Index of the tapped word among flexboxLayout's children; clickWord leaves this child's color
     * alone.
     */
    private int position;
    private String videoId;

    /**
     * Told of each tap with the word and video id, and told again when the bubble is dismissed.
     */
    private CaptionClick captionClick;
    /**
     * Phrases for the caption; the values in a word's getCombos() are indices into this list.
     */
    private List<CombosBean> combosBeanList;
    private View view_sub_sim;

    private Guide guide;

    //====================成语用的
    private FlexboxLayout flexboxLayout;

    private boolean isB = false;

    private int search_index = -1;

    /**
     * Chooses the newer detail screen in searchClick and turns on hiding ivGuideSub at the first
     * tap.
     */
    private boolean is_new_ver;
    private ImageView ivGuideSub;
    private CaptionsBean captionsBean;
    private CaptionAndProbeInterface captionAndProbeInterface;

    /**
     * Reused across taps; it is either filled from the matched phrase or pointed at the tapped
     * word before being handed to BubbleTextNormal.
     */
    private CaptionsBean.SgmtBean beanNew = new CaptionsBean.SgmtBean();

    /**
     * Only stores its arguments; this form also sets view_sub_sim and ivGuideSub.
     */
    public PlayerCaptionClick(Activity context, CaptionsBean captionsBean, List<CombosBean> combosBeanList, CaptionsBean.SgmtBean bean, int position,
                              TextView textView, String videoId, CaptionClick colinClick, View view_sub_sim,
                              FlexboxLayout flexboxLayout, boolean is_new_ver, ImageView iv_guide_sub, int page, int size, CaptionAndProbeInterface captionAndProbeInterface) {
        this.context = context;
        this.bean = bean;
        this.position = position;
        this.videoId = videoId;
        this.textView = textView;
        this.captionClick = colinClick;
        this.view_sub_sim = view_sub_sim;
        this.flexboxLayout = flexboxLayout;
        this.combosBeanList = combosBeanList;
        this.is_new_ver = is_new_ver;
        this.captionsBean = captionsBean;
        this.ivGuideSub = iv_guide_sub;
        this.page = page;
        this.size = size;
        this.captionAndProbeInterface = captionAndProbeInterface;
    }

    /**
     * Leaves view_sub_sim and ivGuideSub null, so a tap through this form never hides the subtitle
     * guide image.
     */
    public PlayerCaptionClick(Activity context, CaptionsBean captionsBean, List<CombosBean> combosBeanList, CaptionsBean.SgmtBean bean, int position,
                              TextView textView, String videoId, CaptionClick captionClick, FlexboxLayout flexboxLayout, boolean is_new_ver, int page, int size, CaptionAndProbeInterface captionAndProbeInterface) {
        this.context = context;
        this.bean = bean;
        this.textView = textView;
        this.position = position;
        this.videoId = videoId;
        this.captionClick = captionClick;
        this.combosBeanList = combosBeanList;
        this.captionsBean = captionsBean;
        this.flexboxLayout = flexboxLayout;
        this.is_new_ver = is_new_ver;
        this.page = page;
        this.size = size;
        this.captionAndProbeInterface = captionAndProbeInterface;
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);

        // Only the vertical coordinate is used, and after the second call it is measured from the
        // top of the whole screen.
        int[] location = new int[2];
        view.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
        view.getLocationOnScreen(location);//获取在整个屏幕内的绝对坐标

        int height = location[1];

        // Example: a word at y=700 on a 2000-pixel screen gives rate 0.35, so isTop is true and
        // the bubble opens below it; at y=1200 the rate is 0.6 and the bubble opens above.
        boolean isTop = false;
        //比例
        float rate = (float) height / context.getResources().getDisplayMetrics().heightPixels;

        // Words in the upper part of the screen open the bubble below the word.
        if (rate <= 0.4) {
            isTop = true;
        }
        Logs.e("height:" + height);
        // Both listeners hear of the tap before any lookup or coloring, so they still fire if the
        // phrase lookup below throws.
        captionClick.captionClick(this.bean.getWord(), videoId);
        captionAndProbeInterface.probeClickCaption(bean.getWord());

        // This local shadows the field. It ends as the matched phrase, or as null when the match
        // is not word-style, or stays an empty CombosBean when nothing matches.
        CombosBean bean = new CombosBean();
        boolean isHava = false;
        // Any missing list turns phrase handling off, and the tapped word is treated alone.
        if (combosBeanList == null || combosBeanList.size() == 0 || this.bean.getCombos() == null || this.bean.getCombos().size() == 0) {
            show_cizu = false;
            isHava = false;
        } else {
            try {
                // Only the word's first combo is checked; index1 is a field, so dissmis, clickWord
                // and clickCizu later work on the same phrase.
                index1 = this.bean.getCombos().get(0);
                CombosBean combosBean = combosBeanList.get(index1);
                // 只有当前单词在词组高亮范围内时才按词组处理
                boolean found = false;
                for (int i = 0; combosBean != null && i < combosBean.getHighlight().size(); i++) {
                    // Example: with size 10 and position 3, the word matches a highlight entry of
                    // 13.
                    if (position + size == combosBean.getHighlight().get(i)) {
                        found = true;
                        // A displayStyle of "word" sets isHava, which later sends the phrase data
                        // to BubbleTextNormal; any other style nulls combosBean, which later leads
                        // to BubbleText. Either way show_cizu becomes true.
                        if (combosBean.getDisplayStyle() != null && combosBean.getDisplayStyle().equals("word")) {
                            isHava = true;
                            break;
                        } else {
                            combosBean = null;
                            break;
                        }
                    }
                }
                // show_cizu is assigned here only when a highlight entry matches.
                if (found) {
                    bean = combosBean;
                    show_cizu = true;
                }
            } catch (Exception e) {
                // An out-of-range combo index or a null highlight list lands here, and the flags
                // keep whatever was set before the failure.
                e.printStackTrace();
            }
        }

        // Phrase mode colors every highlighted word: entries [13, 14] with size 10 turn children 3
        // and 4 yellow. A child that is absent makes getChildAt return null, which throws and ends
        // the loop in the catch.
        if (show_cizu) {
            try {
                for (int i = 0; i < combosBeanList.get(index1).getHighlight().size(); i++) {
                    TextView textView;
                    if (search_index != -1) {
                        int start = search_index - position;
                        textView = (TextView) flexboxLayout.getChildAt(combosBeanList.get(index1).getHighlight().get(i) + start - size);
                    } else {
                        textView = (TextView) flexboxLayout.getChildAt(combosBeanList.get(index1).getHighlight().get(i) - size);
                    }
                    textView.setTextColor(context.getResources().getColor(R.color.color_ffcc00));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.color_ffcc00));
        }

        has_dissmiass = false;
        // A phrase that is not word-style opens BubbleText with the whole CombosBean; this is
        // passed twice so the dialog can call back into this handler.
        if (show_cizu && !isHava) {
            BubbleText bubbleDialog = new BubbleText(context, context, this.bean, this.textView, this,
                    videoId, captionClick, this, combosBeanList.get(index1), isTop, is_new_ver, page);

            if (isTop) {
                bubbleDialog.setPosition(BubbleDialog.Position.BOTTOM);
            } else {
                bubbleDialog.setPosition(BubbleDialog.Position.TOP);
            }

            bubbleDialog.getVh();
            bubbleDialog.show();
        } else {
            // A word-style phrase with descriptions is shown as a single entry. Its description,
            // display text and pon come from the phrase, while collection state, offsets and
            // difficulty still come from the tapped word.
            if (isHava && bean != null && bean.getDes().size() > 0) {
                beanNew.setDes(bean.getDes());
                beanNew.setRealWord(bean.getDisplayText());
                beanNew.setLemma(bean.getDisplayText());
                beanNew.setWord(bean.getDisplayText());
                beanNew.setPon(bean.getPon());
                beanNew.setCheck(this.bean.isCheck());
                beanNew.setCollected(this.bean.getCollected());
                beanNew.setCollection_id(this.bean.getCollection_id());
                beanNew.setRalt(this.bean.getRalt());
                beanNew.setSymbol(this.bean.getSymbol());
                beanNew.setLowerWord(this.bean.getLowerWord());
                beanNew.setCombos(this.bean.getCombos());
                beanNew.setStart_offset(this.bean.getStart_offset());
                beanNew.setEnd_offset(this.bean.getEnd_offset());
                beanNew.setWordDifficulty(this.bean.getWordDifficulty());
            } else {
                // Otherwise the tapped word's own bean is shown.
                beanNew = this.bean;
            }
            BubbleTextNormal bubbleDialog = new BubbleTextNormal(context, context, beanNew, this.textView, this,
                    videoId, captionClick, isTop, is_new_ver, page);

            if (isTop) {
                bubbleDialog.setPosition(BubbleNormalDialog.Position.BOTTOM);
            } else {
                bubbleDialog.setPosition(BubbleNormalDialog.Position.TOP);
            }

            bubbleDialog.getVh();
            bubbleDialog.show();
        }

        // On the new version, the first tap records that the subtitle guide was seen and hides its
        // image; once the flag is set, later taps skip this block.
        if (is_new_ver) {
            if (ivGuideSub != null) {
                if (!PublicResource.getInstance().getUserNewGuideSub()) {
                    PublicResource.getInstance().setUserNewGuideSub(true);
                    if (ivGuideSub.getVisibility() == View.VISIBLE) {
                        ivGuideSub.setVisibility(View.GONE);
                    }
                }
            }


        }

    }

    private void showGuide4() {
        PublicResource.getInstance().setDuide8(true);
        final GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(view_sub_sim)
                .setHighTargetGraphStyle(1)
                .setAlpha(170)
                .setHighTargetPadding(0)
                .setOverlayTarget(false)
                .setAutoDismiss(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
            }
        });
        builder.addComponent(new SimpleComponent4(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (guide != null)
                    guide.dismiss();
            }
        }));
        guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(context);
    }

    /**
     * Speaks text with the shared synthesizer and animates imageView while the text plays.
     */
    @Override
    public void voiceClick(String text, ImageView imageView) {
        SpeechSynthesizerUtils.getInstance(context.getApplicationContext()).speak(text, new SynthesizerListener() {
            @Override
            public void onSpeakBegin() {
                // The animation loops, because setOneShot is false, until onCompleted replaces the
                // drawable.
                imageView.setImageResource(R.drawable.voice_animator);
                AnimationDrawable drawable1 = (AnimationDrawable) imageView.getDrawable();
                drawable1.setOneShot(false);
                drawable1.start();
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

            // speechError is not checked, so the icon resets and destroySpeech runs after a failed
            // utterance too.
            @Override
            public void onCompleted(SpeechError speechError) {

                imageView.setImageResource(R.drawable.student_inquire_play_3);
                SpeechSynthesizerUtils.getInstance(context.getApplicationContext()).destroySpeech();
            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {

            }
        });
    }

    private boolean has_dissmiass = false;

    /**
     * Called when the bubble closes. It undoes the yellow highlighting, then closes the guide and
     * notifies captionClick.
     */
    @Override
    public void dissmis() {
        has_dissmiass = true;
        if (show_cizu) {
            // Each word's color is restored from the sgmt entry at the same index as its
            // flexboxLayout child. An evaluationXS of 1 gives color_22d750, -1 gives e54525, and
            // any other value, or no captionsBean, gives white.
            for (int i = 0; i < combosBeanList.get(index1).getHighlight().size(); i++) {
                // The try sits inside the loop, so a missing child or sgmt entry skips only that
                // word.
                try {
                    TextView textView;
                    CaptionsBean.SgmtBean sgmtBean = null;
                    if (search_index != -1) {
                        int start = search_index - position;
                        int s = combosBeanList.get(index1).getHighlight().get(i) + start - size;
                        if (isB) {
                            continue;
                        }
                        textView = (TextView) flexboxLayout.getChildAt(s);
                        if (captionsBean != null) {
                            sgmtBean = captionsBean.getSgmt().get(s);
                        }
                    } else {
                        int s = combosBeanList.get(index1).getHighlight().get(i) - size;
                        textView = (TextView) flexboxLayout.getChildAt(s);
                        if (captionsBean != null) {
                            sgmtBean = captionsBean.getSgmt().get(s);
                        }
                    }

                    if (sgmtBean != null) {
                        if (sgmtBean.getEvaluationXS() == 1) {
                            textView.setTextColor(context.getResources().getColor(R.color.color_22d750));
                        } else if (sgmtBean.getEvaluationXS() == -1) {
                            textView.setTextColor(context.getResources().getColor(R.color.e54525));
                        } else {
                            textView.setTextColor(context.getResources().getColor(R.color.white));
                        }
                    } else {
                        textView.setTextColor(context.getResources().getColor(R.color.white));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Single-word mode restores only the tapped TextView, using the same evaluationXS
            // colors.
            if (textView != null && !isB) {
                if (bean.getEvaluationXS() == 1) {
                    textView.setTextColor(context.getResources().getColor(R.color.color_22d750));
                } else if (bean.getEvaluationXS() == -1) {
                    textView.setTextColor(context.getResources().getColor(R.color.e54525));
                } else {
                    textView.setTextColor(context.getResources().getColor(R.color.white));
                }
            }
        }

        if (guide != null) {
            guide.dismiss();
        }

        if (captionClick != null) {
            captionClick.dismiss();
        }
    }

    /**
     * type is 2 when the last tap was handled as a phrase and 1 otherwise; the older screen only
     * gets the search key.
     */
    @Override
    public void searchClick(String word) {
        if (is_new_ver) {
            context.startActivity(new Intent(context, CollectionDetailNewActivity.class).putExtra("word", word).putExtra("type", show_cizu ? 2 : 1));
        } else {
            context.startActivity(new Intent(context, NewSearchActivity.class).putExtra("key", word));
        }
        captionAndProbeInterface.probeClickToSearch(word);
    }

    //=============那几个变粗的成语

    private int index1 = 0;
    /**
     * Turns the other words of the phrase white and leaves the tapped one yellow. Example:
     * highlight [13, 14], size 10, position 3 sends child 4 to white and keeps child 3. Evaluation
     * colors are not restored here.
     */
    @Override
    public void clickWord() {
        try {
            for (int i = 0; i < combosBeanList.get(index1).getHighlight().size(); i++) {
                TextView textView;
                if (combosBeanList.get(index1).getHighlight().get(i) - size != position) {
                    if (search_index != -1) {
                        int start = search_index - position;
                        int s = combosBeanList.get(index1).getHighlight().get(i) + start - size;
                        if (s == search_index) {
                            continue;
                        }
                        textView = (TextView) flexboxLayout.getChildAt(s);
                    } else {
                        textView = (TextView) flexboxLayout.getChildAt(combosBeanList.get(index1).getHighlight().get(i) - size);
                    }
                    textView.setTextColor(context.getResources().getColor(R.color.white));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Whether the last tap was handled as a phrase; onClick, dissmis and searchClick read it.
     */
    boolean show_cizu = false;

    /**
     * Colors every word of the phrase yellow again. Unlike clickWord it has no try, so an absent
     * child or an invalid index1 throws to the caller.
     */
    @Override
    public void clickCizu() {
        for (int i = 0; i < combosBeanList.get(index1).getHighlight().size(); i++) {
            TextView textView;
            if (search_index != -1) {
                int start = search_index - position;
                int s = combosBeanList.get(index1).getHighlight().get(i) + start - size;
                if (s == search_index) {
                    continue;
                }
                textView = (TextView) flexboxLayout.getChildAt(s);
            } else {
                textView = (TextView) flexboxLayout.getChildAt(combosBeanList.get(index1).getHighlight().get(i) - size);
            }
            textView.setTextColor(context.getResources().getColor(R.color.color_ffcc00));
        }
    }

    @Override
    public void voiceClick(String text) {
    }
}
