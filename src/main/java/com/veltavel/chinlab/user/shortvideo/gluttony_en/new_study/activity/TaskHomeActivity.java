/*
 * Shows the task center, with the user's sign-in state, total score and task list under a
 * collapsing app bar. Each onResume runs initData, which fetches sign-in and score data in
 * parallel and zips them into one TaskHomeBean kept in allBean; initView then rebuilds the list
 * and header from it. The adapter calls back through TaskHomeInterfaces to expand or shrink the
 * list, open a task, or claim points. An EventBus message with id 90 triggers at most one
 * automatic sign-in per day, which shows a dialog and reloads the data.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ActivityTaskHomeBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.TaskEvaluation;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.TimeUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Util;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.TaskHomeAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.SignInBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TaskHomeBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.TaskHomeInterfaces;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.SignInDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.google.android.material.appbar.AppBarLayout;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 任务中心
public class TaskHomeActivity extends BaseActivity implements TaskHomeInterfaces {

    /**
     * Recreated by every initView call, so each successful load replaces the adapter rather than
     * updating it.
     */
    private TaskHomeAdapter adapter;
    private ActivityTaskHomeBinding mBinding;
    /**
     * Replaced on each successful load. clickShrink and drawIntegral read and change it, so both
     * rely on initData having delivered at least once.
     */
    private TaskHomeBean allBean; //所有数据
    /**
     * Written to tvIntegerCount only when initView runs, so changes show up only after the next
     * load.
     */
    private int totalScore; //总积分
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout and exposes the toolbar, app bar, list and header views
        // that initView styles.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_task_home);
        immersionBar
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onResume() {
        // Reloading on every resume also refreshes scores after returning from screens opened by
        // clickToGo.
        super.onResume();
        //初始数据
        initData();
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }


    //初始化页面数据
    private void initData() {
        //构造
        Observable.zip(
                //请求签到数据
                RetrofitClient.apiService.getUserSignIn(PublicResource.getInstance().getUserId()),
                //请求积分数据
                RetrofitClient.apiService.getNewUserIntegral(PublicResource.getInstance().getUserId()),
                //合并请求数据
                (signInResult, integralResult) -> {
                    // Zip waits for both responses. Either part may be missing, which leaves that
                    // half of the bean unset.
                    TaskHomeBean bean = new TaskHomeBean();
                    if (signInResult != null && signInResult.getData() != null) {
                        bean.setSignInBean(signInResult.getData());
                    }
                    if (integralResult != null && integralResult.getData() != null) {
                        bean.setTaskInfoBean(integralResult.getData());
                    }
                    return bean;

                })
                //IO线程耗时请求，请求任务接口
                .subscribeOn(Schedulers.io())
                // 主线程
                .observeOn(AndroidSchedulers.mainThread())
                // 合并请求数据完成
                .subscribe(new Observer<TaskHomeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    // Stores the merged bean and publishes the beginner task count to
                    // PublicResource; the views are updated later, in onComplete.
                    @Override
                    public void onNext(TaskHomeBean taskHomeBean) {
                        //服务器对象
                        // A bean without score data is not kept, so allBean stays as it was.
                        if (taskHomeBean != null && taskHomeBean.getTaskInfoBean() != null) {
                            //赋值对象
                            allBean = taskHomeBean;
                            //更新总积分
                            totalScore = allBean.getTaskInfoBean().getTotal_score();
                            //获取新手任务数
                            PublicResource.getInstance().setNewbieTaskCount(taskHomeBean.getTaskInfoBean().getBeginner_task());
                        }
                    }

                    // An error ends the stream without onComplete, so after a failed request
                    // initView does not run and the screen keeps its previous state.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // A zip of two single-response requests emits once and then completes.
                        // allBean is still null when the first load had no score data.
                        if (allBean != null) {
                            initView();
                        }
                    }
                });

    }

    @Override
    //刷新页面,重新请求数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage message) {
        // Only id 90 is handled; every other message id is ignored.
        switch (message.getId()) {
            //刷新任务页面
            case 90:
                //当前时间戳
                long timeMillis = System.currentTimeMillis();
                //一天只自动签到一次
                if (PublicResource.getInstance().getSignInTime() == 0 || !TimeUtil.isSameData(String.valueOf(timeMillis), String.valueOf(PublicResource.getInstance().getSignInTime()))) {
                    //更新自动签到的时间戳
                    PublicResource.getInstance().setSignInTime(timeMillis);
                    // The stored time is updated before these requests, so a second id-90 message
                    // on the same day does nothing, even if the requests fail.
                    getSignInInfo();
                    //刷新数据
                    initData();
                }
                break;
            default:
                break;
        }

    }


    //获取签到信息
    private void getSignInInfo() {
        // Shows SignInDialog with the returned sign_day only when state is 0; failures are silent.
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.getUserSignIn(PublicResource.getInstance().getUserId()),
                new HttpCallBack<SignInBean>(this) {
                    @Override
                    protected void onSuccess(BaseResult<SignInBean> result) {
                        if (result.getState() == 0) {
                            SignInDialog signInDialog = new SignInDialog(TaskHomeActivity.this, result.getData().getSign_day());
                            signInDialog.show();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult<SignInBean> result) {
                    }
                });

    }

    /**
     * Sets up the toolbar, list, app-bar styling, score and back button from allBean. It runs
     * again after every load.
     */
    private void initView() {
        //设置标题
        mBinding.toolbar.setTitle("");
        //导航栏
        setSupportActionBar(mBinding.toolbar);
        //初始化RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // A new layout manager and adapter are attached on each call. The list starts in the
        // shrunk form from evaluationShrinkTask.
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        //初始化adapter
        adapter = new TaskHomeAdapter(this, this, getWindowManager().getDefaultDisplay().getWidth());
        mBinding.recyclerView.setAdapter(adapter);
        //数据添加到Adapter
        adapter.setData(TaskEvaluation.evaluationShrinkTask(allBean));
        //Appbar滑动的时候
        mBinding.appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {

            // The styling depends on how far the app bar has collapsed. At offset 0 the toolbar is
            // transparent, with a white arrow and white title.
            if (verticalOffset == 0) {
                /**
                 * appbar刚开始的时候
                 * 背景颜色
                 * 返回箭头
                 * 标题
                 * recyclerView的margin
                 */
                mBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.trans));
                mBinding.ivBack.setImageResource(R.drawable.white_back);
                mBinding.tvTopName.setTextColor(getResources().getColor(R.color.white));
                // The negative 70dp top margin pulls the list up over the header while it is
                // expanded; the collapsed branches reset it to 0.
                setMargins(mBinding.recyclerView, Util.dip2px(this, 12), -Util.dip2px(this, 70), Util.dip2px(this, 12), Util.dip2px(this, 20));

            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                //完全向上滑动
                /**
                 * appbar完全向上滑动结束
                 * 背景颜色
                 * 返回箭头
                 * 标题
                 * recyclerView的margin
                 */
                mBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                // Full collapse gives the toolbar a white background with a dark arrow and title.
                mBinding.ivBack.setImageResource(R.drawable.black_back);
                mBinding.tvTopName.setTextColor(getResources().getColor(R.color._21242b));
                setMargins(mBinding.recyclerView, Util.dip2px(this, 12), 0, Util.dip2px(this, 12), Util.dip2px(this, 20));

            } else if (verticalOffset <= -dip2px(this, 120)) {
                /**
                 * appbar向上滑动超过120dp
                 * 背景颜色
                 * 返回箭头
                 * 标题
                 * recyclerView的margin
                 */
                mBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                // Reached at or past -120dp before full collapse, with the same styling as full
                // collapse. Example: at density 3, dip2px gives 360, so offsets from -360 onward
                // already turn the toolbar white.
                mBinding.ivBack.setImageResource(R.drawable.black_back);
                mBinding.tvTopName.setTextColor(getResources().getColor(R.color._21242b));
                setMargins(mBinding.recyclerView, Util.dip2px(this, 12), 0, Util.dip2px(this, 12), Util.dip2px(this, 20));
            } else {
                /**
                 * appbar刚开始的时候
                 * 背景颜色
                 * 返回箭头
                 * 标题
                 * recyclerView的margin
                 */
                mBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.trans));
                // Between 0 and the 120dp threshold the expanded styling stays, so the switch
                // happens at 120dp rather than only at full collapse.
                mBinding.ivBack.setImageResource(R.drawable.white_back);
                mBinding.tvTopName.setTextColor(getResources().getColor(R.color.white));
                setMargins(mBinding.recyclerView, Util.dip2px(this, 12), -Util.dip2px(this, 70), Util.dip2px(this, 12), Util.dip2px(this, 20));
            }
        });
        //设置总积分
        mBinding.tvIntegerCount.setText("" + totalScore);
        //设置返回键
        mBinding.ivBack.setOnClickListener(v ->
                finish()
        );
    }

    //封装本类的变换Margins函数
    public static void setMargins(View v, int l, int t, int r, int b) {
        // Views whose layout params carry no margins are left unchanged. requestLayout applies the
        // new margins; the app bar calls this on every layout, so only a change asks for another.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            if (p.leftMargin != l || p.topMargin != t || p.rightMargin != r || p.bottomMargin != b) {
                p.setMargins(l, t, r, b);
                v.requestLayout();
            }
        }
    }

    //dp --> px转换
    public static int dip2px(Context context, float dpValue) {
        // Rounds to the nearest pixel, e.g. 70dp at density 2.625 is 183.75 + 0.5 = 184.25, which
        // truncates to 184.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 适配器的监听事件
     */
    //展开收起
    @Override
    public void clickShrink(int type) {
        // Type 1 shows the full task list from evaluationTask; any other value goes back to the
        // shrunk list.
        if (type ==1){
            adapter.setData(TaskEvaluation.evaluationTask(allBean));
        }else {
            adapter.setData(TaskEvaluation.evaluationShrinkTask(allBean));
        }
    }
    //去完成....
    @Override
    public void clickToGo(int type) {
        // Cases 1, 2, 4 and 5 post message 71 with a tag string and close this screen. Cases 6 to
        // 9 open another screen and keep this one. Any other type does nothing.
        switch (type) {
            case 1: //完成首页任务
                EventBus.getDefault().post(new BusMessage(71, "home"));
                finish();
                break;
            case 2: //完成发现任务
                EventBus.getDefault().post(new BusMessage(71, "found"));
                finish();
                break;
            case 4: //完成赞袜任务
                EventBus.getDefault().post(new BusMessage(71, "zan"));
                finish();
                break;
            case 5: //完成写袜任务
                EventBus.getDefault().post(new BusMessage(71, "xie"));
                finish();
                break;
            case 6: //完善个人信息
                startActivity(new Intent(this, PersonalInfoActivity.class));
                break;
            case 7: //绑定手机号
                startActivity(new Intent(this, AccountNewActivity.class));

                break;
            case 8: //个人主页
                startActivity(new Intent(this, MineActivity.class).putExtra("user_id", PublicResource.getInstance().getUserId()));
                break;
            case 9: //邀请
                startActivity(new Intent(this, InviteActivity.class));
                break;
            default:
                break;

        }
    }

    //领取 直接领 类型
    @Override
    public void clickDraw(int type) {
            // Every claim goes straight to the server request; nothing is checked here first.
            drawIntegral(type);
    }

    //领取积分
    private void drawIntegral(int type) {
        // Type 9 sends "6" and every other type sends "3".
        RetrofitClient.getInstance(getApplicationContext())
                .HttpPost(RetrofitClient.apiService.drawIntegral(PublicResource.getInstance()
                        .getUserId(), type==9?"6":"3"), new HttpCallBack(this) {
                    @Override
                    protected void onSuccess(BaseResult result) {
                        if (result.getState() == 0) {
                            // Only state 0 with a true data value marks the matching receive flag
                            // in allBean. The list is not redrawn here, and the next load replaces
                            // allBean anyway.
                            if ((Boolean) result.getData()) {
                                if (type==9){
                                    allBean.getTaskInfoBean().getReceive_info().setNine_receive(true);
                                }else {
                                    allBean.getTaskInfoBean().getReceive_info().setThree_receive(true);
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult result) {
                        Logs.e("drawIntegral onfailure");
                    }
                });
    }
}
