/*
 * Home screen fragment that shows a learner's check-in day, experience level, word progress,
 * points and study time, and launches the practice and profile screens. Every onResume fires five
 * independent server requests through RetrofitClient, and each callback both stores what it got in
 * the PublicResource singleton and paints the bound views, often through a one-second 0-to-N
 * progress animation. EventBus messages, told apart by integer id, later repaint parts of the
 * screen from those stored values or re-run some of the requests. Views are bound and the bus is
 * registered in onCreateView before initView runs, and onDestroy undoes both. Click handlers keep
 * the chosen practice mode in model_type and gate it by the level index userLevel / 10.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Util;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.AddupWordActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.CollectActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LevelKnowledgeActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.MineActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.MyIntegralActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.MyStudyInfoActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.SettingActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ShareDailyActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.SlanderLevelActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.VideoLearnActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.AddupWordBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ExperienceLevelBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.StudyTimeBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TodayBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserIntegralStatusBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserNewActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.MyClickCap;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.BreatheView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.HomeLevelComponent;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.HomeProgressComponent;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.ThreeProgressView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.VideoModelTopsDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LoginOrReginBean;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Several bound views are shared by more than one path: the request callbacks and onMessageEvent
 * both write pbSlander, tvDay and the two rings, so a change to one path's scale or format must
 * match the other.
 */
