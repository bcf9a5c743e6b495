/*
 * Shows the user's level screen. onCreate binds the views, styles the status bar, starts the
 * experience-level request, and fills the avatar and nickname from PublicResource. The request's
 * callback handles the result. On state 0 it stores the level, total experience and next-level
 * total in PublicResource, then writes the level, input score, remaining experience, current and
 * next counts and a percent bar into the views. On failure it only logs, so the views keep
 * whatever the layout gives them.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ExperienceLevelBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

public class SlanderLevelActivity extends BaseActivity {
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    @BindView(R.id.ll_slander)
    LinearLayout llSlander;
    @BindView(R.id.pb_slander)
    ProgressBar pbSlander;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.rl_Progress)
    RelativeLayout rlProgress;
    @BindView(R.id.rl_slander)
    RelativeLayout rlSlander;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_all_count)
    TextView tvAllCount;
    @BindView(R.id.tv_all_count_tip)
    TextView tvAllCountTip;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_slander_pro_ago)
    TextView tvSlanderProAgo;
    @BindView(R.id.tv_slander_pro_later)
    TextView tvSlanderProLater;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_today_count)
    TextView tvTodayCount;
    @BindView(R.id.tv_today_count_tip)
    TextView tvTodayCountTip;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_slander_level);
        // This fills every @BindView field from the layout set just above, so it must follow
        // setContentView and precede any use of those fields, such as toolbar below.
        ButterKnife.bind(this);
        this.immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();
        // The success callback writes into bound views, so this call has to stay after
        // ButterKnife.bind.
        getExperienceLevel();
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                SlanderLevelActivity.this.finish();
            }
        });
        this.tvTitle.setText("口语等级");
        // The URL is Config.DOWNLOAD_BASE_URL joined directly to the stored image path, with no
        // separator added here.
        GlideUtil.displayImg(this, this.ivHead, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage(), R.drawable.default_head);
        this.tvUserName.setText(PublicResource.getInstance().getUserNickName());
    }

    private void getExperienceLevel() {
        // The request is keyed by the current user id. Failure only logs and changes neither
        // PublicResource nor any view.
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.getExperienceLevel(PublicResource.getInstance().getUserId()), new HttpCallBack<ExperienceLevelBean>(this) {
            @Override
            protected void onFailure(Throwable throwable, boolean flag, BaseResult baseResult) {
                Logs.e("onFailure:user_UpdateUserInfo");
            }

            @Override
            protected void onSuccess(BaseResult<ExperienceLevelBean> baseResult) {
                // Only state 0 is handled. Any other state leaves both the stored values and the
                // views unchanged.
                if (baseResult.getState() == 0) {
                    // The values are cached into PublicResource before any view is touched.
                    PublicResource.getInstance().setUserExperienceLevel(baseResult.getData().getExperience_level());
                    PublicResource.getInstance().setUserNowExperience(baseResult.getData().getTotal_experience());
                    PublicResource.getInstance().setUserNextExperienceTotal(baseResult.getData().getNext_experience_total());
                    SlanderLevelActivity.this.tvLevel.setText("Lv." + baseResult.getData().getExperience_level());
                    SlanderLevelActivity.this.tvTodayCount.setText("" + baseResult.getData().getInput_score());
                    // Remaining amount is the next total minus the experience within the current
                    // level, e.g. 300 - 120 shows "180".
                    SlanderLevelActivity.this.tvAllCount.setText("" + (baseResult.getData().getNext_experience_total() - baseResult.getData().getCurrent_level_experience()));
                    SlanderLevelActivity.this.tvSlanderProAgo.setText("" + baseResult.getData().getCurrent_level_experience());
                    // The slash prefix makes the two texts read as a pair, e.g. "120" next to
                    // "/300".
                    SlanderLevelActivity.this.tvSlanderProLater.setText("/" + baseResult.getData().getNext_experience_total());
                    // Integer percent of the level reached, e.g. 120 * 100 / 300 = 40; a
                    // next_experience_total of zero has no percent and sets the bar to 0.
                    SlanderLevelActivity.this.pbSlander.setProgress(baseResult.getData().getNext_experience_total() == 0 ? 0 : baseResult.getData().getCurrent_level_experience() * 100 / baseResult.getData().getNext_experience_total());
                }
            }
        });
    }
}
