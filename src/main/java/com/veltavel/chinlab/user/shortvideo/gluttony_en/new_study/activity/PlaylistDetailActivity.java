/*
 * Shows one playlist's detail screen: a collapsing header with name, play and participant counts,
 * description and cover, above a two-page pager for the playlist's works and its exercises.
 * onCreate sets up the QQ, Weibo and WeChat share clients and then calls getPlayListDetail. That
 * response fills the header and the fields other methods read (playlist_type, cn_topic_name,
 * cn_name, isCreateUser) and builds the pager; for type 2 it also calls checkVideoCollected, which
 * then binds the collect buttons through setViewClick. Sharing, collecting and recording all read
 * these fields, so they see defaults until the detail response has arrived.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.moment.ExerciseDelegate;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ShareUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.PermissionDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CollectStateResultBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ColllectBusBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.PlayListDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.ContributorWorksFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PermissionInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.new_guide.PlaylistGuide;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CombosBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ShareBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BaseUiListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.add1.iris.PageDelegate;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

/**
 * Permission-annotated screen; the PermissionsDispatcher helper class named after it performs the
 * checks that lead to callCamera or showNeverAskForCamera.
 */
@RuntimePermissions
public class PlaylistDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_play_all_times)
    TextView tvPlayAllTimes;
    @BindView(R.id.tv_join_all_times)
    TextView tvJoinAllTimes;
    @BindView(R.id.collaps)
    CollapsingToolbarLayout collaps;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    //底部 dialog
    private Dialog bottomDialog;
    @BindView(R.id.iv_back_mine)
    ImageView ivBackMine;
    @BindView(R.id.ll_play_list_top)
    CardView llPlayListTop;
    @BindView(R.id.tv_play_list_desc)
    TextView tvPlayListDesc;
    @BindView(R.id.tv_practice)
    TextView tvPractice;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_top_name)
    TextView tvTopName;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.ll_topic_playlist_top)
    LinearLayout ll_topic_playlist_top;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;

    private Tencent mTencent;

    /**
     * Weibo app registration info; WbSdk.install in onCreate needs it before the share handler is
     * created.
     */
    private AuthInfo authInfo;
    private WbShareHandler shareHandler;
    private IWXAPI api;
    /**
     * Wraps the WeChat, QQ and Weibo clients built in onCreate; every share in getLinkUrl goes
     * through it, so it must exist before the share dialog is used.
     */
    private ShareUtils shareUtils;
    /**
     * Pager pages in display order: index 0 is the works list, index 1 the exercise page; filled
     * only by setFragmentData and read by MyAdapter.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Taken from the "playlist_id" intent extra and sent with every request; setFragmentData calls
     * toLowerCase on it, so callers must supply it.
     */
    private String playlist_id;
    /**
     * Stays 0 until getPlayListDetail succeeds; value 2 turns on the collect buttons and the
     * toolbar collect icon, and it is sent as a string in share requests.
     */
    private int playlist_type;

    /**
     * 1 when the playlist counts as collected, otherwise 0; set from the server in
     * checkVideoCollected and flipped locally on each collect tap.
     */
    private int is_collection;
    /**
     * Server id of the collection record that unCollectVideo sends; set by checkVideoCollected or
     * collectVideo, and reset to "" after a successful cancel.
     */
    private String playlist_collection_id;
    /**
     * Starts as "" so the share title and collect request still have text before the detail
     * arrives; afterwards it holds the server's topic name, which may be null.
     */
    private String cn_topic_name = "";
    private String cn_name = "";
    /**
     * 1 marks a playlist the current user created; the pager then opens on the exercise page and
     * the new-user guide is skipped.
     */
    private int isCreateUser = 0;

    /**
     * Binds views, sets up the share SDKs, then calls initView before getPlayListDetail, so the
     * tab styling and header scroll listener exist before any data arrives.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_list_detail);
        ButterKnife.bind(this);

        immersionBar
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ivBack.setOnClickListener(v -> {
            finish();
        });
        // Hidden at start; only the header scroll listener or getPlayListDetail can reveal it, and
        // only for playlist type 2.
        ivSetting.setVisibility(View.GONE);

        playlist_id = getIntent().getStringExtra("playlist_id");

        //分享
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);

        // Weibo must be installed with this AuthInfo before the WbShareHandler below is created
        // and registered.
        authInfo = new AuthInfo(getApplicationContext(), "YOUR_WEIBO_APP_KEY", "https://share.example/redirect.html", "all");
        WbSdk.install(getApplicationContext(), authInfo);
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
        shareHandler.setProgressColor(0xffffcc00);

        // The WeChat API is registered with the same app id it was created with; showBottomShare
        // later asks this instance whether WeChat is installed.
        api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        //分享
        shareUtils = new ShareUtils(this, api, mTencent, shareHandler);

        // initView only sets local UI state, and getPlayListDetail starts the network load whose
        // callback builds the pager.
        initView();
        getPlayListDetail();
    }

    /**
     * Asks the server whether this playlist is collected and updates is_collection,
     * playlist_collection_id and both collect icons. Only the first entry of the result list is
     * read; with a null or empty list both fields keep their current values. Both success and
     * failure end in setViewClick, so the collect buttons respond to taps only after this call
     * returns.
     */
    private void checkVideoCollected(String videoId) {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.getUserIsCollection(PublicResource.getInstance().getUserId(), videoId, "5"), new HttpCallBack<CollectStateResultBean>(this) {
            @Override
            protected void onSuccess(BaseResult<CollectStateResultBean> baseResult) {
                if (baseResult.getState() == 0) {
                    if (baseResult.getData().getResult() != null) {
                        if (baseResult.getData().getResult().size() > 0) {
                            is_collection = baseResult.getData().getResult().get(0).getIs_collection();
                            if (is_collection == 1) {
                                playlist_collection_id = baseResult.getData().getResult().get(0).getCollection_id();

                                ivSetting.setImageResource(R.drawable.iv_col_red);
                                ivCollect.setImageResource(R.drawable.iv_col_red);
                                // Every branch hides ivSetting again, even after getPlayListDetail
                                // showed it; from then on only the collapsed-header branch in
                                // initView shows it.
                                ivSetting.setVisibility(View.GONE);
                            } else {
                                ivSetting.setImageResource(R.drawable.iv_col_black);
                                ivCollect.setImageResource(R.drawable.iv_col_black);
                                ivSetting.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    ivSetting.setVisibility(View.GONE);
                }
                setViewClick();
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult<CollectStateResultBean> baseResult) {
                setViewClick();
            }
        });
    }

    /**
     * Binds the same toggle to the toolbar icon and the header icon, so both act on the shared
     * is_collection and always show the same state. A user with an empty id is sent to
     * LoginFirstActivity and nothing changes.
     */
    private void setViewClick() {
        ivSetting.setOnClickListener(new BaseOnClickListener(27, 3, this, new BaseInterface() {
            @Override
            public void onClick(int type) {
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    startActivity(new Intent(PlaylistDetailActivity.this, LoginFirstActivity.class));
                } else {
                    // The flag and icons flip before the request is sent and onFailure
                    // restores them, so a failed request returns the screen to the old state;
                    // example: tap while is_collection is 1 sets it to 0, shows black icons, then
                    // calls unCollectVideo.
                    if (is_collection == 1) {
                        is_collection = 0;
                        ivSetting.setImageResource(R.drawable.iv_col_black);
                        ivCollect.setImageResource(R.drawable.iv_col_black);
                        unCollectVideo();
                    } else {
                        is_collection = 1;
                        ivSetting.setImageResource(R.drawable.iv_col_red);
                        ivCollect.setImageResource(R.drawable.iv_col_red);
                        collectVideo();
                    }
                }
            }
        }));
        ivCollect.setOnClickListener(new BaseOnClickListener(27, 3, this, new BaseInterface() {
            @Override
            public void onClick(int type) {
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    startActivity(new Intent(PlaylistDetailActivity.this, LoginFirstActivity.class));
                } else {
                    if (is_collection == 1) {
                        is_collection = 0;
                        ivSetting.setImageResource(R.drawable.iv_col_black);
                        ivCollect.setImageResource(R.drawable.iv_col_black);
                        unCollectVideo();
                    } else {
                        is_collection = 1;
                        ivSetting.setImageResource(R.drawable.iv_col_red);
                        ivCollect.setImageResource(R.drawable.iv_col_red);
                        collectVideo();
                    }
                }
            }
        }));
    }

    /**
     * ButterKnife routes only iv_share here; Tracker.onClick records the tap before the share
     * sheet opens.
     */
    @OnClick({R.id.iv_share})
    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        if (view.getId() == R.id.iv_share) {
            showBottomShare();
        }
    }

    /**
     * Builds a new bottom-sheet dialog every time it is called and stores it in bottomDialog. Each
     * platform button calls getLinkUrl with share type "1" and its own platform code, so the share
     * link comes from the server before anything is shared.
     */
    private void showBottomShare() {
        //底部dialog
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_share_final, null);

        TextView tvWechat = contentView.findViewById(R.id.tv_share_wechat);
        TextView tvF = contentView.findViewById(R.id.tv_share_moment);
        TextView tvWebo = contentView.findViewById(R.id.tv_share_webo);
        TextView tvQQ = contentView.findViewById(R.id.tv_share_qq);
        TextView tvQZ = contentView.findViewById(R.id.tv_share_qqZ);
        TextView tvTip = contentView.findViewById(R.id.tv_share_tip);
        tvTip.setText("- 话题播单分享到 -");

        // WeChat chat and Moments both stop with a snackbar when WeChat is not installed; the
        // Weibo and QQ buttons do no such check.
        tvWechat.setOnClickListener(v -> {
            if (!api.isWXAppInstalled()) {
                SnackBarUtils.showSuccess(this, R.string.no_wechat);
                return;
            }
            getLinkUrl("1", "1");
        });
        tvF.setOnClickListener(v -> {
            if (!api.isWXAppInstalled()) {
                SnackBarUtils.showSuccess(this, R.string.no_wechat);
                return;
            }
            getLinkUrl("1", "2");
        });
        tvWebo.setOnClickListener(v -> {
            getLinkUrl("1", "3");
        });
        tvQQ.setOnClickListener(v -> {
            getLinkUrl("1", "4");
        });
        tvQZ.setOnClickListener(v -> {
            getLinkUrl("1", "5");
        });

        bottomDialog.setOnDismissListener(dialog -> {

        });
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Sets the sheet's content to the full screen width in pixels so the bottom-anchored
        // window spans the display.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    //获取分享的链接
    private void getLinkUrl(String share_type, String platform) {
        // Requests the share URL for this playlist, sending playlist_type as text (so "0" if the
        // detail has not loaded yet), the share type, the user id and the platform code. On state
        // 0 it hands the URL and a title built from cn_topic_name to the matching ShareUtils
        // method; any other state or a failure shares nothing and shows nothing.
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.getPlaylistShareTopicUrl(playlist_id, playlist_type + "", share_type, PublicResource.getInstance().getUserId(), platform), new HttpCallBack<ShareBean>(this) {

            @Override
            protected void onSuccess(BaseResult<ShareBean> baseResult) {
                // Returns when the activity was destroyed while the request was in flight, so no
                // share is started for a closed screen.
                if (PlaylistDetailActivity.this == null || PlaylistDetailActivity.this.isDestroyed()) {
                    return;
                }
                if (baseResult.getState() == 0) {
                    // Built before branching so every platform gets the same title; a null
                    // cn_topic_name leaves nothing after the '#'.
                    String first_title = "我敢打赌！这个口语话题你说不过30秒 # " + (cn_topic_name == null ? "" : cn_topic_name);
                    if (share_type.equals("1")) {
                        if (platform.equals("1")) {//1微信 2朋友圈 3微博 4QQ 5QQ空间
                            // WeChat chat and Moments shares run on a new background thread, while
                            // the Weibo and QQ branches run on the callback's own thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    shareUtils.shareToWechat(baseResult.getData().getShare_url(), "playlist_topic",
                                            first_title, "母语环境练口语。");
                                }
                            }).start();
                        } else if (platform.equals("2")) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    shareUtils.shareToMonent(baseResult.getData().getShare_url(), "playlist_topic",
                                            first_title, "母语环境练口语。");
                                }
                            }).start();
                        } else if (platform.equals("3")) {
                            shareUtils.shareToWeibo(baseResult.getData().getShare_url(), "playlist_topic",
                                    first_title, "母语环境练口语。");
                        } else if (platform.equals("4")) {
                            // QQ and Qzone also take an image, built as Config.DOWNLOAD_BASE_URL
                            // plus the response's relative share_img path; only a completed share
                            // shows a snackbar.
                            shareUtils.shareToQQ(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + baseResult.getData().getShare_img(), first_title, "母语环境练口语。", new BaseUiListener() {
                                @Override
                                protected void doComplete(JSONObject response) {
                                    super.doComplete(response);
                                    SnackBarUtils.showSuccess(getApplicationContext(), R.string.share_success);
                                }

                                @Override
                                protected void error() {
                                    super.error();
                                }

                                @Override
                                protected void cancel() {
                                    super.cancel();
                                }
                            });
                        } else if (platform.equals("5")) {

                            shareUtils.shareToQQZ(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + baseResult.getData().getShare_img(), first_title, "母语环境练口语。", new BaseUiListener() {
                                @Override
                                protected void doComplete(JSONObject response) {
                                    super.doComplete(response);
                                    SnackBarUtils.showSuccess(getApplicationContext(), R.string.share_success);
                                }

                                @Override
                                protected void error() {
                                    super.error();
                                }

                                @Override
                                protected void cancel() {
                                    super.cancel();
                                }
                            });
                        }
                    }
                }
            }

            // Failures are dropped silently, so a tapped share button just does nothing.
            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult<ShareBean> baseResult) {

            }
        });
    }

    /**
     * Returns the text between startStr and endStr, with both parts used as regular expressions,
     * not literal text. Example: cutString("<b>hi</b>", "<b>", "</b>") gives "hi"; because (.*) is
     * greedy, "<b>a</b><b>c</b>" gives "a</b><b>c". Null, empty or non-matching input is returned
     * unchanged.
     */
    public static String cutString(String rawString, String startStr, String endStr) {
        String result = rawString;
        if (result != null && !result.isEmpty()) {
            String regex = startStr + "(.*)" + endStr;
            Matcher matcher = Pattern.compile(regex).matcher(result);
            // "." does not match line breaks, so a multi-line input can match more than once; the
            // loop keeps only the last match's group.
            while (matcher.find()) {
                result = matcher.group(1);
            }
        }
        return result;
    }

    // 取消收藏
    private void unCollectVideo() {
        // Cancels the collection by its stored record id. If playlist_collection_id has not been
        // set by checkVideoCollected or collectVideo yet, the stored value (null or "") is sent as
        // is.
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.userCancelCollectionInfo(playlist_collection_id, "5"), new HttpCallBack(this) {

            @Override
            protected void onSuccess(BaseResult baseResult) {
                if (baseResult.getState() == 0) {
                    playlist_collection_id = "";
                    // Tells other screens through EventBus that this playlist's collect state
                    // changed; the second message carries a ColllectBusBean with state 0 and an
                    // empty collection id.
                    EventBus.getDefault().post(new BusMessage(62, playlist_id));
                    EventBus.getDefault().post(new BusMessage(102, new ColllectBusBean(1, playlist_id, 0, "")));
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult baseResult) {
                is_collection = 1;
                ivSetting.setImageResource(R.drawable.iv_col_red);
                ivCollect.setImageResource(R.drawable.iv_col_red);
            }
        });
    }

    // 收藏播单
    private void collectVideo() {
        // Creates the collection with the playlist id in two argument positions and the topic name
        // as the label; on success it keeps the returned collection id so a later unCollectVideo
        // can cancel it.
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.createUserCollection(PublicResource.getInstance().getUserId(), playlist_id, "5", "", playlist_id, cn_topic_name), new HttpCallBack<CombosBean>(this) {

            @Override
            protected void onSuccess(BaseResult<CombosBean> baseResult) {
                if (baseResult.getState() == 0) {
                    SnackBarUtils.showSuccess(PlaylistDetailActivity.this, R.string.collect_success);
                    playlist_collection_id = baseResult.getData().getCollection_id();
                    EventBus.getDefault().post(new BusMessage(62, playlist_id));
                    // Posts the same two bus messages as unCollectVideo, but with state 1 and the
                    // new collection id, so listeners can update without another request.
                    EventBus.getDefault().post(new BusMessage(102, new ColllectBusBean(1, playlist_id, 1, baseResult.getData().getCollection_id())));
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult<CombosBean> baseResult) {
                is_collection = 0;
                ivSetting.setImageResource(R.drawable.iv_col_black);
                ivCollect.setImageResource(R.drawable.iv_col_black);
            }
        });
    }

    //获取播单的详情
    private void getPlayListDetail() {
        // Loads the playlist and, on state 0, fills the header, stores the fields that sharing,
        // collecting and recording read, and builds the pager. A failure only logs the message, so
        // the header stays empty and the pager gets no pages.
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.getPlaylistInfo(playlist_id), new HttpCallBack<PlayListDetailBean>(this) {
            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult<PlayListDetailBean> baseResult) {
                Logs.e("onFailure:" + t.getMessage());
            }

            @Override
            protected void onSuccess(BaseResult<PlayListDetailBean> baseResult) {
                if (baseResult.getState() == 0) {
                    PlayListDetailBean playListDetailDataBean = baseResult.getData();
                    isCreateUser = baseResult.getData().getIs_create_user();
                    tvTitle.setText(playListDetailDataBean.getCn_name());
                    cn_name = playListDetailDataBean.getCn_name();

                    // Zero counts hide their labels; non-zero ones go through
                    // DateUtil.getLikeNewNum before the suffix is added, and the join label
                    // carries its own leading separator.
                    if (playListDetailDataBean.getClick_num() == 0) {
                        tvPlayAllTimes.setVisibility(View.GONE);
                    } else {
                        tvPlayAllTimes.setVisibility(View.VISIBLE);
                        tvPlayAllTimes.setText(DateUtil.getLikeNewNum(playListDetailDataBean.getClick_num()) + "次播放");
                    }

                    if (playListDetailDataBean.getJoin_user_count() == 0) {
                        tvJoinAllTimes.setVisibility(View.GONE);
                    } else {
                        tvJoinAllTimes.setVisibility(View.VISIBLE);
                        tvJoinAllTimes.setText("  ·  " + DateUtil.getLikeNewNum(playListDetailDataBean.getJoin_user_count()) + "人参与");
                    }

                    GlideUtil.displayImg(PlaylistDetailActivity.this, ivBackMine, Config.DOWNLOAD_BASE_URL + playListDetailDataBean.getPlaylist_image());

                    tvTopName.setText(playListDetailDataBean.getCn_name());
                    // Set before setFragmentData so the works fragment and camera flow receive the
                    // loaded type rather than the default 0.
                    playlist_type = playListDetailDataBean.getPlaylist_type();
                    cn_topic_name = playListDetailDataBean.getCn_topic_name();

                    if (playListDetailDataBean.getPlaylist_desc() != null && !playListDetailDataBean.getPlaylist_desc().isEmpty()) {
                        tvPlayListDesc.setVisibility(View.VISIBLE);
                        tvPlayListDesc.setText(playListDetailDataBean.getPlaylist_desc());
                    } else {
                        tvPlayListDesc.setVisibility(View.GONE);
                    }

                    // Only type 2 shows the collect controls and queries collect state; other
                    // types hide both icons for good, because the scroll listener reveals
                    // ivSetting only when playlist_type is 2.
                    if (playListDetailDataBean.getPlaylist_type() == 2) {
                        ivSetting.setVisibility(View.VISIBLE);

                        checkVideoCollected(playlist_id);
                    } else {
                        ivSetting.setVisibility(View.GONE);
                        ivCollect.setVisibility(View.GONE);
                    }
                    setFragmentData(playListDetailDataBean);
                    // Runs after setFragmentData because setCurrentItem(1) needs the adapter and
                    // both pages to be in place already; the creator view also hides the topic
                    // header card.
                    if (isCreateUser == 1) {//自己创建的播单直接跳到第二页
                        vp.setCurrentItem(1);
                        ll_topic_playlist_top.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    /**
     * Styles the tabs for page 0 and switches the toolbar look with the header's collapse offset.
     * Example: with a scroll range of 400, offset 0 is expanded (transparent bar, white back
     * arrow, no title), -400 is collapsed (white bar, black arrow, title shown), and -200 falls in
     * the middle branch and looks like the expanded state.
     */
    private void initView() {
        setView(0);
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                if (verticalOffset == 0) {
                    toolbar.setBackgroundColor(getResources().getColor(R.color.trans));
                    ivBack.setImageResource(R.drawable.white_back);
                    ivSetting.setVisibility(View.GONE);
                    tvTopName.setVisibility(View.GONE);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                    ivBack.setImageResource(R.drawable.black_back);
                    tvTopName.setVisibility(View.VISIBLE);
                    if (playlist_type == 2) {
                        ivSetting.setVisibility(View.VISIBLE);
                    }
                } else {
                    toolbar.setBackgroundColor(getResources().getColor(R.color.trans));
                    ivBack.setImageResource(R.drawable.white_back);
                    tvTopName.setVisibility(View.GONE);
                    ivSetting.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Adds exactly two pages to fragments, the works list at index 0 and the exercise delegate at
     * index 1, then attaches the adapter and tab syncing. It also binds the camera, practice and
     * recommend buttons, whose listeners hold on to the loaded bean. Calling it more than once
     * would keep adding pages to the same list.
     */
    private void setFragmentData(PlayListDetailBean playListDetailDataBean) {
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                // Passes the "entrance" intent extra to the works fragment, with 6 as the value
                // when the extra is missing.
                fragments.add(ContributorWorksFragment.getInstance(PublicResource.getInstance().getUserId(), 3, 0,
                        playlist_id, cn_name, playlist_type, getIntent().getIntExtra("entrance", 6)));
            } else {
                // The exercise page gets the playlist id in lower case along with the topic name.
                fragments.add(PageDelegate.DelegateFragment.newInstance(new ExerciseDelegate(playlist_id.toLowerCase(), cn_topic_name)));
            }
        }
        // With only two pages, a limit of 1 keeps both fragments loaded whichever page is shown.
        vp.setOffscreenPageLimit(1);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Recording needs a logged-in user: without one it opens login with "can_close" set and
        // returns; otherwise the permission check runs callCamera with the loaded bean.
        ivCamera.setOnClickListener(new BaseOnClickListener(28, 3, this, new BaseInterface() {
            @Override
            public void onClick(int type) {
                //录制视频

                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    startActivity(new Intent(PlaylistDetailActivity.this, LoginFirstActivity.class).putExtra("can_close", true));
                    return;
                }

                PlaylistDetailActivityPermissionsDispatcher.callCameraWithPermissionCheck(PlaylistDetailActivity.this, playListDetailDataBean);

            }
        }));
        //新手引导
        if (!PublicResource.getInstance().getUserNewGuidePractice() && isCreateUser != 1) {
            // Shown only once per user, and never for a creator's playlist; showGuide runs 500 ms
            // after the pager is set up, not right away.
            tvPractice.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showGuide();
                }
            }, 500);
        }
        // The two header tabs just move the pager; the page-change listener then calls setView to
        // restyle them.
        tvPractice.setOnClickListener(new BaseOnClickListener(53, 3, this, new BaseInterface() {
            @Override
            public void onClick(int type) {
                vp.setCurrentItem(1);
            }
        }));
        tvRecommend.setOnClickListener(new BaseOnClickListener(54, 3, this, new BaseInterface() {
            @Override
            public void onClick(int type) {
                vp.setCurrentItem(0);
            }
        }));
    }

    /**
     * Runs only once storage, camera and audio permissions are granted. It prepares the app's file
     * paths, puts the playlist context into the CameraNeedData singleton and opens
     * ShortHomeActivity. Any exception from these steps is printed and no recording screen is
     * opened.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void callCamera(PlayListDetailBean playListDetailDataBean) {
        FileUtil.CreatePath(getApplicationContext());

        try {
            boolean singleExerciseInfoBean = false;
            // Type 2 maps to mode 1 and any other type to 2; user level is divided by 10 and sent
            // as text, so level 35 becomes "3.5"; the topic falls back to the playlist name when
            // cn_topic_name is null.
            CameraNeedData.getInstance().setData(null, playListDetailDataBean.getPlaylist_type() == 2 ? 1 : 2, playListDetailDataBean.getCn_name(), 0, "",
                    "", "", "",
                    singleExerciseInfoBean, "" + playListDetailDataBean.getPlaylist_type(), String.valueOf(PublicResource.getInstance().getUserLevel() / 10.0f), playlist_id,
                    "", "", 2, "",
                    cn_topic_name == null ? playListDetailDataBean.getCn_name() : cn_topic_name,
                    0L, cn_name);
            startActivity(new Intent(this, ShortHomeActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when one of the camera permissions has been denied with "never ask again"; choosing
     * the dialog's action opens this app's system settings page so the user can grant it there.
     */
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void showNeverAskForCamera() {
        new PermissionDialog(this, 6, new PermissionInterface() {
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
        }).show();
    }

    /**
     * Passes the result on to the PermissionsDispatcher helper, which then calls callCamera or the
     * never-ask handler.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PlaylistDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Points a dimmed highlight at the practice tab using PlaylistGuide's layout, and dismisses
     * itself on touch.
     */
    private void showGuide() {
        // Stores the flag before showing, so the guide will not come back even if this showing is
        // cut short.
        PublicResource.getInstance().setUserNewGuidePractice(true);
        final GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(tvPractice)
                .setHighTargetGraphStyle(0)
                .setAlpha(170)
                .setHighTargetCorner(15)
                .setOverlayTarget(false)
                .setAutoDismiss(true)
                .setOutsideTouchable(false);

        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
            }
        });
        builder.addComponent(new PlaylistGuide());
        final Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(this);
    }

    /**
     * Serves pages straight from the shared fragments list; its count is 0 until setFragmentData
     * fills the list.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {

            return fragments.size();
        }
    }

    /**
     * Page 0 selects and styles the recommend tab; any other position selects the practice tab,
     * keeping exactly one tab highlighted.
     */
    private void setView(int position) {
        if (position == 0) {
            tvRecommend.setSelected(true);
            tvPractice.setSelected(false);
            tvPractice.setTextAppearance(this, R.style.TabLayoutTextStyleNormal);
            tvRecommend.setTextAppearance(this, R.style.TabLayoutTextStyle);
        } else {
            tvRecommend.setSelected(false);
            tvPractice.setSelected(true);
            tvPractice.setTextAppearance(this, R.style.TabLayoutTextStyle);
            tvRecommend.setTextAppearance(this, R.style.TabLayoutTextStyleNormal);
        }
    }
}
