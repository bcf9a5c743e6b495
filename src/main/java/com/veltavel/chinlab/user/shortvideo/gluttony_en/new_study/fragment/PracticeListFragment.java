/*
 * Shows a two-column grid of learner practice videos, either found by a search word or belonging
 * to one playlist, and lets a signed-in user record an entry of their own. getInstance packs the
 * arguments, and onActivityCreated reads them and decides whether to load now or wait until the
 * page is visible. onLazyLoad fetches one batch, and its callback merges the batch into videoList,
 * the one list that the adapter, the bus handler and the click handlers all share.
 * Pull-to-refresh, load-more and bus events all go back through onLazyLoad. The join button goes
 * through the permission dispatcher before callCamera fills the camera data and opens the
 * recorder.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.PermissionDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LearnerWorksActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ShortHomeActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.PracticeAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PermissionInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.MyLoadMoreView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.DataHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.MyVideoListClick;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.reactivex.Observable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

/**
 * The annotation pairs with PracticeListFragmentPermissionsDispatcher, which calls callCamera and
 * showNeverAskForCamera; both must stay package-visible for that class to reach them.
 */
@RuntimePermissions
public class PracticeListFragment extends BaseFragment implements SwipeRecyclerView.LoadMoreListener, MyVideoListClick {

    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.btn_join)
    Button btnJoin;

    private String cn_topic_name;
    private String word;
    private String playlist_id;
    private int isCreateUser;
    private PracticeAdapter staggeredAdapter;
    /**
     * Set after each successful load: true only when the last batch was a full 12 items.
     * onLoadMore checks it before asking for another batch.
     */
    private boolean canLoadMore;
    private Observable<BaseResult<UserVideoMsgListBean>> userVideoWorks;

    private boolean isFirstLoad = false;
    /**
     * Starts true so the first load shows the swipe spinner and, in playlist mode, starts from
     * update_time 0. Every success or failure resets it to false, and pull-to-refresh sets it true
     * again.
     */
    private boolean is_refresh = true;
    private int playlist_type;
    /**
     * Picks the paging scheme. Mode 0 pages by page number; any other value pages by the create
     * time of the last item held in videoList.
     */
    private int type;  // 0: search by word, otherwise: playlist videos

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * One-based page number sent in search mode. onLoadMore raises it, and a failed load lowers it
     * again when it is above 1, so the next attempt asks for the same page.
     */
    private int page = 1;
    /**
     * Cursor for playlist mode. Zero asks for the newest batch, and a zero cursor also tells the
     * success callback to clear videoList before appending.
     */
    private long update_time = 0;
    private View mFragmentView;

    private int from_page;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private ArrayList<UserVideoMsgBean> videoList = new ArrayList<>();

    /**
     * Stores every argument in the fragment's Bundle so the values survive re-creation.
     * onActivityCreated reads them back, and pageNumber is stored under the key "from_page".
     */
    public static PracticeListFragment getInstance(String word, String playlist_id, int type,
                                                   String cn_topic_name, int playlist_type,
                                                   int pageNumber, int isCreateUser) {
        PracticeListFragment recommendFragment = new PracticeListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("word", word);
        bundle.putString("playlist_id", playlist_id);
        bundle.putString("cn_topic_name", cn_topic_name);
        bundle.putInt("playlist_type", playlist_type);
        bundle.putInt("type", type);
        bundle.putInt("from_page", pageNumber);
        bundle.putInt("isCreateUser", isCreateUser);
        recommendFragment.setArguments(bundle);
        return recommendFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through container's context, so container must not be null here.
        mFragmentView = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_practice_list, container, false);
        unbinder = ButterKnife.bind(this, mFragmentView);
        // isFirstLoad stays true only when the page is not yet visible. In that case
        // setUserVisibleHint triggers the first load later; otherwise onActivityCreated triggers
        // it.
        isFirstLoad = true;
        if (getUserVisibleHint()) {
            isFirstLoad = false;
        }
        return mFragmentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before onCreateView finds isFirstLoad still false, so it cannot load
        // before the views are bound. Clearing the flag afterwards keeps later visibility changes
        // from reloading.
        if (isVisibleToUser && isFirstLoad) {
            onLazyLoad();
            isFirstLoad = false;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The guard stops a second registration when the view is rebuilt while the fragment
        // instance lives on.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView runs before the arguments are read; it only wires views and listeners and does
        // not use those fields.
        initView();
        word = getArguments().getString("word", "");
        playlist_id = getArguments().getString("playlist_id", "");
        cn_topic_name = getArguments().getString("cn_topic_name", "");
        playlist_type = getArguments().getInt("playlist_type", 0);
        isCreateUser = getArguments().getInt("isCreateUser", 0);
        // 888888888 is only the fallback used when the argument is missing.
        from_page = getArguments().getInt("from_page", 888888888);
        type = getArguments().getInt("type", 0);

        btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty user id counts as not signed in, so the login screen opens instead of
                // the recorder.
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    startActivity(new Intent(getContext(), LoginFirstActivity.class));
                } else {
                    PracticeListFragmentPermissionsDispatcher.callCameraWithPermissionCheck(PracticeListFragment.this);
                }
            }
        });

        // Search mode, or the value 1 in isCreateUser, shows the join button. Otherwise a fixed
        // prompt is shown in tvNote, and the title shows the topic name, or is hidden when the
        // name is empty.
        if (type == 0 || isCreateUser == 1) {
            btnJoin.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
        } else {
            tvNote.setText("快来抢占第一个沙发");
            tvTitle.setVisibility(View.VISIBLE);
            btnJoin.setVisibility(View.GONE);
            if (cn_topic_name.isEmpty()) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setText("口语练习题目：" + cn_topic_name);
            }
        }

        // Covers the case where the page was already visible when its view was created.
        if (!isFirstLoad) {
            onLazyLoad();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage m) {

        // A refresh keeps the current list for search mode and only resets to page 1; playlist
        // mode empties videoList so the next cursor is 0. The 500 ms delay posts the load onto the
        // view, and it is skipped while the first load is still pending.
        if (m.getId() == 57) {  //刷新列表
            if (type == 0) {
                page = 1;
            } else {
                videoList.clear();
            }

            if (recyclerView != null && !isFirstLoad)
                recyclerView.postDelayed(() -> onLazyLoad(), 500);
        } else if (m.getId() == 63 || m.getId() == 64) {

            // The received bean replaces the item that indexOf finds, which depends on
            // UserVideoMsgBean.equals. A bean with no match is ignored.
            UserVideoMsgBean videoDetailBean_ = (UserVideoMsgBean) m.getMsg();
            if (videoList.size() > 0) {
                int index = videoList.indexOf(videoDetailBean_);
                if (index != -1) {
                    videoList.set(index, videoDetailBean_);

                    if (staggeredAdapter != null)
                        staggeredAdapter.setData(videoList);
                }
            }
        }
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void callCamera() {
        FileUtil.CreatePath(getContext());

        try {
            // A playlist_type of 2 gives inMethod 1; any other type gives 2.
            int inMethod = playlist_type == 2 ? 1 : 2;
            // The level is divided by 10 as a float, so level 35 is sent as "3.5". A playlist_type
            // of 0 is sent as an empty string, and the last argument falls back to cn_topic_name
            // when word is null or empty.
            CameraNeedData.getInstance().setData(null,
                    inMethod,
                    word,
                    0,
                    "",
                    "",
                    "",
                    "",
                    false,
                    playlist_type == 0 ? "" : String.valueOf(playlist_type),
                    String.valueOf(PublicResource.getInstance().getUserLevel()/10f),
                    playlist_id, "",
                    "",
                    2,
                    "",
                    cn_topic_name,
                    0,
                    word == null || word.isEmpty()?cn_topic_name:word
            );
            startActivity(new Intent(getContext(), ShortHomeActivity.class));
        } catch (Exception e) {
            // If setData throws, the exception is printed and ShortHomeActivity is not started.
            e.printStackTrace();
        }
    }

    /**
     * 总是拒绝
     */
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void showNeverAskForCamera() {
        // The dialog opens this app's system details page only on confirm, so the user can grant
        // the permissions by hand; cancel does nothing.
        new PermissionDialog(getContext(), 6, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                startActivity(intent);
            }

            @Override
            public void onSelectCancel() {
            }
        }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        PracticeListFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void initView() {
        // Two columns that scroll vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //设置layout
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);// 防止item换位

        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        //自定义的加载更多View
        MyLoadMoreView mLoadMoreView = new MyLoadMoreView(getContext());
        //加载更多视图
        recyclerView.addFooterView(mLoadMoreView);
        // The same footer instance is both added to the list and registered as the load-more view,
        // which then receives the loadMoreFinish states.
        recyclerView.setLoadMoreView(mLoadMoreView);
        //上拉回调
        recyclerView.setLoadMoreListener(this);
        // When the view is rebuilt, the existing adapter and its list are attached to the new
        // RecyclerView. On the first pass it is still null, and setAdapter creates it after the
        // first successful load.
        if (staggeredAdapter != null) {
            recyclerView.setAdapter(staggeredAdapter);
        }

        // With no item animator, setData redraws changed cells without any change animation.
        recyclerView.setItemAnimator(null);

        //下拉回调
        swipe.setColorSchemeResources(R.color.bottom_line_color);
        // Resets both paging schemes: page goes back to 1, and is_refresh makes playlist mode
        // start again from cursor 0.
        swipe.setOnRefreshListener(() -> {//下来刷新
            swipe.setRefreshing(true);
            is_refresh = true;
            page = 1;
            onLazyLoad();
        });
    }

    private void onLazyLoad() {
        // Returns when the fragment is detached, since the HTTP client and callback both need the
        // activity.
        if (getActivity() == null) return;

        if (is_refresh) {
            swipe.setRefreshing(true);
        }

        if (type == 0) {
            userVideoWorks = RetrofitClient.apiService.getSearchParamPlaylist(word, page + "", PublicResource.getInstance().getUserId());
        } else {
            // Example: if the last of 12 held items has create_time 1700, the next request sends
            // "1700". An empty list or a refresh sends "0".
            if (videoList.size() == 0 || is_refresh)
                update_time = 0;
            else
                update_time = videoList.get(videoList.size() - 1).getCreate_time();

            userVideoWorks = RetrofitClient.apiService.getPlaylistVideo(playlist_id, update_time + "", PublicResource.getInstance().getUserId());
        }

        RetrofitClient.getInstance(getActivity()).HttpPost(userVideoWorks, new HttpCallBack<UserVideoMsgListBean>(getActivity()) {
            @Override
            protected void onSuccess(BaseResult<UserVideoMsgListBean> result) {
                is_refresh = false;
                if (recyclerView == null) return;
                // In SwipeRecyclerView, loadMoreFinish(dataEmpty, hasMore) sets the footer. An
                // empty batch on page 1 clears the grid and shows the empty view. It reports "no
                // more" when items remain, and "empty" otherwise.
                if (result.getState() == 0) {
                    if (result.getData().getResult() == null || result.getData().getResult().size() <= 0) {
                        if (page == 1) {
                            videoList.clear();
                            llNoData.setVisibility(View.VISIBLE);
                            if (staggeredAdapter != null) {
                                staggeredAdapter.setData(videoList);
                            }
                        }

                        if (videoList.size() > 0) {
                            canLoadMore = false;
                            recyclerView.loadMoreFinish(false, false);
                        } else {
                            recyclerView.loadMoreFinish(true, false);
                        }

                    } else {
                        llNoData.setVisibility(View.GONE);

                        // A first page in search mode, or cursor 0 in playlist mode, replaces the
                        // list; later batches are appended after it.
                        if (type == 0) {
                            if (page == 1) {
                                videoList.clear();
                            }
                        } else {
                            if (update_time==0){
                                videoList.clear();
                            }
                        }

                        videoList.addAll(result.getData().getResult());
                        if (recyclerView != null)
                            recyclerView.setVisibility(View.VISIBLE);
                        setAdapter();
                        // A full batch of 12 means another batch may exist: 12 results leave
                        // load-more on, and 7 turn it off.
                        if (result.getData().getResult().size() < 12) {
                            canLoadMore = false;
                        } else {
                            canLoadMore = true;
                        }

                        recyclerView.loadMoreFinish(false, canLoadMore);
                    }

                } else if (result.getState() == 10014) {
                    recyclerView.loadMoreFinish(true, false);
                }

                swipe.setRefreshing(false);
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult result) {
                // swipe and recyclerView are checked because the response can arrive after unbind
                // has cleared them.
                if (swipe != null) swipe.setRefreshing(false);
                is_refresh = false;
                if (page > 1) {
                    page--;
                }
                if (recyclerView != null) {
                    recyclerView.loadMoreFinish(false, canLoadMore);
                }
            }
        });
    }

    /**
     * The adapter is created once around videoList; later loads only pass the same list back
     * through setData.
     */
    private void setAdapter() {
        if (staggeredAdapter == null) {
            staggeredAdapter = new PracticeAdapter(getContext(), videoList, this);
            recyclerView.setAdapter(staggeredAdapter);
        } else {
            staggeredAdapter.setData(videoList);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore() {
        // Ignores scroll-end events when the last batch was short or the grid holds nothing.
        if (!canLoadMore || staggeredAdapter.getItemCount() <= 0)
            return;

        // page rises in both modes, but only search mode sends it; playlist mode reads the cursor
        // from videoList.
        page++;
        onLazyLoad();
    }

    /**
     * Starts a fresh search-style load for the new word from page 1, without the refresh spinner
     * unless is_refresh is still set.
     */
    public void setKey(String keyWord) {
        word = keyWord;
        page = 1;
        onLazyLoad();
    }

    @Override
    public void onClickPosition(int position) {
        EventBus.getDefault().post(new BusMessage(14, ""));

        // The whole list goes to the DataHolder singleton rather than into the Intent. The bundle
        // carries the page reached and the tapped index, plus the mode: type 2 with the word, or
        // type 4 with the playlist id.
        DataHolder.getInstance().setData(videoList);
        Intent intent = new Intent(getContext(), LearnerWorksActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userId", PublicResource.getInstance().getUserId());
        bundle.putInt("videoListPageCount", page);
        bundle.putInt("nowVideoIndex", position);
        if (type == 0) {
            bundle.putString("word", word);
            bundle.putInt("type", 2);
        } else {
            bundle.putString("playlist_id", playlist_id);
            bundle.putInt("type", 4);
        }

        // Logs action 34 with the from_page value received in the arguments.
        UserActionPost.getInstance(getContext()).sendPost(34, from_page);
        bundle.putInt("from_page", from_page);

        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onClickLike(boolean isLike, UserVideoMsgBean videoBean, int adapterPosition) {
        // Stores the updated bean at the adapter position, then sends "1" for a like and "3"
        // otherwise.
        videoList.set(adapterPosition, videoBean);
        commentPickStepOn(videoBean.getVideo_id(), PublicResource.getInstance().getUserId(), isLike ? "1" : "3");
    }

    /**
     * 给视频点赞或点踩
     *
     * @param videoId videoId
     * @param userId  userId
     */
    private void commentPickStepOn(String videoId, String userId, String yesOrNoPick) {
        // Fire-and-forget: both callbacks ignore the response, so the list keeps the locally
        // updated bean whatever the server returns.
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.learnPickVideo(userId, videoId, yesOrNoPick), new HttpCallBack<VideoListBean>(getContext()) {
            @Override
            protected void onSuccess(BaseResult<VideoListBean> result) {
                if (getActivity() == null || getActivity().isDestroyed()) {
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult result) {

            }
        });
    }


    /**
     * This overload does nothing in this fragment.
     */
    @Override
    public void onClickLike(boolean isLike, VideoDetailBean.ResultBean resultBean, int adapterPosition) {

    }
}
