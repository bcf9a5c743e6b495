/*
 * Builds the profile page: it inflates a view binding, registers with the default EventBus, shows
 * the cached name and avatar from PublicResource, and refreshes each card (check-in days, study
 * time, daily points, word counts, experience) through separate Retrofit requests. Each request's
 * callback writes into the binding and often into PublicResource as well. The mode buttons set
 * model_type, and the start button reads it to build the VideoLearnActivity extras and the two
 * logging calls. Bus messages, matched by numeric id, trigger partial redraws or new requests. The
 * binding is assigned in onCreateView, so onActive and the bus handler both depend on the view
 * having been created first.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DelegateProfileBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DataFinderUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.TimeUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Util;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.AddupWordActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.CollectActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LevelKnowledgeActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.MineActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.MyStudyInfoActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.SettingActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ShareDailyActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.SlanderLevelActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.TaskHomeActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.VideoLearnActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.AddupWordBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ExperienceLevelBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.SignInBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.StudyTimeBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TaskInfoBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TodayBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserNewActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.MyClickCap;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.HomeLevelComponent;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.HomeProgressComponent;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.SignInDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.VideoModelTopsDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LoginOrReginBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import me.add1.iris.PageDelegate;
import me.add1.iris.utilities.ThreadUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileDelegate extends PageDelegate {
    /**
     * Assigned once in onCreateView. Every listener, network callback and bus handler reaches its
     * views through this binding.
     */
    @NonNull
    private DelegateProfileBinding mBinding;
    /**
     * Holds the experience-bar animation while it runs. setProgressPL assigns it, its end listener
     * sets it back to null, and onDestroy cancels it if it is still set.
     */
    @NonNull
    private ValueAnimator valueAnimator;
    /**
     * Animator for the daily points bar. setProgressInteger creates it and its end listener clears
     * it to null.
     */
    private ValueAnimator va;
    /**
     * Maps a level index (user level / 10) to the difficulty label shown in tvNowLevel. initView
     * fills indexes 0 to 3.
     */
    private Map<Integer,String> mLevelStr = new HashMap<>();
    /**
     * Open flags per level index, copied from the Config LEVEL_n_IS_OPEN constants in initView.
     * The tvTk and tvGd listeners read it to decide whether their mode may be chosen.
     */
    private Map<Integer,Boolean> isLevel = new HashMap<>();
    /**
     * Created on first use by showTipsDialog and reused afterwards.
     */
    @NonNull
    private VideoModelTopsDialog videoModelTopsDialog;
    /**
     * Day count last shown in tvDay. Message 108 writes it back to PublicResource as the total
     * learning days.
     */
    private int total_num;
    /**
     * Starts as "-1" and takes the nowtime value of each experience-level response.
     */
    private String nowtime = "-1";
    /**
     * The start button maps this to the entrance extra: 0 gives 3, 1 gives 2 and 3 gives 1.
     */
    private int model_type = 0;//0:tvJt 1:tvGd 3:tvTk

    /**
     * Makes getHomeData skip a call while a check-in request is already in flight. Both callbacks
     * reset it to false before doing anything else.
     */
    private boolean is_posting=false;
    /**
     * Set from the check-in response, or set to true once getUserCard succeeds. It decides whether
     * the card button opens the share page directly and which card image is shown.
     */
    private boolean is_share_card=false;//是否分享了今日念想
    //0灰色 1橙色 2黄色
    private int check_in_type = 0;

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated without attaching it to container (false), which leaves
        // attachment to the page host. The binding is kept for the rest of the class.
        mBinding = DelegateProfileBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The isRegistered check stops a repeated onViewCreated from registering the same
        // subscriber twice, which EventBus would reject.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView fills mLevelStr and isLevel, and the listeners installed next read those maps
        // when tapped.
        initView();
        initListener();
    }

    /**
     * Fills the level lookup maps, shows the cached header, and asks the server for fresh user
     * info. It then schedules the first home-data load and starts either the guide sequence or the
     * once-a-day sign-in check.
     */
    private void initView() {
        mLevelStr.put(0,"入门");
        mLevelStr.put(1,"简单");
        mLevelStr.put(2,"进阶");
        mLevelStr.put(3,"真实世界");

        isLevel.put(0, Config.LEVEL_0_IS_OPEN);
        isLevel.put(1, Config.LEVEL_1_IS_OPEN);
        isLevel.put(2, Config.LEVEL_2_IS_OPEN);
        isLevel.put(3, Config.LEVEL_3_IS_OPEN);

        // The cached nickname and avatar are shown at once, so the header is filled while the
        // request below is pending.
        mBinding.tvUserName.setText(PublicResource.getInstance().getUserNickName());
        // Avatar paths are relative and get prefixed with Config.DOWNLOAD_BASE_URL, as in every
        // other avatar load here.
        mBinding.ivHead.load(Config.DOWNLOAD_BASE_URL+PublicResource.getInstance().getUserImage(),null);

        //获取用户的信息
        RetrofitClient.getInstance(getContext())
                .HttpPost(RetrofitClient.apiService.getUserInfoNew(PublicResource.getInstance().getUserId(),PublicResource.getInstance().getUserId()),
                        new HttpCallBack<LoginOrReginBean>(getActivity()) {
                            @Override
                            protected void onSuccess(BaseResult<LoginOrReginBean> baseResult) {
                                // The result is posted to the UI thread before views are touched.
                                // Only the name and avatar come from this response, and a failure
                                // keeps the cached values.
                                ThreadUtils.postOnUiThread(()-> {
                                    mBinding.tvUserName.setText(baseResult.getData().getUser_nikename());
                                    mBinding.ivHead.load(Config.DOWNLOAD_BASE_URL+baseResult.getData().getUser_image(),null);
                                });
                            }

                            @Override
                            protected void onFailure(Throwable baseError, boolean isNetWorkError, BaseResult<LoginOrReginBean> baseResult) {

                            }
                        });

        // The level label is looked up by user level divided by 10. For example, a level of 25
        // gives index 2, which is "进阶". Any index with no entry in mLevelStr is shown with an empty name.
        int levelIndex = (int) PublicResource.getInstance().getUserLevel() / 10;
        mBinding.tvNowLevel.setText("难度级别："+(mLevelStr.containsKey(levelIndex) ? mLevelStr.get(levelIndex) : ""));

        // Posting onto rlUser defers the first getHomeData to a later turn of the main loop. If
        // onActive has already started a request, the is_posting guard makes this call return at
        // once.
        mBinding.rlUser.post(() -> {
            getHomeData();
        });
        //设定新手任务的引导
        if(PublicResource.getInstance().getNewHomeGuideShow()){
            // When the new-home guide flag is set, the progress guide appears after 400 ms.
            // Dismissing it chains to the level guide, and dismissing that guide runs the sign-in
            // check instead of the branch below.
            mBinding.rlTwoProgress.postDelayed(this::showGuideView2, 400);
        }else{
            // The sign-in request is sent only when no time is stored (0) or TimeUtil.isSameData
            // returns false for now and the stored time. The stored time is replaced with now
            // before the request goes out, whatever the request's result.
            new Handler().postDelayed(()-> {
                long currentTimeMillis = System.currentTimeMillis();
                if (PublicResource.getInstance().getSignInTime() == 0L || !TimeUtil.isSameData(String.valueOf(currentTimeMillis), String.valueOf(PublicResource.getInstance().getSignInTime()))) {
                    PublicResource.getInstance().setSignInTime(currentTimeMillis);
                    getSignInInfo();
                }
            }, 100);
        }

        if(PublicResource.getInstance().getNewModeoSelectShow()){
            // While the mode-hint flag is set, the hand icon appears after 400 ms and
            // tipsAnimation bounces it. Tapping tvTips clears the flag and hides the icon.
            mBinding.ivHandIcon.postDelayed(() -> {
                mBinding.ivHandIcon.setVisibility(View.VISIBLE);
                tipsAnimation();
            }, 400);
        }
    }

    /**
     * Wires every tap on the page. Navigation taps use MyClickCap subclasses, and the rest use
     * plain lambdas.
     */
    private void initListener() {
        mBinding.rlUser.setOnClickListener(v -> {
            // Opens the user page, passing the current user id as the user_id extra.
            startActivity(new Intent(getContext(),MineActivity.class).putExtra("user_id",PublicResource.getInstance().getUserId()));
        });

        mBinding.tvJt.setOnClickListener(v -> {
            model_type = 0;
            // The basic mode has no open-level check. clearPatternView resets all three buttons
            // before the chosen one gets the red background, so only one button looks selected.
            clearPatternView();
            mBinding.tvJt.setBackground(getActivity().getResources().getDrawable(R.drawable.red_15_16du_shape));

        });
        mBinding.tvTk.setOnClickListener(v -> {
            // Takes the open flag for the current level index (level / 10). An index with no entry
            // in isLevel counts as closed.
            if(Boolean.TRUE.equals(isLevel.get((int)PublicResource.getInstance().getUserLevel()/10))) {
                // Mode 3 is set only for an open level. Otherwise the previous mode and its
                // highlight stay and a toast is shown.
                model_type = 3;
                clearPatternView();
                mBinding.tvTk.setBackground(getActivity().getResources().getDrawable(R.drawable.red_15_16du_shape));
            }else {
                SnackBarUtils.showToast(getActivity(), R.string.no_function);
            }

        });
        mBinding.tvGd.setOnClickListener(v -> {
            // Same rule as tvTk, but this selects mode 1. For example, a user level of 25 reads
            // isLevel entry 2.
            if(Boolean.TRUE.equals(isLevel.get((int)PublicResource.getInstance().getUserLevel()/10))) {
                model_type = 1;
                clearPatternView();
                mBinding.tvGd.setBackground(getActivity().getResources().getDrawable(R.drawable.red_15_16du_shape));
            }else {
                SnackBarUtils.showToast(getActivity(), R.string.no_function);
            }
        });

        // Both study-progress areas open the same study info page.
        mBinding.rlProgressStudy.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                startActivity(new Intent(getActivity(), MyStudyInfoActivity.class));
            }
        });
        mBinding.rlTodayStudy.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                startActivity(new Intent(getActivity(), MyStudyInfoActivity.class));
            }
        });
        mBinding.ivSetting.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                startActivity(new Intent(getContext(), SettingActivity.class));
            }
        });
        mBinding.ivCollect.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                startActivity(new Intent(getContext(), CollectActivity.class));
            }
        });
        mBinding.tvNowLevel.setOnClickListener(new MyClickCap() {
            @Override
            protected void canClick(View view) {
                startActivity(new Intent(getActivity(), LevelKnowledgeActivity.class));
            }
        });



        // Starts a learning session in the chosen mode. Mode 0 always opens the session with
        // entrance 3. Modes 1 and 3 open it only for an open level, show a toast for a closed
        // level from 0 to 3, and stay silent for other levels. Every tap is recorded with
        // sendIndex and placeProbe.
        mBinding.breatheView.setOnClickListener( new MyClickCap() {
            @Override
            protected void canClick(View v) {
                if(model_type != 0){
                    boolean levelState = false;
                    //级别不在0-3之间时不做提示
                    boolean knownLevel = true;
                    // The level index is user level / 10, so 37 gives 3. A level of 40 or more
                    // falls to default, where levelState and knownLevel are both false, so neither
                    // the activity nor the toast appears.
                    switch ((int)(PublicResource.getInstance().getUserLevel()/10)){
                        case 0:
                            levelState = Config.LEVEL_0_IS_OPEN ;
                            break;
                        case 1:
                            levelState =Config.LEVEL_1_IS_OPEN ;
                            break;
                        case 2:
                            levelState = Config.LEVEL_2_IS_OPEN ;
                            break;
                        case 3:
                            levelState = Config.LEVEL_3_IS_OPEN;
                            break;
                        default:
                            knownLevel = false;
                            break;
                    }
                    if(levelState){
                        // In this branch model_type is never 0, so entrance is 2 for mode 1 and 1
                        // for mode 3.
                        startActivity(new Intent(getContext(), VideoLearnActivity.class).putExtra("model_type",model_type).putExtra("entrance",model_type==0?3:model_type==1?2:1));
                    }else if(knownLevel) {
                        SnackBarUtils.showToast(getActivity(), R.string.no_function);
                    }
                    // The action is recorded even when the level is closed and nothing was opened.
                    sendIndex(model_type, (int) (PublicResource.getInstance().getUserLevel() / 10));
                }else {
                    sendIndex(0, (int) (PublicResource.getInstance().getUserLevel() / 10));
                    startActivity(new Intent(getContext(), VideoLearnActivity.class).putExtra("model_type",model_type).putExtra("entrance",3));
                }
                // The logged mode mirrors entrance: 0 maps to 3, 1 to 2, 3 to 1, and any other
                // value to 3.
                placeProbe(model_type==0?3:model_type==1?2:model_type==3?1:3);
            }
        });


        mBinding.tvTips.setOnClickListener(v -> {
            // Clearing the flag stops initView from showing the hand hint on later page creations.
            // setAnimation(null) drops any view animation on the icon, but the property animator
            // from tipsAnimation is left for onDestroy to cancel.
            PublicResource.getInstance().setNewModeoSelectShow(false);
            mBinding.ivHandIcon.setAnimation(null);
            mBinding.ivHandIcon.setVisibility(View.GONE);

            showTipsDialog();
        });


        // Both word-progress screens receive the level index (user level / 10) as the level extra.
        mBinding.rlAddup.setOnClickListener(v -> startActivity(new Intent(getActivity(),AddupWordActivity.class).putExtra("level",(int)(PublicResource.getInstance().getUserLevel()/10))));
        mBinding.rlSlander.setOnClickListener(v -> startActivity(new Intent(getActivity(),SlanderLevelActivity.class).putExtra("level",(int) (PublicResource.getInstance().getUserLevel()/10))));

        // One listener serves both the points progress bar and its text.
        View.OnClickListener listener = v -> {
            startActivity(new Intent(getActivity(), TaskHomeActivity.class));
        };
        mBinding.rlProgressInteger.setOnClickListener(listener);
        mBinding.tvTodayInteger.setOnClickListener(listener);

        // With no card yet, both times are divided by 60 and rounded up before comparing. Today
        // 1500 against target 1800 compares 25 with 30 and shows the wait toast, while 1790 rounds
        // to 30 and passes. The share page then opens at once, without waiting for getUserCard's
        // reply.
        mBinding.ivToFinishCard.setOnClickListener(v -> {
            if(is_share_card){// 已经获取了卡片了
                startActivity(new Intent(getActivity(), ShareDailyActivity.class));
            }else {//没有获取卡片，先判断是不是到了目标。
                if((int)Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTodayStudyTime())/60) >=
                        (int)Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTargetDuration())/60)){
                    getUserCard();
                    startActivity(new Intent(getActivity(), ShareDailyActivity.class));
                }else {//没有达到目标
                    SnackBarUtils.showToast(getActivity(), R.string.wait_card_tips);
                }
            }
        });
    }

    //获取经验等级
    private void getExperienceLevel(){
        // Fetches the experience level and caches it in PublicResource before updating the level
        // text and the bar.
        RetrofitClient.getInstance(getActivity())
                .HttpPost(RetrofitClient.apiService.getExperienceLevel(PublicResource.getInstance().getUserId()),
                        new HttpCallBack<ExperienceLevelBean>(getActivity()) {
                            @Override
                            protected void onFailure(Throwable baseError, boolean isNetWorkError, BaseResult<ExperienceLevelBean> baseResult) {
                                // A failure only logs. The card keeps whatever it showed before.
                                Logs.e("onFailure:user_UpdateUserInfo");
                            }

                            @Override
                            protected void onSuccess(BaseResult<ExperienceLevelBean> baseResult) {
                                // nowtime is taken from the response even when state is non-zero.
                                nowtime = baseResult.getNowtime();
                                if(baseResult.getState()==0){
                                    //更新经验信息
                                    PublicResource.getInstance().setUserExperienceLevel(baseResult.getData().getExperience_level());
                                    PublicResource.getInstance().setUserNowExperience(baseResult.getData().getCurrent_level_experience());
                                    // A next-level total of 0 from the server is replaced by 100,
                                    // which also keeps the percentage below from dividing by zero.
                                    int nextExperienceTotal = 100 ;
                                    if(baseResult.getData().getNext_experience_total()!=0){
                                        nextExperienceTotal = baseResult.getData().getNext_experience_total();
                                    }
                                    PublicResource.getInstance().setUserNextExperienceTotal(nextExperienceTotal);
                                    PublicResource.getInstance().setUserNNextExperienceTotal(baseResult.getData().getN_next_experience_total());
                                    //设置信息
                                    mBinding.tvTodayLevel.setText("Lv."+baseResult.getData().getExperience_level());
                                    mBinding.tvSlanderProAgo.setText(baseResult.getData().getCurrent_level_experience()+"");
                                    mBinding.tvSlanderProLater.setText("/"+nextExperienceTotal);
                                    mBinding.pbSlander.setMax(100);
                                    // The bar max is fixed at 100 and receives a truncated
                                    // percentage. For example, 45 of 150 gives 45*100/150 = 30,
                                    // and 1 of 150 gives 0.
                                    setProgressPL(baseResult.getData().getCurrent_level_experience()*100/nextExperienceTotal);
                                }
                            }
                        });

    }
    /**
     * Runs the hand-icon bounce. onHiddenChanged pauses and resumes it, and onDestroy cancels it.
     */
    private ObjectAnimator objectAnimator;
    /**
     * Animates pbSlander from 0 to progress over one second at a constant rate. If building or
     * starting the animator throws, the bar is set directly instead.
     */
    private void setProgressPL(int progress) {
        try {
            // ObjectAnimator.ofInt called with values only builds a plain value animation with no
            // target, so the update listener is what moves the bar.
            valueAnimator = ObjectAnimator.ofInt(0, progress);
            valueAnimator.addUpdateListener(animation -> {
                int currentValue = (Integer) animation.getAnimatedValue();
                mBinding.pbSlander.setProgress(currentValue);
            });
            valueAnimator.setDuration(1000);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Clearing the field at the end leaves onDestroy nothing to cancel once the
                    // bar has finished. The null check covers a field that is already empty.
                    if (valueAnimator == null) {
                        return;
                    }
                    valueAnimator.cancel();
                    valueAnimator = null;
                }
            });
            valueAnimator.start();
        }catch (Exception e){
            mBinding.pbSlander.setProgress(progress);
        }
    }


    /**
     * Loads today's check-in state. With no apiService yet nothing is sent, and while a request is
     * in flight later calls return at once. A reply carrying a user id sets the day count, the
     * card flag and check_in_type (1 when super_num is 0, otherwise 2). Any other outcome sets 0
     * and falls back to getUserData.
     */
    public void getHomeData() {
        if(RetrofitClient.apiService == null)return;
        if(is_posting) return;
        is_posting = true;

        RetrofitClient.getInstance(getContext())
                .HttpPost(RetrofitClient.apiService.getDayNotebookSituation(PublicResource.getInstance().getUserId()),
                new HttpCallBack<TodayBean>(getContext()) {
                    @Override
                    protected void onFailure(Throwable baseError, boolean isNetWorkError, BaseResult<TodayBean> baseResult) {
                        // A failed request also falls back to getUserData, which shows the day
                        // count from the user profile instead.
                        is_posting=false;
                        check_in_type = 0;
                        //先查询用户的基本信息
                        getUserData();
                    }

                    @Override
                    protected void onSuccess(BaseResult<TodayBean> baseResult) {
                        is_posting=false;
                        if(baseResult.getState() == 0){
                            TodayBean todayBean = baseResult.getData();
                            // The total learning days are saved whenever data exists, even when
                            // the user id is missing.
                            if (todayBean != null) {
                                PublicResource.getInstance().setUserLearnTotalDay(todayBean.getTotal_num());
                            }
                            if (todayBean != null && todayBean.getUser_id() != null ) {
                                PublicResource.getInstance().setUserLearnTotalDay(todayBean.getTotal_num());
                                is_share_card= todayBean.getIs_share_notebook()==1;
                                //打卡的时间和天数
                                mBinding.tvDay.setVisibility(View.VISIBLE);
                                // isAlive guards only the text update, which needs getContext.
                                // total_num is stored either way.
                                if(mBinding.tvDay != null) {
                                    total_num = todayBean.getTotal_num();
                                    int day = todayBean.getTotal_num();
                                    if (isAlive()) {
                                        mBinding.tvDay.setText(String.format(getContext().getResources().getString(R.string.now_day),day));
                                    }
                                }
                                if(todayBean.getSuper_num() == 0){
                                    check_in_type = 1;
                                }else {
                                    check_in_type = 2;
                                }
                            }else {
                                // A record without a user id is treated as no check-in today.
                                check_in_type = 0;
                                //先查询用户的基本信息
                                getUserData();
                            }
                            // Repaints tvDay on both inner branches, so the gray background
                            // applies at once while getUserData is still pending. The
                            // non-zero-state branch below leaves the repaint to getUserData's
                            // success.
                            setSignTaskState();
                        }else {
                            // A non-zero state is handled as a failure: the gray state and a
                            // full user-info fetch.
                            check_in_type = 0;
                            getUserData();
                        }
                    }
                });
    }

    //获取用户的信息
    private void getUserData() {
        // Fallback when no check-in record came back. It shows the server total plus one as the
        // day count, repaints the check-in background, and caches several profile counters and the
        // difficulty level.
        Observable<BaseResult<LoginOrReginBean>> baseResultObservable = RetrofitClient.apiService.getUserInfoNew(PublicResource.getInstance().getUserId(),PublicResource.getInstance().getUserId());
        RetrofitClient.getInstance(getContext())
                .HttpPost(baseResultObservable, new HttpCallBack<LoginOrReginBean>(getContext()) {
                    @Override
                    protected void onSuccess(BaseResult<LoginOrReginBean> baseResult) {

                        if(baseResult.getState() == 0){
                            LoginOrReginBean loginOrReginBean = baseResult.getData();
                            if(loginOrReginBean != null){
                                mBinding.tvDay.setVisibility(View.VISIBLE);
                                setSignTaskState();
                                if(mBinding.tvDay != null && getContext()!= null) {
                                    // The display adds one: a server total of 4 shows day 5, while
                                    // PublicResource stores the raw 4 below.
                                    mBinding.tvDay.setText(String.format(getContext().getResources().getString(R.string.now_day), loginOrReginBean.getTotal_num()+1));
                                    total_num  = loginOrReginBean.getTotal_num()+1;
                                }
                                PublicResource.getInstance().setUserLearnTotalDay(loginOrReginBean.getTotal_num());
                                PublicResource.getInstance().setUserContributor(loginOrReginBean.getUser_contributor());
                                PublicResource.getInstance().setUserCrediteCount(loginOrReginBean.getUser_credit_count());
                                PublicResource.getInstance().setUserOutputCount(loginOrReginBean.getOutput_count());
                                PublicResource.getInstance().setUserTotalExperience(loginOrReginBean.getTotal_experience());
                                PublicResource.getInstance().setUserBackImage(loginOrReginBean.getUser_background_map());
                                PublicResource.getInstance().setUserPlaybackMode(loginOrReginBean.getPlayback_mode());
                                // Difficulty 1 to 4 becomes user level 10 to 40, so level / 10
                                // gives index 1 to 4. Any other value, including 0, becomes level
                                // 0. Index 4 has no entry in mLevelStr or isLevel.
                                if(loginOrReginBean.getDifficulty()==1){
                                    PublicResource.getInstance().setUserLevel(10);
                                }else if(loginOrReginBean.getDifficulty() ==2){
                                    PublicResource.getInstance().setUserLevel(20);
                                }else if(loginOrReginBean.getDifficulty() ==3){
                                    PublicResource.getInstance().setUserLevel(30);
                                }else if(loginOrReginBean.getDifficulty() ==4){
                                    PublicResource.getInstance().setUserLevel(40);
                                }else{
                                    PublicResource.getInstance().setUserLevel(0);
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable baseError, boolean isNetWorkError, BaseResult<LoginOrReginBean> baseResult) {

                    }
                });
    }


    /**
     * Picks tvDay's background from check_in_type. Values other than 0 and 1 all get the yellow
     * drawable.
     */
    private void setSignTaskState() {
        if(mBinding.tvDay != null){
            if(check_in_type == 0){
                mBinding.tvDay.setBackgroundResource(R.drawable.btn_gray_day_back);
            }else if(check_in_type == 1){
                mBinding.tvDay.setBackgroundResource(R.drawable.btn_orange_day_back);
            }else{
                mBinding.tvDay.setBackgroundResource(R.drawable.btn_yellow_day_back);
            }
        }
    }

    /**
     * Requests word counts for the current level index, sent as a string. It shows listened over
     * total and three percentages.
     */
    private void getAddUpWord(){
        RetrofitClient.getInstance(getActivity())
                .HttpPost(RetrofitClient.apiService.addupWord(PublicResource.getInstance().getUserId(), (int)(PublicResource.getInstance().getUserLevel()/10)+""),
                        new HttpCallBack<AddupWordBean>(getActivity()) {
                            @Override
                            protected void onFailure(Throwable baseError, boolean isNetWorkError, BaseResult<AddupWordBean> baseResult) {
                                Logs.e("onFailure:user_UpdateUserInfo");
                            }

                            @Override
                            protected void onSuccess(BaseResult<AddupWordBean> baseResult) {
                                if(baseResult.getState()==0){
                                    mBinding.tvAddupProAgo.setText(baseResult.getData().getListened()+"");
                                    // The total is suffixed with the unit character 个.
                                    mBinding.tvAddupProLater.setText("/"+baseResult.getData().getTotal_word()+"个");
                                    // Each percentage is count*100/total, truncated. A non-zero
                                    // count never shows 0: 3 of 500 gives 0 and is raised to 1,
                                    // while 0 of 500 stays 0.
                                    int listenedper = baseResult.getData().getListened()*100/baseResult.getData().getTotal_word();
                                    listenedper = listenedper<=0&&baseResult.getData().getListened()>0?1:listenedper;
                                    int skillper = baseResult.getData().getSkilled()*100/baseResult.getData().getTotal_word();
                                    skillper = skillper<=0&&baseResult.getData().getSkilled()>0?1:skillper;
                                    int familiarityper = baseResult.getData().getFamiliarity()*100/baseResult.getData().getTotal_word();
                                    familiarityper = familiarityper<=0&&baseResult.getData().getFamiliarity()>0?1:familiarityper;
                                    // Arguments are passed in the order skilled, familiarity,
                                    // listened.
                                    mBinding.threeProgressView.setProgress(skillper,familiarityper,listenedper);
                                }
                            }
                        });
    }

    /**
     * Reads today's points as an "earned/target" string. For example, "30/80" shows 30 and /80 and
     * animates the bar to 3000/80 = 37.
     */
    private void getMyIntegralStatus() {
        RetrofitClient.getInstance(getActivity())
                .HttpPost(RetrofitClient.apiService.getTodayIntegral(PublicResource.getInstance().getUserId()),
                        new HttpCallBack(getActivity()) {
                            @Override
                            protected void onSuccess(BaseResult baseResult) {
                                // A non-zero state, a non-string payload or a payload without a
                                // slash leaves the card untouched.
                                if(baseResult.getState() != 0 || !(baseResult.getData() instanceof String)) return;
                                String integer = (String) baseResult.getData();
                                if(!integer.contains("/")) return;
                                String ago = integer.substring(0, integer.indexOf("/"));
                                // Everything after the first slash counts as the target, so
                                // "1/2/3" gives the target text "2/3", which then fails to parse.
                                String later = integer.substring(ago.length()+1, integer.length());
                                mBinding.tvIntegerAgo.setText(ago);
                                mBinding.tvIntegerLater.setText("/"+later);
                                int per;
                                // Non-numeric parts or a target of 0 return before the bar
                                // animates. The texts above are already set by then.
                                try {
                                    per = Integer.valueOf(ago) * 100 / Integer.valueOf(later);
                                } catch (NumberFormatException | ArithmeticException e) {
                                    return;
                                }
                                setProgressInteger(per);
                            }

                            @Override
                            protected void onFailure(Throwable baseError, boolean isNetWorkError, BaseResult baseResult) {

                            }
                        });
    }
    /**
     * Uses the same one-second linear animation as setProgressPL, for the points bar. Unlike
     * setProgressStudy, it applies no cap at 100.
     */
    private void setProgressInteger(int progress) {
        try {
            va = ObjectAnimator.ofInt(0, progress);
            va.addUpdateListener(animation -> {
                int currentValue = (Integer) animation.getAnimatedValue();
                if(mBinding.progressTodayInteger != null) {
                    mBinding.progressTodayInteger.setProgress(currentValue);
                }
            });
            va.setDuration(1000);
            va.setInterpolator(new LinearInterpolator());
            va.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    va.cancel();
                    va = null;
                }
            });
            va.start();
        }catch (Exception e){
            mBinding.progressTodayInteger.setProgress(progress);
        }
    }

    /**
     * Shows the sign-in dialog with the day count from a successful reply. Failures do nothing.
     */
    private void getSignInInfo() {
        RetrofitClient.getInstance(getActivity())
                .HttpPost(RetrofitClient.apiService.getUserSignIn(PublicResource.getInstance().getUserId()),
                        new HttpCallBack<SignInBean>(getActivity()) {
                            @Override
                            protected void onSuccess(BaseResult<SignInBean> out) {
                                if(out.getState()==0){
                                    // The dialog is built from getActivity() at reply time.
                                    SignInDialog signInDialog = new SignInDialog(getActivity(), out.getData().getSign_day());
                                    signInDialog.show();
                                }
                            }

                            @Override
                            protected void onFailure(Throwable baseError, boolean isNetWorkError, BaseResult<SignInBean> baseResult) {

                            }
                        });
    }

    /**注册用户卡片**/
    private void getUserCard(){
        // Registers today's card. is_share_card turns true and the finished image appears only
        // when state is 0.
        RetrofitClient.getInstance(getActivity())
                .HttpPost(RetrofitClient.apiService.getUserCard(PublicResource.getInstance().getUserId()),
                        new HttpCallBack(getActivity()) {
                            @Override
                            protected void onSuccess(BaseResult baseResult) {
                                if(baseResult.getState()==0){//注册成功
                                    is_share_card =true;
                                    mBinding.ivToFinishCard.setImageResource(R.drawable.finish_card);
                                }
                            }

                            @Override
                            protected void onFailure(Throwable baseError, boolean isNetWorkError, BaseResult baseResult) {

                            }
                        });
    }

    /**
     * Stores today's and the total study time, then renders the study card: the two times divided
     * by 60 and rounded up, the bar percentage, and the card button image.
     */
    private void getuserLearnTime() {
        RetrofitClient.getInstance(getActivity())
                .HttpPost(RetrofitClient.apiService.getUserLearnTime(PublicResource.getInstance().getUserId()),
                        new HttpCallBack<StudyTimeBean>(getActivity()) {
                            @Override
                            protected void onSuccess(BaseResult<StudyTimeBean> baseResult) {
                                if(baseResult.getState() == 0){

                                    // These cached values also drive the card button check and the
                                    // message 90 and 109 redraws.
                                    PublicResource.getInstance().setUserTodayStudyTime(baseResult.getData().getResult().getDay_time());
                                    PublicResource.getInstance().setUserTotalStudyTime(baseResult.getData().getResult().getTotal_time());

                                    // For example, a target of 1800 and a today value of 620 give
                                    // "30" and "11".
                                    String target = (int)Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTargetDuration())/60) +"";
                                    String now =  (int)Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTodayStudyTime())/60) +"";

                                    mBinding.tvStudyAgo.setText(String.valueOf(Integer.parseInt(now)));
                                    mBinding.tvStudyLater.setText("/"+Integer.parseInt(target));

                                    // The percentage uses the rounded values: 11*100/30 = 36.
                                    // setProgressStudy caps anything above 100.
                                    int progress = ((int)Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTodayStudyTime())/60) *100 / ((int)Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTargetDuration())/60)));
                                    setProgressStudy(progress);

                                    // The image is finished when a card exists, ready once the
                                    // rounded time reaches the target, and waiting otherwise.
                                    if(is_share_card){//已经获取了卡片了
                                        mBinding.ivToFinishCard.setImageResource(R.drawable.finish_card);
                                    }else {
                                        if((int)Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTodayStudyTime())/60) >=
                                                (int)Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTargetDuration())/60)){
                                            mBinding.ivToFinishCard.setImageResource(R.drawable.to_finish_card_now);
                                        }else {//没有达到目标
                                            mBinding.ivToFinishCard.setImageResource(R.drawable.to_finish_card);
                                        }
                                    }

                                }
                            }

                            @Override
                            protected void onFailure(Throwable baseError, boolean isNetWorkError, BaseResult<StudyTimeBean> baseResult) {

                            }
                        });
    }

    /**
     * Study-bar animator, package-private unlike the others. setProgressStudy sets it and its end
     * listener clears it.
     */
    ValueAnimator vaStudy ;
    private void setProgressStudy(int progress) {
        // The cap means 45 against a rounded target of 30 gives 150, but the bar animates only to
        // 100.
        if(progress > 100)progress = 100;
        try {
            vaStudy = ObjectAnimator.ofInt(0, progress);
            vaStudy.addUpdateListener(animation -> {
                int currentValue = (Integer) animation.getAnimatedValue();
                if(mBinding.progressTodayStudy != null) {
                    mBinding.progressTodayStudy.setProgress(currentValue);
                }
            });
            vaStudy.setDuration(1000);
            vaStudy.setInterpolator(new LinearInterpolator());
            vaStudy.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if(vaStudy == null)return;
                    vaStudy.cancel();
                    vaStudy = null;
                }
            });
            vaStudy.start();
        }catch (Exception e){
            mBinding.progressTodayStudy.setProgress(progress);
        }
    }

    private void tipsAnimation(){
        // Bounces the hand icon 15 dp down and back with no end. Each 800 ms leg reverses
        // direction, and the animator is kept in objectAnimator so visibility changes can pause
        // it.
        objectAnimator = ObjectAnimator.ofFloat(mBinding.ivHandIcon,"translationY",0f,Util.dip2px(getContext(), 15));
        objectAnimator.setDuration(800);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(hidden){
            if(objectAnimator != null) {
                objectAnimator.pause();
            }
        }else{
            if(objectAnimator != null ) {
                objectAnimator.resume();
            }
        }
    }

    /**
     * 显示导航指示遮罩图片
     */
    public void showGuideView() {
        // Second guide step, highlighting the level label. Its dismissal clears the guide flag so
        // the sequence is not repeated, then runs the same once-a-day sign-in check that initView
        // uses when no guide is shown.
        try {
            GuideBuilder builder = new GuideBuilder();
            builder.setTargetView(mBinding.tvNowLevel)
                    .setHighTargetGraphStyle(0)
                    .setAlpha(170)
                    .setOverlayTarget(false)
                    .setAutoDismiss(true)
                    .setOutsideTouchable(false);

            builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                @Override
                public void onShown() {

                }

                @Override
                public void onDismiss() {
                    // The flag is cleared only on dismissal, so a guide never dismissed appears
                    // again on the next page creation.
                    PublicResource.getInstance().setNewHomeGuideShow(false);
                    long currentTimeMillis = System.currentTimeMillis();
                    if (PublicResource.getInstance().getSignInTime() == 0L || !TimeUtil.isSameData(String.valueOf(currentTimeMillis), String.valueOf(PublicResource.getInstance().getSignInTime()))) {
                        PublicResource.getInstance().setSignInTime(currentTimeMillis);
                        getSignInInfo();
                    }
                }
            });
            builder.addComponent(new HomeLevelComponent());
            // Any exception while building or showing the guide is only printed. The flag then
            // stays set and the sign-in check is skipped.
            Guide guide = builder.createGuide();
            guide.setShouldCheckLocInWindow(false);
            guide.show(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示导航指示遮罩图片
     */
    public void showGuideView2() {
        // First guide step, highlighting the two progress cards. Dismissing it opens the level
        // guide, so the two guides appear in this order.
        try {
            GuideBuilder builder = new GuideBuilder();
            builder.setTargetView(mBinding.rlTwoProgress)
                    .setHighTargetGraphStyle(0)
                    .setAlpha(170)
                    .setOverlayTarget(false)
                    .setAutoDismiss(true)
                    .setOutsideTouchable(false);

            builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                @Override
                public void onShown() {

                }

                @Override
                public void onDismiss() {
                    // Chains to the level guide, which owns the flag reset and the sign-in check.
                    showGuideView();
                }
            });
            builder.addComponent(new HomeProgressComponent());
            Guide guide = builder.createGuide();
            guide.setShouldCheckLocInWindow(false);
            guide.show(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Removes the selection background from all three mode buttons. Callers then set it on the
     * chosen button.
     */
    private void clearPatternView() {
        mBinding.tvJt.setBackground(null);
        mBinding.tvGd.setBackground(null);
        mBinding.tvTk.setBackground(null);
    }
    //桩代码统计
    private void placeProbe(int entrance){
        // If the put fails, the error is printed and the event is still sent with an empty object.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mode",entrance);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The "go_start" event carries the entrance-style value computed in the start listener.
        DataFinderUtil.trigger("go_start",jsonObject);
    }
    //记录下用户的行为
    private void sendIndex(int index ,int difficulty){
        // Records the start tap as user action 412 with the level index. Play mode 3 is sent as 2
        // and other values pass through unchanged, so mode 1 sends 1.
        UserNewActionBean userActionBean = new UserNewActionBean();
        userActionBean.setAction_id(412);
        userActionBean.setDifficulty(difficulty);
        userActionBean.setTt_playMode(index==3?2:index);
        // The bean is serialised to JSON, and the response is ignored on success and on failure.
        String userActionJson = GsonUtils.getInstance().toJson(userActionBean);
        RetrofitClient.getInstance(getActivity())
                .HttpPost(RetrofitClient.apiService.userAction(userActionJson),
                        new HttpCallBack(getActivity()) {
                            @Override
                            protected void onSuccess(BaseResult baseResult) {
                            }

                            @Override
                            protected void onFailure(Throwable baseError, boolean isNetWorkError, BaseResult baseResult) {

                            }
                        });
    }

    private void showTipsDialog() {
        // Created on the first tap and shown again on later taps.
        if(videoModelTopsDialog == null)videoModelTopsDialog = new VideoModelTopsDialog(getActivity());
        videoModelTopsDialog.show();
    }

    /**
     * Reacts to bus messages by id and ignores unmatched ids. Handlers read values from
     * PublicResource rather than from the message itself.
     */
    @Subscribe
    public void onMessageEvent(BusMessage busMessage) {
        // Id 107 redraws the experience card from cached values at once, using the cached next
        // total as the bar max. After 1500 ms it fetches again, which switches the bar back to a 0
        // to 100 percentage.
        if(busMessage.getId()==107){
            mBinding.tvTodayLevel.setText("Lv."+PublicResource.getInstance().getUserExperienceLevel());
            mBinding.pbSlander.setMax((int)PublicResource.getInstance().getUserNextExperienceTotal());
            mBinding.pbSlander.setProgress((int) PublicResource.getInstance().getUserNowExperience());
            mBinding.tvSlanderProAgo.setText(String.valueOf(PublicResource.getInstance().getUserNowExperience()));
            mBinding.tvSlanderProLater.setText("/"+PublicResource.getInstance().getUserNextExperienceTotal());

            mBinding.tvSlanderProLater.postDelayed(() -> getExperienceLevel(), 1500);



        }else if(busMessage.getId() == 108){
            // Id 108 updates the experience numbers, sets check-in state 1, and saves the last
            // shown day count as the total learning days.
            mBinding.pbSlander.setProgress((int) PublicResource.getInstance().getUserNowExperience());
            mBinding.tvSlanderProAgo.setText(String.valueOf(PublicResource.getInstance().getUserNowExperience()));

            check_in_type = 1;
            PublicResource.getInstance().setUserLearnTotalDay(total_num);
            setSignTaskState();

        } else if(busMessage.getId() == 92){
            // Id 92 refreshes the points, study-time and check-in cards.
            getMyIntegralStatus();

            getuserLearnTime();

            getHomeData();

        } else if(busMessage.getId() == 90){
            // Id 90 redraws the study card from cached times, with no request and no animation.
            // Unlike getuserLearnTime, the percentage here is not capped at 100.
            String target = (int)Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTargetDuration())/60) +"";
            String now =  (int)Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTodayStudyTime())/60) +"";

            mBinding.tvStudyAgo.setText(String.valueOf(Integer.parseInt(now)));
            mBinding.tvStudyLater.setText("/"+Integer.parseInt(target));

            int progress = ((int)Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTodayStudyTime())/60) *100 / ((int)Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTargetDuration())/60)));
            mBinding.progressTodayStudy.setProgress(progress);

            if(is_share_card){//已经获取了卡片了
                mBinding.ivToFinishCard.setImageResource(R.drawable.finish_card);
            }else {
                if((int)Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTodayStudyTime())/60) >=
                        (int)Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTargetDuration())/60)){
                    //没有获取卡片
                    mBinding.ivToFinishCard.setImageResource(R.drawable.to_finish_card_now);
                }else {//没有达到目标
                    mBinding.ivToFinishCard.setImageResource(R.drawable.to_finish_card);
                }
            }
        } else if(busMessage.getId()==93){
            // Id 93 updates the difficulty label and the word counts. Unlike initView, this lookup
            // has no fallback, so an index missing from mLevelStr is concatenated as the text
            // null.
            mBinding.tvNowLevel.setText("难度级别："+mLevelStr.get((int)PublicResource.getInstance().getUserLevel()/10));
            getAddUpWord();
        }else if(busMessage.getId() == 109){
            String target = (int)Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTargetDuration())/60) +"";
            // Id 109 updates only the target text and the bar, leaving the today value text as it
            // was.
            mBinding.tvStudyLater.setText("/"+Integer.parseInt(target));
            int progress = ((int)Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTodayStudyTime())/60) *100 / ((int)Math.ceil(Double.valueOf(PublicResource.getInstance().getUserTargetDuration())/60)));
            mBinding.progressTodayStudy.setProgress(progress);

        }else if(busMessage.getId() == 57){
            // Id 57 reloads only the check-in card.
            getHomeData();
        }else if(busMessage.getId()== 12){//头像发生变更
            // Reloads the avatar from the path now cached in PublicResource.
            mBinding.ivHead.load(Config.DOWNLOAD_BASE_URL+PublicResource.getInstance().getUserImage(),null);
        }else if(busMessage.getId()== 42){//名字发生变更
            mBinding.tvUserName.setText(PublicResource.getInstance().getUserNickName());
        }

    }

    /**
     * Caches the beginner task count from a successful reply. Nothing on this page is redrawn.
     */
    private void getNewbieTask(){
        RetrofitClient.getInstance(getActivity())
                .HttpPost(RetrofitClient.apiService.getNewUserIntegral(PublicResource.getInstance().getUserId())
                        , new HttpCallBack<TaskInfoBean>(getActivity()) {
                            @Override
                            protected void onSuccess(BaseResult<TaskInfoBean> baseResult) {
                                if(baseResult.getState()==0){
                                    PublicResource.getInstance().setNewbieTaskCount(baseResult.getData().getBeginner_task());
                                }
                            }

                            @Override
                            protected void onFailure(Throwable baseError, boolean isNetWorkError, BaseResult<TaskInfoBean> baseResult) {

                            }
                        });
    }

    @Override
    protected void onActive() {
        super.onActive();
        // Each time the page becomes active, it refreshes the name and avatar, then reloads every
        // card. These are independent requests, and their callbacks can arrive in any order.
        RetrofitClient.getInstance(getContext())
                .HttpPost(RetrofitClient.apiService.getUserInfoNew(PublicResource.getInstance().getUserId(),PublicResource.getInstance().getUserId()),
                        new HttpCallBack<LoginOrReginBean>(getActivity()) {
                            @Override
                            protected void onSuccess(BaseResult<LoginOrReginBean> baseResult) {
                                ThreadUtils.postOnUiThread(()-> {
                                    mBinding.tvUserName.setText(baseResult.getData().getUser_nikename());
                                    mBinding.ivHead.load(Config.DOWNLOAD_BASE_URL+baseResult.getData().getUser_image(),null);
                                });
                            }

                            @Override
                            protected void onFailure(Throwable baseError, boolean isNetWorkError, BaseResult<LoginOrReginBean> baseResult) {

                            }
                        });
        // May return at once when the call posted by initView is still in flight.
        getHomeData();
        getuserLearnTime();
        getMyIntegralStatus();
        getAddUpWord();
        getExperienceLevel();
        getNewbieTask();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus and cancels the experience and hand animators if they are set.
        EventBus.getDefault().unregister(this);
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        if(objectAnimator!=null){
            objectAnimator.cancel();
        }
    }

    @Override
    protected String getOrigin() {
        // Returns the fixed origin string "profile" that PageDelegate requires.
        return "profile";
    }
}
