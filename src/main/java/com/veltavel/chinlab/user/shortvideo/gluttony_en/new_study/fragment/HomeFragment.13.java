/*
 * Drives a paged video study screen in which a ViewPager2 shows the entries of videoDetailList,
 * while nowPosition and nowView track the current page. MyResult receives speech-evaluation
 * callbacks: it parses each scoring JSON, copies the current caption's words with per-word scores,
 * and files every attempt by caption index into one of two map pairs chosen by model_type. When
 * recording ends it restores the record controls on the current page. MyThread snapshots the
 * result maps and caption list, computes a total score and a word count off the main thread, and
 * sends both as a Message to mHandler. nowPosition, model_3_index and nextCaptionIndex must
 * already point at the current page and caption when a result arrives.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ToastUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.XSResultBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PlayCompleteListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.ViewTouchListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.XSResultListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.SiriWaveView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CombosBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BubbleGuideListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.SrtClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.VideoAdapterViewClick;
import com.sina.weibo.sdk.share.WbShareCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONObject;
import permissions.dispatcher.RuntimePermissions;

/**
 * desc   : 主界面
 */
@RuntimePermissions
public class HomeFragment extends BaseFragment implements
        CaptionClick,
        WbShareCallback,
        VideoAdapterViewClick,
        SrtClickListener,
        BubbleGuideListener,
        ViewTouchListener,
        CaptionAndProbeInterface {

    /**
     * Filled in by ButterKnife when the view is bound; onRecordStop turns its swiping back on once
     * recording stops.
     */
    @BindView(R.id.recycler_view)
    ViewPager2 recyclerView;
    /**
     * onResult posts its caption redraw and toast through this view's post so they run on the main
     * thread.
     */
    @BindView(R.id.tv_left)
    TextView tvLeft;

    /**
     * Holds one entry per pager page; nowPosition indexes into it to reach the current video's
     * captions and combos.
     */
    private List<VideoDetailBean.ResultBean> videoDetailList = new ArrayList<>();
    private int start_model_type = 0;
    /**
     * Chooses which map pair an evaluation result goes into: 1 writes to the Type1 maps, 2 and 3
     * write to the Type2 maps. It also decides which buttons onRecordStop shows.
     */
    private int model_type = start_model_type;// 1=句子  2=过关 3=重温
    /**
     * Index of the current page in videoDetailList; every callback reads the current captions
     * through it.
     */
    private int nowPosition = 0;
    /**
     * Root view of the current page; callbacks look up record controls inside it and do nothing
     * when it is null.
     */
    private View nowView;
    /**
     * Volatile, so a write on one thread is visible to evaluation callbacks on another;
     * onRecordStop compares it with the caption count to pick the last-sentence buttons.
     */
    volatile int nextCaptionIndex = 0;

    /**
     * Key is a caption index; each value keeps one copied word list per attempt, in arrival order.
     */
    private HashMap<Integer, List<List<CaptionsBean.SgmtBean>>> hashMapType1 = new HashMap<>(); // 本句评分集合，过关-句子
    private HashMap<Integer, List<List<CaptionsBean.SgmtBean>>> hashMapType2 = new HashMap<>();// 本句评分集合，重温，第三模式
    /**
     * Parallel to hashMapType1 but stores the raw parsed results; MyThread reads the first two
     * entries of each list when scoring.
     */
    private HashMap<Integer, List<XSResultBean>> hashMapResultType1 = new HashMap<>(); //结果，过关-句子
    private HashMap<Integer, List<XSResultBean>> hashMapResultType2 = new HashMap<>(); //结果，重温，第三模式
    /**
     * Index of the caption being evaluated; onResult clamps it to the last caption before using
     * it.
     */
    private int model_3_index = 0;//重温
    /**
     * When true, onRecordStop does not replay the video after a recording in modes 2 and 3.
     */
    private boolean isPause = false;




    //语音评测
    class MyResult implements XSResultListener {

        /**
         * Converts one evaluation JSON into scored copies of the current caption's words and files
         * the attempt. Any exception, such as a missing result or an empty caption list that
         * clamps the index to -1, is caught and only printed.
         */
        @Override
        public void onResult(JSONObject jsonObject) {
            Logs.e("XS:onResult:"+jsonObject.toString());

            //解析单词
            try {
                XSResultBean xsResultBean = (XSResultBean) GsonUtils.getInstance().fromJson(jsonObject.toString(), XSResultBean.class);
                List<XSResultBean.ResultBean.DetailsBean> details = xsResultBean.getResult().getDetails();
                List<CaptionsBean> captions = videoDetailList.get(nowPosition).getSrt_results().getCaptions();
                // Keeps the index inside the caption list, e.g. with 4 captions an index of 7
                // becomes 3.
                model_3_index = Math.min(model_3_index, captions.size() - 1);
                List<CaptionsBean.SgmtBean> sgmt = captions.get(model_3_index).getSgmt();//获取单词
                List<CombosBean> combos = videoDetailList.get(nowPosition).getSrt_results().getCombos();//词组

                // Each word goes through a Gson round trip, so scores set below land on new
                // objects and the caption's own SgmtBean objects stay unchanged between attempts.
                List<CaptionsBean.SgmtBean> list = new ArrayList<>();//复制本句单词
                for (int i = 0; i < sgmt.size(); i++) {
                    CaptionsBean.SgmtBean sgmtBean = sgmt.get(i);
                    String json = GsonUtils.getInstance().toJson(sgmtBean);
                    CaptionsBean.SgmtBean sgmtBean1 = GsonUtils.getInstance().fromJson(json, CaptionsBean.SgmtBean.class);
                    list.add(sgmtBean1);
                }

                // Matches each evaluated unit to a caption word. The search for detail i starts at
                // caption word i and stops at the first exact match.
                for (int i = 0; i < details.size(); i++) {
                    XSResultBean.ResultBean.DetailsBean detailsBean = details.get(i);
                    String charX = detailsBean.getCharX();//评测单词
                    for (int j = i; j < list.size(); j++) {
                        CaptionsBean.SgmtBean sgmtBean = list.get(j);
                        String word = sgmtBean.getWord();//获取字幕单词
                        if (charX.equals(word)) {
                            sgmtBean.setScore(detailsBean.getScore());
                            // Below 60 marks the word -1 and 80 or more marks it 1. Scores from 60
                            // to 79 keep the copied evaluation value, so a score of 72 is stored
                            // but leaves the mark as it was.
                            if (detailsBean.getScore() < 60) {
                                sgmtBean.setEvaluationXS(-1);
                            } else if (detailsBean.getScore() >= 80) {
                                sgmtBean.setEvaluationXS(1);
                            }
                            break;
                        } else if (charX.contains(word)) {//字幕单词是评测词组的一部分
                            Logs.e("词组");
                            if (combos == null) {
                                break;
                            }
                            for (int k = 0; k < combos.size(); k++) {//词组高亮包含该位置就给加上分数
                                CombosBean combosBean = combos.get(k);
                                List<Integer> combosBeanHighlight = combosBean.getHighlight();
                                if (combosBeanHighlight.indexOf(i) != -1) {
                                    Logs.e("词组:给加上了");
                                    sgmtBean.setScore(detailsBean.getScore());
                                    if (detailsBean.getScore() < 60) {
                                        sgmtBean.setEvaluationXS(-1);
                                    } else if (detailsBean.getScore() >= 80) {
                                        sgmtBean.setEvaluationXS(1);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }

                // Called on the freshly parsed captions of the current page before the attempt is
                // filed.
                getCount(0,videoDetailList.get(nowPosition).getSrt_results().getCaptions());

                if (model_type == 1) { // 闯关模式完整句子模式,一句句的算,分-本句模式
                    // Existing attempt lists are fetched, or created when absent, and the new copy
                    // and result are appended. The second attempt for a caption is what MyThread
                    // adds to the first.
                    List<List<CaptionsBean.SgmtBean>> write = hashMapType1.get(model_3_index);
                    List<XSResultBean> resultBeans = hashMapResultType1.get(model_3_index);
                    if (resultBeans == null) {
                        resultBeans = new ArrayList<>();
                    }
                    if (write == null) {
                        write = new ArrayList<>();
                    }
                    write.add(list);
                    resultBeans.add(xsResultBean);
                    hashMapType1.put(nextCaptionIndex, write);//本句评分集合
                    hashMapResultType1.put(nextCaptionIndex, resultBeans);//结果
                } else if (model_type == 2 || model_type == 3) { //闯关模式单词，总模式,一单词，全算,总分-第三模式（重温）
                    // Modes 2 and 3 read and write under model_3_index, so repeated recordings of
                    // one caption build up in a single list.
                    List<List<CaptionsBean.SgmtBean>> write = hashMapType2.get(model_3_index);
                    List<XSResultBean> resultBeans = hashMapResultType2.get(model_3_index);
                    if (resultBeans == null) {
                        resultBeans = new ArrayList<>();
                    }
                    if (write == null) {
                        write = new ArrayList<>();
                    }
                    write.add(list);
                    resultBeans.add(xsResultBean);
                    hashMapType2.put(model_3_index, write);//本句评分集合,第三模式
                    hashMapResultType2.put(model_3_index, resultBeans);//结果，第三模式
                }

                // The redraw and toast go through View.post so they run on the main thread.
                // captions and xsResultBean are effectively final, which lets the Runnable capture
                // them.
                tvLeft.post(new Runnable() {
                    @Override
                    public void run() {
                        showCaption(captions,model_3_index);
                        ToastUtils.showToast(getContext().getApplicationContext(), xsResultBean.getResult());
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onRecordStop() {
            Logs.e("XS:onRecordStop");
            if (recyclerView != null) {
                recyclerView.setUserInputEnabled(true);
            }
            if (nowView != null) {
                nowView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ConstraintLayout cons_record_ing = nowView.findViewById(R.id.cons_record_ing);
                            View cons_record = nowView.findViewById(R.id.cons_record);
                            TextView tv_next_step = nowView.findViewById(R.id.tv_next_step);
                            TextView tv_complete = nowView.findViewById(R.id.tv_complete);
                            TextView tv_again = nowView.findViewById(R.id.tv_again);
                            SiriWaveView view_stop_record = nowView.findViewById(R.id.view_stop_record);
                            view_stop_record.setRun(false);

                            TextView tv_record_me = nowView.findViewById(R.id.tv_record_me);
                            // setCompoundDrawables draws the drawable using its existing bounds,
                            // so the bounds are set to its minimum size first or the icon would
                            // not show.
                            Drawable nav_up = getResources().getDrawable(R.drawable.icon_play_record);
                            tv_record_me.setTextColor(getResources().getColor(R.color.white));
                            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                            tv_record_me.setCompoundDrawables(nav_up, null, null, null);

                            if (model_type == 1) { //闯关模式-句子,立刻显示下一步按钮
                                tv_next_step.setVisibility(View.VISIBLE);
                                tv_again.setVisibility(View.INVISIBLE); //重来按钮
                                tv_complete.setVisibility(View.INVISIBLE);//完成按钮
                            } else {//闯关模式-单词，重温模式第三模式-句子
                                TextView tv_light_tips = nowView.findViewById(R.id.tv_light_tips);
                                TextView tv_say_tips = nowView.findViewById(R.id.tv_say_tips);
                                ImageView iv_next_one = nowView.findViewById(R.id.iv_next_one);
                                ImageView iv_last_one = nowView.findViewById(R.id.iv_last_one);
                                tv_next_step.setVisibility(View.INVISIBLE);//下一步按钮
                                tv_light_tips.setVisibility(View.INVISIBLE); // 高亮提示文案
                                tv_again.setVisibility(View.INVISIBLE); //重来按钮
                                tv_say_tips.setVisibility(View.INVISIBLE);
                                checkOneSentence(iv_next_one);
                                // The previous-sentence button is hidden only on the first
                                // caption.
                                if (nextCaptionIndex == 0) {
                                    iv_last_one.setVisibility(View.INVISIBLE);//上一句按钮
                                } else {
                                    iv_last_one.setVisibility(View.VISIBLE);//上一句按钮
                                }
                                // On the last caption, e.g. index 4 of 5 (4 + 1 >= 5), retry and
                                // complete are shown and next-sentence is hidden. At index 3 the
                                // next-sentence button stays.
                                if (nextCaptionIndex + 1 >= videoDetailList.get(nowPosition).getSrt_results().getCaptions().size()) {
                                    tv_again.setVisibility(View.VISIBLE); //重来按钮
                                    tv_complete.setVisibility(View.VISIBLE);//完成按钮
                                    iv_next_one.setVisibility(View.INVISIBLE);//下一句按钮
                                }
                            }

                            cons_record_ing.setVisibility(View.INVISIBLE);//正在录音布局
                            cons_record.setVisibility(View.VISIBLE);// 录音布局
                            // In modes 2 and 3 without a pause the video replays and the next-step
                            // button comes back labelled for the next sentence unless this is the
                            // last caption. This overrides the INVISIBLE set above.
                            if (model_type == 3 || model_type == 2) { //未暂停时自动再播放，并显示下一句按钮
                                if (!isPause) {
                                    playAgain(videoDetailList.get(nowPosition),1);
                                    if (nextCaptionIndex < videoDetailList.get(nowPosition).getSrt_results().getCaptions().size() - 1) {
                                        tv_next_step.setVisibility(View.VISIBLE);
                                        tv_next_step.setText("下一句");
                                    }
                                } else {
                                    tv_next_step.setText("下一步");
                                }
                            } else { //其他情况都是下一步啦
                                tv_next_step.setText("下一步");
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                });
            }
        }

        @Override
        public void onUpdateVoice(int voice) {
            if (nowView != null) {
                nowView.post(new Runnable() {
                    @Override
                    public void run() {
                        SiriWaveView view_stop_record = nowView.findViewById(R.id.view_stop_record);
                        view_stop_record.setRun(true);
                        view_stop_record.setWaveLevel(voice);
                    }
                });
            }
        }

        @Override
        public void onError() {
            SnackBarUtils.showError(getContext().getApplicationContext(), R.string.record_error);
        }
    }

    //计算分数
    class MyThread extends Thread {

        private HashMap<Integer, List<XSResultBean>> hashMapResultType1 = new HashMap<>(); //结果，过关-句子
        private HashMap<Integer, List<XSResultBean>> hashMapResultType2 = new HashMap<>();
        private int start_model_type;
        private float video_default_score;
        private final float test_score;
        private List<CaptionsBean> captionsBeanList;

        /**
         * putAll copies only the map entries, so later keys added by the fragment do not reach the
         * thread, but the attempt lists themselves are shared. The base score is test_score × 6
         * when start_model_type is 1, otherwise × 9, e.g. 10 gives 60 or 90.
         */
        public MyThread(HashMap<Integer, List<XSResultBean>> hashMapResultType1, HashMap<Integer, List<XSResultBean>> hashMapResultType2, int start_model_type, float test_score, List<CaptionsBean> captionsBeanList) {
            this.hashMapResultType1.clear();
            this.hashMapResultType2.clear();
            this.hashMapResultType1.putAll(hashMapResultType1);
            this.hashMapResultType2.putAll(hashMapResultType2);
            this.start_model_type = start_model_type;
            this.test_score = test_score;
            if (start_model_type == 1) {
                this.video_default_score = test_score * 6;
            } else {
                this.video_default_score = test_score * 9;
            }
            this.captionsBeanList = captionsBeanList;
        }

        private boolean checkString(String str) {
            Pattern p = Pattern.compile("[\\p{P}*]");
            Matcher m = p.matcher(str);
            return m.matches();
        }

        @Override
        public void run() {
            int count = 0;
            count = getCount(count);
            Logs.e("最后计算：count：" + count);
            float total_score = 0; //总分
            float word_score = 0; //每个词的分数
            if (start_model_type == 1) {
                // Mode 1 splits the base score over twice the word count, e.g. 60 / 20 / 2 = 1.5
                // points per word.
                word_score = video_default_score / count / 2;
                for (Map.Entry<Integer, List<XSResultBean>> entry : hashMapResultType1.entrySet()) { //句子
                    List<XSResultBean> xsResultBeanList = entry.getValue();
                    XSResultBean xsResultBean = xsResultBeanList.get(0);
                    List<XSResultBean.ResultBean.DetailsBean> details = xsResultBean.getResult().getDetails();
                    int overall = 0;
                    // With two attempts the overall scores are added and capped at 100, e.g. 50 +
                    // 40 = 90, which earns rate 1. Only the first attempt's details and fluency
                    // are used.
                    if (xsResultBeanList.size() >= 2) {
                        overall = Math.min(100, xsResultBean.getResult().getOverall() + xsResultBeanList.get(1).getResult().getOverall());
                    } else {
                        overall = xsResultBean.getResult().getOverall();
                    }
                    float zhengquelv = 0;
                    // The rate is 1 from 80, 0.8 from 60, 0.6 from 40 and 0 below that. E.g.
                    // overall 70 with 5 details at 1.5 per word adds 5 × 1.5 × 0.8 = 6.
                    if (overall >= 80) {
                        zhengquelv = 1;
                    } else if (overall >= 60 && overall < 80) {
                        zhengquelv = 0.8f;
                    } else if (overall >= 40 && overall < 60) {
                        zhengquelv = 0.6f;
                    } else {
                        zhengquelv = 0;
                    }
                    // Fluency above 80 together with integrity above 50 lifts the rate to 1
                    // whatever the overall score.
                    if (xsResultBean.getResult().getFluency().getOverall() > 80 && xsResultBean.getResult().getIntegrity() > 50) { //连读和完整度
                        zhengquelv = 1;
                    }
                    total_score += details.size() * word_score * zhengquelv;
                }
            } else {
                // Outside mode 1 each word gets the full share, e.g. 90 / 30 = 3 points.
                word_score = video_default_score / count;
            }
            Logs.e("最后计算：word_score：" + word_score);
            for (Map.Entry<Integer, List<XSResultBean>> entry : hashMapResultType2.entrySet()) {//单词
                List<XSResultBean> xsResultBeanList = entry.getValue();
                XSResultBean xsResultBean = xsResultBeanList.get(0);
                List<XSResultBean.ResultBean.DetailsBean> details = xsResultBean.getResult().getDetails();
                int overall = 0;
                if (xsResultBeanList.size() >= 2) {
                    overall = Math.min(100, xsResultBean.getResult().getOverall() + xsResultBeanList.get(1).getResult().getOverall());
                } else {
                    overall = xsResultBean.getResult().getOverall();
                }
                float zhengquelv = 0;
                if (overall >= 80) {
                    zhengquelv = 1;
                } else if (overall >= 60 && overall < 80) {
                    zhengquelv = 0.8f;
                } else if (overall >= 40 && overall < 60) {
                    zhengquelv = 0.6f;
                } else {
                    zhengquelv = 0;
                }
                if (xsResultBean.getResult().getFluency().getOverall() > 80 && xsResultBean.getResult().getIntegrity() > 50) { //连读和完整度
                    zhengquelv = 1;
                }
                total_score += details.size() * word_score * zhengquelv;
            }

            hashMapResultType1.clear();
            hashMapResultType2.clear();

            Logs.e("最后计算：learnWord：" + count);
            Logs.e("最后计算：total_score：" + total_score);


            // The total is boxed into obj as a Float and the word count goes into arg1, then the
            // message is sent to mHandler.
            Message message = Message.obtain();
            message.obj = total_score;
            message.arg1 = count;
            mHandler.sendMessage(message);
        }

        /**
         * Splits each caption's text on single spaces and counts tokens that are neither blank nor
         * a single punctuation mark or asterisk. E.g. "Hi , there !" yields Hi, ",", there and
         * "!", which counts 2, while "there!" counts as a word.
         */
        private int getCount(int count) {
            for (int i = 0; i < captionsBeanList.size(); i++) {
                CaptionsBean captionsBean = captionsBeanList.get(i);
                String oldTx = captionsBean.getTx();
                String[] split = oldTx.split(" ");
                for (int j = 0; j < split.length; j++) {
                    String word = split[j];
                    Pattern p = Pattern.compile("[\\p{P}*]");
                    Matcher m = p.matcher(word);
                    if (!word.trim().isEmpty()) {
                        if (!m.matches()) {
                            count++;
                        }
                    }
                }
            }
            return count;
        }

    }

    //播放监听
    class MyPlayListener implements PlayCompleteListener {

        private View nowView;
        private Drawable nav_up;

        public MyPlayListener(View nowView, Drawable nav_up) {
            this.nowView = nowView;
            this.nav_up = nav_up;
        }

        @Override
        public void playComplete() {
            TextView tv_record_me = nowView.findViewById(R.id.tv_record_me);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tv_record_me.setCompoundDrawables(nav_up, null, null, null);
        }
    }

}
