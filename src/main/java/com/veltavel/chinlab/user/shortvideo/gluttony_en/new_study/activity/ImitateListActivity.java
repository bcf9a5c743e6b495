/*
 * Shows the list of learner imitation videos for one source video and lets the user like them,
 * open them, share or download the source video, or start recording an imitation. The source video
 * arrives as the "data" Intent extra and is kept in resultBean, which the ViewModel, the header,
 * the share dialog, the download and the camera hand-off all read. getData fetches pages from the
 * server into the shared lists field and the adapter, with page going back to 1 on pull-to-refresh
 * or bus message 57 and going up by one on load-more. The share dialog asks getLinkUrl for a
 * server link before handing it to the platform helpers in ShareUtils. Camera and download first
 * pass through runtime permission checks, which land in the permission-annotated methods.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ActivityImitateLayoutBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ShareUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.VideoDownloadUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.PermissionDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.ImitateAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PermissionInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.ImitateViewModel;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.MyLoadMoreView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ActionParamsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.DataHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ShareBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.UserActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BaseUiListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.DownloadInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.MyVideoListClick;
import com.google.android.material.appbar.AppBarLayout;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

/**
 * Runtime permissions are handled through PermissionsDispatcher annotations. The activity is its
 * own load-more listener for the grid, its own item-click listener for the adapter, and its own
 * callback for Weibo share results.
 */
@RuntimePermissions
public class ImitateListActivity extends BaseActivity implements SwipeRecyclerView.LoadMoreListener, MyVideoListClick, WbShareCallback {
    /**
     * Data binding for the layout. It is set in onCreate and used by every callback to reach
     * views.
     */
    private ActivityImitateLayoutBinding binding;
    private ImitateViewModel imitateViewModel;
    /**
     * The source video being imitated, read from the Intent. Nearly every method dereferences it
     * without a null check; showBottomShare is the only one that guards against null.
     */
    private VideoDetailBean.ResultBean resultBean;
    /**
     * page is the 1-based page that the next getData call requests. nowType is handed to
     * PermissionDialog and is set to 1 just before the download permission check.
     */
    private int page = 1, nowType;
    /**
     * True when the last page returned at least 12 items, which tells the list another page may
     * exist.
     */
    private boolean can_loadMore;
    /**
     * Every item loaded across all pages, in display order. Positions from the adapter and from
     * bus messages are indexes into this list, and it is handed whole to LearnerWorksActivity.
     */
    private List<UserVideoMsgBean> lists = new ArrayList<>();
    private ImitateAdapter imitateAdapter;
    private Tencent mTencent;
    private WbShareHandler shareHandler;
    private ShareUtils shareUtils;
    private IWXAPI api;
    private AuthInfo authInfo;
    /**
     * Sent to the share and download calls as "1" when true and "2" when false. It follows the
     * dialog checkbox and starts as true.
     */
    private boolean add_sub = true;
    /**
     * Page tag recorded in every user-action log entry made from the share dialog.
     */
    private String video_page = "ImitateListActivity";

    /**
     * A new dialog is built on each showBottomShare call. getLinkUrl and startDownLoad dismiss it
     * later, so those paths assume the dialog was opened first.
     */
    private Dialog bottomDialog;

