/*
 * Hosts the app's main five-tab screen and runs its start-up chores and dialogs. When the view is
 * created it registers backend callbacks, starts the study-time service, builds the tabs with
 * custom indicator views, and starts a version check. The version check, the privacy dialog, the
 * notification prompt and the rating dialog run as one chain: each step decides whether to show
 * its dialog and then hands on to the next, using flags and counters kept in PublicResource.
 * Runtime-permission results come back through EasyPermissions with request code 0 to open the
 * recorder or code 1 to start the APK download.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.BaseApplication;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.fragment.TitleFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileSizeUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.NotificationManagerUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.RomUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.AutoUploadDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.PushDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.NaviPendingIntent;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.message.MessageEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ShortHomeActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ShowCommentAppBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.NewsNewFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.service.StudyTimeService;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.EvaluationDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.ProtectionAndPrivacyDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.UpBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.UpLoadApkInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.NavigationUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.DelegateTabHost;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.IOException;
import java.util.List;

import me.add1.iris.Callback;
import me.add1.iris.PageDelegate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Page delegate for the tab host; it is also the EasyPermissions callback target, so permission
 * grants resume the action that asked for them.
 */
public class MainTabsDelegate extends PageDelegate implements EasyPermissions.PermissionCallbacks {
    private DelegateTabHost mHost;

    private LayoutInflater mInflater;

    private TextView mMsgCountView;

    /**
     * Re-reads the backend's message entity and redraws the message-tab badge whenever the backend
     * reports a count change.
     */
    private Callback<String> mMsgCountChangedCallback = value -> {
        setMsgCountChange(mMsgCountView);
    };

    /**
     * Switches to index 3, the moment tab, given the order in which onViewCreated adds the tabs.
     */
    private Callback<String> mLookMoreChangedCallback = value -> {
        mHost.setCurrentTab(3);
    };

    /**
     * Label of the profile tab only; the other tab-spec builders use local variables of the same
     * name, so only this label is recolored on tab changes.
     */
    TextView text;

    /**
     * Tab to select once the tabs exist; it is applied and cleared in onViewCreated.
     */
    private NaviPendingIntent.Tab mPendingTab;

    /**
     * Time of the last back press that showed the exit hint, used for the two-second double-press
     * window.
     */
    private long mLastBackPressedTime;

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        // Kept so the tab-spec builders, which run later in onViewCreated, can inflate their
        // indicator views.
        mInflater = inflater;

        View root = inflater.inflate(R.layout.fragment_host, container, false);
        mHost = (DelegateTabHost) root.findViewById(android.R.id.tabhost);

