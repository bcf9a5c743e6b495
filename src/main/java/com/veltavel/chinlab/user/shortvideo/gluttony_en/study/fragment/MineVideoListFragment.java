/*
 * Shows one user's videos in a three-column grid that loads from the server page by page, with
 * pull-to-refresh and load-more at the bottom. The arguments choose which of two server calls
 * feeds the list and whether a block message replaces it. onActivityCreated reads them and starts
 * the first load. onLoadMore advances page. loadVideos merges each response into videoList, which
 * the adapter shows and which a tap passes whole to UserVideoActivity. The page, hasMore and
 * videoList fields are state that every load reads and updates, and onDestroyView resets page and
 * the adapter so a new view starts from page one.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.OnLoadMoreListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.GridDividerItemDecoration;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LoadMoreFooterView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.MyVideoListClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.OnNumChangeListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.UserVideoActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.MineVideoListNewAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * Acts as its own load-more listener and as the click handler the adapter calls for items.
 */
public class MineVideoListFragment extends BaseFragment implements OnLoadMoreListener, MyVideoListClick {
    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;
    @BindView(R.id.rl_no_video)
    RelativeLayout rl_no_video;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    private LoadMoreFooterView footerView;
    Unbinder unbinder;
    private MineVideoListNewAdapter adapter;
    /**
     * Holds the 1-based number of the last requested page. Load-more raises it before the call and
     * a failure lowers it again, so after a failed load-more it names the last page that loaded.
     */
    private int page = 1;
    /**
     * Holds every item loaded so far, in display order. The adapter gets this same list, and the
     * list outlives onDestroyView, so a load at page 1 clears it before adding.
     */
    private ArrayList<VideoDetailBean.ResultBean> videoList = new ArrayList<>();
    private String userId;
    /**
     * Becomes true only after a page comes back full, and onLoadMore does nothing while it is
     * false.
     */
    private boolean hasMore;
    Observable<BaseResult<VideoDetailBean>> videoCall;
    private int listType; //1.作品 其他.精选
    /**
     * 0 shows the list. 1 and any other value replace the list with one of two block messages and
     * skip loading.
     */
    private int relationType;
    /**
     * Optional. It is told the count is 0 when nothing can be shown, and it is asked to refresh on
     * pull.
     */
    private OnNumChangeListener callback;

