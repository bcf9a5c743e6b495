/*
 * Runs a video study feed page by page. For each finished play it awards experience points,
 * chooses whether subtitles show on the next play, rebuilds tappable word-by-word captions
 * coloured by evaluation result, and reports analytics probes. onPlayTimeLine receives the current
 * page view and reads the play counters realNum and realNumPost, model_type and the global
 * subtitle mode from PublicResource. It leaves show_sub and no_subtitle set, and createCaption and
 * the next scoring pass read those values. Probe callbacks write into the shared expandProbeParams
 * before calling placeProbe, and teardown is split between onDestroyView and onDestroy.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.Unbinder;
import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DataFinderUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SimpleRecordUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.XSEngine;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.HomeAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.ViewTouchListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BubbleGuideListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.PlayerCaptionClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.SrtClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.VideoAdapterViewClick;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.xs.utils.AiUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import permissions.dispatcher.RuntimePermissions;

/**
 * The fragment implements several click and probe interfaces so it can pass itself as the
 * listener, as createCaption does when it hands this to PlayerCaptionClick twice.
 */
@RuntimePermissions
public class HomeFragment extends BaseFragment implements CaptionClick, WbShareCallback, VideoAdapterViewClick,
        SrtClickListener, BubbleGuideListener, ViewTouchListener, CaptionAndProbeInterface {
    /**
     * Feed items are indexed by nowPosition, and every lookup in this class assumes nowPosition is
     * inside this list.
     */
    private List<VideoDetailBean.ResultBean> videoDetailList = new ArrayList<>();
    private HomeAdapter adapter;
    /**
     * Reported by onDestroy through sendUserDataPlay and then reset to 0.
     */
    int now_play_time;
    Unbinder unbinder;
    private AnimationSet animationSet;
    private AnimationSet animationSet2;
    private Timer userTimer;
    private int start_model_type = 0;
    @BindView(R.id.ll_bonus_point)
    LinearLayout ll_bonus_point;
    @BindView(R.id.ll_bonus_point_2)
    LinearLayout ll_bonus_point_2;
    @BindView(R.id.tv_add_count)
    TextView tv_add_count;
    @BindView(R.id.tv_add_count_2)
    TextView tv_add_count_2;
    private JSONObject expandProbeParams;

    /**
     * Field initializers run in declaration order, so model_type starts equal to start_model_type,
     * which is 0. Values 0 to 4 select the scoring, panel and caption-visibility branches below.
     */
    private int model_type = start_model_type;
    private int nowPosition = 0;
    /**
     * Read from PublicResource once when the fragment is constructed, then raised locally each
     * time experience is sent, with setUlpProgress called after every raise.
     */
    private long now_exp = PublicResource.getInstance().getUserNowExperience();
    private int realNum;
    private int realNumPost;
    private int videoLook = 0;
    /**
     * Kept as fields and cleared at the start of each onPlayTimeLine, so a pass that matches no
     * scoring branch sends nothing.
     */
    private int score = 0, bonus_score;
    /**
     * Holds the subtitle state for the coming play, because each pass ends with it set to the
     * inverse of show_sub. The next pass reads it to grant the subtitle bonus. Example: if
     * subtitles stayed off and realNumPost becomes 2, the score is getSecond() plus
     * getSubtitleBonus().
     */
    private boolean no_subtitle = true;
    private boolean show_sub;
    private XSEngine mEngine;
    private MyResult myResult;
    /**
     * When true, dismissing the subtitle dialog leaves playback paused.
     */
    private boolean click_pause;
    /**
     * video_num, word_num and sentence_num are only accumulated, by getLearnData's background
     * thread.
     */
    private int video_num;
    private int word_num;
    private int sentence_num;
    /**
     * Root view of the current page; createCaption and createChineseCaption look up the caption
     * frame inside it, so it must be set before either runs.
     */
    private View nowView;
    private boolean show_caption_guide;

    /**
     * Called with the page view after a play completes. Scoring happens first, then panel changes
     * for models 1 to 3, then the subtitle decision, and finally the subtitle button listener is
     * rebound.
     */
    private void onPlayTimeLine(View view) {
        try {
            ImageView iv_sub = view.findViewById(R.id.iv_sub);
            TextView tv_original = view.findViewById(R.id.tv_original);
            LinearLayout ll_sub = view.findViewById(R.id.ll_sub);
            LinearLayout rl_1 = view.findViewById(R.id.rl_1);
            LinearLayout ll_right_bottom = view.findViewById(R.id.ll_right_bottom);
            LinearLayout ll_right = view.findViewById(R.id.ll_right);
            View mConsRecord = view.findViewById(R.id.cons_record);
            score = 0;
            bonus_score = 0;
            // Per-play experience is only computed in model 0 for items whose
            // has_send_experience_1 flag is unset. realNumPost 1, 2 and 3 pick the first, second
            // and third XP values; 0 or anything above 3 leaves score at 0.
            if ((!videoDetailList.get(nowPosition).isHas_send_experience_1())) {
                if (model_type == 0) {
                    if (realNumPost == 0) {
                        score = 0;
                        no_subtitle = true;
                    } else if (realNumPost == 1) {
                        videoLook = 1;
                        score = (int) videoDetailList.get(nowPosition).getSrt_results().getXp().getFirst();
                        if (no_subtitle) {
                            bonus_score = (int) videoDetailList.get(nowPosition).getSrt_results().getXp().getSubtitleBonus();
                        }
                        // Learning statistics are gathered once, on the first counted play, and
                        // only when the fragment started in model 0.
                        if (start_model_type == 0) {
                            getLearnData(nowPosition);
                        }
                    } else if (realNumPost == 2) {
                        score = (int) videoDetailList.get(nowPosition).getSrt_results().getXp().getSecond();
                        if (no_subtitle) {
                            bonus_score = (int) videoDetailList.get(nowPosition).getSrt_results().getXp().getSubtitleBonus();
                        }
                    } else if (realNumPost == 3) {
                        score = (int) videoDetailList.get(nowPosition).getSrt_results().getXp().getThird();
                        if (no_subtitle) {
                            bonus_score = (int) videoDetailList.get(nowPosition).getSrt_results().getXp().getSubtitleBonus();
                        }
                    }
                }
            }
            // Reset so the steps below re-derive the subtitle state from scratch.
            no_subtitle = true;
            //有经验分并且用户已登录  才会发送经验分
            if (score > 0 && !PublicResource.getInstance().getUserId().isEmpty()) {
                sendUserData(nowPosition, realNumPost, score, bonus_score);
                now_exp = now_exp + score + bonus_score;
                setUlpProgress();
                if (model_type == 1) {
                    videoDetailList.get(nowPosition).setHas_send_experience_1(true);
                }
                // The global total gets the same sum as now_exp, and a BusMessage with code 56 is
                // posted for other subscribers.
                PublicResource.getInstance().setUserTotalExperience(PublicResource.getInstance().getUserTotalExperience() + score + bonus_score);
                EventBus.getDefault().post(new BusMessage(56, ""));
            }
            // A zero realNum forces the no-subtitle icon and state, and the model 1 to 3 branch
            // below is skipped.
            if (realNum == 0) {
                iv_sub.setImageResource(R.drawable.no_sub_icon);
                show_sub = false;
                no_subtitle = true;
            } else if ((model_type == 2 || model_type == 3 || model_type == 1)) {
                ll_right_bottom.setVisibility(View.INVISIBLE);
                ll_right.setVisibility(View.INVISIBLE);
                rl_1.setVisibility(View.INVISIBLE);
                mConsRecord.setVisibility(View.VISIBLE);
                if (model_type == 1) {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_stop_play);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_original.setCompoundDrawables(null, null, drawable, null);
                }
                // Outside the model 0 scoring path, an item earns its first XP value once, sent
                // with type 4. The flag set here stops it being sent again for the same item.
                if (!videoDetailList.get(nowPosition).isHas_send_experience_1()) {
                    int score = (int) videoDetailList.get(nowPosition).getSrt_results().getXp().getFirst();
                    sendUserData(nowPosition, 4, score, 0);
                    now_exp = now_exp + score;
                    setUlpProgress();
                    videoDetailList.get(nowPosition).setHas_send_experience_1(true);
                }
            }
            // Subtitle mode 0 turns subtitles on only when realNumPost is 1. Mode 2 alternates on
            // realNumPost parity: 2 gives off and 3 gives on. Any other mode keeps the earlier
            // decision.
            if (PublicResource.getInstance().getSubModel() == 0) {
                if (realNumPost == 1) {
                    iv_sub.setImageResource(R.drawable.has_sub_icon);
                    show_sub = true;
                    no_subtitle = false;
                }
            } else if (PublicResource.getInstance().getSubModel() == 2) {
                if (realNumPost % 2 == 0) {
                    iv_sub.setImageResource(R.drawable.no_sub_icon);
                    show_sub = false;
                    no_subtitle = true;
                } else {
                    iv_sub.setImageResource(R.drawable.has_sub_icon);
                    show_sub = true;
                    no_subtitle = false;
                }
            }
            // Model 1 always ends with subtitles hidden, overriding the mode checks above.
            if (model_type == 1) {
                iv_sub.setImageResource(R.drawable.no_sub_icon);
                show_sub = false;
            }
            // no_subtitle is now the inverse of show_sub, and the next call's bonus check relies
            // on exactly that.
            if (show_sub) {
                no_subtitle = false;
            } else {
                no_subtitle = true;
            }
            // setSecondPlay runs after the first play in model 0, and after any later play in
            // model 4.
            if (model_type == 0 && realNum == 1) {
                adapter.setSecondPlay(videoDetailList.get(nowPosition), view);
            } else if (realNum > 1 && model_type == 4) {
                adapter.setSecondPlay(videoDetailList.get(nowPosition), view);
            }
            // The new-guide-header flag is set once the user reaches feed index 3.
            if (nowPosition == 3) {
                if (!PublicResource.getInstance().getUserNewGuideHeader()) {
                    PublicResource.getInstance().setUserNewGuideHeader(true);
                }
            }
            //去除或加上字幕
            ll_sub.setOnClickListener(new BaseOnClickListener(21, 1, getContext(), new BaseInterface() {
                @Override
                public void onClick(int id) {
                    // In subtitle mode 2 the button only shows the dialog. Otherwise, before any
                    // counted play (realNumPost 0), it shows the dialog and sends a subtitle_on
                    // probe with if_success 0; after that it toggles subtitles through changeSub.
                    if (PublicResource.getInstance().getSubModel() == 2) {
                        showSubDialog((View) view);
                    } else {
                        if (realNumPost == 0) {
                            showSubDialog((View) view);
                            try {
                                expandProbeParams.put("if_success", 0);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            placeProbe("subtitle_on");
                        } else {
                            changeSub();
                        }
                    }

                }
            }));
        } catch (Exception e) {
            // Any exception, such as nowPosition out of range, is printed and ends the pass,
            // leaving the remaining steps undone.
            e.printStackTrace();
        }
    }


    /**
     * 获取用户学习模式下学习视频的统计数据
     */
    private void getLearnData(int i) {
        // Counts captions as sentences and space-separated tokens as words. A token counts only if
        // it is not blank and is not one punctuation or '*' character. Example: "Hello , world."
        // gives tokens "Hello", "," and "world."; the comma is dropped and 2 words are counted.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<CaptionsBean> sgmt = videoDetailList.get(i).getSrt_results().getCaptions();
                //获取制定视频的句子数量
                sentence_num = sentence_num + sgmt.size();
                //统计视频数量
                video_num = video_num + 1;
                int word_count = 0;
                for (int j = 0; j < sgmt.size(); j++) {
                    //获取当前视频每句的单词数量
                    String[] words = sgmt.get(j).getTx().split(" ");
                    for (int k = 0; k < words.length; k++) {
                        // The class matches a single character, and matches() tests the whole
                        // token, so punctuation attached to a word still counts as a word.
                        String regexp = "[\\p{P}*]";
                        String regExp = words[k];
                        Pattern p = Pattern.compile(regexp);
                        Matcher m = p.matcher(regExp);
                        if (!regExp.trim().isEmpty() && !m.matches()) {
                            word_count = word_count + 1;
                        }
                    }
                }
                //统计单词数量
                word_num = word_num + word_count;
            }
        }).start();
    }

    /**
     * 经验动画展示
     */
    private void showAnimation(int score, int bonus_score) {
        // Nothing animates for a zero or negative score, and the bonus row animates only when
        // bonus_score is positive.
        if (score <= 0) {
            return;
        }
        // The bound views are null-checked, so a call after ButterKnife has unbound them does
        // nothing.
        if (tv_add_count != null) {
            tv_add_count.setText(String.valueOf(score));
            ll_bonus_point.setVisibility(View.VISIBLE);
            ll_bonus_point.startAnimation(animationSet);
        }
        if (bonus_score > 0 && tv_add_count_2 != null) {
            tv_add_count_2.setText(String.valueOf(bonus_score));
            ll_bonus_point_2.setVisibility(View.VISIBLE);
            ll_bonus_point_2.startAnimation(animationSet2);
        }
    }



    /**
     * Pauses the player for the page and shows the stop icon while the subtitle notice is open.
     * The view's tag must be an Integer page index for getNowPlayer.
     */
    private void showSubDialog(View view) {
        ImageView stop = view.findViewById(R.id.iv_stop);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.subtext_dialog);
        builder.setPositiveButton(R.string.i_know, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Tracker.onClick(dialog, which);
            }
        });
        final AlertDialog dialog = builder.create();
        //对话框关闭后, 如果不是用户主动暂停, 则恢复播放
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Playback resumes on dismiss only if the user had not paused it themselves.
                if (!click_pause) {
                    SimpleExoPlayer player = getNowPlayer((Integer) view.getTag());
                    if (player != null) {
                        player.setPlayWhenReady(true);
                    }
                    if (stop != null) {
                        stop.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Touches outside do not close the notice, so it closes only through its button or the
        // back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        SimpleExoPlayer player = getNowPlayer((Integer) view.getTag());
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        if (stop != null) {
            stop.setVisibility(View.VISIBLE);
        }
        Logs.e("stop:10");
    }

    /**
     * 创建字幕
     */
    private void createCaption(List<CaptionsBean.SgmtBean> sgmt, CaptionsBean captionsBean, int i) {
        // A null segment list returns before the existing caption is touched.
        if (sgmt == null) {
            return;
        }
        FrameLayout frameLayout = nowView.findViewById(R.id.fb_user_caption);
        View view_sub_sim = nowView.findViewById(R.id.view_sub_sim);
        ImageView iv_guide_sub = nowView.findViewById(R.id.iv_guide_sub);
        // The old caption is cleared and hidden while the new one is built, and it becomes visible
        // only if the visibility rules at the end allow it.
        frameLayout.removeAllViews();
        frameLayout.setVisibility(View.INVISIBLE);
        com.google.android.flexbox.FlexboxLayout flexboxLayout = new com.google.android.flexbox.FlexboxLayout(getActivity());
        flexboxLayout.setFlexDirection(FlexDirection.ROW);
        flexboxLayout.setFlexWrap(FlexWrap.WRAP);
        flexboxLayout.setJustifyContent(JustifyContent.CENTER);
        // setTextSize without a unit uses scaled pixels.
        int TEXTSIZE = 20;
        for (int j = 0; j < sgmt.size(); j++) {
            TextView text = new TextView(getActivity());
            text.setGravity(Gravity.CENTER_HORIZONTAL);
            text.setTextSize(TEXTSIZE);
//            设置字体
            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "simsun.ttc");
            text.setTypeface(typeface);
            int Evaluation = 0;
            //如果当前目标是标点, 则标点的评测标红判断依赖于上一个目标
            CaptionsBean.SgmtBean sgmtBean = sgmt.get(j);
            // Punctuation takes its colour from the previous token, and punctuation at index 0
            // stays at 0, which is white. Words get 12 px of left padding and punctuation none, so
            // punctuation sits against the preceding word.
            if (sgmtBean.getSymbol() == 1) {
                if (j - 1 >= 0) {
                    Evaluation = sgmt.get(j - 1).getEvaluationXS();
                }
                text.setPadding(0, 15, 0, 15);
            } else {
                Evaluation = 0;
                text.setPadding(12, 15, 0, 15);
            }
            text.setShadowLayer(3, 1, 1, getResources().getColor(R.color.black50));
            if (sgmtBean.getSymbol() == 1) {
                setTextColor(text, Evaluation);
            } else {
                setTextColor(text, sgmtBean.getEvaluationXS());
            }
            text.setTextAppearance(getActivity(), R.style.TabLayoutTextStyle);
            // Only non-punctuation tokens get a click listener. It indexes captionsBean.getSgmt()
            // with j, so that list must match sgmt in order.
            if (sgmt.get(j).getSymbol() != 1) {
                //标点符号不能点击
                text.setOnClickListener(new PlayerCaptionClick(getActivity(), captionsBean, videoDetailList.get(nowPosition).getSrt_results().getCombos(), (CaptionsBean.SgmtBean) captionsBean.getSgmt().get(j), j, text, videoDetailList.get(nowPosition).getVideo_id(),
                        this, view_sub_sim, flexboxLayout, true, iv_guide_sub, 1, i, this));
            }
            text.setText(sgmt.get(j).getWord());
            flexboxLayout.addView(text, j);
        }
        frameLayout.addView(flexboxLayout);
        // && binds tighter than ||. The caption shows in model 0 with subtitles on, in model 4, in
        // model 1 after a play, and in models 2 and 3; in every other case the caption and its
        // guide are hidden.
        if (model_type == 0 && show_sub || model_type == 4) {
            frameLayout.setVisibility(View.VISIBLE);
            if (show_caption_guide) {
                iv_guide_sub.setVisibility(View.VISIBLE);
            }
        } else if (model_type == 1 && realNum > 0 || model_type == 2 || model_type == 3) {
            frameLayout.setVisibility(View.VISIBLE);
            if (show_caption_guide) {
                iv_guide_sub.setVisibility(View.VISIBLE);
            }
        } else {
            ImageView iv_guide_sub_new = nowView.findViewById(R.id.iv_guide_sub);
            frameLayout.setVisibility(View.INVISIBLE);
            iv_guide_sub_new.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void probeClickCaption(String words) {
        // The word is left in the shared expandProbeParams, so later probes from this fragment
        // carry it too unless it is overwritten.
        try {
            expandProbeParams.put("words", words);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        placeProbe("open_popup_dictionary");
    }

    @Override
    public void probeClickToSearch(String words) {
        try {
            expandProbeParams.put("words", words);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        placeProbe("enter_wordspage_from_popup_dictionary");
    }

    @Override
    public void probeClickReason() {
        placeProbe("click_recommend_reason");
    }

    /**
     * Evaluation 1 maps to color_22d750, -1 to e54525, and any other value to white.
     */
    private void setTextColor(TextView text, int evaluationXS) {
        if (evaluationXS == 1) {
            text.setTextColor(getResources().getColor(R.color.color_22d750));
        } else if (evaluationXS == -1) {
            text.setTextColor(getResources().getColor(R.color.e54525));
        } else {
            text.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void probeClickComment(String type, String content) {
        // Builds a fresh JSON object rather than using expandProbeParams, and sends it straight
        // through DataFinderUtil.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("video_ID", videoDetailList.get(nowPosition).getVideo_id());
            jsonObject.put("author_ID", videoDetailList.get(nowPosition).getUser_id());
            jsonObject.put("author_nickname", videoDetailList.get(nowPosition).getUser_nikename());
            jsonObject.put("comment_or_reply", type);
            jsonObject.put("content", content);
            DataFinderUtil.trigger("comment_contributor_video", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void probeClickDetail() {
        placeProbe("checkout_video_detail");
    }

    /**
     * 创建中文字幕
     */
    private void createChineseCaption(List<VideoDetailBean.ResultBean.CnContent> cn_content, int i) {
        // Replaces the caption with a single centred line from cn_content at index i and hides the
        // caption guide. If anything fails, such as i being out of range, the frame stays cleared
        // and hidden.
        try {
            FrameLayout frameLayout = nowView.findViewById(R.id.fb_user_caption);
            ImageView iv_guide_sub = nowView.findViewById(R.id.iv_guide_sub);
            frameLayout.removeAllViews();
            frameLayout.setVisibility(View.INVISIBLE);
            TextView chineseSub = new TextView(getActivity());
            chineseSub.setGravity(Gravity.CENTER);
            chineseSub.setTextSize(20);
//            设置字体
            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "simsun.ttc");
            chineseSub.setTypeface(typeface);
            chineseSub.setText(cn_content.get(i).getDesc_zh());
            chineseSub.setTextColor(getResources().getColor(R.color.white));
            chineseSub.setTextAppearance(getActivity(), R.style.TabLayoutTextStyle);
            frameLayout.addView(chineseSub);
            iv_guide_sub.setVisibility(View.INVISIBLE);
            frameLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onDestroyView() {
        // Errors are caught so super.onDestroyView always runs.
        try {
            releaseAll();
            unbinder.unbind();
            placeProbe("finish_contributor_video");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        try {
            // Play time is reported before now_play_time and realNum are reset below.
            sendUserDataPlay(nowPosition, realNumPost, now_play_time);
            if (userTimer != null) {
                userTimer.cancel();
                userTimer = null;
            }
            SimpleRecordUtil simpleRecordUtil = SimpleRecordUtil.getInstance(getActivity().getApplicationContext());
            simpleRecordUtil.stopPlayer();
            // The engine is cancelled and its listener removed only when a result listener is
            // registered, and myResult is cleared afterwards.
            if (myResult != null) {
                mEngine.cancel();
                mEngine.removeXSResultListener(myResult);
                myResult = null;
            }
            // Deletes the temporary recording folder under the AiUtil files directory.
            FileUtil.deleteFile(new File(AiUtil.getFilesDir(getActivity().getApplication().getApplicationContext()).getPath() + "/.record_temp/"));
            realNum = 0;
            now_play_time = 0;
            if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
            super.onDestroy();
            EventBus.getDefault().unregister(this);
            // releaseAll runs again here after running in onDestroyView. An exception earlier in
            // this block skips the remaining steps.
            releaseAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
