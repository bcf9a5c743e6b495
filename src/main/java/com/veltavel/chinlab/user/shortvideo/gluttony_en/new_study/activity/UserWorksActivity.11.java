/*
 * Hosts a swipeable list of videos in which the user records themselves reading captions and gets
 * per-word pronunciation scores. Each scoring result arrives in MyResult.onResult, which copies
 * the current caption's segments, stamps scores onto them and files the copy and the raw result in
 * per-mode maps keyed by caption index. onRecordStop and onUpdateVoice drive the recording
 * controls on the page in focus, nowView. MyThread later takes a copy of the result maps, turns
 * them into one total score and the caption word count, and hands both to mHandler.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FinishActivityManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ToastUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.XSResultBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.WorksViewTouchListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.XSResultListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.SiriWaveView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CombosBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.VideoAdapterViewClick;
import com.sina.weibo.sdk.share.WbShareCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONObject;
import permissions.dispatcher.RuntimePermissions;

/**
 * Both the nested listener and the nested thread read this activity's fields, so the page and
 * caption indexes must already point at the video being recorded when a result arrives.
 */
@RuntimePermissions
public class UserWorksActivity extends BaseActivity implements CaptionClick, VideoAdapterViewClick, WbShareCallback, WorksViewTouchListener, CaptionAndProbeInterface {

    /**
     * Swiping is switched back on in onRecordStop through setUserInputEnabled(true).
     */
    @BindView(R.id.recycler_view)
    ViewPager2 recyclerView;
    /**
     * Also used as a post target, so caption refreshes run on the thread that owns the view's
     * queue.
     */
    @BindView(R.id.tv_index)
    TextView tv_index;

    /**
     * Page whose recording controls are looked up by id; onRecordStop checks it for null before
     * use.
     */
    private View nowView;
    private List<VideoDetailBean.ResultBean> videoList = new ArrayList<>();
    /**
     * Index into videoList; it picks which captions and combos a result is matched against.
     */
    private int nowPosition = 0;

    private int start_model_type = 0;
    /**
     * Takes start_model_type's value when the activity is built; later branches treat 1 as one
     * storage mode and 2 or 3 as the other.
     */
    private int model_type = start_model_type;
    /**
     * For each caption index, every scored copy of that caption's segments, one list entry per
     * recording attempt.
     */
    private HashMap<Integer, List<List<CaptionsBean.SgmtBean>>> hashMapType1 = new HashMap<>();
    private HashMap<Integer, List<List<CaptionsBean.SgmtBean>>> hashMapType2 = new HashMap<>();
    /**
     * Raw scoring results stored beside the segment copies in the same order; MyThread reads only
     * the first two entries of each list.
     */
    private HashMap<Integer, List<XSResultBean>> hashMapResultType1 = new HashMap<>();
    private HashMap<Integer, List<XSResultBean>> hashMapResultType2 = new HashMap<>();
    /**
     * Volatile because it is read from callbacks and posted runnables outside the code that sets
     * it, so each sees the latest write.
     */
    volatile int nextCaptionIndex = 0;
    /**
     * Caption being scored; onResult clamps it to the last caption index before use.
     */
    private int model_3_index = 0;
    /**
     * While true, onRecordStop leaves the video paused instead of replaying it.
     */
    private boolean isPause = false;

    class MyResult implements XSResultListener {