    /**
     * The keys written here are read back in onActivityCreated, so the two places must use the
     * same keys.
     */
    public static MineVideoListFragment newInstance(int type, String userId, int relationType) {

        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("user_id", userId);
        args.putInt("type_relation", relationType);
        MineVideoListFragment fragment = new MineVideoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public MineVideoListFragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listType = getArguments().getInt("type");
        relationType = getArguments().getInt("type_relation");
        userId = getArguments().getString("user_id");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(null);
        // Kept so that loads can switch the footer between LOADING, THE_END and GONE.
        footerView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        recyclerView.addItemDecoration(new GridDividerItemDecoration(getContext(), 0xFF28282F));
        recyclerView.setOnLoadMoreListener(this);
        swipe.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // Posted to the view's queue so it runs after the current layout pass. It either shows the
        // block message and reports 0 videos, or starts the spinner and loads page 1.
        swipe.post(new Runnable() {
            @Override
            public void run() {
                if (relationType != 0) {
                    recyclerView.setVisibility(View.GONE);
                    rl_no_video.setVisibility(View.VISIBLE);
                    if (relationType == 1) {
                        tv_desc.setText(R.string.you_block_can_not_see);
                    } else {
                        tv_desc.setText(R.string.block_can_not_see);
                    }
                    iv_icon.setVisibility(View.GONE);
                    if (callback != null) callback.onNumChange(0);
                    return;
                }
                swipe.setRefreshing(true);
                loadVideos();
            }
        });
        // Pull-to-refresh does not reload here. With no block it only asks callback to refresh.
        // With a block it redraws the message and stops the spinner itself, since no load follows.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                if (relationType != 0) {
                    recyclerView.setVisibility(View.GONE);
                    rl_no_video.setVisibility(View.VISIBLE);
                    if (relationType == 1) {
                        tv_desc.setText(R.string.you_block_can_not_see);
                    } else {
                        tv_desc.setText(R.string.block_can_not_see);
                    }
                    iv_icon.setVisibility(View.GONE);
                    if (swipe != null) {
                        swipe.setRefreshing(false);
                    }
                    return;
                }
                if (callback != null) callback.refresh();
            }
        });

    }

    /**
     * Requests the current page for listType and merges the answer, and returns at once if the
     * fragment has no activity. It uses page exactly as the caller left it: 1 for a full reload,
     * or a raised value for load-more.
     */
    private void loadVideos() {
        if (getActivity() == null) return;
        if (listType == 1) {
            String selfId = PublicResource.getInstance().getUserId();
            boolean isSelf = false;
            // isSelf sends "1" when the shown user is the signed-in one and "2" otherwise. For
            // example, selfId "42" with userId "42" requests works with "1".
            if (selfId.equals(userId)) isSelf = true;
            videoCall = RetrofitClient.apiService.getUserVideoWorks(userId, page + "", isSelf ? "1" : "2");
        } else {
            // The liked videos page by the time the last one shown was liked (none for the first page).
            videoCall = RetrofitClient.apiService.getUserPickVideo(userId, page == 1 || videoList.isEmpty() ? "" : videoList.get(videoList.size() - 1).getPick_time() + "");
        }
        RetrofitClient.getInstance(getActivity()).HttpPost(videoCall, new HttpCallBack<VideoDetailBean>(getActivity()) {

            @Override
            protected void onFailure(Throwable throwable, boolean isTimeOutException, BaseResult response) {
                if (listType == 1) {
                    Logs.e("onFailure:Comment_GetUserVideoWorks");
                } else {
                    Logs.e("onFailure:Comment_GetUserPickVideo");
                }
                // A failed load-more steps page back so the next scroll to the end asks for the
                // same page again. For example, page 3 failing leaves page at 2. A failed first
                // page leaves the shown list as it was.
                if (page > 1) {
                    page--;
                    footerView.setStatus(LoadMoreFooterView.Status.GONE);
                }
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }

            }

            @Override
            protected void onSuccess(BaseResult<VideoDetailBean> response) {
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
                // Views are null once onDestroyView has unbound them; a new view loads the list
                // again.
                if (recyclerView == null) return;
                // State 0 is a normal answer and 10014 shows the empty view. Any other state
                // changes nothing beyond stopping the spinner above.
                if (response.getState() == 0) {
                    if (response.getData().getResult() != null && response.getData().getResult().size() > 0) {
                        // Page 1 replaces the list and later pages append to it.
                        if (page == 1) {
                            videoList.clear();
                        }
                        videoList.addAll(response.getData().getResult());

                        if (recyclerView != null) {
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        if (rl_no_video != null) {
                            rl_no_video.setVisibility(View.GONE);
                        }
                        // The adapter is built once per view with videoList itself, and later
                        // pages pass that same list back through setData.
                        if (adapter == null) {

                            adapter = new MineVideoListNewAdapter(videoList, getActivity(), MineVideoListFragment.this);
                            recyclerView.setIAdapter(adapter);
                        } else {
                            adapter.setData(videoList);
                        }
                        //不足一页（12条）即没有更多
                        if (response.getData().getResult().size() < 12) {
                            // For example, a page of 5 items turns load-more off. A page of 12
                            // keeps it on, and hasMore then lets onLoadMore request the next page.
                            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
                            recyclerView.setLoadMoreEnabled(false);
                            hasMore = false;
                        } else {
                            hasMore = true;
                            recyclerView.setLoadMoreEnabled(true);
                            footerView.setStatus(LoadMoreFooterView.Status.GONE);
                        }
                    } else {
                        // An empty first page reports 0 and clears the shown list, but only when a
                        // callback has been set.
                        if (page == 1 && callback != null) {
                            callback.onNumChange(0);
                            videoList.clear();
                            if (adapter != null) {
                                adapter.setData(videoList);
                            }
                        }

                        // An empty later page just ends load-more below the items already shown.
                        // With nothing shown, the empty view replaces the grid.
                        if (videoList.size() > 0) {
                            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
                            recyclerView.setLoadMoreEnabled(false);
                            hasMore = false;
                        } else {
                            tv_desc.setText(R.string.empty);
                            iv_icon.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            rl_no_video.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (response.getState() == 10014) {
                    tv_desc.setText(R.string.empty);
                    iv_icon.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    rl_no_video.setVisibility(View.VISIBLE);
                }

            }
        });
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_video_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which the success callback checks for. Resetting
        // adapter and page makes the next view build a fresh adapter and load from page 1.
        unbinder.unbind();
        adapter = null;
        page = 1;
    }

    /**
     * Likes are ignored in this list, and both overloads do nothing.
     */
    @Override
    public void onClickLike(boolean isLike, UserVideoMsgBean bean, int position) {
    }

    @Override
    public void onClickLike(boolean isLike, VideoDetailBean.ResultBean bean, int position) {
    }

    @Override
    public void onClickPosition(int position) {
        // Gives the viewer the full loaded list, the last loaded page and the tapped index, so it
        // can show the same items and continue paging from there.
        Intent intent = new Intent(getContext(), UserVideoActivity.class);
        Bundle bundle = new Bundle();

        bundle.putSerializable("videoList", videoList);
        bundle.putString("userId", userId);
        bundle.putInt("videoListPageCount", page);
        bundle.putInt("nowVideoIndex", position);
        bundle.putInt("type", listType);

        intent.putExtras(bundle);
        // Posts a BusMessage with code 14 to the default EventBus before the viewer opens.
        org.greenrobot.eventbus.EventBus.getDefault().post(new BusMessage(14, ""));
        startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        // Loads the next page only when the last page was full and the adapter already holds
        // items. Otherwise reaching the end is ignored.
        if (hasMore && adapter.getItemCount() > 0) {
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            page++;
            loadVideos();
        }
    }

    /**
     * A change to 0 reloads from page 1 at once. Any other value is only stored and takes effect
     * at the next pull-to-refresh, which shows the block message.
     */
    public void setRelationType(int relationType) {
        this.relationType = relationType;
        if (this.relationType != 0) return;
        this.page = 1;
        loadVideos();
    }

    /**
     * The callback is read at each use, so it only receives the events that happen after it is
     * set.
     */
    public void setCallback(OnNumChangeListener callback) {
        this.callback = callback;
    }


}
