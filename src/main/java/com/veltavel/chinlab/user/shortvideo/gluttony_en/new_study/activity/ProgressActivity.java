/*
 * Shows the user's study progress: today's and total study time against a target, listening and
 * speaking progress for the current level, and three check-in counters in a horizontal list.
 * onCreate binds views, registers with EventBus, fills the header from the PublicResource
 * singleton in initView, then asks the server for level progress. The reply is drawn by initDate.
 * Messages with ids 90, 77 and 57 refresh the time figures, rebuild the screen, or re-request
 * progress after a delay. A guide image appears on the first opening only.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.ProgressAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ItemProgressBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserProGressInfoBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProgressActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.rl_icon)
    RelativeLayout rlIcon;
    @BindView(R.id.left_circularProgressBar2)
    CircularProgressBar leftCircularProgressBar2;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_today_time)
    TextView tvTodayTime;
    @BindView(R.id.tv_all_time)
    TextView tvAllTime;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_pb)
    FrameLayout flPb;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_tl_tip)
    TextView tvTlTip;
    @BindView(R.id.pb_tl)
    ProgressBar pbTl;
    @BindView(R.id.tv_tl_pro)
    TextView tvTlPro;
    @BindView(R.id.tv_ky_tip)
    TextView tvKyTip;
    @BindView(R.id.pb_ky)
    ProgressBar pbKy;
    @BindView(R.id.tv_ky_pro)
    TextView tvKyPro;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_guide)
    ImageView ivGuide;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.ll_go_record)
    LinearLayout ll_go_record;
    @BindView(R.id.tv_study_jilu)
    TextView tvStudyJilu;
    @BindView(R.id.rl_all_study_time)
    RelativeLayout rlAllStudyTime;
    @BindView(R.id.tv_mubiao_time)
    TextView tv_mubiao_time;
    /**
     * Set from each successful progress reply and handed to initDate. Nothing else in this class
     * reads it.
     */
    private UserProGressInfoBean userProGressInfoBean;

    @Override
    protected void onCreate(@Nullable Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_progress);
        // Every @BindView field is null until this call, so binding must come before initView and
        // the guide code below.
        ButterKnife.bind(this);
        //设置沉浸式
        immersionBar.fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // 将此activity注册为EventBus的订阅者
        EventBus.getDefault().register(this);
        // The header is filled at once from cached PublicResource values. The level section stays
        // empty until the asynchronous reply reaches initDate.
        initView();
        getUserProgressInfo();

        // The flag is set before the guide is shown, so later openings find it true and skip the
        // guide, whether or not this one is dismissed.
        if (!PublicResource.getInstance().getUserNewGuideProgress()) {
            PublicResource.getInstance().setUserNewGuideProgress(true);
            ivGuide.setVisibility(View.VISIBLE);
        }

        ivGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // Within this class, tapping the guide is the only way it is hidden.
                ivGuide.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering here matters because the registration in onCreate would otherwise leave
        // EventBus referencing and notifying a destroyed activity.
        super.onDestroy();
        // 在Activity销毁时取消注册EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * 在主线程中接收EventBus的消息
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage event) {
        //更新学习时长
        if (event.getId() == 90) {
            // Each value is divided by 60 and rounded up. For example, 125 gives 2.08 and shows 3,
            // while exactly 120 shows 2.
            tvTodayTime.setText(String.valueOf((int) Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTodayStudyTime()) / 60)));
            tvAllTime.setText(String.valueOf((int) Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTotalStudyTime()) / 60)));
            tv_mubiao_time.setText("/" + String.valueOf((int) Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTargetDuration()) / 60)));
            // The ring takes the raw, undivided values, so 450 against a target of 900 fills half
            // of it.
            leftCircularProgressBar2.setProgressMax(PublicResource.getInstance().getUserTargetDuration());
            leftCircularProgressBar2.setProgress(PublicResource.getInstance().getUserTodayStudyTime());
        } else if (event.getId() == 77) {
            // initView can safely rerun here because it replaces the layout manager, listeners and
            // texts rather than adding to them.
            initView();
            getUserProgressInfo();
        } else if (event.getId() == 57) {
            // Posting on ivGuide runs the new request on the main thread after an 800 ms wait.
            ivGuide.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 再去请求接口
                    getUserProgressInfo();
                }
            }, 800);
        }
    }

    /**
     * Sets up the horizontal list, the click targets and the time header from PublicResource. It
     * is called from onCreate and again on message 77.
     */
    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // The total-time row and the record text act the same way. Each opens the login screen
        // when the user id is empty and the study record screen otherwise.
        rlAllStudyTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    Intent intent = new Intent(ProgressActivity.this, LoginFirstActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ProgressActivity.this, StudyRecordActivity.class);
                    startActivity(intent);
                }
            }
        });

        tvStudyJilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    Intent intent = new Intent(ProgressActivity.this, LoginFirstActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ProgressActivity.this, StudyRecordActivity.class);
                    startActivity(intent);
                }
            }
        });

        Log.e("StudyTimeService", "积分页面" + PublicResource.getInstance().getUserTargetDuration());

        leftCircularProgressBar2.setProgressMax(PublicResource.getInstance().getUserTargetDuration());
        leftCircularProgressBar2.setProgress(PublicResource.getInstance().getUserTodayStudyTime());
        GlideUtil.displayCircle(this, ivHead, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage());
        tvUserName.setText(PublicResource.getInstance().getUserNickName());

        // Uses the same divide-by-60, round-up rule as message 90. When no user is signed in,
        // these texts are overwritten just below.
        tvTodayTime.setText(String.valueOf((int) Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTodayStudyTime()) / 60)));
        tv_mubiao_time.setText("/" + String.valueOf((int) Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTargetDuration()) / 60)));
        tvAllTime.setText(String.valueOf((int) Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTotalStudyTime()) / 60)));

        tvTitle.setText("目标与数据");
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                finish();
            }
        });
        // An empty user id counts as logged out. The ring is hidden, the fixed values 0, /15 and 0
        // replace the computed times, and the name line prompts for login.
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            tvUserName.setText("登录后即可查看");
            leftCircularProgressBar2.setVisibility(View.GONE);
            tvTodayTime.setText("0");
            tv_mubiao_time.setText("/15");
            tvAllTime.setText("0");
        } else {
            // Visibility is set explicitly so that a rerun of initView brings back a ring hidden
            // by an earlier logged-out run.
            leftCircularProgressBar2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the user id and a level bucket to the server. Only a reply with state 0 reaches
     * initDate. Any other state, or a failure, leaves the level section unchanged.
     */
    private void getUserProgressInfo() {
        // The bucket is the user level divided by 10 and truncated, so level 27 gives 2.
        int level = (int) (PublicResource.getInstance().getUserLevel() / 10);
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.getUserProGressInfo(PublicResource.getInstance().getUserId(), level + ""), new HttpCallBack<UserProGressInfoBean>(this) {
            @Override
            protected void onSuccess(BaseResult<UserProGressInfoBean> result) {
                if (result.getState() == 0) {
                    userProGressInfoBean = result.getData();
                    initDate(userProGressInfoBean);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorNeedLogin, BaseResult result) {

            }
        });
    }

    /**
     * Draws the reply: a level label, two bars for listening score and speaking count, and three
     * list rows.
     */
    private void initDate(UserProGressInfoBean userProGressInfoBean) {
        int level = (int) (PublicResource.getInstance().getUserLevel() / 10);
        String levelStr = "入门";
        // Buckets 0 to 3 map to the four labels. Any other bucket keeps the initial 入门 label; for
        // example, level 45 gives bucket 4 and shows 入门.
        switch (level) {
            case 0:
                levelStr = "入门";
                break;
            case 1:
                levelStr = "简单";
                break;
            case 2:
                levelStr = "进阶";
                break;
            case 3:
                levelStr = "真实世界";
                break;
        }
        tvLevel.setText(levelStr);
        tvTlTip.setText("在本级别获取听力经验值达到" + userProGressInfoBean.getSum_listen_total_score());
        tvTlPro.setText(userProGressInfoBean.getListen_total_score() + "/" + userProGressInfoBean.getSum_listen_total_score());
        // Each bar's maximum is the level's required total and its progress is the user's current
        // count, matching the current/total text beside it. For example, 30 of 120 fills a quarter
        // of the bar.
        pbTl.setMax(userProGressInfoBean.getSum_listen_total_score());
        pbTl.setProgress(userProGressInfoBean.getListen_total_score());
        tvKyTip.setText("在本级别进行各项口语练习累计" + userProGressInfoBean.getSum_say_total_count() + "次");
        tvKyPro.setText(userProGressInfoBean.getSay_total_count() + "/" + userProGressInfoBean.getSum_say_total_count());
        pbKy.setMax(userProGressInfoBean.getSum_say_total_count());
        pbKy.setProgress(userProGressInfoBean.getSay_total_count());

        // Rows appear in the order they are added. Each passes a type code (1, 3 or 4) with its
        // done and required counts to the adapter.
        List<ItemProgressBean> date = new ArrayList<>();
        ItemProgressBean itemProgressBean = new ItemProgressBean();
        itemProgressBean.setType(1);
        itemProgressBean.setShow_context("打卡" + userProGressInfoBean.getSum_topic_count() + "个话题的口语练习");
        itemProgressBean.setOver_count(userProGressInfoBean.getTopic_count());
        itemProgressBean.setAll_count(userProGressInfoBean.getSum_topic_count());
        date.add(itemProgressBean);

        ItemProgressBean itemProgressBean2 = new ItemProgressBean();
        itemProgressBean2.setType(3);
        itemProgressBean2.setShow_context("打卡" + userProGressInfoBean.getSum_phrase_count() + "个当前级别短语的运用练习");
        itemProgressBean2.setOver_count(userProGressInfoBean.getPhrase_count());
        itemProgressBean2.setAll_count(userProGressInfoBean.getSum_phrase_count());
        date.add(itemProgressBean2);

        ItemProgressBean itemProgressBean3 = new ItemProgressBean();
        itemProgressBean3.setType(4);
        itemProgressBean3.setShow_context("打卡" + userProGressInfoBean.getSum_word_count() + "个当前级别词汇的运用练习");
        itemProgressBean3.setOver_count(userProGressInfoBean.getWord_count());
        itemProgressBean3.setAll_count(userProGressInfoBean.getSum_word_count());
        date.add(itemProgressBean3);
        // A new adapter replaces any earlier one, so each reply redraws the list instead of
        // appending rows.
        ProgressAdapter adapter = new ProgressAdapter(this, date);
        recyclerView.setAdapter(adapter);
    }
}