        @Override
        public void onResult(JSONObject result) {
            // Results are ignored unless FinishActivityManager reports this activity as the
            // current one; any parsing or indexing failure below is caught and only printed.
            if (FinishActivityManager.getManager().currentActivity() instanceof UserWorksActivity) {
                try {
                    Logs.e("XS:onResult:" + result.toString());
                    XSResultBean bean = GsonUtils.getInstance().fromJson(result.toString(), XSResultBean.class);
                    List<XSResultBean.ResultBean.DetailsBean> details = bean.getResult().getDetails();
                    List<CaptionsBean> captions = videoList.get(nowPosition).getSrt_results().getCaptions();
                    // For example, with 4 captions an index of 6 becomes 3; with no captions it
                    // becomes -1, and the get below throws into the catch.
                    model_3_index = Math.min(model_3_index, captions.size() - 1);
                    List<CaptionsBean.SgmtBean> sgmts = captions.get(model_3_index).getSgmt();

                    List<CombosBean> combos = videoList.get(nowPosition).getSrt_results().getCombos();

                    // Deep copy of the segments so the scores do not touch the original captions
                    List<CaptionsBean.SgmtBean> newSgmts = new ArrayList<>();
                    for (int i = 0; i < sgmts.size(); i++) {
                        CaptionsBean.SgmtBean sgmtBean = sgmts.get(i);
                        String json = GsonUtils.getInstance().toJson(sgmtBean);
                        CaptionsBean.SgmtBean sgmtBeanNew = GsonUtils.getInstance().fromJson(json, CaptionsBean.SgmtBean.class);
                        newSgmts.add(sgmtBeanNew);
                    }
                    // Each scored character is matched to a segment at or after its own index, so
                    // details are expected to be in the same order as the segments.
                    for (int i = 0; i < details.size(); i++) {
                        XSResultBean.ResultBean.DetailsBean detailsBean = details.get(i);
                        String charX = detailsBean.getCharX();
                        for (int j = i; j < newSgmts.size(); j++) {
                            CaptionsBean.SgmtBean sgmtBean = newSgmts.get(j);
                            String word = sgmtBean.getWord();
                            // An exact match takes the score: under 60 marks the segment -1, 80 or
                            // more marks it 1, and 60 to 79 keeps its existing evaluation.
                            if (charX.equals(word)) {
                                sgmtBean.setScore(detailsBean.getScore());
                                if (detailsBean.getScore() < 60) {//不及格
                                    sgmtBean.setEvaluationXS(-1);
                                } else if (detailsBean.getScore() >= 80) {
                                    sgmtBean.setEvaluationXS(1);
                                }
                                break;
                            } else if (charX.contains(word)) {
                                Logs.e("词组");
                                if (combos != null) {
                                    for (int k = 0; k < combos.size(); k++) {
                                        if (combos.get(k).getHighlight().indexOf(i) != -1) {
                                            Logs.e("词组:给加上了");
                                            sgmtBean.setScore(detailsBean.getScore());
                                            if (detailsBean.getScore() < 60) {//不及格
                                                sgmtBean.setEvaluationXS(-1);
                                            } else if (detailsBean.getScore() >= 80) {
                                                sgmtBean.setEvaluationXS(1);
                                            }
                                            // This break leaves only the combo loop, so the scan
                                            // over segments goes on and later words of the same
                                            // phrase can also take this score.
                                            break;
                                        }
                                    }
                                } else {
                                    // With no combos, a partial match ends the search for this
                                    // detail and leaves the segment unscored.
                                    break;
                                }
                            }
                        }
                    }

                    // The lists are looked up under model_3_index but written back under
                    // nextCaptionIndex; when the two differ, the new list starts from whatever is
                    // stored under model_3_index.
                    if (model_type == 1) {
                        List<List<CaptionsBean.SgmtBean>> listCaptionsBean = hashMapType1.get(model_3_index);
                        List<XSResultBean> listResultBean = hashMapResultType1.get(model_3_index);
                        if (listResultBean == null) {
                            listResultBean = new ArrayList<>();
                        }
                        if (listCaptionsBean == null) {
                            listCaptionsBean = new ArrayList<>();
                        }
                        // Each attempt appends, so after two recordings of caption 2 the entry for
                        // caption 2 holds two segment lists and two results.
                        listCaptionsBean.add(newSgmts);
                        listResultBean.add(bean);
                        hashMapType1.put(nextCaptionIndex, listCaptionsBean);
                        hashMapResultType1.put(nextCaptionIndex, listResultBean);

                    } else if (model_type == 2 || model_type == 3) {
                        // In modes 2 and 3 the lists are read and written under the same key,
                        // model_3_index.
                        List<List<CaptionsBean.SgmtBean>> listCaptionsBean = hashMapType2.get(model_3_index);
                        List<XSResultBean> listResultBean = hashMapResultType2.get(model_3_index);
                        if (listResultBean == null) {
                            listResultBean = new ArrayList<>();
                        }
                        if (listCaptionsBean == null) {
                            listCaptionsBean = new ArrayList<>();
                        }
                        listCaptionsBean.add(newSgmts);
                        listResultBean.add(bean);
                        hashMapType2.put(model_3_index, listCaptionsBean);
                        hashMapResultType2.put(model_3_index, listResultBean);
                    }

                    // Redraws the caption from the original captions list and shows a toast with
                    // the result, on the thread that owns tv_index's queue.
                    tv_index.post(new Runnable() {
                        @Override
                        public void run() {
                            showCaption(captions, model_3_index);
                            ToastUtils.showToast(getApplicationContext(), bean.getResult());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Called when recording ends. It re-enables paging and then, on nowView's queue, swaps the
         * recording panel for the result buttons.
         */
        @Override
        public void onRecordStop() {
            if (recyclerView != null) {
                recyclerView.setUserInputEnabled(true);
            }
            if (nowView != null) {
                nowView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ConstraintLayout cons_record_ing = (ConstraintLayout) nowView.findViewById(R.id.cons_record_ing);
                            View viewCons = nowView.findViewById(R.id.cons_record);
                            TextView tv_next_step = (TextView) nowView.findViewById(R.id.tv_next_step);
                            TextView tv_complete = (TextView) nowView.findViewById(R.id.tv_complete);
                            TextView tv_again = (TextView) nowView.findViewById(R.id.tv_again);
                            TextView tv_record_me = (TextView) nowView.findViewById(R.id.tv_record_me);
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_play_record);
                            ((SiriWaveView)nowView.findViewById(R.id.view_stop_record)).setRun(false);
                            tv_record_me.setTextColor(getResources().getColor(R.color.white));
                            // setCompoundDrawables draws nothing sensible unless the drawable has
                            // bounds, so its bounds are set to its intrinsic minimum size first.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tv_record_me.setCompoundDrawables(drawable, null, null, null);

                            // Mode 1 shows only the next-step button; every other mode shows the
                            // previous and next sentence arrows based on the caption index.
                            if (model_type == 1) {
                                tv_next_step.setVisibility(View.VISIBLE);
                                tv_again.setVisibility(View.INVISIBLE);
                                tv_complete.setVisibility(View.INVISIBLE);
                            } else {
                                TextView tv_light_tips = (TextView) nowView.findViewById(R.id.tv_light_tips);
                                TextView tv_say_tips = (TextView) nowView.findViewById(R.id.tv_say_tips);
                                ImageView iv_next_one = (ImageView) nowView.findViewById(R.id.iv_next_one);
                                ImageView iv_last_one = (ImageView) nowView.findViewById(R.id.iv_last_one);
                                tv_next_step.setVisibility(View.INVISIBLE);
                                tv_light_tips.setVisibility(View.INVISIBLE);
                                tv_again.setVisibility(View.INVISIBLE);
                                tv_say_tips.setVisibility(View.INVISIBLE);
                                checkOneSentence(iv_next_one);
                                // The previous arrow is hidden on the first caption.
                                if (nextCaptionIndex == 0) {
                                    iv_last_one.setVisibility(View.INVISIBLE);
                                } else {
                                    iv_last_one.setVisibility(View.VISIBLE);
                                }
                                // On the last caption, the retry and complete buttons replace the
                                // next arrow; with 5 captions this happens at nextCaptionIndex 4.
                                if (nextCaptionIndex + 1 >= videoList.get(nowPosition).getSrt_results().getCaptions().size()) {
                                    tv_again.setVisibility(View.VISIBLE);
                                    tv_complete.setVisibility(View.VISIBLE);
                                    iv_next_one.setVisibility(View.INVISIBLE);
                                }
                            }
                            cons_record_ing.setVisibility(View.INVISIBLE);
                            viewCons.setVisibility(View.VISIBLE);
                            // In modes 2 and 3 the video replays unless paused, and the next
                            // button is relabelled for the next sentence unless this is the last
                            // caption; otherwise it reads as next step.
                            if ((model_type == 3 || model_type == 2) && !isPause) {
                                playAgain(videoList.get(nowPosition), 1);
                                if (nextCaptionIndex < videoList.get(nowPosition).getSrt_results().getCaptions().size() - 1) {
                                    tv_next_step.setVisibility(View.VISIBLE);
                                    tv_next_step.setText("下一句");
                                }
                            } else {
                                tv_next_step.setText("下一步");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }

        /**
         * Moves the wave view into its running state and sets its level from the reported volume,
         * on nowView's queue.
         */
        @Override
        public void onUpdateVoice(int i) {
            nowView.post(new Runnable() {
                @Override
                public void run() {
                    SiriWaveView view_stop_record = (SiriWaveView) nowView.findViewById(R.id.view_stop_record);
                    view_stop_record.setRun(true);
                    view_stop_record.setWaveLevel(i);
                }
            });
        }

        @Override
        public void onError() {
            SnackBarUtils.showError(getApplicationContext(), R.string.record_error);
        }
    }

    /**
     * Works out the final score off the main thread from a snapshot of the results, then reports
     * it through mHandler.
     */
    class MyThread extends Thread {
        private float video_default_score;
        /**
         * These fields hide the activity's fields of the same names, so run only sees the maps
         * copied in the constructor.
         */
        private HashMap<Integer, List<XSResultBean>> hashMapResultType1 = new HashMap<>();
        private HashMap<Integer, List<XSResultBean>> hashMapResultType2 = new HashMap<>();
        private int start_model_type = 0;
        private List<CaptionsBean> captionsBeanList;

        /**
         * putAll copies the map entries, but the result lists themselves stay shared with the
         * activity's maps.
         */
        public MyThread(HashMap<Integer, List<XSResultBean>> hashMapResultType1, HashMap<Integer, List<XSResultBean>> hashMapResultType2, int start_model_type, float Ratio, List<CaptionsBean> captionsBeanList) {
            this.hashMapResultType1.clear();
            this.hashMapResultType2.clear();
            this.hashMapResultType1.putAll(hashMapResultType1);
            this.hashMapResultType2.putAll(hashMapResultType2);
            this.start_model_type = start_model_type;

            // Total available points are 6 times Ratio for starting mode 1 and 9 times Ratio
            // otherwise; with Ratio 1.5 that is 9 or 13.5.
            if (start_model_type == 1) {
                this.video_default_score = 6 * Ratio;
            } else {
                this.video_default_score = 9 * Ratio;
            }
            this.captionsBeanList = captionsBeanList;
        }

        /**
         * Returns true only when the whole string is a single punctuation character or an
         * asterisk.
         */
        private boolean checkString(String str) {
            String regex = "[\\p{P}*]";
            Pattern pattern = Pattern.compile(regex);
            Matcher m = pattern.matcher(str);
            return m.matches();
        }

        @Override
        public void run() {
            int count = 0;
            count = getCount(count);
            Logs.e("最后计算：count：" + count);
            float total = 0;
            float word_score = 0;

            if (start_model_type == 1) {
                // In mode 1 half of each word's share is used, because both maps add to the total;
                // with 6 points and 30 words that is 0.1 per word. A count of 0 makes the float
                // division give infinity instead of throwing.
                word_score = (video_default_score / count) / 2;
                for (HashMap.Entry<Integer, List<XSResultBean>> entry : hashMapResultType1.entrySet()) {
                    List<XSResultBean> xsResultBeans = entry.getValue();
                    // Only the first attempt's details set how many words the sentence is worth.
                    XSResultBean xsResultBean = xsResultBeans.get(0);
                    List<XSResultBean.ResultBean.DetailsBean> detailsBeansOld = xsResultBean.getResult().getDetails();
                    float score = 0;
                    int res_overall = 0;
                    // Two attempts have their overall scores added and capped at 100, so 50 and 45
                    // give 95 and 70 and 60 give 100.
                    if (xsResultBeans.size() >= 2) {
                        int add_score_all = xsResultBean.getResult().getOverall() + xsResultBeans.get(1).getResult().getOverall();
                        res_overall = Math.min(100, add_score_all);
                    } else {
                        res_overall = xsResultBean.getResult().getOverall();
                    }
                    // Tiers: 80 or more scores 1, 60 to 79 scores 0.8, 40 to 59 scores 0.6 and
                    // anything lower scores 0.
                    if (res_overall >= 80) {
                        score = 1;
                    } else if (res_overall >= 60 && res_overall < 80) {
                        score = 0.8f;
                    } else if (res_overall >= 40 && res_overall < 60) {
                        score = 0.6f;
                    } else {
                        score = 0;
                    }
                    // Fluency above 80 together with integrity above 50, both taken from the first
                    // attempt, raises the factor to 1 whatever the tier.
                    if (xsResultBean.getResult().getFluency().getOverall() > 80 && xsResultBean.getResult().getIntegrity() > 50) {
                        score = 1;
                    }
                    // For example, 5 details at 0.1 per word with a factor of 0.8 add 0.4.
                    total = total + (detailsBeansOld.size() * word_score * score);
                }
            } else {
                // Outside mode 1 each word takes a full share; with 9 points and 30 words that is
                // 0.3.
                word_score = video_default_score / count;
            }
            Logs.e("最后计算：word_score：" + word_score);
            // The second map is always scored, whatever the starting mode, with the same tier
            // rules as the first loop.
            for (HashMap.Entry<Integer, List<XSResultBean>> entry : hashMapResultType2.entrySet()) {
                List<XSResultBean> xsResultBeans = entry.getValue();
                XSResultBean xsResultBean = xsResultBeans.get(0);
                List<XSResultBean.ResultBean.DetailsBean> detailsBeansOld = xsResultBean.getResult().getDetails();
                float score = 0;
                int res_overall = 0;
                if (xsResultBeans.size() >= 2) {
                    int add_score_all = xsResultBean.getResult().getOverall() + xsResultBeans.get(1).getResult().getOverall();
                    res_overall = Math.min(100, add_score_all);
                } else {
                    res_overall = xsResultBean.getResult().getOverall();
                }
                if (res_overall >= 80) {
                    score = 1;
                } else if (res_overall >= 60 && res_overall < 80) {
                    score = 0.8f;
                } else if (res_overall >= 40 && res_overall < 60) {
                    score = 0.6f;
                } else {
                    score = 0;
                }
                if (xsResultBean.getResult().getFluency().getOverall() > 80 && xsResultBean.getResult().getIntegrity() > 50) {
                    score = 1;
                }
                total = total + (detailsBeansOld.size() * word_score * score);
            }
            // Only the thread's copied maps are emptied; the activity's maps keep their contents.
            hashMapResultType1.clear();
            hashMapResultType2.clear();
            Logs.e("最后计算：learnWord：" + count);
            Logs.e("最后计算：total_score：" + total);
            // The total goes in obj as a boxed Float and the word count in arg1.
            Message message = Message.obtain();
            message.obj = total;
            message.arg1 = count;
            mHandler.sendMessage(message);

        }

        // Counts the words of all captions, skipping blanks and pure punctuation
        private int getCount(int count) {
            for (int j = 0; j < captionsBeanList.size(); j++) {
                String caption = captionsBeanList.get(j).getTx();
                // Words are split on single spaces, so runs of spaces leave empty tokens, and the
                // trim check below stops those from being counted.
                String[] xsArry = caption.split(" ");
                for (int i = 0; i < xsArry.length; i++) {
                    String word = xsArry[i];
                    String regex = "[\\p{P}*]";
                    Pattern pattern = Pattern.compile(regex);
                    Matcher m = pattern.matcher(word);
                    if (!word.trim().isEmpty() && !m.matches()) {
                        count++;
                    }
                }
            }
            return count;
        }
    }


}
