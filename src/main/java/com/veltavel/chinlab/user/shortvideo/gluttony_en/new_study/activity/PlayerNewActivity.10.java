/*
 * Runs a video study screen that scores the learner's spoken caption sentences and reports
 * analytics events. Evaluation callbacks in MyResult parse each speech result, copy the current
 * sentence's caption segments, mark them with word scores, and store both under the sentence index
 * in maps picked by model_type. MyThread later takes copies of the result maps, turns them into
 * one total score, and posts the total and the word count to mHandler. Analytics use probeParams
 * as the base set of video fields. Per-event fields are added to it and removed again around each
 * trigger, and everything is merged into expandProbeParams, which is replaced after every event.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DataFinderUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ToastUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.XSResultBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.XSResultListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.SiriWaveView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CombosBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
import com.sina.weibo.sdk.share.WbShareCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONException;
import org.json.JSONObject;
import permissions.dispatcher.RuntimePermissions;

/**
 * PermissionsDispatcher generates a companion helper class for this annotated activity, used to
 * dispatch runtime-permission requests for methods annotated with its other annotations.
 */
@RuntimePermissions
public class PlayerNewActivity extends BaseActivity implements CaptionClick, WbShareCallback, CaptionAndProbeInterface {

    //拓展埋点参数
    private JSONObject expandProbeParams;
    //基础埋点参数
    private JSONObject probeParams;
    /**
     * Numerator of play_percentage in placeProbe, which multiplies it by 1000 and divides by the
     * audio duration.
     */
    private int now_play_time;
    //视频入口
    private int entrance;
    /**
     * Source of the captions, combos and audio duration read by the evaluation callback and the
     * probes, so it must be set before either runs.
     */
    private VideoDetailBean.ResultBean videoDetail;//视频详情

    /**
     * video player ui component
     */
    @BindView(R.id.tv_next_step)
    TextView tv_next_step;
    @BindView(R.id.cons_record)
    View cons_record;
    @BindView(R.id.cons_record_ing)
    ConstraintLayout cons_record_ing;
    @BindView(R.id.rl_1)
    LinearLayout rl1;
    @BindView(R.id.tv_again)
    TextView tv_again;
    @BindView(R.id.tv_complete)
    TextView tv_complete;
    @BindView(R.id.tv_light_tips)
    TextView tv_light_tips;
    @BindView(R.id.tv_record_me)
    TextView tv_record_me;
    @BindView(R.id.tv_say_tips)
    TextView tv_say_tips;
    @BindView(R.id.view_stop_record)
    SiriWaveView view_stop_record;

    //完播次数
    int realNumPost = 0;

    // 默认模式
    private int start_model_type = 0;
    //当前模式
    private int model_type = start_model_type;

    @BindView(R.id.iv_last_one)
    ImageView iv_last_one;
    @BindView(R.id.iv_next_one)
    ImageView iv_next_one;
    @BindView(R.id.tv_index)
    TextView tv_index;

    /**
     * Keyed by caption sentence index; each value gains one annotated segment list per evaluation
     * of that sentence. Type1 holds mode 1 evaluations, Type2 holds modes 2 and 3.
     */
    private HashMap<Integer, List<List<CaptionsBean.SgmtBean>>> hashMapType1 = new HashMap<>();
    private HashMap<Integer, List<List<CaptionsBean.SgmtBean>>> hashMapType2 = new HashMap<>();
    /**
     * Parallel to the segment maps above, one parsed evaluation per attempt. These are the maps
     * MyThread scores.
     */
    private HashMap<Integer, List<XSResultBean>> hashMapResultType1 = new HashMap<>();
    private HashMap<Integer, List<XSResultBean>> hashMapResultType2 = new HashMap<>();
    /**
     * Read in onRecordStop: in modes 2 and 3, a paused video is not replayed after recording.
     */
    private boolean isPause = false;//是否暂停了视频

    /**
     * Index of the sentence being studied, read inside runnables posted to the UI thread; 0 means
     * the first sentence, which hides the previous-sentence arrow.
     */
    volatile int nextCaptionIndex = 0;