    /**
     * Wires up the binding, the ViewModel, the share SDKs, the grid, the header collapse effect
     * and the click handlers, then starts the first page load once the swipe layout is posted.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityImitateLayoutBinding) DataBindingUtil.setContentView(ImitateListActivity.this, R.layout.activity_imitate_layout);
        // AndroidViewModelFactory lets the ViewModel receive the Application. The ViewModel is
        // scoped to this activity, so it survives configuration changes.
        imitateViewModel = new ViewModelProvider(ImitateListActivity.this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(ImitateViewModel.class);
        // Read before anything else, because setVideoData, getData and all the click handlers use
        // it.
        resultBean = (VideoDetailBean.ResultBean) getIntent().getSerializableExtra("data");
        imitateViewModel.setVideoData(resultBean);
        binding.setData(imitateViewModel);
        binding.setLifecycleOwner(ImitateListActivity.this);
        // immersionBar comes from BaseActivity. The layout draws under the status bar, and the
        // status bar icons are dark.
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();
        // The QQ, Weibo and WeChat clients are created and registered here, before ShareUtils is
        // built, because ShareUtils takes all three of them.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        authInfo = new AuthInfo(getApplicationContext(), "YOUR_WEIBO_APP_KEY", "https://share.example/landing.html", "all");
        WbSdk.install(getApplicationContext(), authInfo);
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
        shareHandler.setProgressColor(0xFFFFCC00);
        api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        shareUtils = new ShareUtils(ImitateListActivity.this, api, mTencent, shareHandler);
        // Two-column vertical staggered grid.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Items are not moved between spans to fill gaps after a scroll or update.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recyclerView.setLayoutManager(layoutManager);
        MyLoadMoreView loadMoreView = new MyLoadMoreView(this);
        // 添加脚布局。
        binding.recyclerView.addFooterView(loadMoreView);
        // 设置加载更多监听。
        binding.recyclerView.setLoadMoreView(loadMoreView);
        // The activity's onLoadMore runs when the footer is reached, but only while the last
        // loadMoreFinish call reported that more data exists.
        binding.recyclerView.setLoadMoreListener(this);
        // With no item animator, single-item updates from setDataChange redraw in place without a
        // change animation.
        binding.recyclerView.setItemAnimator(null);
        // The title is cleared before the toolbar becomes the action bar, so no app name appears
        // over the custom header.
        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });
        binding.llUser.setOnClickListener(v -> {
            // Opens the uploader's profile screen for the source video.
            startActivity(new Intent(ImitateListActivity.this, MineActivity.class).putExtra("user_id", resultBean.getUser_id()));
        });
        binding.ivVideoBack.setOnClickListener(v -> {
            // Plays the source video.
            startActivity(new Intent(ImitateListActivity.this, PlayerNewActivity.class).putExtra("data", resultBean));
        });
        // Fades the header content (csl) as the app bar collapses and hides it from two thirds of
        // the range onward. For example, with a total range of 300 it is fully visible at offset 0
        // and gone once |offset| ≥ 200.
        binding.appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    binding.csl.setVisibility(View.VISIBLE);
                } else if (Math.abs(verticalOffset) >= (appBarLayout.getTotalScrollRange() * 2 / 3)) {
                    //折叠
                    binding.csl.setVisibility(View.GONE);
                } else {
                    binding.csl.setVisibility(View.VISIBLE);
                    // The fade runs 1.5 times faster than the scroll. With range 300 and offset
                    // -100, alpha = 1 - 150/300 = 0.5; at |offset| 199 it is about 0.005, just
                    // before the hide branch takes over.
                    float alpha = 1 - (Math.abs(verticalOffset) * 1.5f) / appBarLayout.getTotalScrollRange();
                    Logs.e("alpha:" + alpha);
                    binding.csl.setAlpha(alpha);
                }
            }
        });
        binding.swipe.setColorSchemeColors(getResources().getColor(R.color.e54525));
        // Posting defers the first load until the swipe layout is attached, so the refresh spinner
        // shows while page 1 loads.
        binding.swipe.post(() -> {
            binding.swipe.setRefreshing(true);
            getData();
        });
        binding.swipe.setOnRefreshListener(() -> {
            binding.swipe.setRefreshing(true);
            // Going back to page 1 makes getData clear lists and makes setAdapter call setRefresh
            // instead of setMore.
            page = 1;
            getData();
        });
        binding.ivShare.setOnClickListener(view -> {
            // An empty user id means the user is not logged in. The login screen opens instead of
            // the share dialog.
            if (PublicResource.getInstance().getUserId().isEmpty()) {
                startActivity(new Intent(getApplicationContext(), LoginFirstActivity.class));
                return;
            }
            showBottomShare();
        });
        binding.ivCamera.setOnClickListener(view -> {
            if (PublicResource.getInstance().getUserId().isEmpty()) {
                startActivity(new Intent(getApplicationContext(), LoginFirstActivity.class));
                return;
            }
            // The dispatcher checks storage, camera and microphone permissions. callCamera runs
            // only when all three are granted; a permanent denial goes to showNeverAskForCamera.
            ImitateListActivityPermissionsDispatcher.callCameraWithPermissionCheck(ImitateListActivity.this, resultBean);
        });

    }

    /**
     * Requests one page of imitation videos for the current user, source video and page. The
     * response fills lists and the adapter, updates the total count shown through the ViewModel,
     * and reports to the grid whether more can load. The page field is read once, when the
     * request is sent, and the response is handled as that page.
     */
    private void getData() {
        final int requestPage = page;
        RetrofitClient.getInstance(ImitateListActivity.this).HttpPost(RetrofitClient.apiService.getImitateVideo(PublicResource.getInstance().getUserId(), resultBean.getVideo_id(), String.valueOf(requestPage)), new HttpCallBack<UserVideoMsgListBean>(this) {
            @Override
            protected void onSuccess(BaseResult<UserVideoMsgListBean> baseResult) {
                binding.swipe.setRefreshing(false);
                // A state of 0 is treated as success; any other state goes to the no-data handling
                // below.
                if (baseResult.getState() == 0) {
                    List<UserVideoMsgBean> videos = baseResult.getData().getResult();
                    // The server total is copied into resultBean and pushed back into the
                    // ViewModel, so the bound header shows the new count.
                    resultBean.setVideoTotalNum(baseResult.getData().getVideoTotalNum());
                    imitateViewModel.setVideoData(resultBean);
                    // On page 1, old items are dropped and the empty state is set from this batch
                    // alone. Later pages never change the empty flag.
                    if (requestPage == 1) {
                        lists.clear();
                        if (videos.size() == 0) {
                            imitateViewModel.setNo_data(true);
                        } else {
                            imitateViewModel.setNo_data(false);
                        }
                    }
                    // A batch with fewer than 12 items is taken as the last page. For example, 12
                    // items keep load-more on, while 7 turn it off.
                    if (videos.size() >= 12) {
                        can_loadMore = true;
                    } else {
                        can_loadMore = false;
                    }
                    lists.addAll(videos);
                    // For SwipeRecyclerView, the first flag marks the data as empty and the second
                    // says whether more can be loaded.
                    binding.recyclerView.loadMoreFinish(false, can_loadMore);
                    // Only the new batch goes to the adapter, not the whole lists.
                    setAdapter(videos, requestPage);
                } else {
                    // On a non-zero state, items already shown stay and load-more stops. With
                    // nothing loaded, the empty state appears instead.
                    if (lists.size() > 0) {
                        binding.recyclerView.loadMoreFinish(false, false);
                    } else {
                        imitateViewModel.setNo_data(true);
                        binding.recyclerView.loadMoreFinish(true, false);
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult<UserVideoMsgListBean> baseResult) {
                binding.swipe.setRefreshing(false);
                // A network or parse failure leaves the current items and just ends loading. A
                // failed later page steps page back, so it is asked for again.
                if (requestPage > 1 && page == requestPage) {
                    page--;
                }
                if (lists.size() > 0) {
                    binding.recyclerView.loadMoreFinish(false, false);
                } else {
                    binding.recyclerView.loadMoreFinish(true, false);
                }

            }
        });
    }

    /**
     * The parameter shadows the lists field and holds only the latest batch. The first batch
     * creates the adapter with this activity as its click listener. After that, a batch requested
     * as page 1 replaces the adapter data and later pages append to it.
     */
    private void setAdapter(List<UserVideoMsgBean> lists, int requestPage) {
        if (imitateAdapter == null) {
            imitateAdapter = new ImitateAdapter(ImitateListActivity.this, lists, ImitateListActivity.this);
            binding.recyclerView.setAdapter(imitateAdapter);
        } else {
            if (requestPage == 1) {
                imitateAdapter.setRefresh(lists);
            } else {
                imitateAdapter.setMore(lists);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // The page number goes up before the request, so getData asks for the next page and
        // setAdapter appends to the list.
        page++;
        getData();
    }

    @Override
    public void onClickPosition(int position) {
        // Bus message 14 is posted before the next screen opens.
        EventBus.getDefault().post(new BusMessage(14, ""));
        // The full list is passed through the DataHolder singleton rather than the Intent. The
        // cast holds because lists is always an ArrayList.
        DataHolder.getInstance().setData((ArrayList<UserVideoMsgBean>) lists);
        Intent intent = new Intent(ImitateListActivity.this, LearnerWorksActivity.class);
        Bundle bundle1 = new Bundle();
        bundle1.putString("userId", PublicResource.getInstance().getUserId());
        // The current page count and the tapped index let LearnerWorksActivity open at the same
        // item and carry on paging from here.
        bundle1.putInt("videoListPageCount", page);
        bundle1.putInt("nowVideoIndex", position);
        bundle1.putString("contributor_video_id", resultBean.getVideo_id());
        bundle1.putInt("type", 5);
        // Records action 34 with value 3 through UserActionPost. The bundle marks the launch as
        // type 5 from page 3.
        UserActionPost.getInstance(this).sendPost(34, 3);
        bundle1.putInt("from_page", 3);
        intent.putExtras(bundle1);
        startActivity(intent);
    }


    @Override
    public void onClickLike(boolean isLike, UserVideoMsgBean bean, int position) {
        // The adapter's updated bean is stored first, so lists matches the screen before the
        // server call. The server result is ignored, and nothing is undone if the call fails.
        lists.set(position, bean);
        commentPickStepOn(bean.getVideo_id(), PublicResource.getInstance().getUserId(), isLike ? "1" : "3");
    }

    /**
     * Sends the like state for a learner video, with action "1" for like and "3" for unlike as
     * chosen in onClickLike. Both callbacks are empty, so the outcome is never shown to the user.
     */
    private void commentPickStepOn(String userVideId, String userId, String action_id) {
        RetrofitClient.getInstance(ImitateListActivity.this).HttpPost(RetrofitClient.apiService.learnPickVideo(userId, userVideId, action_id), new HttpCallBack<VideoListBean>(this) {
            @Override
            protected void onSuccess(BaseResult<VideoListBean> baseResult) {
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult baseResult) {
            }
        });
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage msg) {
        if (msg.getId() == 63) {
            UserVideoMsgBean picks = (UserVideoMsgBean) msg.getMsg();
            if (lists.size() > 0) {
                // The match uses UserVideoMsgBean's equals. An item that isn't found (index -1) is
                // ignored.
                int index = lists.indexOf(picks);
                if (index != -1) {
                    lists.set(index, picks);
                    // When lists is not empty, setAdapter has already run after addAll, so
                    // imitateAdapter is not null here.
                    imitateAdapter.setDataChange(picks, index);
                }
            }
        } else if (msg.getId() == 64) {
            UserVideoMsgBean picks = (UserVideoMsgBean) msg.getMsg();
            if (lists.size() > 0) {
                int index = lists.indexOf(picks);
                if (index != -1) {
                    lists.set(index, picks);
                    imitateAdapter.setDataChange(picks, index);
                }
            }
        } else if (msg.getId() == 57) {
            page = 1;
            getData();
        }
    }


    /**
     * Builds and shows the bottom share sheet for the source video. Each option logs a user
     * action, then either requests a share link through getLinkUrl, starts a download behind a
     * permission check, or opens a report screen. Nothing happens if resultBean is null.
     */
    private void showBottomShare() {
        if (resultBean == null) {
            return;
        }
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_share_home, null);
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        TextView tv_share_wechat = contentView.findViewById(R.id.tv_share_wechat);
        TextView tv_share_monent = contentView.findViewById(R.id.tv_share_moment);
        TextView tv_share_webo = contentView.findViewById(R.id.tv_share_webo);
        CheckBox checkbox = contentView.findViewById(R.id.checkbox);
        // The box is checked before its listener is attached, so this does not fire the listener;
        // add_sub is reset here to match the checked box.
        checkbox.setChecked(true);
        add_sub = true;
        TextView tv_share_qq = contentView.findViewById(R.id.tv_share_qq);
        TextView tv_share_qqZ = contentView.findViewById(R.id.tv_share_qqZ);
        TextView tv_share_download = contentView.findViewById(R.id.tv_share_download);
        TextView tv_share_line = contentView.findViewById(R.id.tv_share_line);
        TextView tv_share_wrong = contentView.findViewById(R.id.tv_share_wrong);
        TextView tv_share_report = contentView.findViewById(R.id.tv_share_report);
        TextView tv_share_no = contentView.findViewById(R.id.tv_share_no);
        // When sub_text_post is 1 the subtitle report has already been sent. The alternate icon is
        // shown, and the click below does nothing.
        if (resultBean.getSub_text_post() != 1) {
            Drawable drawable_cos = getResources().getDrawable(R.drawable.icon_sub_wrong);
            drawable_cos.setBounds(0, 0, drawable_cos.getMinimumWidth(), drawable_cos.getMinimumHeight());
            tv_share_wrong.setCompoundDrawables(null, drawable_cos, null, null);
        } else {
            Drawable drawable_deta = getResources().getDrawable(R.drawable.share_icon_11);
            drawable_deta.setBounds(0, 0, drawable_deta.getMinimumWidth(), drawable_deta.getMinimumHeight());
            tv_share_wrong.setCompoundDrawables(null, drawable_deta, null, null);
        }
        tv_share_wrong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (resultBean.getSub_text_post() != 1) {
                    // Request code 321 comes back to onActivityResult, where result 4321 sets
                    // sub_text_post to 1 so the report can't be sent twice.
                    startActivityForResult(new Intent(ImitateListActivity.this, ReportSubActivity.class).putExtra("video_id", resultBean.getVideo_id()).putExtra("data", resultBean.getSrt_results()), 321);
                    bottomDialog.dismiss();
                }
            }
        });
        tv_share_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                bottomDialog.dismiss();
                // Each user-action log is wrapped in try/catch so a logging error can't block the
                // dialog action that follows. This entry uses action id 34.
                try {
                    UserActionBean bean = new UserActionBean();
                    ActionParamsBean paramsBean = new ActionParamsBean();
                    paramsBean.setVideo_page(video_page);
                    paramsBean.setVideo_id(resultBean.getVideo_id());
                    bean.setParam(GsonUtils.getInstance().toJson(paramsBean));
                    bean.setAction_id("34");
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The sheet is already dismissed before the request is sent.
                postNoInterest();
            }
        });
        tv_share_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                bottomDialog.dismiss();
                try {
                    UserActionBean bean = new UserActionBean();
                    ActionParamsBean paramsBean = new ActionParamsBean();
                    paramsBean.setVideo_page(video_page);
                    paramsBean.setVideo_id(resultBean.getVideo_id());
                    bean.setParam(GsonUtils.getInstance().toJson(paramsBean));
                    // Action id 35. The report screen opens with request code 5555, which
                    // onActivityResult does not handle apart from forwarding to the share SDKs.
                    bean.setAction_id("35");
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String video_name = resultBean.getVideo_name();
                String userId = resultBean.getUser_id();
                String videoId = resultBean.getVideo_id();
                startActivityForResult(new Intent(ImitateListActivity.this, ReportListNewActivity.class).putExtra("impeach_id", userId).putExtra("im_video_name", video_name).putExtra("im_video_id", videoId), 5555);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                bottomDialog.dismiss();
                try {
                    UserActionBean bean = new UserActionBean();
                    ActionParamsBean paramsBean = new ActionParamsBean();
                    paramsBean.setVideo_id(resultBean.getVideo_id());
                    paramsBean.setVideo_page(video_page);
                    bean.setParam(GsonUtils.getInstance().toJson(paramsBean));
                    // Closing the sheet only logs action 18.
                    bean.setAction_id("18");
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        // Asks for a share link with platform "6", which getLinkUrl copies to the clipboard. A
        // second listener set on this same view further down replaces this one.
        tv_share_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                getLinkUrl(resultBean, "1", "6");
                bottomDialog.dismiss();
            }
        });
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Tracker.onCheckedChanged(compoundButton, b);
                // Stores the choice for the next share or download call and logs action 26 when
                // checked or 25 when unchecked.
                if (b) {
                    add_sub = true;
                } else {
                    add_sub = false;
                }
                try {
                    UserActionBean bean = new UserActionBean();
                    ActionParamsBean paramsBean = new ActionParamsBean();
                    paramsBean.setVideo_id(resultBean.getVideo_id());
                    paramsBean.setVideo_page(video_page);
                    bean.setParam(GsonUtils.getInstance().toJson(paramsBean));
                    if (b) {
                        bean.setAction_id("26");
                    } else {
                        bean.setAction_id("25");
                    }
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tv_share_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                try {
                    UserActionBean bean = new UserActionBean();
                    ActionParamsBean paramsBean = new ActionParamsBean();
                    paramsBean.setVideo_id(resultBean.getVideo_id());
                    paramsBean.setVideo_page(video_page);
                    bean.setParam(GsonUtils.getInstance().toJson(paramsBean));
                    bean.setAction_id("19");
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Without WeChat installed, a message is shown and no share link is requested. The
                // same check guards the Moments option.
                if (!api.isWXAppInstalled()) {
                    SnackBarUtils.showSuccess(getApplicationContext(), R.string.no_wechat);
                } else {
                    // Platform "1" in getLinkUrl starts the WeChat share.
                    getLinkUrl(resultBean, "1", "1");
                }
            }
        });
        tv_share_monent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                try {
                    UserActionBean bean = new UserActionBean();
                    ActionParamsBean paramsBean = new ActionParamsBean();
                    paramsBean.setVideo_id(resultBean.getVideo_id());
                    paramsBean.setVideo_page(video_page);
                    bean.setParam(GsonUtils.getInstance().toJson(paramsBean));
                    bean.setAction_id("20");
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!api.isWXAppInstalled()) {
                    SnackBarUtils.showSuccess(getApplicationContext(), R.string.no_wechat);
                } else {
                    // Platform "2" leads to shareToMonent.
                    getLinkUrl(resultBean, "1", "2");
                }
            }
        });
        tv_share_webo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                try {
                    UserActionBean bean = new UserActionBean();
                    ActionParamsBean paramsBean = new ActionParamsBean();
                    paramsBean.setVideo_id(resultBean.getVideo_id());
                    paramsBean.setVideo_page(video_page);
                    bean.setParam(GsonUtils.getInstance().toJson(paramsBean));
                    bean.setAction_id("21");
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Platform "3" goes to the Weibo share, with no installed-app check. The result
                // comes back through the WbShareCallback methods.
                getLinkUrl(resultBean, "1", "3");
            }
        });
        tv_share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                try {
                    UserActionBean bean = new UserActionBean();
                    ActionParamsBean paramsBean = new ActionParamsBean();
                    paramsBean.setVideo_id(resultBean.getVideo_id());
                    paramsBean.setVideo_page(video_page);
                    bean.setParam(GsonUtils.getInstance().toJson(paramsBean));
                    bean.setAction_id("22");
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Platform "4" goes to the QQ share.
                getLinkUrl(resultBean, "1", "4");
            }
        });
        tv_share_qqZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                try {
                    UserActionBean bean = new UserActionBean();
                    ActionParamsBean paramsBean = new ActionParamsBean();
                    paramsBean.setVideo_id(resultBean.getVideo_id());
                    paramsBean.setVideo_page(video_page);
                    bean.setParam(GsonUtils.getInstance().toJson(paramsBean));
                    bean.setAction_id("23");
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Platform "5" goes to shareToQQZ.
                getLinkUrl(resultBean, "1", "5");
            }
        });
        tv_share_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                try {
                    UserActionBean bean = new UserActionBean();
                    ActionParamsBean paramsBean = new ActionParamsBean();
                    paramsBean.setVideo_id(resultBean.getVideo_id());
                    paramsBean.setVideo_page(video_page);
                    bean.setParam(GsonUtils.getInstance().toJson(paramsBean));
                    bean.setAction_id("24");
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // nowType set to 1 goes to the PermissionDialog if storage access has been
                // permanently denied. The download itself runs in startDownLoad.
                nowType = 1;
                ImitateListActivityPermissionsDispatcher.startDownLoadWithPermissionCheck(ImitateListActivity.this, resultBean);
            }
        });
        // This replaces the earlier listener on tv_share_line. A tap now copies the download base
        // URL plus the video name directly, without a server request.
        tv_share_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", Config.DOWNLOAD_BASE_URL + resultBean.getVideo_name());