public class NewHomeFragment extends BaseFragment {

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_to_home)
    TextView tvToHome;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.tv_tk)
    TextView tvTk;
    @BindView(R.id.tv_jt)
    TextView tvJt;
    @BindView(R.id.tv_gd)
    TextView tvGd;
    @BindView(R.id.ll_pattern)
    LinearLayout llPattern;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.iv_hand_icon)
    ImageView ivHandIcon;
    @BindView(R.id.ll_addup)
    LinearLayout llAddup;
    @BindView(R.id.tv_addup_pro_ago)
    TextView tvAddupProAgo;
    @BindView(R.id.tv_addup_pro_later)
    TextView tvAddupProLater;
    @BindView(R.id.ll_slander)
    LinearLayout llSlander;
    @BindView(R.id.tv_slander_pro_ago)
    TextView tvSlanderProAgo;
    @BindView(R.id.tv_slander_pro_later)
    TextView tvSlanderProLater;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.rl_slander)
    RelativeLayout rlSlander;
    /**
     * Experience bar; getExperienceLevel drives it as a 0..100 percentage, while event 107 briefly
     * sets its max and progress to raw experience numbers.
     */
    @BindView(R.id.pb_slander)
    ProgressBar pbSlander;
    @BindView(R.id.rl_addup)
    RelativeLayout rlAddup;
    @BindView(R.id.threeProgressView)
    ThreeProgressView threeProgressView;
    @BindView(R.id.tv_now_level)
    TextView tvNowLevel;
    @BindView(R.id.progress_today_study)
    CircularProgressBar progressTodayStudy;
    @BindView(R.id.tv_study_ago)
    TextView tvStudyAgo;
    @BindView(R.id.tv_study_later)
    TextView tvStudyLater;
    @BindView(R.id.progress_today_integer)
    CircularProgressBar progressTodayInteger;
    @BindView(R.id.tv_integer_ago)
    TextView tvIntegerAgo;
    @BindView(R.id.tv_integer_later)
    TextView tvIntegerLater;
    @BindView(R.id.tv_today_level)
    TextView tvTodayLevel;
    @BindView(R.id.tv_today_study)
    TextView tvTodayStudy;
    @BindView(R.id.tv_today_integer)
    TextView tvTodayInteger;
    @BindView(R.id.tv_addup_tip)
    TextView tvAddupTip;
    @BindView(R.id.tv_slander_tip)
    TextView tvSlanderTip;
    /**
     * Tapping this view starts a video lesson in the currently chosen mode.
     */
    @BindView(R.id.breathe_view)
    BreatheView breathe_view;
    /**
     * Its image reflects three card states: already shared, study target reached, or not yet
     * reached.
     */
    @BindView(R.id.iv_to_finish_card)
    ImageView ivToFinishCard;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_tip_2)
    TextView tvTip2;
    @BindView(R.id.tv_tip_3)
    TextView tvTip3;
    @BindView(R.id.rl_progress_study)
    RelativeLayout rlProgressStudy;
    @BindView(R.id.rl_progress_integer)
    RelativeLayout rlProgressInteger;
    @BindView(R.id.rl_today_study)
    RelativeLayout rlTodayStudy;
    /**
     * Target of the first onboarding overlay, showGuideView2.
     */
    @BindView(R.id.rl_two_progress)
    RelativeLayout rl_two_progress;

    /**
     * ButterKnife handle for the bound views; released in onDestroy, after which the bound fields
     * are cleared.
     */
    private Unbinder bind;
    /**
     * Changed only by the three mode taps in initOnClick; it is passed to VideoLearnActivity as
     * the "model_type" extra, and sendIndex maps 3 to 2 before reporting it.
     */
    private int model_type = 0;//0理解；1跟读；3填空
    private String nowtime = "-1";
    /**
     * Set in getHomeData and cleared in both of its callbacks, so at most one check-in request is
     * in flight even though onResume, initView and two bus events all call it.
     */
    private boolean is_posting = false;//用于判断当前是否在请求数据接口
    /**
     * Set from the notebook response or from a successful getUserCard call; it picks the card
     * image and lets a card tap open the share screen directly.
     */
    private boolean is_share_card = false;//是否分享名片
    /**
     * Holds the displayed day count: the notebook total as is, or the user-info total plus one;
     * event 108 writes it back to PublicResource.
     */
    private int total_num;//累计学习天数
    /**
     * Read only by setCheckInViewState, which turns it into the background of tvDay.
     */
    private int check_in_type = 0;//0:灰色的，1:橘色的，2:黄色的

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_home, container, false);
        // Binding has to happen before returning the view, because onViewCreated calls initView,
        // which uses the bound fields at once.
        bind = ButterKnife.bind(this, view);
        // The isRegistered check matters because the fragment can create its view again, and
        // EventBus refuses a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only after onCreateView has bound every field, so initView can rely on the views
        // being non-null.
        initView();
    }

    /**
     * Fetches the user's experience level and current progress, saves them to PublicResource for
     * event 107, and animates the experience bar as a percentage.
     */
    private void getExperienceLevel() {
        Observable<BaseResult<ExperienceLevelBean>> experienceLevel = RetrofitClient.apiService.getExperienceLevel(PublicResource.getInstance().getUserId());
        RetrofitClient.getInstance(getActivity()).HttpPost(experienceLevel, new HttpCallBack<ExperienceLevelBean>(getActivity()) {
            @Override
            protected void onSuccess(BaseResult<ExperienceLevelBean> result) {
                nowtime = result.getNowtime();
                // Only state 0 is handled; any other state leaves the level text and bar as they
                // were.
                if (result.getState() == 0) {
                    PublicResource.getInstance().setUserExperienceLevel(result.getData().getExperience_level());
                    PublicResource.getInstance().setUserNowExperience(result.getData().getCurrent_level_experience());
                    int all;
                    // A next-level total of 0 is replaced by 100 so the percentage below has a
                    // non-zero divisor; for example current 30 with total 0 gives 30 * 100 / 100 =
                    // 30.
                    if (!(result.getData().getNext_experience_total() == 0)) {
                        all = result.getData().getNext_experience_total();
                    } else {
                        all = 100;
                    }
                    // The adjusted total, not the raw one, is stored, so event 107 later reads 100
                    // when the server sent 0.
                    PublicResource.getInstance().setUserNextExperienceTotal(all);
                    PublicResource.getInstance().setUserNNextExperienceTotal(result.getData().getN_next_experience_total());
                    tvTodayLevel.setText("Lv." + result.getData().getExperience_level());
                    tvSlanderProAgo.setText(result.getData().getCurrent_level_experience() + "");
                    tvSlanderProLater.setText("/" + all);
                    // Max is 100 because setProgressPL receives a percentage rather than raw
                    // experience points.
                    pbSlander.setMax(100);
                    // Integer division truncates: current 30 of 120 gives 3000 / 120 = 25, and 59
                    // of 120 gives 49.
                    setProgressPL(result.getData().getCurrent_level_experience() * 100 / (all));
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult result) {
                Logs.e("onFailure:user_UpdateUserInfo");
            }
        });
    }

    /**
     * Animates pbSlander from 0 to the given percentage over one second at a steady rate; if
     * building or starting the animator throws, the bar is set to the final value directly.
     */
    private void setProgressPL(int progress) {
        try {
            // The int varargs resolve to ValueAnimator.ofInt, so the animator has no target and
            // only drives the update listener below.
            valueAnimator = ObjectAnimator.ofInt(0, progress);
            valueAnimator.addUpdateListener(animation -> {
                int vProgress = (int) animation.getAnimatedValue();
                pbSlander.setProgress(vProgress);
            });
            valueAnimator.setDuration(1000L);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The field may already be null by the end callback, or hold a newer animator.
                    // This guard leaves the field alone unless it still holds this animator.
                    if (valueAnimator != animation) {
                        return;
                    }
                    valueAnimator.cancel();
                    valueAnimator = null;
                }
            });
            // Each call replaces valueAnimator, so a previous animation keeps running on its own,
            // and its end callback finds a different field value and leaves it alone.
            valueAnimator.start();
        } catch (Exception e) {
            pbSlander.setProgress(progress);
        }
    }

    /**
     * 获取首页签到信息
     */
    public void getHomeData() {
        Logs.e("请求了一次");
        // The static service is null when the HTTP client has not been set up, and then nothing is
        // requested.
        if (RetrofitClient.apiService == null) {
            return;
        }
        // A second call while a request is in flight is dropped rather than queued, so the screen
        // shows the first response.
        if (is_posting) {
            return;
        }
        is_posting = true;
        Observable<BaseResult<TodayBean>> noteDay = RetrofitClient.apiService.getDayNotebookSituation(PublicResource.getInstance().getUserId());
        RetrofitClient.getInstance(getContext()).HttpPost(noteDay, new HttpCallBack<TodayBean>(getContext()) {
            @Override
            protected void onSuccess(BaseResult<TodayBean> result) {
                // The flag is cleared before the state is handled, so a later call can send a new
                // request.
                is_posting = false;
                if (result.getState() == 0) {
                    TodayBean bean = result.getData();
                    if (bean != null) {
                        // The total is stored before branching, so it is saved even when user_id
                        // is missing.
                        PublicResource.getInstance().setUserLearnTotalDay(bean.getTotal_num());
                    }
                    // A missing bean or user id counts as not checked in: the day pill turns gray
                    // and the day count is taken from user info instead.
                    if (bean == null || bean.getUser_id() == null) {
                        check_in_type = 0;
                        getUserData();
                    } else {
                        //保存总天数
                        PublicResource.getInstance().setUserLearnTotalDay(bean.getTotal_num());
                        is_share_card = bean.getIs_share_notebook() == 1;//是否分享名片
                        // The null check on tvDay guards both the visibility and the text update.
                        if (tvDay != null) {
                            tvDay.setVisibility(View.VISIBLE);
                            // total_num is only updated while tvDay is bound, so event 108 can
                            // write back an older count after the view is gone.
                            total_num = bean.getTotal_num();
                            tvDay.setText(String.format(tvDay.getResources().getString(R.string.now_day), bean.getTotal_num()));
                        }
                        // Any non-zero super_num selects the yellow state; only exactly 0 gives
                        // orange.
                        if (bean.getSuper_num() == 0) {
                            check_in_type = 1;//已签到未超前签到
                        } else {
                            check_in_type = 2;//已超前签到
                        }
                    }
                    // Applies the color for both branches; in the gray branch getUserData also
                    // repaints it once its response arrives.
                    setCheckInViewState();
                } else {
                    // A non-zero state is treated like a failed request: the view turns gray and
                    // the day count falls back to user info.
                    check_in_type = 0;
                    getUserData();
                    return;
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult<TodayBean> result) {
                // A failed request is handled like an empty one, so the day count still appears
                // from user info.
                is_posting = false;
                check_in_type = 0;
                getUserData();
            }
        });
    }

    //获取用户信息
    private void getUserData() {
        Observable<BaseResult<LoginOrReginBean>> userNew = RetrofitClient.apiService.getUserInfoNew(PublicResource.getInstance().getUserId(), PublicResource.getInstance().getUserId());
        RetrofitClient.getInstance(getContext()).HttpPost(userNew, new HttpCallBack<LoginOrReginBean>(getContext()) {
            @Override
            protected void onSuccess(BaseResult<LoginOrReginBean> result) {
                if (result.getState() == 0) {
                    LoginOrReginBean data = result.getData();
                    if (data != null) {
                        setCheckInViewState();
                        if (tvDay != null) {
                            tvDay.setVisibility(View.VISIBLE);
                            // Shows the stored total plus one; a total of 6 shows day 7 and sets
                            // total_num to 7, while PublicResource on the following lines receives
                            // 6.
                            tvDay.setText(String.format(tvDay.getResources().getString(R.string.now_day), data.getTotal_num() + 1));
                            total_num = data.getTotal_num() + 1;
                        }
                        PublicResource.getInstance().setUserLearnTotalDay(data.getTotal_num());
                        PublicResource.getInstance().setUserContributor(data.getUser_contributor());//用户贡献值
                        PublicResource.getInstance().setUserCrediteCount(data.getUser_credit_count());//信用点
                        PublicResource.getInstance().setUserOutputCount(data.getOutput_count());
                        PublicResource.getInstance().setUserTotalExperience(data.getTotal_experience());
                        PublicResource.getInstance().setUserBackImage(data.getUser_background_map());//背景图
                        PublicResource.getInstance().setUserPlaybackMode(data.getPlayback_mode());
                        // Difficulty 1..4 becomes user level 10..40 and anything else 0, so
                        // dividing by 10 elsewhere gives the level index 1..4 or 0.
                        if (data.getDifficulty() == 1) {
                            PublicResource.getInstance().setUserLevel(10);
                        } else if (data.getDifficulty() == 2) {
                            PublicResource.getInstance().setUserLevel(20);
                        } else if (data.getDifficulty() == 3) {
                            PublicResource.getInstance().setUserLevel(30);
                        } else if (data.getDifficulty() == 4) {
                            PublicResource.getInstance().setUserLevel(40);
                        } else {
                            PublicResource.getInstance().setUserLevel(0);
                        }
                    }
                }
            }

            // Failures are ignored here, so the pill keeps its gray state and tvDay keeps its
            // previous text.
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult<LoginOrReginBean> result) {

            }
        });
    }

    /**
     * Maps check_in_type to a background: 0 gray, 1 orange, any other value yellow; it does
     * nothing once the views are unbound.
     */
    private void setCheckInViewState() {
        if (tvDay != null) {
            if (check_in_type == 0) {
                tvDay.setBackgroundResource(R.drawable.btn_gray_day_back);
            } else if (check_in_type == 1) {
                tvDay.setBackgroundResource(R.drawable.btn_orange_day_back);
            } else {
                tvDay.setBackgroundResource(R.drawable.btn_yellow_day_back);
            }
        }
    }

    /**
     * Fetches the word counts for the current level index and fills the word total text and the
     * three-part progress view.
     */
    private void getAddUpWord() {
        // The level is sent as its index string: user level 20 gives 20 / 10f = 2.0, cast to 2,
        // sent as "2".
        Observable<BaseResult<AddupWordBean>> addupWord = RetrofitClient.apiService.addupWord(PublicResource.getInstance().getUserId(), (int) (PublicResource.getInstance().getUserLevel() / 10f) + "");
        RetrofitClient.getInstance(getActivity()).HttpPost(addupWord, new HttpCallBack<AddupWordBean>(getActivity()) {
            @Override
            protected void onSuccess(BaseResult<AddupWordBean> result) {
                if (result.getState() == 0) {
                    tvAddupProAgo.setText(result.getData().getListened() + "");
                    tvAddupProLater.setText("/" + result.getData().getTotal_word() + "个");
                    // Integer percent of the total; a small non-zero count rounds down to 0 and is
                    // raised to 1 so it still shows, for example 3 of 500 gives 300 / 500 = 0,
                    // then 1.
                    int listened_p = result.getData().getListened() * 100 / result.getData().getTotal_word();
                    if (!(listened_p > 0) && result.getData().getListened() > 0) {
                        listened_p = 1;
                    }
                    int skilled_p = result.getData().getSkilled() * 100 / result.getData().getTotal_word();
                    if (!(skilled_p > 0) && result.getData().getSkilled() > 0) {
                        skilled_p = 1;
                    }
                    int familiarity_p = result.getData().getFamiliarity() * 100 / result.getData().getTotal_word();
                    if (!(familiarity_p > 0) && result.getData().getFamiliarity() > 0) {
                        familiarity_p = 1;
                    }
                    // Order of arguments is skilled, familiarity, listened, which is not the order
                    // they are computed in.
                    threeProgressView.setProgress(skilled_p, familiarity_p, listened_p);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult result) {
                Logs.e("onFailure:user_UpdateUserInfo");
            }
        });
    }

    /**
     * Fetches today's points as a "current/target" string for the level code and animates the
     * points ring to the percentage.
     */
    private void getMyIntegralStatus() {
        String levelCode;
        // Going through String and parseFloat compares by number whether the stored level prints
        // as "20" or "20.0"; both become code "2", and values other than 10, 20, 30 and 40 become
        // "0".
        String level = String.valueOf(PublicResource.getInstance().getUserLevel());
        if (Float.parseFloat(level) == 10) {
            levelCode = "1";
        } else if (Float.parseFloat(level) == 20) {
            levelCode = "2";
        } else if (Float.parseFloat(level) == 30) {
            levelCode = "3";
        } else if (Float.parseFloat(level) == 40) {
            levelCode = "4";
        } else {
            levelCode = "0";
        }
        Observable<BaseResult<UserIntegralStatusBean>> userIntegerStatus = RetrofitClient.apiService.getUserIntergral(PublicResource.getInstance().getUserId(), levelCode);
        RetrofitClient.getInstance(getActivity()).HttpPost(userIntegerStatus, new HttpCallBack<UserIntegralStatusBean>(getActivity()) {
            @Override
            protected void onSuccess(BaseResult<UserIntegralStatusBean> result) {
                // Returns without touching the views for a non-zero state, no data or no points
                // string.
                if (result.getState() != 0 || result.getData() == null || result.getData().getDay_user_get_points() == null) {
                    return;
                }
                String day_user_get_points = result.getData().getDay_user_get_points();
                // Without a slash the value cannot be split, so the previous text and ring stay as
                // they are.
                if (!day_user_get_points.contains("/")) {
                    return;
                }
                // Splits at the first slash: "35/50" gives cp "35" and tp "50", so the ring
                // animates to 35 * 100 / 50 = 70.
                String cp = day_user_get_points.substring(0, day_user_get_points.indexOf("/"));
                String tp = day_user_get_points.substring(cp.length() + 1, day_user_get_points.length());
                tvIntegerAgo.setText(cp);
                tvIntegerLater.setText("/" + tp);
                // A target of 0 updates the texts but skips the animation, so the ring keeps its
                // earlier progress.
                if (Integer.valueOf(tp) != 0) {
                    setProgressInteger(Integer.valueOf(cp) * 100 / Integer.valueOf(tp));
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult result) {

            }
        });
    }

    /**
     * Holds the points-ring animator while it runs; the end listener sets it back to null.
     */
    private ValueAnimator va;

    /**
     * Same pattern as setProgressPL but for the points ring. The update skips the ring once the
     * view is unbound. Here onAnimationEnd clears va only while it still holds this animator.
     */
    private void setProgressInteger(int progress) {
        try {
            va = ObjectAnimator.ofInt(0, progress);
            va.addUpdateListener(animation -> {
                int vProgress = (int) animation.getAnimatedValue();
                if (progressTodayInteger != null) {
                    progressTodayInteger.setProgress(vProgress);
                }
            });
            va.setDuration(1000L);
            va.setInterpolator(new LinearInterpolator());
            va.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (va != animation) {
                        return;
                    }
                    va.cancel();
                    va = null;
                }
            });
            va.start();
        } catch (Exception e) {
            // Fallback when the animator cannot be created or started; the ring jumps straight to
            // the value.
            progressTodayInteger.setProgress(progress);
        }
    }

    /**
     * Fills the name, avatar and level label from PublicResource, wires the clicks, then schedules
     * the first check-in request and the optional onboarding hints.
     */
    private void initView() {
        //用户名
        tvUserName.setText(PublicResource.getInstance().getUserNickName());
        //跳转个人中心
        rlUser.setOnClickListener(v -> startActivity(new Intent(getContext(), MineActivity.class).putExtra("user_id", PublicResource.getInstance().getUserId())));
        //设置头像
        GlideUtil.displayImg(getContext(), ivHead, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage(), R.drawable.default_head);

        //设置难度
        String level = "入门";
        // Index 0..3 picks a label; any other index, such as 4 from user level 40, matches no case
        // and keeps the 入门 default.
        switch ((int) (PublicResource.getInstance().getUserLevel() / 10f)) {
            case 0:
                level = "入门";
                break;
            case 1:
                level = "简单";
                break;
            case 2:
                level = "进阶";
                break;
            case 3:
                level = "真实世界";
                break;
        }
        tvNowLevel.setText("难度级别：" + level);
        initOnClick();//点击初始化
        // Posting delays the request until the queued UI work ahead of it has run; onResume also
        // calls getHomeData, and is_posting drops whichever call comes second while the first is
        // still in flight.
        rlUser.post(new Runnable() {
            @Override
            public void run() {
                getHomeData();
            }
        });

        // The 400 ms delay gives the layout time to place rl_two_progress before the overlay
        // measures its target.
        if (PublicResource.getInstance().getNewHomeGuideShow()) {
            rl_two_progress.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showGuideView2();
                }
            }, 400);
        }
        // The hand hint is only started while this flag is set; tapping tvTips clears it.
        if (PublicResource.getInstance().getNewModeoSelectShow()) {
            ivHandIcon.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ivHandIcon.setVisibility(View.VISIBLE);
                    tipsAnimation();//播放手部小动画
                }
            }, 400);
        }
    }

    /**
     * Asks the server to issue today's card; on state 0 it marks the card as shared and switches
     * to the finished image, and failures are ignored.
     */
    private void getUserCard() {
        Observable<BaseResult> userCard = RetrofitClient.apiService.getUserCard(PublicResource.getInstance().getUserId());
        RetrofitClient.getInstance(getActivity()).HttpPost(userCard, new HttpCallBack(getActivity()) {
            @Override
            protected void onSuccess(BaseResult result) {
                if (result.getState() == 0) {
                    is_share_card = true;
                    ivToFinishCard.setImageResource(R.drawable.finish_card);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult result) {

            }
        });
    }

    /**
     * Fetches today's and total study time, stores both, and shows today's time against the
     * target, each rounded up in units of 60.
     */
    private void getuserLearnTime() {
        Observable<BaseResult<StudyTimeBean>> userLearnTime = RetrofitClient.apiService.getUserLearnTime(PublicResource.getInstance().getUserId());
        RetrofitClient.getInstance(getActivity()).HttpPost(userLearnTime, new HttpCallBack<StudyTimeBean>(getActivity()) {
            @Override
            protected void onSuccess(BaseResult<StudyTimeBean> result) {
                if (result.getState() == 0) {
                    Logs.e("今日市场：" + result.getData().getResult().getDay_time());
                    Logs.e("总时长：" + result.getData().getResult().getTotal_time());
                    PublicResource.getInstance().setUserTodayStudyTime(result.getData().getResult().getDay_time());
                    PublicResource.getInstance().setUserTotalStudyTime(result.getData().getResult().getTotal_time());
                    // Ceil rounding means any partial unit counts: a day time of 130 shows 3.
                    tvStudyAgo.setText(String.valueOf((int) Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTodayStudyTime()) / 60)));
                    tvStudyLater.setText("/" + String.valueOf((int) Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTargetDuration()) / 60)));
                    // With day time 130 and target 600 this gives ceil 3 and ceil 10, so progress
                    // 3 * 100 / 10 = 30; setProgressStudy caps anything above 100.
                    setProgressStudy((int) Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTodayStudyTime()) / 60) * 100 / (int) Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTargetDuration()) / 60));

                    // A shared card wins over the time check; otherwise reaching the rounded
                    // target shows the ready image and falling short shows the pending one.
                    if (is_share_card) {
                        ivToFinishCard.setImageResource(R.drawable.finish_card);
                    } else if ((int) Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTodayStudyTime()) / 60) >= (int) Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTargetDuration()) / 60)) {
                        ivToFinishCard.setImageResource(R.drawable.to_finish_card_now);
                    } else {
                        ivToFinishCard.setImageResource(R.drawable.to_finish_card);
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult result) {

            }
        });
    }

    /**
     * Holds the study-ring animator while it runs; cleared by its own end listener.
     */
    ValueAnimator vaStudy;

    /**
     * Same animation pattern as setProgressPL, for the study ring, with the input capped at 100,
     * so 150 animates to 100.
     */
    private void setProgressStudy(int progress) {
        if (progress > 100) {
            progress = 100;
        }
        try {
            vaStudy = ObjectAnimator.ofInt(0, progress);
            vaStudy.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int vProgress = (int) animation.getAnimatedValue();
                    if (progressTodayStudy != null) {
                        progressTodayStudy.setProgress(vProgress);
                    }
                }
            });
            vaStudy.setDuration(1000L);
            vaStudy.setInterpolator(new LinearInterpolator());
            vaStudy.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (vaStudy != animation) {
                        return;
                    }
                    vaStudy.cancel();
                    vaStudy = null;
                }
            });
            vaStudy.start();
        } catch (Exception e) {
            progressTodayStudy.setProgress(progress);
        }
    }

    /**
     * The hand-hint animator; paused and resumed in onHiddenChanged and cancelled in onDestroy.
     */
    private ObjectAnimator objectAnimator;

    /**
     * 播放手部小动画
     */
    private void tipsAnimation() {
        // Moves the icon 15 dp down and back, 800 ms each way, repeating until cancelled.
        objectAnimator = ObjectAnimator.ofFloat(ivHandIcon, "translationY", 0, Util.dip2px(getContext(), 15));
        objectAnimator.setDuration(800);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
    }

    /**
     * Fragment show and hide calls land here, so the bounce only runs while the fragment is
     * visible; nothing happens if the hint was never started.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (objectAnimator != null) {
                objectAnimator.pause();
            }
        } else {
            if (objectAnimator != null) {
                objectAnimator.resume();
            }
        }
    }

    /**
     * 等级蒙层
     */
    public void showGuideView() {
        try {
            GuideBuilder guideBuilder = new GuideBuilder();
            // The same settings as showGuideView2: shape style 0, alpha 170, and a tap anywhere
            // dismisses it.
            guideBuilder//设置目标
                    .setTargetView(tvNowLevel)
                    //形状
                    .setHighTargetGraphStyle(0)
                    //透明度
                    .setAlpha(170)
                    .setOverlayTarget(false)
                    .setAutoDismiss(true)//可点击空白处退出
                    .setOutsideTouchable(false);
            guideBuilder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                @Override
                public void onShown() {

                }

                @Override
                public void onDismiss() {
                    PublicResource.getInstance().setNewHomeGuideShow(false);
                }
            });
            guideBuilder.addComponent(new HomeLevelComponent());
            Guide guide = guideBuilder.createGuide();
            guide.setShouldCheckLocInWindow(false);
            // Any exception while building or showing the overlay is printed and the screen
            // carries on without it.
            guide.show(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 进度蒙层，关闭后显示等级蒙层
     */
    public void showGuideView2() {
        try {
            GuideBuilder guideBuilder = new GuideBuilder();
            guideBuilder//设置目标
                    .setTargetView(rl_two_progress)
                    //形状
                    .setHighTargetGraphStyle(0)
                    //透明度
                    .setAlpha(170)
                    .setOverlayTarget(false)
                    .setAutoDismiss(true)//可点击空白处退出
                    .setOutsideTouchable(false);
            guideBuilder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                @Override
                public void onShown() {

                }

                @Override
                public void onDismiss() {
                    showGuideView();
                }
            });
            guideBuilder.addComponent(new HomeProgressComponent());
            Guide guide = guideBuilder.createGuide();
            guide.setShouldCheckLocInWindow(false);
            guide.show(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Clears all three mode backgrounds so that only the one set next stays highlighted.
     */
    private void clearPatternView() {
        tvJt.setBackground(null);
        tvGd.setBackground(null);
        tvTk.setBackground(null);
    }

    /**
     * Wires the mode buttons, the navigation taps and the card tap; it relies on views already
     * bound by initView's caller.
     */
    private void initOnClick() {
        tvJt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 0 is selectable at every level; the other two are checked against the
                // Config flag for the current level index.
                model_type = 0;
                clearPatternView();
                tvJt.setBackground(getActivity().getResources().getDrawable(R.drawable.red_15_16du_shape));
            }
        });
        tvTk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean level_is_open = false;
                // Indexes 0..3 read the matching Config flag; any other index leaves it false, so
                // the mode stays unselected and a toast is shown.
                switch ((int) (PublicResource.getInstance().getUserLevel() / 10f)) {
                    case 0:
                        level_is_open = Config.LEVEL_0_IS_OPEN;
                        break;
                    case 1:
                        level_is_open = Config.LEVEL_1_IS_OPEN;
                        break;
                    case 2:
                        level_is_open = Config.LEVEL_2_IS_OPEN;
                        break;
                    case 3:
                        level_is_open = Config.LEVEL_3_IS_OPEN;
                        break;
                    default:
                        break;
                }
                if (!level_is_open) {
                    SnackBarUtils.showToast(getActivity(), R.string.no_function);
                } else {
                    // Choosing this mode sets model_type to 3; sendIndex reports it as 2.
                    model_type = 3;
                    clearPatternView();
                    tvTk.setBackground(getActivity().getResources().getDrawable(R.drawable.red_15_16du_shape));
                }
            }
        });
        tvGd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean level_is_open = false;
                // Same gate as the previous button; the level index is computed again on each tap,
                // so a level change is taken into account without rebuilding the view.
                switch ((int) (PublicResource.getInstance().getUserLevel() / 10f)) {
                    case 0:
                        level_is_open = Config.LEVEL_0_IS_OPEN;
                        break;
                    case 1:
                        level_is_open = Config.LEVEL_1_IS_OPEN;
                        break;
                    case 2:
                        level_is_open = Config.LEVEL_2_IS_OPEN;
                        break;
                    case 3:
                        level_is_open = Config.LEVEL_3_IS_OPEN;
                    default:
                        break;
                }
                if (!level_is_open) {
                    SnackBarUtils.showToast(getActivity(), R.string.no_function);
                } else {
                    // Choosing this mode sets model_type to 1, reported as is by sendIndex.
                    model_type = 1;
                    clearPatternView();
                    tvGd.setBackground(getActivity().getResources().getDrawable(R.drawable.red_15_16du_shape));
                }
            }
        });
        rlProgressStudy.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View v) {
                startActivity(new Intent(getActivity(), MyStudyInfoActivity.class));
            }
        });
        rlTodayStudy.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View v) {
                startActivity(new Intent(getActivity(), MyStudyInfoActivity.class));
            }
        });
        ivSetting.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View v) {
                startActivity(new Intent(getContext(), SettingActivity.class));
            }
        });
        ivCollect.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View v) {
                startActivity(new Intent(getContext(), CollectActivity.class));
            }
        });
        tvNowLevel.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View v) {
                startActivity(new Intent(getActivity(), LevelKnowledgeActivity.class));
            }
        });
        // Starts the lesson in the chosen mode; for modes other than 0 the level gate is checked
        // again at tap time, since the level may have changed after the mode was picked.
        breathe_view.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View v) {
                if (model_type == 0) {
                    // In mode 0 the action is reported before the lesson starts; in the other
                    // modes it is reported after the switch, even when the lesson was blocked by
                    // the gate.
                    sendIndex(0, (int) (PublicResource.getInstance().getUserLevel() / 10f));
                    startActivity(new Intent(getContext(), VideoLearnActivity.class).putExtra("model_type", model_type));
                } else {
                    // An index outside 0..3 matches no case, so nothing starts, no toast appears,
                    // and the event below is still sent.
                    switch ((int) (PublicResource.getInstance().getUserLevel() / 10f)) {
                        case 0:
                            if (Config.LEVEL_0_IS_OPEN) {
                                startActivity(new Intent(getContext(), VideoLearnActivity.class).putExtra("model_type", model_type));
                            } else {
                                SnackBarUtils.showToast(getActivity(), R.string.no_function);
                            }
                            break;
                        case 1:
                            if (Config.LEVEL_1_IS_OPEN) {
                                startActivity(new Intent(getContext(), VideoLearnActivity.class).putExtra("model_type", model_type));
                            } else {
                                SnackBarUtils.showToast(getActivity(), R.string.no_function);
                            }
                            break;
                        case 2:
                            if (Config.LEVEL_2_IS_OPEN) {
                                startActivity(new Intent(getContext(), VideoLearnActivity.class).putExtra("model_type", model_type));
                            } else {
                                SnackBarUtils.showToast(getActivity(), R.string.no_function);
                            }
                            break;
                        case 3:
                            if (Config.LEVEL_3_IS_OPEN) {
                                startActivity(new Intent(getContext(), VideoLearnActivity.class).putExtra("model_type", model_type));
                            } else {
                                SnackBarUtils.showToast(getActivity(), R.string.no_function);
                            }
                            break;
                    }
                    sendIndex(model_type, (int) (PublicResource.getInstance().getUserLevel() / 10f));
                }
            }
        });
        // Clearing the flag keeps the hand hint from being scheduled again by initView; the icon
        // is hidden and the mode tips dialog opens.
        tvTips.setOnClickListener(v -> {
            PublicResource.getInstance().setNewModeoSelectShow(false);
            ivHandIcon.setAnimation(null);
            ivHandIcon.setVisibility(View.GONE);
            showTipsDialog();
        });
        // Both screens receive the level index, not the raw user level, as the "level" extra.
        rlAddup.setOnClickListener(v -> startActivity(new Intent(getActivity(), AddupWordActivity.class).putExtra("level", (int) (PublicResource.getInstance().getUserLevel() / 10f))));
        rlSlander.setOnClickListener(v -> startActivity(new Intent(getActivity(), SlanderLevelActivity.class).putExtra("level", (int) (PublicResource.getInstance().getUserLevel() / 10f))));
        rlProgressInteger.setOnClickListener(v -> startActivity(new Intent(getActivity(), MyIntegralActivity.class)));
        tvTodayInteger.setOnClickListener(v -> startActivity(new Intent(getActivity(), MyIntegralActivity.class)));
        // A shared card opens the share screen; otherwise it requires today's rounded study time
        // to reach the rounded target, then requests the card and opens the screen at once without
        // waiting for the response.
        ivToFinishCard.setOnClickListener(v -> {
            if (is_share_card) {
                startActivity(new Intent(getActivity(), ShareDailyActivity.class));
            } else {
                if ((int) Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTodayStudyTime()) / 60) >= (int) Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTargetDuration()) / 60)) {
                    getUserCard();
                    startActivity(new Intent(getActivity(), ShareDailyActivity.class));
                } else {
                    SnackBarUtils.showToast(getActivity(), R.string.wait_card_tips);
                }
            }
        });
    }

    //跳转视图时,发送的埋点数据
    private void sendIndex(int model_type, int difficulty) {
        UserNewActionBean bean = new UserNewActionBean();
        bean.setAction_id(412);
        bean.setDifficulty(difficulty);
        // Maps mode 0 to 0, 1 to 1 and 3 to 2; any other value would be sent unchanged.
        bean.setTt_playMode(model_type == 3 ? 2 : model_type);
        String data = GsonUtils.getInstance().toJson(bean);
        RetrofitClient.getInstance(getActivity())
                .HttpPost(RetrofitClient.apiService.userAction(data), new HttpCallBack(getActivity()) {
                    @Override
                    protected void onSuccess(BaseResult result) {
                        Logs.e("埋点：onSuccess" + data);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult result) {
                        Logs.e("埋点：onFailure" + data);

                    }
                });
    }

    /**
     * Created on the first tap and reused after that, so later taps show the same dialog instance.
     */
    private VideoModelTopsDialog videoModelTopsDialog;//显示当前模式的提示框

    private void showTipsDialog() {
        if (videoModelTopsDialog == null) {
            videoModelTopsDialog = new VideoModelTopsDialog(getActivity());
        }
        videoModelTopsDialog.show();
    }

    /**
     * Experience-bar animator from setProgressPL; onDestroy cancels it if one is still held.
     */
    private ValueAnimator valueAnimator;

    /**
     * Subscribes with the default thread mode, so it runs on the posting thread; since it touches
     * views directly, these events have to be posted from the main thread.
     */
    @Subscribe
    public void onMessageEvent(BusMessage event) {
        // Paints raw experience values at once and, 1.5 s later, fetches the level again, which
        // resets the bar max to 100 and animates the percentage.
        if (event.getId() == 107) {//更新经验、等级
            tvTodayLevel.setText("Lv." + PublicResource.getInstance().getUserExperienceLevel());
            pbSlander.setMax((int) PublicResource.getInstance().getUserNextExperienceTotal());
            pbSlander.setProgress((int) PublicResource.getInstance().getUserNowExperience());
            tvSlanderProAgo.setText(String.valueOf(PublicResource.getInstance().getUserNowExperience()));
            tvSlanderProLater.setText("/" + PublicResource.getInstance().getUserNextExperienceTotal());

            tvSlanderProLater.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getExperienceLevel();
                }
            }, 1500);
        } else if (event.getId() == 108) {
            pbSlander.setProgress((int) PublicResource.getInstance().getUserNowExperience());
            tvSlanderProAgo.setText(String.valueOf(PublicResource.getInstance().getUserNowExperience()));
            check_in_type = 1;//已签到
            PublicResource.getInstance().setUserLearnTotalDay(total_num);
            setCheckInViewState();
        } else if (event.getId() == 92) {//重新请求积分、学习时长和首页数据
            getMyIntegralStatus();
            getuserLearnTime();
            getHomeData();
        } else if (event.getId() == 90) {//刷新学习时长
            tvStudyAgo.setText(String.valueOf((int) Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTodayStudyTime()) / 60)));
            tvStudyLater.setText("/" + String.valueOf((int) Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTargetDuration()) / 60)));
            progressTodayStudy.setProgress((int) Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTodayStudyTime()) / 60) * 100 / (int) Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTargetDuration()) / 60));

            if (is_share_card) {
                ivToFinishCard.setImageResource(R.drawable.finish_card);
            } else if ((int) Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTodayStudyTime()) / 60) >= (int) Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTargetDuration()) / 60)) {
                ivToFinishCard.setImageResource(R.drawable.to_finish_card_now);
            } else {
                ivToFinishCard.setImageResource(R.drawable.to_finish_card);
            }
        } else if (event.getId() == 93) {//刷新难度级别
            String level = "入门";
            switch ((int) (PublicResource.getInstance().getUserLevel() / 10f)) {
                case 0:
                    level = "入门";
                    break;
                case 1:
                    level = "简单";
                    break;
                case 2:
                    level = "进阶";
                    break;
                case 3:
                    level = "真实世界";
                    break;
            }
            tvNowLevel.setText("难度级别：" + level);
            getAddUpWord();
        } else if (event.getId() == 109) {//刷新学习目标进度
            tvStudyLater.setText("/" + String.valueOf((int) Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTargetDuration()) / 60)));
            progressTodayStudy.setProgress((int) Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTodayStudyTime()) / 60) * 100 / (int) Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTargetDuration()) / 60));
        } else if (event.getId() == 57) {
            getHomeData();
        } else if (event.getId() == 12) {
            GlideUtil.displayImg(getContext(), ivHead, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage(), R.drawable.default_head);
        } else if (event.getId() == 42) {
            tvUserName.setText(PublicResource.getInstance().getUserNickName());
        }
    }

    /**
     * Every return to this screen refreshes all five areas; each request paints its own views when
     * it answers, in whatever order the responses arrive.
     */
    @Override
    public void onResume() {
        super.onResume();
        // getHomeData is guarded by is_posting, while the other four requests are sent on every
        // resume.
        getHomeData();
        getuserLearnTime();
        getMyIntegralStatus();
        getAddUpWord();
        getExperienceLevel();

    }

    /**
     * Unregisters from the bus first so no event touches views after they are unbound; the points
     * and study animators are not cancelled here and check their views for null instead.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        if (bind != null) {
            // After unbinding, the bound fields are null, which the null checks on tvDay and the
            // two rings rely on.
            bind.unbind();
        }
    }
}