    //当前评测的字幕句子下标
    private int model_3_index = 0;


    /**
     * Fills the base analytics fields once per video; later events reuse them through mergeParams.
     * recommend_reason is read from the videoDetail field, not from the argument, so that field
     * must be set first.
     */
    private void initVideoProbePublicParams(VideoDetailBean.ResultBean videoData) {
        if (probeParams == null) {
            probeParams = new JSONObject();
        }

        try {
            //视频 ID
            probeParams.put("video_ID", videoData.getVideo_id());
            //用户ID
            probeParams.put("author_ID", videoData.getUser_id());
            //用户昵称
            probeParams.put("author_nickname", videoData.getUser_nikename());
            //视频难度
            probeParams.put("video_difficulty", videoData.getDifficulty());
            //是否关注该作者
            probeParams.put("if_follow_author", videoData.getUser_per());
            //点赞总数
            probeParams.put("like", videoData.getLike());
            //评论总数
            probeParams.put("comment", videoData.getComment());
            //分享总数
            probeParams.put("share", videoData.getShare_num());
            //收藏数
            probeParams.put("save", videoData.getCollection_num());
            //所属频道
            probeParams.put("recommend_category", videoData.getPlaylist_type());
            //推荐原因
            String recommend_reason = "";
            // Reason rule: with no playlist name the reason stays empty. For playlist type 2 with
            // a topic name the topic is used, and in every other case the playlist name is used.
            if (videoDetail.getPlaylist_name() != null && !videoDetail.getPlaylist_name().isEmpty()) {
                if (videoDetail.getPlaylist_type() == 2) {
                    if (videoDetail.getCn_topic_name() != null && !videoDetail.getCn_topic_name().isEmpty())
                        recommend_reason = videoDetail.getCn_topic_name();
                    else recommend_reason = videoDetail.getPlaylist_name();
                }
                else recommend_reason = videoDetail.getPlaylist_name();
            }
            probeParams.put("recommend_reason", recommend_reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies every base key into expandProbeParams, overwriting any key of the same name.
     * expandProbeParams must already exist when this runs.
     */
    private void mergeParams() {
        for (Iterator<String> iterator = probeParams.keys(); iterator.hasNext(); ) {
            String key = iterator.next();
            try {
                expandProbeParams.put(key, probeParams.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * XS评分用
     */
    class MyThread extends Thread {

        /**
         * Multiplied total score budget for the video, set in the constructor from the mode.
         */
        private float video_default_score;
        private int start_model_type;
        private List<CaptionsBean> captionsBeanList;
        private HashMap<Integer, List<XSResultBean>> hashMapResultType1 = new HashMap<>();
        private HashMap<Integer, List<XSResultBean>> hashMapResultType2 = new HashMap<>();

        /**
         * putAll copies the map entries into this thread's own maps, so later additions to the
         * activity's maps do not change this run. The inner result lists are still shared.
         */
        public MyThread(HashMap<Integer, List<XSResultBean>> hashMapType1, HashMap<Integer, List<XSResultBean>> hashMapType2,
                        int start_model_type, float videoScore, List<CaptionsBean> captionsBeanList) {
            hashMapResultType1.clear();
            hashMapResultType2.clear();
            hashMapResultType1.putAll(hashMapType1);
            hashMapResultType2.putAll(hashMapType2);
            this.start_model_type = start_model_type;
            // Mode 1 budget is six times the video score and other modes nine times. For example,
            // a score of 10 gives 60 or 90.
            if (start_model_type == 1) {
                video_default_score = videoScore * 6;
            }
            else video_default_score = videoScore * 9;
            this.captionsBeanList = captionsBeanList;
        }

        /**
         * The pattern is a single-character class, so it only matches a string of exactly one
         * punctuation character or one asterisk.
         */
        private boolean checkString(String trim) {
            return trim.matches("[\\p{P}*]");
        }

        /**
         * Mode 1 spreads half of the per-word budget over each of its two maps. Other modes give
         * the full per-word budget to map 2 only.
         */
        @Override
        public void run() {
            float word_score;
            int learnWord = getCount(0);
            float total_score = 0;
            Logs.e("最后计算：count：" + learnWord);
            if (start_model_type == 1) {
                // Example: budget 60 and 20 counted words give 60 / 20 / 2 = 1.5 per word.
                word_score = video_default_score / learnWord / 2;
                Iterator<Map.Entry<Integer, List<XSResultBean>>> iterator1 = hashMapResultType1.entrySet().iterator();
                while (iterator1.hasNext()) {
                    List<XSResultBean> xsResultBeanList = iterator1.next().getValue();
                    XSResultBean xsResultBeanFirst = xsResultBeanList.get(0);
                    float level = 0.0F;
                    int score;
                    //两次录音得分之和，最高100
                    if (xsResultBeanList.size() >= 2) {
                        // Only the first two attempts count. For example, 45 + 50 gives 95 and so
                        // level 1, while 70 + 60 is capped at 100.
                        score = Math.min(100, xsResultBeanFirst.getResult().getOverall() + xsResultBeanList.get(1).getResult
                                ().getOverall());
                    }
                    else score = xsResultBeanFirst.getResult().getOverall();

                    List<XSResultBean.ResultBean.DetailsBean> details = xsResultBeanFirst.getResult().getDetails();
                    //0-39，不得分 40-59，得0.6分 60-79，得0.8分 80-100，得1分
                    if (score >= 80)
                        level = 1;
                    else if (score >= 60 && score < 80) {
                        level = 0.8F;
                    }
                    else if (score >= 40 && score < 60) {
                        level = 0.6F;
                    }
                    // Fluency above 80 and integrity above 50 on the first attempt raise the level
                    // to 1 whatever the combined score.
                    if (xsResultBeanFirst.getResult().getFluency().getOverall() > 80 && xsResultBeanFirst.getResult().getIntegrity() >
                            50) {
                        //流畅度>80，完整度>50分不丢分
                        level = 1;
                    }
                    // Sentence points are the number of scored words in the first attempt times
                    // the per-word value times the level. For example, 5 words × 1.5 × 0.8 = 6.
                    float thisScore = details.size() * word_score * level;
                    total_score = total_score + thisScore;
                }
            }
            else {
                // Example: budget 90 and 30 counted words give 3 per word.
                word_score = video_default_score / learnWord;
            }
            Logs.e("最后计算：word_score：" + word_score);

            // Runs in every mode, so in mode 1 the sentences from both maps add to one total.
            Iterator<Map.Entry<Integer, List<XSResultBean>>> iterator2 = hashMapResultType2.entrySet().iterator();
            while (iterator2.hasNext()) {
                List<XSResultBean> xsResultBeanList = iterator2.next().getValue();
                XSResultBean xsResultBeanFirst = xsResultBeanList.get(0);
                float level = 0.0F;
                int score;
                //两次录音得分之和，最高100
                if (xsResultBeanList.size() >= 2) {
                    score = Math.min(100, xsResultBeanFirst.getResult().getOverall() + xsResultBeanList.get(1).getResult()
                            .getOverall());
                }
                else score = xsResultBeanFirst.getResult().getOverall();

                List<XSResultBean.ResultBean.DetailsBean> details = xsResultBeanFirst.getResult().getDetails();
                //0-39，不得分 40-59，得0.6分 60-79，得0.8分 80-100，得1分
                if (score >= 80)
                    level = 1;
                else if (score >= 60 && score < 80) {
                    level = 0.8F;
                }
                else if (score >= 40 && score < 60) {
                    level = 0.6F;
                }
                if (xsResultBeanFirst.getResult().getFluency().getOverall() > 80 && xsResultBeanFirst.getResult().getIntegrity() >
                        50) {
                    //流畅度>80，完整度>50分不丢分
                    level = 1;
                }
                float thisScore = details.size() * word_score * level;
                total_score = total_score + thisScore;
            }
            hashMapResultType1.clear();
            hashMapResultType2.clear();
            Logs.e("最后计算：learnWord：" + learnWord);
            Logs.e("最后计算：total_score：" + total_score);
            // The total is boxed into obj as a Float and the word count goes in arg1 for mHandler.
            Message message = Message.obtain();
            message.obj = total_score;
            message.arg1 = learnWord;
            mHandler.sendMessage(message);
        }


        /**
         * Counts space-separated tokens across all captions, starting from the given count and
         * skipping blank tokens and lone punctuation. For example, "Hello , world!" counts 2
         * because "world!" is longer than one character.
         */
        private int getCount(int count) {
            for (int i = 0; i < captionsBeanList.size(); i++) {
                CaptionsBean captionsBean = captionsBeanList.get(i);
                String trim = captionsBean.getTx();
                String[] split = trim.split(" ");
                for (int j = 0; j < split.length; j++) {
                    String trim1 = split[j];
                    Pattern p = Pattern.compile("[\\p{P}*]");
                    Matcher m = p.matcher(trim1);
                    if (trim1.trim().isEmpty() || m.matches())
                        continue;
                    count++;
                }
            }
            return count;
        }
    }


    /**
     * 语音评测结果回调
     */
    class MyResult implements XSResultListener {
        /**
         * Runs on the recorder's callback thread, so UI changes are posted. Any exception, such as
         * a parse failure, is printed and the result is dropped.
         */
        @Override
        public void onResult(JSONObject result) {
            try {
                Logs.e("XS:onResult:" + result.toString());

                XSResultBean xsResultBean = GsonUtils.getInstance().fromJson(result.toString(), XSResultBean.class);
                List<XSResultBean.ResultBean.DetailsBean> details = xsResultBean.getResult().getDetails();
                List<CaptionsBean> captionsBeanList = videoDetail.getSrt_results().getCaptions();
                // Clamps the stored sentence index to the last caption. With no captions it
                // becomes -1 and get throws into the catch.
                model_3_index = Math.min(model_3_index, captionsBeanList.size() - 1);
                List<CaptionsBean.SgmtBean> sgmtBeans = captionsBeanList.get(model_3_index).getSgmt();
                List<CombosBean> combos = videoDetail.getSrt_results().getCombos();
                // A Gson round trip gives each evaluation its own segment objects, so scores are
                // not written onto the caption's shared segments.
                List<CaptionsBean.SgmtBean> copy_sgmtBeans = new ArrayList<>();
                for (int j = 0; j < sgmtBeans.size(); j++) {
                    CaptionsBean.SgmtBean sgmtBean = sgmtBeans.get(j);
                    String jsonString = GsonUtils.getInstance().toJson(sgmtBean);
                    CaptionsBean.SgmtBean copy_sgmtBean = GsonUtils.getInstance().fromJson(jsonString, CaptionsBean.SgmtBean.class);
                    copy_sgmtBeans.add(copy_sgmtBean);
                }

                // Detail i is matched only against segments from index i on. An exact word match
                // takes the score and stops the scan for that detail.
                for (int i = 0; i < details.size(); i++) {
                    XSResultBean.ResultBean.DetailsBean detailBean = details.get(i);
                    String word = detailBean.getCharX();
                    // After a phrase match the scan does not stop, so later segments whose word is
                    // inside the detail can also take the score.
                    for (int j = i; j < copy_sgmtBeans.size(); j++) {
                        CaptionsBean.SgmtBean bean = copy_sgmtBeans.get(j);
                        String sgmt_word = bean.getWord();
                        if (word.equals(sgmt_word) || word.contains(sgmt_word)) {
                            if (word.equals(sgmt_word)) {
                                //单词
                                bean.setScore(detailBean.getScore());
                                // Below 60 marks the word -1 and 80 or more marks it 1. Scores
                                // from 60 to 79 keep the evaluation the segment already had.
                                if (detailBean.getScore() < 60) {
                                    bean.setEvaluationXS(-1);
                                }
                                else if (detailBean.getScore() >= 80) {
                                    bean.setEvaluationXS(1);
                                }
                                break;
                            }
                            else if (word.contains(sgmt_word)) {
                                CaptionsBean.SgmtBean beanOne = copy_sgmtBeans.get(j);
                                //词组
                                Logs.e("词组");
                                if (combos == null) break;
                                for (int k = 0; k < combos.size(); k++) {
                                    CombosBean combosBean = combos.get(k);
                                    // indexOf receives the detail index i boxed as an Integer. The
                                    // phrase score applies only when some combo highlights that
                                    // index, and a null combos list ends the scan.
                                    int index = combosBean.getHighlight().indexOf(i);
                                    if (index != -1) {
                                        Logs.e("词组:给加上了");
                                        beanOne.setScore(detailBean.getScore());
                                        if (detailBean.getScore() < 60) {
                                            beanOne.setEvaluationXS(-1);
                                            break;
                                        }
                                        else if (detailBean.getScore() >= 80) {
                                            beanOne.setEvaluationXS(1);
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                // Each call appends, so re-recording a sentence adds a further attempt, of which
                // MyThread uses only the first two. Model types other than 1, 2 or 3 store
                // nothing.
                if (model_type == 1) {
                    List<List<CaptionsBean.SgmtBean>> sgmt_type1 = hashMapType1.get(model_3_index);
                    List<XSResultBean> xsResultBeans1 = hashMapResultType1.get(model_3_index);
                    if (xsResultBeans1 == null)
                        xsResultBeans1 = new ArrayList<>();
                    if (sgmt_type1 == null) {
                        sgmt_type1 = new ArrayList<>();
                    }
                    sgmt_type1.add(copy_sgmtBeans);
                    xsResultBeans1.add(xsResultBean);
                    hashMapType1.put(model_3_index, sgmt_type1);
                    hashMapResultType1.put(model_3_index, xsResultBeans1);
                }
                else if (model_type == 2 || model_type == 3) {
                    List<List<CaptionsBean.SgmtBean>> sgmt_type2 = hashMapType2.get(model_3_index);
                    List<XSResultBean> xsResultBeans2 = hashMapResultType2.get(model_3_index);
                    if (xsResultBeans2 == null)
                        xsResultBeans2 = new ArrayList<>();
                    if (sgmt_type2 == null) {
                        sgmt_type2 = new ArrayList<>();
                    }
                    sgmt_type2.add(copy_sgmtBeans);
                    xsResultBeans2.add(xsResultBean);
                    hashMapType2.put(model_3_index, sgmt_type2);
                    hashMapResultType2.put(model_3_index, xsResultBeans2);
                }
                // Redraws the sentence with its new marks and shows the result toast on the UI
                // thread.
                tv_index.post(new Runnable() {
                    @Override
                    public void run() {
                        showCaption(captionsBeanList, model_3_index);
                        ToastUtils.showToast(getApplicationContext(), xsResultBean.getResult());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //录音结束回调
        @Override
        public void onRecordStop() {
            Logs.e("XS:onRecordStop");
            // In mode 1 only the next-step button is shown. Other modes hide the tips, stop the
            // wave, and set the arrows by position, showing again and complete on the last
            // sentence.
            if (rl1 != null)
                rl1.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_play_record);
                            tv_record_me.setTextColor(getResources().getColor(R.color.white));
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tv_record_me.setCompoundDrawables(drawable, null, null, null);
                            if (model_type == 1) {
                                tv_next_step.setVisibility(View.VISIBLE);
                                tv_again.setVisibility(View.INVISIBLE);
                                tv_complete.setVisibility(View.INVISIBLE);
                            }
                            else {
                                tv_next_step.setVisibility(View.INVISIBLE);
                                tv_light_tips.setVisibility(View.INVISIBLE);
                                tv_again.setVisibility(View.INVISIBLE);
                                tv_say_tips.setVisibility(View.INVISIBLE);
                                view_stop_record.setRun(false);
                                checkOneSentence(iv_next_one);
                                // The previous arrow is hidden only on the first sentence.
                                if (nextCaptionIndex == 0)
                                    iv_last_one.setVisibility(View.INVISIBLE);
                                else iv_last_one.setVisibility(View.VISIBLE);
                                // The last sentence is reached when nextCaptionIndex + 1 reaches
                                // the caption count. For example, index 4 of 5 captions.
                                if ((nextCaptionIndex + 1) >= videoDetail.getSrt_results().getCaptions().size()) {
                                    tv_again.setVisibility(View.VISIBLE);
                                    tv_complete.setVisibility(View.VISIBLE);
                                    iv_next_one.setVisibility(View.INVISIBLE);
                                }
                            }
                            cons_record_ing.setVisibility(View.INVISIBLE);
                            cons_record.setVisibility(View.VISIBLE);
                            // In modes 2 and 3, an unpaused video is replayed through
                            // playAgain(1), and the next-sentence label appears except on the last
                            // sentence.
                            if (model_type == 3 || model_type == 2) {
                                if (isPause) {
                                    tv_next_step.setText("下一步");
                                } else {
                                    playAgain(1);
                                    if (!(nextCaptionIndex >= videoDetail.getSrt_results().getCaptions().size() - 1)) {
                                        tv_next_step.setVisibility(View.VISIBLE);
                                        tv_next_step.setText("下一句");
                                    }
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

        @Override
        public void onUpdateVoice(int size) {
            // The reported size sets the wave view's level on the UI thread while recording.
            rl1.post(new Runnable() {
                @Override
                public void run() {
                    view_stop_record.setRun(true);
                    view_stop_record.setWaveLevel(size);
                }
            });
        }

        @Override
        public void onError() {
            // Shows the record_error string as an error snackbar.
            SnackBarUtils.showError(getApplicationContext(), R.string.record_error);
        }
    }

    /**
     * Every event adds entrance to the base fields. Except for play_contributor_video, it also
     * adds the finish count and play percentage.
     */
    private void placeProbe(String event) {
        if (probeParams == null) {
            probeParams = new JSONObject();
        }
        try {
            //视频入口
            probeParams.put("entrance", entrance);
            if (!event.equals("play_contributor_video")) {
                probeParams.put("finish_times", realNumPost);//完播次数
                // Example: now_play_time 30 and audio duration 60000 give 30 × 1000 / 60000 = 0.5.
                probeParams.put("play_percentage", now_play_time * 1000f / videoDetail.getAudio_duration());//播放进度百分比 播放好的时间除以总时长
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mergeParams();
        DataFinderUtil.trigger(event, expandProbeParams);
        // Per-event keys are removed after the trigger so they do not travel with later events,
        // while entrance stays in the base fields.
        if (!event.equals("play_contributor_video")) {
            probeParams.remove("finish_times");//完播次数
            probeParams.remove("play_percentage");//播放进度百分比 播放好的时间除以总时长
        }
        // Replacing expandProbeParams means extended fields last for one event only.
        expandProbeParams = new JSONObject();
    }

    /**
     * Sends one sentence-level event built from the base fields plus four sentence fields, then
     * removes those fields again. sentence_Eng must not be null.
     */
    private void studyPlaceProbe(String event, int sentence_seq, String sentence_Eng, String sentence_Chi
    ) {
        if (probeParams == null) {
            probeParams = new JSONObject();
        }
        try {
            //视频入口
            probeParams.put("entrance", entrance);
            probeParams.put("sentence_seq", sentence_seq);//句子序列
            probeParams.put("sentence_Eng", sentence_Eng);//句子内容-英
            probeParams.put("sentence_Chi", sentence_Chi);//句子内容-中
            probeParams.put("words_of_sentence", sentence_Eng.split(" ").length);//本句包含单词数量
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mergeParams();
        DataFinderUtil.trigger(event, expandProbeParams);
        probeParams.remove("sentence_seq");//句子序列
        probeParams.remove("sentence_Eng");//句子内容-英
        probeParams.remove("sentence_Chi");//句子内容-中
        probeParams.remove("words_of_sentence");
        expandProbeParams = new JSONObject();
    }

    /**
     * The interface callbacks below have empty bodies, so these events cause no action in this
     * class.
     */
    @Override
    public void probeClickDetail() {
    }

    @Override
    public void probeClickReason() {

    }

    @Override
    public void onWbShareCancel() {
    }

    @Override
    public void onWbShareFail() {
    }

    @Override
    public void onPreparedOver(int num) {
    }
}
