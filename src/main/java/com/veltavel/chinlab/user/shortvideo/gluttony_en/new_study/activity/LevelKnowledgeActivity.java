/*
 * Shows the user's progress on words, topics and phrases for their current difficulty band,
 * together with texts that describe the band. onCreate binds the views and registers on EventBus.
 * It then requests word progress and topic/phrase progress from the server and wires the click
 * handlers, which also fill in the band texts. Every part derives the band the same way, as the
 * user level divided by ten and truncated. Bus messages 93 and 110 repeat the whole refresh.
 * Tapping a card opens ConfusionActivity with a type code and a finished count, and the arrow icon
 * opens ChangeLevelActivity.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.LevelWordProgressBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserProGressInfoBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CustomClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LevelKnowledgeActivity extends BaseActivity {

    @BindView(R.id.progress_words)
    CircularProgressBar progressWords;
    @BindView(R.id.tv_word_count)
    TextView tvWordCount;
    @BindView(R.id.progress_topic)
    CircularProgressBar progressTopic;
    @BindView(R.id.tv_topic_count)
    TextView tvTopicCount;
    @BindView(R.id.progress_phrase)
    CircularProgressBar progressPhrase;
    @BindView(R.id.tv_phrase_count)
    TextView tvPhraseCount;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_level_know)
    TextView tvLevelKnow;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ll_describe_context)
    LinearLayout llDescribeContext;
    @BindView(R.id.tv_get)
    TextView tvGet;
    @BindView(R.id.rl_word)
    RelativeLayout rlWord;
    @BindView(R.id.rl_topic)
    RelativeLayout rlTopic;
    @BindView(R.id.rl_phrase)
    RelativeLayout rlPhrase;
    @BindView(R.id.ll_level_describe)
    LinearLayout llLevelDescribe;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.tv_word_tip)
    TextView tvWordTip;
    @BindView(R.id.tv_topic_tip)
    TextView tvTopicTip;
    @BindView(R.id.tv_phrase_tip)
    TextView tvPhraseTip;
    @BindView(R.id.tv_level_icon)
    TextView tv_level_icon;
    @BindView(R.id.tv_level_icon_2)
    TextView tv_level_icon_2;
    @BindView(R.id.iv_word_enter)
    ImageView ivWordEnter;
    @BindView(R.id.iv_topic_enter)
    ImageView ivTopicEnter;
    @BindView(R.id.iv_phrase_enter)
    ImageView ivPhraseEnter;
    @BindView(R.id.ll_pro_top)
    LinearLayout llProTop;
    @BindView(R.id.iv_upload_level)
    ImageView ivUploadLevel;
    @BindView(R.id.rl_pro_1)
    RelativeLayout rlPro1;
    @BindView(R.id.rl_pro_2)
    RelativeLayout rlPro2;
    @BindView(R.id.rl_pro_3)
    RelativeLayout rlPro3;

    /**
     * Holds the last topic/phrase progress from the server. It stays null until the first
     * successful response, and the click handlers then send a count of 0.
     */
    private UserProGressInfoBean info;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_knowledge);
        ButterKnife.bind(this);
        immersionBar
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Registered here and unregistered in onDestroy, so bus messages reach onMessageEvent only
        // between these two points.
        EventBus.getDefault().register(this);
        getExperienceLevel();
        getUserProgressInfo();
        initOnclick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Set by a fast click on the matching card. While a flag is true, the single-click handler for
     * that card opens nothing.
     */
    private boolean wordClick = false;
    private boolean topicClick = false;
    private boolean phraseClick = false;

    @Subscribe
    @Override
    public void onMessageEvent(BusMessage busMessage) {
        // Both ids trigger the same refresh: band texts first, then both progress requests.
        if (busMessage.getId() == 93){
            updataLevel();
            getExperienceLevel();
            getUserProgressInfo();
        }
        if (busMessage.getId() == 110){
            updataLevel();
            getExperienceLevel();
            getUserProgressInfo();
        }
    }

    private void updataLevel() {

        // Kept as the title when the band is outside 0 to 3. No case matches then, and the badge
        // and description views keep their previous text.
        String tv_title_level = "入门";

        // Truncating division turns the level into a band. For example, 25 / 10.0f gives 2.5,
        // which is cast to 2 and selects the B1 case.
        int level = (int) (PublicResource.getInstance().getUserLevel() / 10.0f);
        switch (level) {
            case 3:
                tv_level_icon.setText("CEFR B2");
                // Only band 3 shows the second badge. The other cases set it to GONE so that a
                // refresh after a level change does not leave it visible.
                tv_level_icon_2.setVisibility(View.VISIBLE);
                tv_level_icon_2.setText("CEFR C1");
                tvDesc.setText("1. 英语水平较高，希望表达能更流利和地道\n2.正在备考托福和雅思，英语底子比较扎实的同学\n3.正在备考少儿剑桥CAE考试的同学");
                tvGet.setText("可以在国外学习和生活，与母语者无障碍交流");
                tv_title_level = "真实世界";
                break;
            case 2:
                tv_level_icon.setText("CEFR B1");
                tv_level_icon_2.setVisibility(View.GONE);
                tvDesc.setText("1. 英语学习进入瓶颈期，想突破提高的学习者\n2. 打算出国考托福或雅思，但听说能力一般的同学\n3. 正在备考少儿剑桥PET考试的同学");
                tvGet.setText("可以在常见场景和话题中，进行对话和表达简单观点");
                tv_title_level = "进阶";
                break;
            case 1:
                tv_level_icon.setText("CEFR A2");
                tv_level_icon_2.setVisibility(View.GONE);
                tvDesc.setText("1. 英语口语较为薄弱，还希望进一步提升的学习者\n2. 希望针对性提高自己听说能力的中小学生\n3. 正在备考少儿剑桥KET考试的同学");
                tvGet.setText("可以用简短的句子描述日常生活，进行日常对话");
                tv_title_level = "简单";
                break;
            case 0:
                tv_level_icon.setText("CEFR A1");
                tv_level_icon_2.setVisibility(View.GONE);
                tvDesc.setText("1. 刚开始接触英语的初学者\n2. 英语基础薄弱的中小学生和成人");
                tvGet.setText("学会最基础的词汇和表达，为后续学习打下基础");
                tv_title_level = "入门";
                break;

        }
        tvTitle.setText("难度级别：" + tv_title_level);
    }

    private void initOnclick() {
        toolbar.setNavigationOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int v) {
                finish();
            }
        }));

        // Called here so the band texts appear on first display. onMessageEvent calls it again
        // whenever a refresh is requested.
        updataLevel();

        rlWord.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onFastClick(View v) {
                wordClick = true;
            }

            @Override
            protected void onSingleClick(View v) {
                if (!wordClick) {
                    // The word card sends type 0 with no count. The topic card sends 2 and the
                    // phrase card sends 1, each with a num extra.
                    startActivity(new Intent(LevelKnowledgeActivity.this, ConfusionActivity.class).putExtra("type", 0));
                }
                wordClick = false;
            }
        });

        rlTopic.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onFastClick(View v) {
                topicClick = true;
            }

            @Override
            protected void onSingleClick(View v) {
                if (!topicClick) {

                    // Falls back to 0 when the progress response has not arrived yet or has
                    // failed.
                    int num = 0;
                    if (info != null) {
                        num = info.getTopic_count();
                    }
                    startActivity(new Intent(LevelKnowledgeActivity.this, ConfusionActivity.class).putExtra("type", 2).putExtra("num", num));

                }
                topicClick = false;
            }
        });

        rlPhrase.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onFastClick(View v) {
                phraseClick = true;
            }

            @Override
            protected void onSingleClick(View v) {
                if (!phraseClick) {
                    int num = 0;
                    if (info != null) {
                        num = info.getPhrase_count();
                    }
                    startActivity(new Intent(LevelKnowledgeActivity.this, ConfusionActivity.class).putExtra("type", 1).putExtra("num", num));
                }
                phraseClick = false;
            }
        });

        ivUploadLevel.setOnClickListener(view -> startActivity(new Intent(getApplicationContext(), ChangeLevelActivity.class)));

    }

    private void getUserProgressInfo() {

        // Same band derivation as updataLevel, sent to the server as a decimal string.
        int level = (int) (PublicResource.getInstance().getUserLevel() / 10.0f);
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.getUserProGressInfo(PublicResource.getInstance().getUserId(), "" + level), new HttpCallBack<UserProGressInfoBean>(this) {
            @Override
            protected void onSuccess(BaseResult<UserProGressInfoBean> t) {
                // Only state 0 updates the screen. Any other state leaves the views and info
                // unchanged.
                if (t.getState() == 0) {

                    info = t.getData();

                    try {
                        // Integer percentage: 7 topics done out of 20 gives 7 * 100 / 20 = 35.
                        // Topic and phrase have separate try blocks, so an exception on the topic
                        // lines does not skip the phrase lines.
                        progressTopic.setProgress(info.getTopic_count() * 100 / info.getSum_topic_count());
                        tvTopicCount.setText(info.getTopic_count() + "/" + info.getSum_topic_count());
                    } catch (Exception e) {
                        // ignore missing data or zero totals
                    }

                    try {
                        progressPhrase.setProgress(info.getPhrase_count() * 100 / info.getSum_phrase_count());
                        tvPhraseCount.setText(info.getPhrase_count() + "/" + info.getSum_phrase_count());

                    } catch (Exception e) {
                        // ignore missing data or zero totals
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorNetwork, BaseResult response_json) {

            }
        });
    }

    private void getExperienceLevel() {

        // Sends the user id, the band as a string and a fixed "0" as the third argument.
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.getLevelKnowledge(PublicResource.getInstance().getUserId(), String.valueOf((int) (PublicResource.getInstance().getUserLevel() / 10.0f)), "0"), new HttpCallBack<LevelWordProgressBean>(this) {
            @Override
            protected void onFailure(Throwable e, boolean errorNetwork, BaseResult response_json) {
                Logs.e("onFailure:user_UpdateUserInfo");
            }

            @Override
            protected void onSuccess(BaseResult<LevelWordProgressBean> t) {
                if (t.getState() == 0 && t.getData() != null && t.getData().getTotal_word() != 0) {
                    // Same integer percentage rule as for topics. For example, 150 of 600 words
                    // gives 25. The text below shows the raw pair as 150/600.
                    progressWords.setProgress(t.getData().getWord() * 100 / t.getData().getTotal_word());
                    tvWordCount.setText(t.getData().getWord() + "/" + t.getData().getTotal_word());
                }
            }

        });
    }
}
