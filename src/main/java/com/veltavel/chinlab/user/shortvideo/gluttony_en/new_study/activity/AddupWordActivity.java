/*
 * Shows how many words of a level the user has mastered, is familiar with, has listened to and has
 * not yet listened to, and draws the first three as percentages of the level's total. onCreate
 * reads the level from the intent and requests the counts from the server. It also wires each of
 * four rows to open AddupWordListActivity with a type code and the matching count. The response
 * fills count fields that both the text views and the row click handlers read.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.AddupWordBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.ThreeProgressView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

/**
 * 词汇掌握度
 */

public class AddupWordActivity  extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.rl_3)
    RelativeLayout rl3;
    @BindView(R.id.rl_4)
    RelativeLayout rl4;

    @BindView(R.id.tv_1_count)
    TextView tv1Count;
    @BindView(R.id.tv_2_count)
    TextView tv2Count;
    @BindView(R.id.tv_3_count)
    TextView tv3Count;
    @BindView(R.id.tv_4_count)
    TextView tv4Count;

    @BindView(R.id.threeProgressView)
    ThreeProgressView threeProgressView;

    //掌握数量  == skilled
    private int skilled;
    //熟悉数量 == familiarity
    private int familiarity;


    @BindView(R.id.tv_word_count)
    TextView tvWordCount;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.cv_pro)
    CardView cvPro;

    private int level;
    /**
     * Total words in the level and words listened to so far, both from the response. The unheard
     * count that is shown and passed by the fourth row is totalWord minus listened.
     */
    private int totalWord;
    private int listened;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_8)
    TextView tv8;
    @BindView(R.id.tv_9)
    TextView tv9;
    @BindView(R.id.tv_10)
    TextView tv10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addup_word);
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();
        // Falls back to level 1 when the starting intent has no "level" extra; the value is sent
        // to the server as a string.
        level = getIntent().getIntExtra("level",1);
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        // The navigation icon closes the screen; this handler ignores the id passed through
        // BaseOnClickListener.
        toolbar.setNavigationOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int id) {
                finish();
            }
        }));

        tvTitle.setText("词汇掌握度");

        // Each row reads its count field when tapped, not when the listener is set, so it passes
        // the value from the last successful response, or 0 if none has arrived. Type codes run 3,
        // 2, 1 and 0 for mastered, familiar, listened and not yet listened.
        rl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                startActivity(new Intent(AddupWordActivity.this ,AddupWordListActivity.class)
                        .putExtra("type",3)
                        .putExtra("allCount",skilled));
            }
        });

        rl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                startActivity(new Intent(AddupWordActivity.this ,AddupWordListActivity.class)
                        .putExtra("type",2)
                        .putExtra("allCount",familiarity));
            }
        });
        rl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                startActivity(new Intent(AddupWordActivity.this ,AddupWordListActivity.class)
                        .putExtra("type",1)
                        .putExtra("allCount",listened));
            }
        });
        rl4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                startActivity(new Intent(AddupWordActivity.this ,AddupWordListActivity.class)
                        .putExtra("type",0)
                        .putExtra("allCount",totalWord-listened));
            }
        });


    }


    private void initData() {

        RetrofitClient.getInstance(this)
                .HttpPost(RetrofitClient.apiService.addupWord(PublicResource.getInstance().getUserId(),level+""),
                        new HttpCallBack<AddupWordBean>(this) {

                    @Override
                    protected void onFailure(Throwable throwable, boolean callLogicalError, BaseResult baseResult) {
                        Logs.e("onFailure:user_UpdateUserInfo");
                    }

                    @Override
                    protected void onSuccess(BaseResult<AddupWordBean> baseResult) {
                        // A non-zero state leaves every count field and view at its previous
                        // value.
                        if (baseResult.getState() == 0){

                            totalWord = baseResult.getData().getTotal_word();
                            listened = baseResult.getData().getListened();
                            skilled = baseResult.getData().getSkilled();
                            familiarity = baseResult.getData().getFamiliarity();//熟悉

                            tv1Count.setText(skilled+ "");
                            tv2Count.setText(familiarity+ "");
                            tv3Count.setText(listened+ "");
                            // The fourth count is derived: with 2000 words in total and 300
                            // listened to, it shows 1700.
                            tv4Count.setText((totalWord-listened )+ "");

                            tvWordCount.setText("截止到本级别词汇  "+totalWord+"个");
                            // Integer percentages truncate toward zero, so a small non-zero count
                            // is raised to 1 to keep its bar visible. For example, 7 listened out
                            // of 2000 gives 700/2000 = 0, which is bumped to 1, while 0 listened
                            // stays 0.
                            int p3 = totalWord > 0 ? listened *100/totalWord : 0;
                            p3 = (listened>0&&p3<= 0)?1:p3;
                            int p1 = totalWord > 0 ? skilled *100/totalWord : 0;
                            p1 = (p1<= 0&&skilled>0)?1:p1;
                            int p2 = totalWord > 0 ? familiarity *100/totalWord : 0;
                            p2 = (p2<=0&&familiarity>0)?1:p2;
                            // The arguments go in the order mastered, familiar, listened, matching
                            // p1, p2 and p3.
                            threeProgressView.setProgress(p1,p2,p3);
                        }
                    }
                });
    }


}