// 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                SnackBarUtils.showSuccess(getApplicationContext(), R.string.copy_suceess);
                bottomDialog.dismiss();
            }
        });
        // The sheet is widened to the full screen width and pinned to the bottom. Tapping outside
        // cancels it.
        bottomDialog.setContentView(contentView);
        // The content view only has layout params after setContentView has added it to the dialog,
        // so these lines must follow that call.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;

        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        bottomDialog.show();
    }

    /**
     * Calls videoUninterested, which takes no arguments. A success message shows only if the state
     * is 0 and the activity is still alive. Failures are ignored.
     */
    private void postNoInterest() {
        RetrofitClient.getInstance(ImitateListActivity.this).HttpPost(RetrofitClient.apiService.videoUninterested(), new HttpCallBack(this) {
            @Override
            protected void onSuccess(BaseResult baseResult) {
                // isDestroyed stops a late response from showing a message over a finished
                // activity.
                if (ImitateListActivity.this != null && !ImitateListActivity.this.isDestroyed()) {
                    if (baseResult.getState() == 0) {
                        SnackBarUtils.showSuccess(getApplicationContext(), R.string.do_success);
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult baseResult) {

            }
        });
    }

    /**
     * Asks the server for a share URL and records the share. share_type "1" then hands the URL to
     * the platform picked by share_platform: 1 WeChat, 2 Moments, 3 Weibo, 4 QQ, 5 shareToQQZ,
     * anything else copies it to the clipboard. Type "2", used by startDownLoad, only bumps the
     * local count. add_sub goes along as "1" or "2".
     */
    private void getLinkUrl(VideoDetailBean.ResultBean resultBean, String share_type, String share_platform) {
        RetrofitClient.getInstance(ImitateListActivity.this).HttpPost(RetrofitClient.apiService.userNewShareVideo(resultBean.getVideo_id(), share_type, PublicResource.getInstance().getUserId(), share_platform, add_sub ? "1" : "2"), new HttpCallBack<ShareBean>(this) {
            @Override
            protected void onSuccess(final BaseResult<ShareBean> baseResult) {
                if (ImitateListActivity.this != null && !ImitateListActivity.this.isDestroyed()) {
                    if (baseResult.getState() == 0) {
                        // The local share count goes up as soon as the server accepts, whatever
                        // the platform later does with the share.
                        resultBean.setShare_num(resultBean.getShare_num() + 1);

                        if (share_type.equals("1")) {
                            if (share_platform.equals("1")) {
                                // The WeChat and Moments calls run on a new background thread,
                                // while the sheet is dismissed right away on the calling thread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        shareUtils.shareToWechat(baseResult.getData().getShare_url()
                                                , Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(),
                                                String.format(getResources().getString(R.string.video_share_title), resultBean.getUser_nikename())
                                                , getResources().getString(R.string.share_desc));
                                    }
                                }).start();
                                bottomDialog.dismiss();
                            } else if (share_platform.equals("2")) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        shareUtils.shareToMonent(baseResult.getData().getShare_url()
                                                , Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(),
                                                String.format(getResources().getString(R.string.video_share_title), resultBean.getUser_nikename())
                                                , getResources().getString(R.string.share_desc));
                                    }
                                }).start();
                                bottomDialog.dismiss();
                            } else if (share_platform.equals("3")) {
                                // Weibo and QQ shares are started on the calling thread, and the
                                // Weibo result arrives through onWbShareSuccess. The QQ branch
                                // leaves the sheet open.
                                shareUtils.shareToWeibo(baseResult.getData().getShare_url()
                                        , Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(),
                                        String.format(getResources().getString(R.string.video_share_title), resultBean.getUser_nikename())
                                        , getResources().getString(R.string.share_desc));
                                bottomDialog.dismiss();
                            } else if (share_platform.equals("4")) {
                                shareUtils.shareToQQ(baseResult.getData().getShare_url()
                                        , Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(),
                                        String.format(getResources().getString(R.string.video_share_title), resultBean.getUser_nikename())
                                        , getResources().getString(R.string.share_desc), new BaseUiListener() {
                                            @Override
                                            protected void doComplete(JSONObject values) {
                                                super.doComplete(values);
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
                            } else if (share_platform.equals("5")) {
                                bottomDialog.dismiss();
                                shareUtils.shareToQQZ(baseResult.getData().getShare_url()
                                        , Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(),
                                        String.format(getResources().getString(R.string.video_share_title), resultBean.getUser_nikename())
                                        , getResources().getString(R.string.share_desc), new BaseUiListener() {
                                            @Override
                                            protected void doComplete(JSONObject values) {
                                                super.doComplete(values);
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
                            } else {
                                // This is the platform "6" path: the server share URL goes to the
                                // clipboard.
                                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                // 创建普通字符型ClipData
                                ClipData mClipData = ClipData.newPlainText("Label", baseResult.getData().getShare_url());
                                // 将ClipData内容放到系统剪贴板里。
                                cm.setPrimaryClip(mClipData);
                                SnackBarUtils.showSuccess(getApplicationContext(), R.string.copy_suceess);
                                bottomDialog.dismiss();
                            }
                        }
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult<ShareBean> baseResult) {

            }
        });
    }

    /**
     * Runs when storage permission for the download has been denied with "don't ask again". The
     * dialog's confirm button opens this app's system settings page so the user can grant it
     * there.
     */
    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showNeverAskForRead() {
        PermissionDialog permissionDialog = new PermissionDialog(ImitateListActivity.this, nowType, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }

            @Override
            public void onSelectCancel() {
            }
        });
        permissionDialog.show();
    }

    /**
     * Builds the shared CameraNeedData for the recording screen from the source video, then opens
     * DubHomeActivity. It runs only with storage, camera and microphone granted.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void callCamera(VideoDetailBean.ResultBean resultBean) {
        FileUtil.CreatePath(this);
        String content = "";
        // Caption texts are joined with no separator, so "Hi" and "there" give "Hithere". With no
        // srt results, the content is an empty string.
        if (resultBean.getSrt_results() != null) {
            List<CaptionsBean> captionsBeanList = resultBean.getSrt_results().getCaptions();
            for (int i = 0; i < captionsBeanList.size(); i++) {
                content += captionsBeanList.get(i).getTx();
            }
        }
        try {
            // Playlist type 0 is sent as an empty string. The user level is divided by 10 as a
            // float, so level 25 gives "2.5". The topic name falls back to the playlist name when
            // cn_topic_name is null or empty.
            CameraNeedData.getInstance().setData(null, 4, resultBean.getUser_nikename(), 0, resultBean.getVideo_id(),
                    resultBean.getVideo_name(), resultBean.getVideo_img(), content, true, resultBean.getPlaylist_type() == 0 ? "" : String.valueOf(resultBean.getPlaylist_type()),
                    String.valueOf(PublicResource.getInstance().getUserLevel() / 10), resultBean.getPlaylist_id(), "", resultBean.getUser_id(), 1, resultBean.getUser_nikename(),
                    resultBean.getCn_topic_name() == null ? resultBean.getPlaylist_name() : resultBean.getCn_topic_name().isEmpty() ? resultBean.getPlaylist_name() : resultBean.getCn_topic_name(), resultBean.getAudio_duration(),
                    resultBean.getPlaylist_name());
            // When srt results are null an empty caption list is set, so the remaining setters
            // still run.
            CameraNeedData.getInstance().setCaptionsBeanList(resultBean.getSrt_results() == null ? new ArrayList<>() : resultBean.getSrt_results().getCaptions());
            CameraNeedData.getInstance().setVideo_ratio(resultBean.getVideo_ratio());
            CameraNeedData.getInstance().setContributor_video_id(resultBean.getVideo_id());
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivity(new Intent(ImitateListActivity.this, DubHomeActivity.class));
    }

    /**
     * Same settings fallback as showNeverAskForRead, for a permanent denial of any permission the
     * camera path needs.
     */
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void showNeverAskForCamera() {
        PermissionDialog permissionDialog = new PermissionDialog(ImitateListActivity.this, nowType, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }

            @Override
            public void onSelectCancel() {
            }
        });
        permissionDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passing the result to the dispatcher is what runs callCamera or startDownLoad after the
        // system permission prompt. Without it, a first-time grant would do nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated function
        ImitateListActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Records the download as a share of type "2", shows the progress overlay, and starts
     * VideoDownloadUtil with the subtitle choice, subtitles, author image and name, and duration.
     * Progress and finish callbacks move back to the UI thread before touching views.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void startDownLoad(VideoDetailBean.ResultBean resultBean) {
        FileUtil.CreatePath(this);
        getLinkUrl(resultBean, "2", "1");
        binding.rlDownload.setVisibility(View.VISIBLE);
        // The duration is divided by 1000 and truncated to whole seconds, so 65400 becomes 65.
        int duration = resultBean.getAudio_duration() / 1000;
        binding.progressDownload.setMax(100);
        try {
            VideoDownloadUtil.startDownloadVideo(ImitateListActivity.this, add_sub, resultBean.getSrt_results(), resultBean.getUser_image(), resultBean.getVideo_name(),
                    resultBean.getUser_image().isEmpty() ? "" : Config.LOCAL_PATH + Config.TEMP_PATH + resultBean.getUser_image().substring(7), "作者：" + resultBean.getUser_nikename(), duration + "", new DownloadInterface() {
                        @Override
                        public void onProgress(final int progress, int stage) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Stage 1 shows the downloading text, stage 2 the
                                        // processing text, and any other stage the almost-done
                                        // text. Progress is on a 0–100 scale because of
                                        // setMax(100).
                                        if (stage == 1) {
                                            binding.tvDownTips.setText("下载中，请稍候...");
                                        } else if (stage == 2) {
                                            binding.tvDownTips.setText("下载完毕，正在处理中...");
                                        } else {
                                            binding.tvDownTips.setText("即将完成！");
                                        }
                                        binding.progressDownload.setProgress(progress);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        binding.rlDownload.setVisibility(View.GONE);
                                        binding.progressDownload.setProgress(0);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFinish() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    binding.rlDownload.setVisibility(View.GONE);
                                    binding.progressDownload.setProgress(0);
                                    SnackBarUtils.showSuccess(getApplicationContext(), R.string.download_success);
                                    // The tip text goes back to its starting wording so the next
                                    // download begins clean.
                                    binding.tvDownTips.setText("下载中，请稍候");
                                }
                            });
                        }

                        @Override
                        public void onFailure() {
                            // Resets the tip and progress and shows the download error. This runs
                            // on the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    binding.rlDownload.setVisibility(View.GONE);
                                    binding.tvDownTips.setText("下载中，请稍候");
                                    SnackBarUtils.showError(ImitateListActivity.this, R.string.down_error);
                                    binding.progressDownload.setProgress(0);
                                }
                            });
                        }
                    });
        } catch (Exception e) {
            // Covers exceptions thrown while starting the download, such as a null user_image. The
            // overlay is hidden and a failure message is shown.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.rlDownload.setVisibility(View.GONE);
                    SnackBarUtils.showSuccess(getApplicationContext(), R.string.download_failed);
                    e.printStackTrace();
                }
            });
        }
        // The sheet is dismissed after the download starts. bottomDialog is set here because this
        // path is only reached from the sheet.
        bottomDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to the QQ and Weibo SDKs so their share listeners fire after
        // returning from the other app.
        if (mTencent != null) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }

        if (shareHandler != null) {
            shareHandler.doResultIntent(data, this);
        }
        // The subtitle report screen returns 4321 when a report was sent. This flips sub_text_post
        // so the next sheet shows the already-reported icon.
        if (requestCode == 321) {
            if (resultCode == 4321) {
                resultBean.setSub_text_post(1);
            }
        }
    }

    /**
     * Overload required by MyVideoListClick for detail beans. The learner list uses the
     * UserVideoMsgBean version, so this one is empty.
     */
    @Override
    public void onClickLike(boolean isLike, VideoDetailBean.ResultBean resultBean, int position) {

    }

    /**
     * Weibo share result from WbShareCallback, delivered after doResultIntent in onActivityResult.
     * Only success shows a message.
     */
    @Override
    public void onWbShareSuccess() {
        SnackBarUtils.showSuccess(this, R.string.share_success);
    }

    /**
     * Cancel and failure are silent.
     */
    @Override
    public void onWbShareCancel() {

    }

    @Override
    public void onWbShareFail() {

    }
}
