/*
 * Shows the user's study summary: avatar, nickname, today's and total study time in minutes
 * against a daily target, and six activity counts fetched from the server. Time figures come from
 * the PublicResource singleton when the screen is built, and again whenever an EventBus message
 * with id 90 or 77 arrives, so the screen follows changes made elsewhere. A picker lets the user
 * choose one of four daily targets. The choice is sent to the server and, only on success, stored
 * back in PublicResource, redrawn here and broadcast as message 109. The activity registers with
 * EventBus in onCreate and unregisters in onDestroy.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.OtherStatisticsBean;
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

public class MyStudyInfoActivity extends BaseActivity {
    @BindView(R.id.left_circularProgressBar2)
    CircularProgressBar leftCircularProgressBar2;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.rl_icon)
    RelativeLayout rlIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_study_jilu)
    TextView tvStudyJilu;
    @BindView(R.id.tv_today_time)
    TextView tvTodayTime;
    @BindView(R.id.tv_mubiao_time)
    TextView tvMubiaoTime;
    @BindView(R.id.tv_all_time)
    TextView tvAllTime;
    @BindView(R.id.rl_all_study_time)
    RelativeLayout rlAllStudyTime;
    @BindView(R.id.ll_go_record)
    LinearLayout llGoRecord;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_finish_study)
    TextView tvFinishStudy;
    @BindView(R.id.tv_slander_practice)
    TextView tvSlanderPractice;
    @BindView(R.id.tv_listen_word)
    TextView tvListenWord;
    @BindView(R.id.tv_slander_output_word)
    TextView tvSlanderOutputWord;
    @BindView(R.id.tv_listen_sentence)
    TextView tvListenSentence;
    @BindView(R.id.tv_slander_output_sentence)
    TextView tvSlanderOutputSentence;
    /**
     * strs and datTimes are parallel arrays: the label at index i describes the target whose value
     * in seconds is datTimes[i], so index 1 pairs the 30-minute label with 1800. Keep both the
     * same length, because one loop over strs.length copies them together.
     */
    private String[] strs = {"每日学习15分钟", "每日学习30分钟", "每日学习45分钟", "每日学习60分钟"};
    private int[] datTimes = {900, 1800, 2700, 3600};
    /**
     * strings supplies the picker rows and datTimesArr maps a chosen row back to seconds; both
     * stay empty until the Runnable posted in onCreate fills them.
     */
    private List<String> strings = new ArrayList<>();
    private List<Integer> datTimesArr = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_study);
        // Binding must follow setContentView, because the views are looked up in the window's
        // decor view.
        ButterKnife.bind(this);
        immersionBar
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Registered before any update can be posted, so onMessageEvent receives BusMessage on the
        // main thread; the unregister in onDestroy keeps the bus from holding this activity after
        // it is gone.
        EventBus.getDefault().register(this);
        initView();
        // The Runnable runs later on the UI thread, after onCreate has returned, so the stats
        // request and the picker data setup are not done during creation itself.
        tvSlanderOutputSentence.post(new Runnable() {
            @Override
            public void run() {
                getExperienceLevel();
                //初始化选择器数据
                for (int i = 0; i < strs.length; i++) {
                    strings.add(strs[i]);
                    datTimesArr.add(datTimes[i]);
                }
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage busMessage) {
        // Id 90 refreshes only the three time labels and the progress ring. Id 77 reruns the whole
        // of initView, which also resets the click listeners, avatar, name and logged-out state.
        if (busMessage.getId() == 90) {
            // Seconds are shown as whole minutes rounded up: 61 s gives ceil(61 / 60.0) = 2, and 0
            // s stays 0. Double.valueOf makes the division floating point, so a partial minute is
            // not cut off.
            tvTodayTime.setText(String.valueOf((int) Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTodayStudyTime()) / 60)));
            tvAllTime.setText(String.valueOf((int) Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTotalStudyTime()) / 60)));
            tvMubiaoTime.setText("/" + String.valueOf((int) Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTargetDuration()) / 60)));
            // The maximum is set before the progress, so the ring fills in proportion to the
            // current target: 450 s against 900 s fills half.
            leftCircularProgressBar2.setProgressMax(PublicResource.getInstance().getUserTargetDuration());
            leftCircularProgressBar2.setProgress(PublicResource.getInstance().getUserTodayStudyTime());
        } else if (busMessage.getId() == 77) {
            initView();
        }
    }

    /**
     * Requests six counters for the current user id. When the response state is 0, each value is
     * written to its TextView as decimal text; any other state leaves the previous text in place,
     * and a failure is only logged.
     */
    private void getExperienceLevel() {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.getOtherStatistics(PublicResource.getInstance().getUserId()), new HttpCallBack<OtherStatisticsBean>(this) {

            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, BaseResult baseResult) {
                Logs.e("onFailure:" + "user_UpdateUserInfo");
            }

            @Override
            protected void onSuccess(BaseResult<OtherStatisticsBean> data) {
                if (data.getState() == 0) {
                    tvFinishStudy.setText(data.getData().getLearn_video() + "");
                    tvSlanderPractice.setText(data.getData().getOral_practice() + "");
                    tvListenWord.setText(data.getData().getListened_word() + "");
                    tvSlanderOutputWord.setText(data.getData().getOutput_word() + "");
                    tvListenSentence.setText(data.getData().getListened_sentence() + "");
                    tvSlanderOutputSentence.setText(data.getData().getOutput_sentence() + "");
                }
            }
        });

    }

    /**
     * Installs click handlers and fills the header and time views from PublicResource. It can run
     * again, because setOnClickListener replaces the previous listener.
     */
    private void initView() {
        // rlAllStudyTime and tvStudyJilu do the same thing: they open the login screen when the
        // stored user id is empty, and the study record screen otherwise.
        rlAllStudyTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each handler reports the click to Tracker before acting on it.
                Tracker.onClick(view);
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    startActivity(new Intent(MyStudyInfoActivity.this, LoginFirstActivity.class));
                } else {
                    startActivity(new Intent(MyStudyInfoActivity.this, StudyRecordActivity.class));
                }

            }
        });
        tvStudyJilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    startActivity(new Intent(MyStudyInfoActivity.this, LoginFirstActivity.class));
                } else {
                    startActivity(new Intent(MyStudyInfoActivity.this, StudyRecordActivity.class));
                }
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                finish();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                showPicker();
            }
        });
        // Same order as in onMessageEvent: the maximum comes first, so the ring ratio uses the
        // current target.
        leftCircularProgressBar2.setProgressMax(PublicResource.getInstance().getUserTargetDuration());
        leftCircularProgressBar2.setProgress(PublicResource.getInstance().getUserTodayStudyTime());
        // The avatar URL is Config.DOWNLOAD_BASE_URL followed by the stored image path, drawn as a
        // circle.
        GlideUtil.displayCircle(this, ivHead, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage());
        tvUserName.setText(PublicResource.getInstance().getUserNickName());
        tvTodayTime.setText(String.valueOf((int) Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTodayStudyTime()) / 60)));
        tvMubiaoTime.setText("/" + String.valueOf((int) Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTargetDuration()) / 60)));
        tvAllTime.setText(String.valueOf((int) Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTotalStudyTime()) / 60)));

        // This check runs after the values above are written, so for an empty user id it overrides
        // them: the name becomes a prompt, the ring is hidden, and the times are forced to 0 and
        // "/15".
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            tvUserName.setText("登录后即可查看");
            leftCircularProgressBar2.setVisibility(View.GONE);
            tvTodayTime.setText("0");
            tvMubiaoTime.setText("/" + 15);
            tvAllTime.setText("0");
        } else {
            // Showing the ring again matters when initView reruns after a logged-out pass, for
            // example on message 77.
            leftCircularProgressBar2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展示选择器
     */
    public void showPicker() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the chosen row of the single column and is mapped to seconds, so row
                // 2 sends 2700; options2 and options3 are ignored.
                sendDayTime(datTimesArr.get(options1));
            }
        })
                .setDividerColor(getResources().getColor(R.color.trans))//设置分割线的颜色
                .setTitleColor(getResources().getColor(R.color.black))//标题颜色
                .setTitleSize(15) //标题文字大小
                .setTitleText("每日目标时长")//标题文字
                .setTextColorCenter(getResources().getColor(R.color.color_333))//设置选中项文字颜色
                .setContentTextSize(20)//设置滚轮文字大小
                .setTextColorOut(getResources().getColor(R.color.color_bdbcc0))//设置没有被选中文字颜色
                .setSubmitColor(getResources().getColor(R.color.e54525))//确定按钮文字颜色
                .setSubmitText("保存")
                .setCancelColor(getResources().getColor(R.color.color_bdbcc0))//取消按钮颜色
                .setDecorView((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content))//必须是一级布局
                .build();
        pvOptions.setPicker(strings);//添加数据源
        // Preselects the row whose seconds equal the stored target. A stored target that matches
        // none of the four values gives -1, so no row is preselected and the picker keeps its
        // default.
        int defaultPos = datTimesArr.indexOf(PublicResource.getInstance().getUserTargetDuration());
        if (defaultPos != -1) {
            pvOptions.setSelectOptions(defaultPos);
        }
        pvOptions.show();
    }

    /**
     * Sends the new target in seconds as a string. Local state changes only in onSuccess, so a
     * failed request leaves the old target on screen and in PublicResource.
     */
    private void sendDayTime(int dayTime) {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.newUpdateDatTime(PublicResource.getInstance().getUserId(), String.valueOf(dayTime)), new HttpCallBack(this) {

            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, BaseResult baseResult) {
                Logs.e("onFailure:" + "user_UpdateUserInfo");
            }

            @Override
            protected void onSuccess(BaseResult data) {
                if (data.getState() != 0) {
                    return;
                }
                // The target is stored first, because the following lines read it back from
                // PublicResource to redraw the label and the ring.
                PublicResource.getInstance().setUserTargetDuration(dayTime);
                tvMubiaoTime.setText("/" + String.valueOf((int) Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTargetDuration()) / 60)));
                leftCircularProgressBar2.setProgressMax(PublicResource.getInstance().getUserTargetDuration());
                leftCircularProgressBar2.setProgress(PublicResource.getInstance().getUserTodayStudyTime());
                // Broadcasts message 109 with argument 0 so that other EventBus subscribers can
                // react to the new target.
                EventBus.getDefault().post(new BusMessage(109, 0));
                // Integer division turns seconds into minutes for the toast: 2700 / 60 = 45. All
                // four options are whole minutes, so nothing is lost.
                Toast.makeText(MyStudyInfoActivity.this, "每日目标时长已调整为" + dayTime / 60 + "分钟", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy keeps this activity subscribed until teardown, with
        // no messages delivered after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