        return root;
    }

    @Override
    protected void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both callbacks are removed again in onDestroy so the backend does not keep this delegate
        // alive.
        SpokenBackend.getInstance().registerMsgCountViewChanged(mMsgCountChangedCallback);
        SpokenBackend.getInstance().registerLookMoreChanged(mLookMoreChangedCallback);

        // Enter logic as soon as we enter the main activity if possible.
        SpokenBackend.getInstance().refreshFocus(null);
        SpokenBackend.getInstance().refreshPieces(null);
        // Binds the push service to the current user id.
        BaseApplication.pushService.bindAccount(PublicResource.getInstance().getUserId(), null);

        Intent intent = new Intent(getContext(), StudyTimeService.class);
        getContext().startService(intent);
        FileSizeUtil.clearAllCache(getContext());

        // setup must run before any addTab; the child fragment manager hosts each tab's page
        // inside R.id.tab_content.
        mHost.setup(getContext(), getChildFragmentManager(), R.id.tab_content);
        // Tab order fixes the indices used elsewhere: 0 profile, 1 recommend, 2 record, 3 moment,
        // 4 messages.
        mHost.addTab(getProfileTabSpec(mHost), new ProfileDelegate());
        mHost.addTab(getRecommendTabSpec(mHost), new RecommendDelegate());
        // The record tab's page is never meant to be seen; its indicator icon opens the recorder
        // instead.
        mHost.addTab(getResumeTabSpec(mHost), new ProfileDelegate());
        mHost.addTab(getMomentTabSpec(mHost), new MomentDelegate());
        mHost.addTab(getMessageTabSpec(mHost), new NewsNewFragment());

        // Selection needs the tabs to be added first, so the pending tab is applied only after all
        // five addTab calls.
        if (mPendingTab != null) {
            mHost.setCurrentTab(mPendingTab.val);
            mPendingTab = null;
        }

        // autoUpload starts the network check that leads into the chain of start-up dialogs.
        initListener();
        autoUpload();
    }

    private TabHost.TabSpec getProfileTabSpec(@NonNull DelegateTabHost host) {
        // The tag passed to newTabSpec is the tab id later compared in onTabChanged.
        TabHost.TabSpec spec = host.newTabSpec(getString(R.string.tab_me_title));

        // Inflated with a null parent because TabHost attaches the indicator view itself.
        View view = mInflater.inflate(R.layout.layout_tabitem, null);
        text = (TextView) view.findViewById(R.id.text);
        text.setText(R.string.tab_me_title);
        spec.setIndicator(view);

        return spec;
    }

    private TabHost.TabSpec getRecommendTabSpec(@NonNull DelegateTabHost host) {
        TabHost.TabSpec spec = host.newTabSpec(getString(R.string.tab_job_title));

        View view = mInflater.inflate(R.layout.layout_tabitem, null);
        TextView text = (TextView) view.findViewById(R.id.text);
        text.setText(R.string.tab_job_title);
        spec.setIndicator(view);

        return spec;
    }

    private TabHost.TabSpec getResumeTabSpec(@NonNull DelegateTabHost host) {
        TabHost.TabSpec spec = host.newTabSpec(getString(R.string.tab_resume_title));

        View view = mInflater.inflate(R.layout.layout_tabitem_j, null);
        // The click listener on the icon starts recording when the storage, camera and audio
        // permissions are all held, otherwise it asks for them with request code 0 and
        // onPermissionsGranted finishes the job.
        ImageView imageView = view.findViewById(R.id.icon);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //开始录制跳转
                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
                if (EasyPermissions.hasPermissions(getContext(), perms)) {
                    FileUtil.CreatePath(getContext().getApplicationContext());
                    // Resets the shared recording data before the recorder opens; the level is
                    // divided by 10 as a float, so level 25 becomes "2.5".
                    CameraNeedData.getInstance().setData(null, 0, "", 0, "", "", "", "", false, "", String.valueOf(PublicResource.getInstance().getUserLevel() / 10f), "", "", "", 0, "", "", 120000L, "");
                    startActivity(new Intent(getContext(), ShortHomeActivity.class));

                } else {

                    EasyPermissions.requestPermissions(getActivity(), "应用需要权限，请允许", 0, perms);

                }
            }
        });

        spec.setIndicator(view);

        return spec;
    }

    private TabHost.TabSpec getMomentTabSpec(@NonNull DelegateTabHost host) {
        TabHost.TabSpec spec = host.newTabSpec(getString(R.string.tab_moment_title));

        View view = mInflater.inflate(R.layout.layout_tabitem, null);
        TextView text = (TextView) view.findViewById(R.id.text);
        text.setText(R.string.tab_moment_title);
        spec.setIndicator(view);

        return spec;
    }

    private TabHost.TabSpec getMessageTabSpec(@NonNull DelegateTabHost host) {
        TabHost.TabSpec spec = host.newTabSpec(getString(R.string.tab_message_title));

        // Uses a separate layout that has a badge view for the unread count.
        View view = mInflater.inflate(R.layout.layout_tabitem_msg, null);
        TextView text = (TextView) view.findViewById(R.id.text);
        // Kept in a field so the count callback can update the badge later; it is filled right
        // away from the backend's current entity.
        mMsgCountView = (TextView) view.findViewById(R.id.message_count_view);
        setMsgCountChange(mMsgCountView);
        text.setText(R.string.tab_message_title);
        spec.setIndicator(view);

        return spec;
    }

    /**
     * Sets the starting look (dark host background, white profile label) and then swaps colors on
     * each tab change.
     */
    @SuppressLint("NewApi")
    private void initListener() {
        mHost.setBackgroundColor(getContext().getResources().getColor(R.color.color_161616, null));
        if (text != null)
            text.setTextColor(getContext().getResources().getColor(R.color.white, null));
        mHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // Tab ids are the resource title strings used in newTabSpec, so these literals
                // must match them or the last branch applies.
                if (tabId.equals("Resume")) {
                    // The record tab keeps the current colors.
                } else if (tabId.equals("语境")) {
                    if (text != null)
                        text.setTextColor(getContext().getResources().getColor(R.color.white, null));
                    mHost.setBackgroundColor(getContext().getResources().getColor(R.color.color_161616, null));
                } else {
                    if (text != null)
                        text.setTextColor(getContext().getResources().getColor(R.color.textSecondary, null));
                    mHost.setBackgroundColor(getContext().getResources().getColor(R.color.white, null));
                }
            }
        });
    }

    @SuppressLint("NewApi")
    private void setMsgCountChange(TextView text) {
        MessageEntity messageEntity = SpokenBackend.getInstance().getMessageEntity();
        if (messageEntity == null) {
            return;
        }
        text.setVisibility(messageEntity.totalNum == 0 ? View.GONE : View.VISIBLE);
        text.setText(messageEntity.totalNum + "");
    }

    /**
     * Delivered by EventBus only between onActive and onInactive, because registration follows the
     * page's active state.
     */
    @Subscribe
    public void onNewNaviPendingIntent(final NaviPendingIntent intent) {
        // A wrapper with a title bar or a bare one is chosen by existTitle, and the page is pushed
        // onto the root fragment manager so it covers the tabs.
        if (intent.delegate != null) {
            // Use an appropriate delegate wrapper based on request.
            NavigationUtils.enterNewFragment(
                    getRootFragmentManager(),
                    intent.existTitle ?
                            TitleFragment.newInstance(intent.delegate) :
                            DelegateFragment.newInstance(intent.delegate)
            );
        }
    }

    @Override
    protected void onDestroy() {
        SpokenBackend.getInstance().unregisterMsgCountViewChanged(mMsgCountChangedCallback);
        SpokenBackend.getInstance().unregisterLookMoreChanged(mLookMoreChangedCallback);
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        // First press, or one more than two seconds after the last hint, only shows the hint and
        // restarts the window; a second press inside the window sends the user to the home screen.
        if (System.currentTimeMillis() - mLastBackPressedTime > 2 * 1000) {
            mLastBackPressedTime = System.currentTimeMillis();
            showToast(R.string.home_dou_notice);
        } else {
            final Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        // Consume the back press request.
        return true;
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        // Stops event delivery and tells the tab host before the page goes inactive; onActive does
        // the reverse order.
        EventBus.getDefault().unregister(this);
        mHost.onInactive();
    }

    @Override
    protected void onActive() {
        mHost.onActive();
        EventBus.getDefault().register(this);
        super.onActive();
    }

    @Override
    protected String getOrigin() {
        return "main-tab";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void autoUpload() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The installed versionCode is compared with the server's version_name read as an integer,
        // so the server must send a plain number there.
        int versionCode = packageInfo.versionCode;

        // A failed request or a non-zero state skips the update dialog and goes straight on to the
        // privacy and notification chain.
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.getAppVersion("android", "2", "1"), new HttpCallBack<UpBean>(getContext()) {
            @Override
            protected void onFailure(Throwable throwable, boolean hasExecuted, BaseResult baseResult) {
                showSomeThing();

            }

            @Override
            protected void onSuccess(BaseResult<UpBean> baseResult) {
                if (baseResult.getState() == 0) {
                    // data 获取 apk地址
                    if (versionCode < Integer.parseInt(baseResult.getData().getVersion_name())) {
                        PublicResource.getInstance().setUpdateMind(false);
                        showTops(baseResult.getData(), true);
                    } else {
                        // With no newer version the dialog is shown once in the non-update mode,
                        // then the flag stops it until a newer version clears the flag again.
                        if (!PublicResource.getInstance().getUpdateMind()) {
                            showTops(baseResult.getData(), false);
                            PublicResource.getInstance().setUpdateMind(true);
                        } else {
                            showSomeThing();
                        }

                    }
                } else {
                    showSomeThing();

                }


            }
        });

    }

    private void showTops(UpBean upBean, boolean isUpdate) {

        String shuju = upBean.getVersion_design();
        // The regex matches a literal backslash followed by n in the server text; "a\nb" written
        // that way becomes the lines "a" and "b", each ending in a real newline.
        String[] strArray = shuju.split("\\\\n");
        String retuinData = "";
        for (int i = 0; i < strArray.length; i++)
            retuinData += strArray[i] + "\n";
        Bundle bundle = new Bundle();
        bundle.putString("flag", upBean.getApp_version_force());
        bundle.putString("content", retuinData);
        bundle.putString("appUrl", upBean.getVersion_url());
        bundle.putBoolean("update", isUpdate);
        // The dialog drives the rest of the flow through this interface: closing the guide
        // continues the chain, and a download request stores the URL and progress bar for
        // downLoad.
        autoUploadDialog = new AutoUploadDialog(getActivity(), bundle, new UpLoadApkInterface() {
            @Override
            public void showGuide() {
                showSomeThing();
            }

            @Override
            public void download(String appUrl, ProgressBar progressBard) {
                // Stored in fields because the download may start later, from onPermissionsGranted
                // after the user grants storage access.
                mAppUrl = appUrl;
                mProgressBar = progressBard;
                String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(getContext(), perms)) {

                    downLoad();

                } else {

                    // Request code 1 routes the grant back to downLoad in onPermissionsGranted.
                    EasyPermissions.requestPermissions(getActivity(), "应用需要权限，请允许", 1, perms);

                }
            }

            @Override
            public void close() {
                //关闭弹窗
            }

            @Override
            public void fail() {
            }
        });

        autoUploadDialog.show();

    }

    private void showSomeThing() {

        // The privacy dialog is shown only until the user has seen it; the notification step then
        // runs when it is dismissed.
        if (!PublicResource.getInstance().getIsWatchPrivacy()) {
            ProtectionAndPrivacyDialog protectionAndPrivacyDialog = new ProtectionAndPrivacyDialog(getContext());
            protectionAndPrivacyDialog.show();
            protectionAndPrivacyDialog.setOnDismissListener(dialog -> {
                showAlert();
            });
        } else {
            showAlert();
        }

    }

    private void showAlert() {
        // Kept in a field so the settings button in showAler can use the same helper.
        notificationManagerUtils = new NotificationManagerUtils(getContext());

        // Once notifications are on, or the prompt has been shown three times, the rating check
        // runs instead, and only for a logged-in user.
        if (notificationManagerUtils.isOpen() || PublicResource.getInstance().getNotificationTime() >= 3) {
            if (!PublicResource.getInstance().getUserId().isEmpty())
                getAppCommentShow();
        } else {
            String timeString = PublicResource.getInstance().getRegisterTime();
            // An empty stored time means no prompt has been recorded yet, so it is shown at once.
            if (timeString.isEmpty()) {
                showAler();
                return;
            }
            // The wait is 3 * 24 * 3600 * 2000 = 518,400,000 ms, six days, counted from the last
            // prompt.
            if ((System.currentTimeMillis() - Long.parseLong(timeString)) >= 3 * 24 * 3600 * 2000) {
                showAler();
            } else {
                if (!PublicResource.getInstance().getUserId().isEmpty())
                    getAppCommentShow();
            }
        }

    }

    private void showAler() {

        PushDialog pushDialog = new PushDialog(getContext());
        // Records when the prompt was shown and bumps the count, so a count of 2 becomes 3 and
        // later calls skip the prompt.
        PublicResource.getInstance().setRegisterTime(System.currentTimeMillis() + "");
        int i = PublicResource.getInstance().getNotificationTime() + 1;
        PublicResource.getInstance().setNotificationTime(i);

        // The first button opens the system notification settings, the second only closes the
        // dialog.
        pushDialog.showSelectBtn((View.OnClickListener) view -> {
            pushDialog.dismiss();
            if (notificationManagerUtils != null) {
                notificationManagerUtils.toSetting();
            }
        }, (View.OnClickListener) view -> {
            pushDialog.dismiss();

        });

    }

    private void getAppCommentShow() {
        // The rating request is made only on these four vendor ROMs; on any other ROM nothing is
        // shown.
        if (RomUtil.isMiui() || RomUtil.isVivo() || RomUtil.isEmui() || RomUtil.isOppo()) {
            RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.showCommentApp(PublicResource.getInstance().getUserId()), new HttpCallBack<ShowCommentAppBean>(getContext()) {

                @Override
                protected void onSuccess(BaseResult<ShowCommentAppBean> baseResult) {
                    if (baseResult.getState() == 0) {
                        // The server decides: an is_bullet_box of 0 shows the rating dialog.
                        if (baseResult.getData().getResult().getIs_bullet_box() == 0) {
                            EvaluationDialog pushDialog = new EvaluationDialog(getContext());
                            pushDialog.show();
                        }
                    }

                }

                @Override
                protected void onFailure(Throwable throwable, boolean hasExecuted, BaseResult<ShowCommentAppBean> baseResult) {

                }
            });

        }

    }

    /**
     * URL path of the APK from the update dialog, also used as the file name under
     * Config.LOCAL_PATH.
     */
    private String mAppUrl;
    private ProgressBar mProgressBar;
    @NonNull
    private AutoUploadDialog autoUploadDialog;
    @NonNull
    private NotificationManagerUtils notificationManagerUtils;


    private void installAPk(String mAppUrl) {

        startActivity(getInstallIntent(mAppUrl));
    }

    private Intent getInstallIntent(String mAppUrl) {

        // Points at the file that downLoad wrote, since both join Config.LOCAL_PATH with the same
        // name.
        File apkFile = new File(Config.LOCAL_PATH + mAppUrl);

        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Before Android 7.0 a file Uri is passed; from 7.0 on a FileProvider content Uri is used
        // with read permission granted to the installer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {//版本在7.0以上是不能直接通过uri访问的
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(getContext(), "com.veltavel.chinlab.user.shortvideo.gluttony_en.fileProviderInstallApk", apkFile);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        }

        return intent;
    }

    /**
     * Resolves both paths canonically so ".." parts and links are followed before comparing; any
     * IOException counts as outside.
     */
    private static boolean isInsideLocalPath(String name) {
        try {
            String base = new File(Config.LOCAL_PATH).getCanonicalPath();
            String target = new File(Config.LOCAL_PATH + name).getCanonicalPath();
            // When LOCAL_PATH is a directory path, the target must lie strictly below it: with
            // "/data/dl/" and "../a.apk" the target is "/data/a.apk" and the check fails.
            if (Config.LOCAL_PATH.isEmpty() || Config.LOCAL_PATH.endsWith(File.separator)) {
                String prefix = base.endsWith(File.separator) ? base : base + File.separator;
                return target.startsWith(prefix);
            }
            // Otherwise the name is glued onto the last path part, so the target only has to start
            // with the base and differ from it.
            return target.startsWith(base) && !target.equals(base);
        } catch (IOException e) {
            return false;
        }
    }

    private void downLoad() {
        // A name that would land outside the download folder stops the download before anything
        // changes.
        if (!isInsideLocalPath(mAppUrl))
            return;
        if (autoUploadDialog != null)
            autoUploadDialog.startDownload();
        // The folder is created before the downloader writes to it, and the downloader is set up
        // with this context each time.
        FileUtil.CreatePath(getContext().getApplicationContext());
        FileDownloader.setup(getContext());
        // The file is fetched from a fixed host joined with the same name and written under
        // Config.LOCAL_PATH.
        FileDownloader.getImpl().create("https://video.apkhost.example/" + mAppUrl)
                .setPath(Config.LOCAL_PATH + mAppUrl)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // The bar's maximum is reset on every callback so it follows the total
                        // size reported by the downloader.
                        mProgressBar.setMax(totalBytes);
                        mProgressBar.setProgress(soFarBytes);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {

                        // Installation starts as soon as the file is complete, through the intent
                        // built in getInstallIntent.
                        installAPk(mAppUrl);

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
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

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Code 0 comes from the record tab icon and repeats its start-recording steps; code 1
        // comes from the update dialog and starts the download.
        if (requestCode == 0) {
            //首先创建文件
            FileUtil.CreatePath(getContext().getApplicationContext());
            CameraNeedData.getInstance().setData(null, 0, "", 0, "", "", "", "", false, "", String.valueOf(PublicResource.getInstance().getUserLevel() / 10f), "", "", "", 0, "", "", 120000L, "");
            startActivity(new Intent(getContext(), ShortHomeActivity.class));
        } else if (requestCode == 1) {

            downLoad();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
