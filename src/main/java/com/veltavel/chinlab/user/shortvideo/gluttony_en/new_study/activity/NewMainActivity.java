/*
 * Runs the app's main screen: a bottom-tab container that swaps four fragments inside one
 * container view, plus a chain of startup prompts. onCreate wires the data-bound MainViewModel,
 * which calls back setBottomChoose through MainChooseListener. It then opens the home tab and
 * routes any pending push payload. For a logged-in user it also fetches the unread count, binds
 * the push account and starts StudyTimeService. The version check in autoUpload leads, directly or
 * through the update dialog, to showSomeThing, whose privacy dialog precedes showAlert, which
 * picks between the notification prompt and the rating check. APK download and the camera entry
 * are gated by runtime-permission handlers, and EventBus messages switch tabs, refresh the count
 * or queue dialogs into creditDialogs.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.binioter.guideview.Guide;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ActivityNewMainBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FinishActivityManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.NotificationManagerUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.RomUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.AutoUploadDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.PermissionDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.PhoneRegisterDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.PushDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.MessageCountBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ShowCommentAppBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.CommunityFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.FoundFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.NewHomeFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.NewsNewFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.MainChooseListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PermissionInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.MainViewModel;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.service.StudyTimeService;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.EvaluationDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.ProtectionAndPrivacyDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.Start2SimpleDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.DataHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.PushBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.UpBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.UpLoadApkInterface;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.add1.iris.PageDelegate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class NewMainActivity extends BaseActivity implements MainChooseListener {


    /**
     * Each tab fragment is created on first selection in setBottomChoose and afterwards only
     * hidden or shown, so it keeps its state; null means that tab has never been opened.
     */
    private NewHomeFragment homeFragment;
    private CommunityFragment communityFragment;
    /**
     * The messages tab is a NewsNewFragment wrapped in a PageDelegate.DelegateFragment, so the
     * field holds the wrapper type.
     */
    private PageDelegate.DelegateFragment newsNewFragment;
    private FoundFragment foundFragment;

    /**
     * Data binding for activity_new_main; onCreate sets mainViewModel as its data and this
     * activity as its lifecycle owner.
     */
    public ActivityNewMainBinding bind;


    private MainViewModel mainViewModel;

    /**
     * Holds the update dialog most recently built by showTops, so the download callbacks and the
     * permission-denied handler can switch or dismiss it.
     */
    private AutoUploadDialog autoUploadDialog;
    /**
     * Created in showAlert and then used by the notification prompt's confirm button to open the
     * notification settings.
     */
    private NotificationManagerUtils notificationManagerUtils;

    /**
     * Queue of dialogs from event 97 that arrived while another activity was in front;
     * showCreditDialogs shows them one at a time, oldest first.
     */
    private List<Dialog> creditDialogs =new ArrayList<>();

    private Guide guideHeader;

    /**
     * Push payload taken from DataHolder at startup and routed once by pushMessage.
     */
    private PushBean pushBean;

    /**
     * Time in milliseconds of the back press that last showed the exit hint; starting at zero
     * makes the first press always show the hint.
     */
    private long firstClick=0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DataBindingUtil.setContentView(this, R.layout.activity_new_main);
        // AndroidViewModelFactory hands the view model the Application, and scoping it to this
        // activity keeps it across configuration changes; setChooseListener lets its tab-click
        // methods call setBottomChoose here.
        mainViewModel = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(this.getApplication())).get(MainViewModel.class);
        mainViewModel.setChooseListener(this);
        bind.setData(mainViewModel);
        // Without a lifecycle owner, LiveData bound from the view model, such as the message
        // count, would not refresh the views.
        bind.setLifecycleOwner(this);

        // Closes every other activity tracked by FinishActivityManager, leaving this one as the
        // app's root screen.
        FinishActivityManager.getManager().finishAllActivityExceptOne(NewMainActivity.class);


        bind.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty user id means nobody is logged in, so the add button sends the user to
                // login instead of the recorder.
                if (PublicResource.getInstance().getUserId().isEmpty()){
                    //登录注册
                    startActivity(new Intent(getApplicationContext(), LoginFirstActivity.class));
                }else {
                    // Requests storage, camera and microphone first; callCamera runs only once all
                    // four are granted.
                    NewMainActivityPermissionsDispatcher.callCameraWithPermissionCheck(NewMainActivity.this);
                }
            }
        });

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true,0.2f).init();

        FinishActivityManager.getManager().finishAllActivityExceptOne(NewMainActivity.class);

        // The home tab, index 0, is what the user sees on launch.
        setBottomChoose(0);

        // Reading the held payload and then clearing it means it is routed only once; a later
        // recreation of this activity finds null and opens nothing.
        pushBean=DataHolder.getInstance().getPushBean();
        DataHolder.getInstance().setPushBean(null);
        pushMessage(pushBean);

        if (!PublicResource.getInstance().getUserId().isEmpty()) {
            getMessages();
        }

        // Any exception thrown while starting the version check is printed and onCreate carries on
        // with the remaining setup.
        try {
            autoUpload();
        }catch (Exception e){
            e.printStackTrace();
        }

        setPushAccount();
        getTodayStudyStartTime();
        // A caller can set the show_dialog extra to get the phone-registration dialog one second
        // after launch; with flag 0 its confirm button only dismisses it.
        if (getIntent().getBooleanExtra("show_dialog",false)){
            bind.ivAdd.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showRegisterPhone(0);
                }
            },1000);
        }



    }

    /**
     * Logged-in users only: registers the device with XGPush and, once that succeeds, binds the
     * push account to the current user id; a failed registration is ignored and not retried.
     */
    private void setPushAccount(){
        if (!PublicResource.getInstance().getUserId().isEmpty()){
            XGPushManager.registerPush(getApplicationContext(), new XGIOperateCallback() {
                @Override
                public void onSuccess(Object data, int flag) {
                    XGPushManager.bindAccount(getApplicationContext(),PublicResource.getInstance().getUserId(),null);
                }

                @Override
                public void onFail(Object data, int errCode, String msg) {

                }
            });
        }

    }

    //隐藏所有的Fragment
    private void hideFragments(FragmentTransaction transaction) {
        // Only fragments that already exist are hidden, which lets setBottomChoose then show
        // exactly one.
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (foundFragment != null) {
            transaction.hide(foundFragment);
        }
        if (communityFragment != null) {
            transaction.hide(communityFragment);
        }
        if (newsNewFragment != null) {
            transaction.hide(newsNewFragment);
        }

    }

    /**
     * Last index passed to setBottomChoose, exposed through getCurrent_position.
     */
    private int current_position;

    /**
     * Every tab is hidden first, then the chosen one is added on first use or shown, and playback
     * in the found and community tabs is paused when another tab takes over. Example: once
     * setBottomChoose(2) has created the community tab, setBottomChoose(0) hides it, shows home
     * and calls communityFragment.pausePlay(). An index outside 0 to 3 still updates
     * current_position but leaves every tab hidden.
     */
    @Override
    public void setBottomChoose(int chooseInt) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);

        current_position = chooseInt;

        switch (chooseInt) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new NewHomeFragment();
                    transaction.add(R.id.container, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }

                if (foundFragment !=null) {
                    foundFragment.pausePlay();
                }

                if (communityFragment !=null) {
                    communityFragment.pausePlay();
                }

                break;
            case 1:
                if (foundFragment == null) {
                    foundFragment = new FoundFragment();
                    transaction.add(R.id.container, foundFragment);
                } else {
                    transaction.show(foundFragment);
                }

                if (communityFragment !=null) {
                    communityFragment.pausePlay();
                }

                break;
            case 2:
                if (communityFragment == null) {
                    communityFragment = new CommunityFragment();
                    transaction.add(R.id.container, communityFragment);
                } else {
                    transaction.show(communityFragment);
                }

                if (foundFragment !=null) {
                    foundFragment.pausePlay();
                }

                break;
            case 3:
                if (newsNewFragment == null) {
                    newsNewFragment = PageDelegate.DelegateFragment.newInstance(new NewsNewFragment());
                    transaction.add(R.id.container, newsNewFragment);
                } else {
                    transaction.show(newsNewFragment);
                }

                if (foundFragment !=null) {
                    foundFragment.pausePlay();
                }

                if (communityFragment !=null) {
                    communityFragment.pausePlay();
                }

                break;

        }

        // Status-bar styling is applied again on each switch, this time with a transparent status
        // bar.
        immersionBar.fitsSystemWindows(false).transparentStatusBar().init();

        // commitAllowingStateLoss lets a tab switch commit even after the activity state was
        // saved; the change is then not restored if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }


    /**
     * Routes a push payload by its action_id, which must parse as an integer. Actions 7 and 31
     * open PlayerNewActivity, 30 opens OnePlayerActivity and 32 does nothing. Every other id opens
     * the messages screen at a tab chosen below; a null payload does nothing.
     */
    private void pushMessage(PushBean pushBean){
        if (pushBean !=null){
            String type_id=pushBean.getAction_id();
            if (Integer.parseInt(type_id)==7){
                //系列课详情
                VideoDetailBean.ResultBean resultBean=new VideoDetailBean.ResultBean();
                // Only non-null fields are copied, so absent ones keep the bean's defaults.
                if (pushBean.getVideo_id() !=null){
                    resultBean.setVideo_id(pushBean.getVideo_id());
                }
                if (pushBean.getVideo_ratio() !=null){
                    resultBean.setVideo_ratio(pushBean.getVideo_ratio());
                }
                if (pushBean.getRadio_duration() !=null){
                    // A radio_duration that is not a number is logged and skipped; the other
                    // fields are still set and the player still opens.
                    try {
                        resultBean.setAudio_duration(Integer.parseInt(pushBean.getRadio_duration()));
                    } catch (NumberFormatException e) {
                        Logs.e("NewMainActivity:" + e.getMessage());
                    }
                }
                if (pushBean.getUser_image() !=null){
                    resultBean.setUser_image(pushBean.getUser_image());
                }
                if (pushBean.getUser_nikename() !=null){
                    resultBean.setUser_nikename(pushBean.getUser_nikename());
                }
                if (pushBean.getVideo_img() !=null){
                    resultBean.setVideo_img(pushBean.getVideo_img());
                }
                if (pushBean.getVideo_name() !=null){
                    resultBean.setVideo_name(pushBean.getVideo_name());
                }
                if (pushBean.getUser_id() !=null){
                    resultBean.setUser_id(pushBean.getUser_id());
                }
                startActivity(new Intent(this, PlayerNewActivity.class).putExtra("data",resultBean));
            }else if (Integer.parseInt(type_id)==30){
                //30：跳转小课播放页（参数：小课视频ID）
                UserVideoMsgBean userVideoMsgBean=new UserVideoMsgBean();
                // Only the video id is passed here, unlike action 7, which copies every available
                // field.
                userVideoMsgBean.setVideo_id(pushBean.getVideo_id());
                startActivity(new Intent(this, OnePlayerActivity.class).putExtra("data",userVideoMsgBean));
            }else if (Integer.parseInt(type_id)==31){
                //31：跳转系列课程播放页（参数：任意一节课的ID）
                VideoDetailBean.ResultBean resultBean=new VideoDetailBean.ResultBean();
                resultBean.setVideo_id(pushBean.getVideo_id());
                startActivity(new Intent(this, PlayerNewActivity.class).putExtra("data",resultBean));

            }else if (Integer.parseInt(type_id)==32){
                //32：不处理
            }else {
                // Maps the action to the top_message_type tab: 1 gives 3; 2, 16 and 22 give 1; 3,
                // 4 and 17 to 20 give 2; 21 gives 5; anything else gives 1. Example: action_id
                // "18" opens the messages screen with top_message_type 2.
                int p= Integer.parseInt(type_id);
                if (p==1){
                    p=3;
                }else if (Integer.parseInt(type_id)==2 || Integer.parseInt(type_id)==16
                        || Integer.parseInt(type_id)==22){
                    //评论相关
                    p=1;
                }else if (Integer.parseInt(type_id)==3 || Integer.parseInt(type_id)==4
                        || Integer.parseInt(type_id)==17 || Integer.parseInt(type_id)==18
                        || Integer.parseInt(type_id)==19 || Integer.parseInt(type_id)==20){
                    //点赞相关
                    p=2;
                }else if (Integer.parseInt(type_id)==21){
                    //奖励相关
                    p=5;
                }else {
                    p=1;
                }
                startActivity(new Intent(this, NewMessagesNewActivity.class).putExtra("top_message_type",p));
            }
        }
    }


    /**
     * Fetches the unread total for the logged-in user and stores it in mainViewModel, from where
     * data binding shows it. Only a response with state 0 and non-null data changes it; failures
     * keep the previous count. It runs at startup and again on events 58 and 79.
     */
    public void getMessages(){
        RetrofitClient.getInstance(this).HttpPost(
                RetrofitClient.apiService.getMessageCount(
                        PublicResource.getInstance().getUserId()
                ),new HttpCallBack<MessageCountBean>(this) {
            @Override
            protected void onSuccess(BaseResult<MessageCountBean> tBaseResult) {
                if (tBaseResult.getState() ==0){
                    if (tBaseResult.getData()!=null){
                        mainViewModel.setMessage_count(tBaseResult.getData().getTotal_num());
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean netError, BaseResult<MessageCountBean> tBaseResult) {

            }
        });
    }


    public int getCurrent_position(){
        return current_position;
    }


    /**
     * Takes the oldest queued dialog off the queue before showing it, so no dialog is shown twice.
     * When it is dismissed and more remain, the next is posted through bind.tvHome 300 ms later,
     * so three queued dialogs appear one after another. Any exception is printed, and what is left
     * stays queued until the next call.
     */
    public void showCreditDialogs(){
        try {
            if (creditDialogs.size() >0) {
                Dialog dialog = creditDialogs.get(0);
                creditDialogs.remove(0);
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (creditDialogs.size() > 0 && bind.tvHome !=null) {
                            bind.tvHome.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showCreditDialogs();
                                }
                            },300);
                        }
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }




    /**
     * Compares the installed versionCode with the server's version_name parsed as an integer. If
     * the server number is higher, the reminder flag is cleared and the dialog opens with update
     * true. Otherwise it opens with update false only while the flag is unset, then sets it, so
     * later launches go straight to showSomeThing. Failures and non-zero states also go to
     * showSomeThing, so the startup prompts run on every path.
     */
    private void autoUpload() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        int versionCode=packageInfo.versionCode;
        RetrofitClient.getInstance(this).HttpPost(
                RetrofitClient.apiService.getAppVersion(
                        "android", "2", "1"
                ), new HttpCallBack<UpBean>(this) {
            @Override
            protected void onFailure(Throwable e, boolean netError, BaseResult tBaseResult) {
                Logs.e("onFailure" + e.getMessage());
                showSomeThing();

            }

            @Override
            protected void onSuccess(BaseResult<UpBean> tBaseResult) {
                if (tBaseResult.getState() == 0) {


                    // Example: installed 120 and server "121" opens the update offer; server "120"
                    // opens the dialog once with update false and skips it on the following
                    // launches.
                    if (versionCode< Integer.parseInt(tBaseResult.getData().getVersion_name())){
                        PublicResource.getInstance().setUpdateMind(false);
                         showTops(tBaseResult.getData(),true);
                    }else {
                        if (!PublicResource.getInstance().getUpdateMind()){
                            showTops(tBaseResult.getData(),false);
                            PublicResource.getInstance().setUpdateMind(true);
                        }else {
                            showSomeThing();
                        }
                    }
                } else {
                    showSomeThing();
                }


            }
        });
    }

    /**
     * While getIsWatchPrivacy() is false, the privacy dialog opens and showAlert runs after it is
     * dismissed; otherwise showAlert runs at once.
     */
    private void showSomeThing(){
        if (!PublicResource.getInstance().getIsWatchPrivacy()) {
            ProtectionAndPrivacyDialog protectionAndPrivacyDialog = new ProtectionAndPrivacyDialog(NewMainActivity.this);
            protectionAndPrivacyDialog.show();
            protectionAndPrivacyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    showAlert();
                }
            });
        }else {
            showAlert();
        }
    }

    /**
     * The notification prompt is considered only while notifications are off and it has been shown
     * fewer than 3 times. It then appears when no time is stored, or when at least 518400000 ms
     * (six days) have passed since the stored time. In every other case a logged-in user gets the
     * rating check instead; the prompt and the rating check never both run in one pass.
     */
    private void showAlert(){
        notificationManagerUtils=new NotificationManagerUtils(this);
        if (!notificationManagerUtils.isOpen() && PublicResource.getInstance().getNotificationTime()<3) {
            String registerTime= PublicResource.getInstance().getRegisterTime();
            if (registerTime.isEmpty()){
                showAler();
            }else {
                // Example: stored 1,000,000 and now 519,400,000 gives dvTime 518,400,000, which
                // meets the limit and shows the prompt; one millisecond less goes to the rating
                // check.
                long currentTime=System.currentTimeMillis();
                long oldeRegisterTime=Long.parseLong(registerTime);
                long dvTime= currentTime-oldeRegisterTime;

                if (dvTime >=518400000L){
                    showAler();
                }else {
                    if (!PublicResource.getInstance().getUserId().isEmpty()){
                        getAppCommentShow();
                    }
                }
            }

        }else {
            if (!PublicResource.getInstance().getUserId().isEmpty()){
                getAppCommentShow();
            }

        }
    }


    /**
     * Overwrites the stored time with now, which restarts showAlert's interval, and adds one to
     * the shown count. Starting from a count of 2, this is the last prompt: the next check sees 3
     * and skips it. The confirm button opens notification settings through the helper that
     * showAlert created just before.
     */
    private void showAler() {
        PushDialog dialog = new PushDialog(NewMainActivity.this);
        PublicResource.getInstance().setRegisterTime(System.currentTimeMillis()+ "");
        int timeCount=PublicResource.getInstance().getNotificationTime();
        timeCount=timeCount+1;
        PublicResource.getInstance().setNotificationTime(timeCount);
        dialog.showSelectBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (notificationManagerUtils !=null) {
                    notificationManagerUtils.toSetting();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Builds the update dialog. The regex splits on a literal backslash followed by n and rejoins
     * the parts with real newlines, so server text of A, backslash, n, B ends up as A and B on
     * separate lines, each followed by a newline. The bundle carries the force flag, that text,
     * the download path and whether a newer version exists. showGuide continues the startup chain,
     * and download goes through the storage permission check.
     */
    private void showTops(UpBean upBean,boolean bool) {
        if (homeFragment!=null) {
           homeFragment.onPause();
        }


        String[] strings = upBean.getVersion_design().split("\\\\n");
        String s = "";
        for (int i = 0; i < strings.length; i++) {
            s = s + strings[i] + "\n";
        }
        Bundle bundle = new Bundle();
        bundle.putString("flag", upBean.getApp_version_force());
        bundle.putString("content", s);
        bundle.putString("appUrl", upBean.getVersion_url());
        bundle.putBoolean("update",bool);
        autoUploadDialog = new AutoUploadDialog(this, bundle, new UpLoadApkInterface() {
            @Override
            public void close() {

            }


            @Override
            public void showGuide() {
                showSomeThing();
            }

            @Override
            public void fail() {

            }

            @Override
            public void download(String appUrl, ProgressBar pb_dactive) {
                NewMainActivityPermissionsDispatcher.
                        startDownloadWithPermissionCheck(NewMainActivity.this, appUrl, pb_dactive);
            }


        });


        // Skips the dialog when the activity was destroyed while the version request was in
        // flight, since showing a dialog on a destroyed activity fails.
        if (!isDestroyed()) {
            autoUploadDialog.show();
        }


    }




    /**
     * Only on MIUI, Vivo, EMUI or Oppo systems, as RomUtil reports, asks the server whether to
     * offer the rating dialog; it opens when state is 0 and is_bullet_box is 0, and any other
     * answer or a failure shows nothing.
     */
    private void getAppCommentShow(){
        if (RomUtil.isMiui() || RomUtil.isVivo() ||RomUtil.isEmui() ||RomUtil.isOppo() ){
            RetrofitClient.getInstance(NewMainActivity.this).HttpPost(
                    RetrofitClient.apiService.showCommentApp(PublicResource.getInstance().getUserId()
                    ),new HttpCallBack<ShowCommentAppBean>(NewMainActivity.this) {
                @Override
                protected void onSuccess(BaseResult<ShowCommentAppBean> tBaseResult) {
                    if (tBaseResult.getState() ==0){
                        if (tBaseResult.getData().getResult().getIs_bullet_box()==0) {
                            EvaluationDialog evaluationDialog=new EvaluationDialog(NewMainActivity.this);
                            evaluationDialog.show();
                        }
                    }

                }

                @Override
                protected void onFailure(Throwable e, boolean netError, BaseResult<ShowCommentAppBean> tBaseResult) {

                }
            });
        }
    }


    /**
     * Runs once storage permissions are granted. appUrl is a relative path used both on the
     * download host and under Config.LOCAL_PATH, so the file lands at LOCAL_PATH plus that same
     * path; completion hands it to installAPk.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void startDownload(String appUrl, ProgressBar pb_dactive) {
        // A null path or one containing a parent-directory segment is rejected before the dialog
        // changes state, so the offer stays on screen.
        if (!isLocalApkPath(appUrl)) {
            Log.e("startDownload", "invalid apk path");
            return;
        }
        // Puts the dialog into its downloading state before the transfer starts.
        if (autoUploadDialog != null) {
            autoUploadDialog.startDownload();
        }

        // The local directories and FileDownloader are both set up before the task is created,
        // since the task's path and start depend on them.
        FileUtil.CreatePath(getApplicationContext());
        FileDownloader.setup(this);
        FileDownloader.getImpl().create("https://video.app-host.example/" + appUrl)
                .setPath(Config.LOCAL_PATH + appUrl)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Both values are in bytes and set on every callback, so the bar always
                        // reads soFarBytes out of totalBytes.
                        pb_dactive.setMax(totalBytes);
                        pb_dactive.setProgress(soFarBytes);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        installAPk(appUrl);

                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable throwable) {
                        Log.e("throwable", String.valueOf(throwable.getMessage()));
                        // show() puts the dialog back from its downloading state to its offer.
                        if (autoUploadDialog != null) {
                            autoUploadDialog.show();
                        }
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                }).start();

    }

    /**
     * After a storage denial, the open update dialog is closed only when its flag is "2" or "0";
     * with any other flag it stays on screen.
     */
    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void showDeniedForDownload() {
        if (autoUploadDialog != null && autoUploadDialog.isShowing()) {
            if (autoUploadDialog.getFlag().equals("2") || autoUploadDialog.getFlag().equals("0")) {
                autoUploadDialog.dismiss();
            }
        }
    }

    /**
     * When storage access was permanently refused, PermissionDialog type 1 offers this app's
     * system settings page, opened in a new task; cancelling does nothing.
     */
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void showNeverAskForDownload() {
        PermissionDialog permissionDialog = new PermissionDialog(this, 1, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }

            @Override
            public void onSelectCancel() {

            }

        });
        permissionDialog.show();
    }


    /**
     * Resets the shared CameraNeedData before ShortHomeActivity opens, leaving most fields empty
     * or zero. The user level is passed as text after dividing by ten, so level 25 becomes "2.5".
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO})
    void callCamera() {
        FileUtil.CreatePath(getApplicationContext());
        CameraNeedData.getInstance().setData(null, 0,
                "", 0, "", "", "",
                "", false, "", String.valueOf(PublicResource.getInstance().getUserLevel() / 10.0f),    "",
                "", "", 0, "", "",120000L,"");
        startActivity(new Intent(this, ShortHomeActivity.class));

    }

    /**
     * Same settings shortcut as for the download, with PermissionDialog type 6 for the camera
     * permission set.
     */
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO})
    void showNeverAskForCamera() {
        PermissionDialog permissionDialog = new PermissionDialog(this, 6, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }

            @Override
            public void onSelectCancel() {

            }

        });
        permissionDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        NewMainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);

    }


    private void installAPk(String appUrl) {
        startActivity(getInstallIntent(appUrl));
    }

    /**
     * Splits on both slash and backslash and refuses any segment equal to two dots. Example:
     * "apk/app.apk" passes, while "apk/../x.apk" fails; a null path also fails.
     */
    private static boolean isLocalApkPath(String appUrl) {
        if (appUrl == null) {
            return false;
        }
        for (String segment : appUrl.split("[/\\\\]")) {
            if (segment.equals("..")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Points the system installer at the downloaded file. Before Android N a plain file URI is
     * used. From N on, a FileProvider content URI with a read grant is used, because sharing file
     * URIs with other apps throws FileUriExposedException there. The authority string must match a
     * FileProvider declared for this app.
     */
    private Intent getInstallIntent(String appUrl) {
        Intent intent;
        File file = new File(Config.LOCAL_PATH + appUrl);
        intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.veltavel.chinlab.user.shortvideo.gluttony_en.fileProviderInstallApk", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        }
        return intent;
    }

    /**
     * Receives EventBus messages on the main thread and acts on the id; id 55 and any id not
     * listed do nothing.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage event) {
        if (event.getId() == 55){

        }else if (event.getId() == 97){
            // Event 97 shows the dialog at once only when FinishActivityManager reports this
            // activity as current; otherwise the dialog waits in creditDialogs for
            // showCreditDialogs.
            Start2SimpleDialog creditShowNormalDialog=new Start2SimpleDialog(NewMainActivity.this);
            if (FinishActivityManager.getManager().currentActivity() instanceof NewMainActivity){
                creditShowNormalDialog.show();
            }else {
                creditDialogs.add(creditShowNormalDialog);
            }
        }else if (event.getId() == 30){

            RetrofitClient.getInstance(NewMainActivity.this).resetRetrofitClient();

        }else if (event.getId() == 58 || event.getId()==79){
            // Events 58 and 79 both refresh the unread count from the server.
            getMessages();

        }else if (event.getId() ==59){
            XGPushManager.cancelAllNotifaction(getApplicationContext());

        }else if (event.getId()==71) {
            // Event 71 carries a String that picks a tab: "xie" opens the community tab at pager
            // page 2, "zan" at page 1, and "home" the home tab; other strings and null do nothing.
            // The 300 ms delay gives the tab switch time to run, and if the pager is still null
            // the page is left unchanged.
            String luTask = (String) event.getMsg();
            if (luTask != null) {
                if (luTask.equals("xie")) {
                    try {
                        bind.ivAdd.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mainViewModel.clickCommunity();
                                if (communityFragment != null) {
                                    if (communityFragment.getVp() !=null) {
                                        communityFragment.getVp().setCurrentItem(2);
                                    }
                                }
                            }
                        }, 300);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (luTask.equals("zan")) {
                    try {
                        bind.ivAdd.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mainViewModel.clickCommunity();
                                if (communityFragment != null) {
                                    if (communityFragment.getVp()!=null) {
                                        communityFragment.getVp().setCurrentItem(1);
                                    }
                                }
                            }
                        }, 300);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (luTask.equals("home")) {
                    try {
                        bind.ivAdd.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mainViewModel.clickHome();
                            }
                        },300);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }else if (event.getId()== 74){
            // Event 74 must carry a Boolean; true shows flBack and false hides it.
            boolean isPlay= (boolean) event.getMsg();
            if (isPlay){
                bind.flBack.setVisibility(View.VISIBLE);
            }else {
                bind.flBack.setVisibility(View.GONE);
            }
        }

    }


    /**
     * With flag 1 the confirm button also opens BindPhoneActivity; with any other flag both
     * buttons only dismiss the dialog.
     */
    private void showRegisterPhone(int flag){
        PhoneRegisterDialog registerDialog=new PhoneRegisterDialog(NewMainActivity.this,flag);
        registerDialog.showSelectBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag ==1){
                    startActivity(new Intent(getApplicationContext(),BindPhoneActivity.class));
                }
                registerDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerDialog.dismiss();
            }
        });

    }



    /**
     * Starts StudyTimeService for logged-in users only; onDestroy stops it.
     */
    private void getTodayStudyStartTime(){
        if (!PublicResource.getInstance().getUserId().isEmpty()){
            Intent intent=new Intent(this, StudyTimeService.class);
            startService(intent);
        }
    }

    /**
     * Back needs two presses within 2000 ms to finish. Example: a press at 10,000 ms after a long
     * gap stores 10,000 and shows the hint, and a second at 11,500 ms, a gap of 1,500, finishes
     * the activity. Back is always consumed, and any other key returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis()-firstClick >2000) {
                firstClick=System.currentTimeMillis();
                SnackBarUtils.showSuccess(this,R.string.will_exit);
            }else {
                finish();
            }
            return true;
        }
        return false;
    }

    /**
     * Unregisters from EventBus and asks FileUtil to delete files matched by "help_audio" in the
     * shoot-cache audio folder and by "apk" in LOCAL_PATH. It then stops the service that
     * getTodayStudyStartTime started.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        FileUtil.deleteFileWhihStr(new File(Config.LOCAL_PATH + File.separator + Config.SHOOTCACHEPATH + "/audio/"), "help_audio");
        FileUtil.deleteFileWhihStr(new File(Config.LOCAL_PATH), "apk");
        Intent intent=new Intent(this, StudyTimeService.class);
        stopService(intent);
    }

}
