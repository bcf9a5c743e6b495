/*
 * Shows a paged grid of videos that either belong to a user (types 1 and 2) or belong to a
 * playlist (any other type), fetched through RetrofitClient. initView reads the arguments that
 * getInstance packed and builds the layout. onResume, pull-to-refresh and SwipeRecyclerView's
 * load-more all call getListData, whose callback fills videoList. setAdapter then pushes a copy of
 * videoList into one of two adapters. Types 1 and 2 page by a time cursor taken from the last
 * item; other types page by page number. Clicks share videoList through DataHolder and open
 * UserWorksActivity, and EventBus messages insert, remove or replace items in place.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.CollectActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.UserWorksActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.ContributorPracticeAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.ContributorWorksAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContributorWorksFragment extends BaseFragment implements MyVideoListClick, SwipeRecyclerView.LoadMoreListener {
    /**
     * Copied from the Bundle in initView. type picks the endpoint, layout and adapter, and a
     * type_relation other than 0 suppresses automatic loading.
     */
    private String user_id;
    private String playlist_id;
    private String cn_topic_name;
    private int playlist_type;
    private int type;
    private int type_relation;
    /**
     * Page number sent for playlist requests. onLoadMore increments it, every refresh resets it to
     * 1, and a failed later page decrements it again.
     */
    private int page = 1;
    /**
     * True only when the last non-empty response held at least 12 items; onLoadMore does nothing
     * while it is false.
     */
    private boolean canLoadMore;
    /**
     * Items accumulated across pages. The adapters receive copies made in setAdapter, while
     * DataHolder and the EventBus handler work on this list itself.
     */
    private ArrayList<VideoDetailBean.ResultBean> videoList = new ArrayList<VideoDetailBean.ResultBean>();
    private Observable<BaseResult<VideoDetailBean>> userVideoWorks;
    private View mFragmentView;
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.tv_note)
    TextView tv_note;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    private Long times = 1L;  //分页参数：列表末条视频的时间，1 表示从头加载
    /**
     * While true, getListData resets the time cursor to 1; every response, success or failure,
     * sets it back to false.
     */
    private boolean is_refresh = true;
    private ContributorWorksAdapter adapter;
    private ContributorPracticeAdapter practiceAdapter;
    private int entrance;
    /**
     * Time of the previous onLoadMore call, used to drop calls that come less than 200 ms apart.
     */
    private long timesLast = 0L;


    /**
     * Stores every argument in the fragment's Bundle so they survive recreation; initView reads
     * them back under the same keys, with type_relation, type and playlist_type defaulting to 0
     * and entrance to 6.
     */
    public static ContributorWorksFragment getInstance(String uId, int type, int type_relation, String playlistId, String cn_topic_name, int playlistType, int entrance) {
        ContributorWorksFragment fragment = new ContributorWorksFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_id", uId);
        bundle.putString("playlist_id", playlistId);
        bundle.putString("cn_topic_name", cn_topic_name);
        bundle.putInt("type", type);
        bundle.putInt("playlist_type", playlistType);
        bundle.putInt("type_relation", type_relation);
        bundle.putInt("entrance", entrance);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Takes the context from container, so container must not be null here.
        mFragmentView = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_works, container, false);
        // The returned Unbinder is released in onDestroyView, which nulls the bound views.
        unbinder = ButterKnife.bind(this, mFragmentView);
        return mFragmentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The guard stops a repeated onActivityCreated from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from the first page, subject to the type_relation check in
        // onLazyLoad.
        onLazyLoad();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        user_id = getArguments().getString("user_id");
        playlist_id = getArguments().getString("playlist_id");
        cn_topic_name = getArguments().getString("cn_topic_name");
        type = getArguments().getInt("type", 0);
        playlist_type = getArguments().getInt("playlist_type", 0);
        type_relation = getArguments().getInt("type_relation", 0);
        entrance = getArguments().getInt("entrance", 6);
        // Type 3 gives a two-column staggered grid, types 1 and 2 a three-column
        // GridLayoutManager, and any other type a three-column staggered grid.
        int columnCount = type == 3 ? 2 : 3;
        if (type == 1 || type == 2) {
            GridLayoutManager manager = new GridLayoutManager(getContext(), columnCount);
            recyclerView.setLayoutManager(manager);
        } else {
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL);
            manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            recyclerView.setLayoutManager(manager);
        }

        // The footer also serves as the load-more indicator; with auto load-more on, reaching the
        // end of the list calls onLoadMore.
        MyLoadMoreView view = new MyLoadMoreView(getContext());
        recyclerView.addFooterView(view);
        recyclerView.setLoadMoreView(view);
        recyclerView.setFocusable(false);
        recyclerView.setAutoLoadMore(true);
        recyclerView.setLoadMoreListener(this);
        // The adapters are fields, so when the view is recreated an existing adapter is
        // reattached; the practice adapter is chosen if both exist.
        if (practiceAdapter != null) {
            recyclerView.setAdapter(practiceAdapter);
        } else if (adapter != null) {
            recyclerView.setAdapter(adapter);
        }
        recyclerView.setItemAnimator(null);
        swipe.setColorSchemeResources(R.color.bottom_line_color);
        // Pull-to-refresh restarts from page 1; inside CollectActivity it first asks the host to
        // refresh its count.
        swipe.setOnRefreshListener(() -> {
            swipe.setRefreshing(true);
            is_refresh = true;
            page = 1;
            if (getActivity() instanceof CollectActivity) {
                ((CollectActivity) getActivity()).refreshNum();
            }
            getListData();
        });
    }

    private void onLazyLoad() {
        // A non-zero type_relation means no automatic load; refresh(int) can set it back to 0
        // later.
        if (type_relation != 0)
            return;
        if (swipe != null) {
            // Posting delays the load until swipe can show the spinner. swipe is checked again
            // inside because onDestroyView may null it before the runnable runs.
            swipe.post(new Runnable() {
                @Override
                public void run() {
                    if (swipe != null) {
                        swipe.setRefreshing(true);
                        is_refresh = true;
                        page = 1;
                        getListData();
                    }
                }
            });
        }
    }

    private void getListData() {
        // Skipped when detached, since the request and its callback are built on the Activity.
        if (getActivity() == null)
            return;
        // Types 1 and 2 send a time cursor: the last item's first-check time (type 1) or pick time
        // (type 2), or 1 when refreshing or empty. For example, a load-more after a list ending at
        // time T sends T. Other types send page and the current user id.
        if (type == 1) {
            if (videoList.size() > 0 && !is_refresh) {
                times = videoList.get(videoList.size() - 1).getFirst_check_time();
            } else {
                times = 1L;
            }
             userVideoWorks = RetrofitClient.apiService.getUserVideoWorks(user_id, times+"");
        } else if(type == 2){
            if (videoList.size() > 0 && !is_refresh) {
                times = videoList.get(videoList.size() - 1).getPick_time();
            } else {
                times = 1L;
            }
            userVideoWorks = RetrofitClient.apiService.getUserPickVideo(user_id, times + "");
        } else{
            userVideoWorks = RetrofitClient.apiService.contrGetPlaylistVideo(playlist_id, page +"", PublicResource.getInstance().getUserId());
        }
        RetrofitClient.getInstance(getActivity()).HttpPost(userVideoWorks, new HttpCallBack<VideoDetailBean>(getActivity()) {
            @Override
            protected void onFailure(Throwable e, boolean needRetry, BaseResult bean) {
                // A failed later page rolls page back, for example from 3 to 2, so the next
                // load-more asks for 3 again; page 1 is left as it is.
                if (swipe != null) swipe.setRefreshing(false);
                is_refresh = false;
                if (page > 1) {
                    page--;
                }
                if (recyclerView != null) {
                    recyclerView.loadMoreFinish(true, false);
                }
            }

            @Override
            protected void onSuccess(BaseResult<VideoDetailBean> result) {
                if (swipe != null) swipe.setRefreshing(false);
                is_refresh = false;
                // The bound views are gone after onDestroyView, so nothing further is touched.
                if (recyclerView == null) {
                    return;
                }
                if (result.getState() == 0) {
                    if (result.getData().getResult() != null && result.getData().getResult().size() > 0) {
                        // A cursor of 1 marks a fresh first request, so old items are dropped.
                        // Page 1 clears the list for every type as well.
                        if (type == 1 || type == 2) {
                            if (times == 1) {
                                videoList.clear();
                            }
                        }
                        if (page == 1)
                            videoList.clear();
                        if (recyclerView != null) {
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        videoList.addAll(result.getData().getResult());
                        setAdapter();
                        // A short page ends paging: 11 items set canLoadMore to false, while 12
                        // keep it true.
                        if (result.getData().getResult().size() < 12) {
                            canLoadMore = false;
                        } else {
                            canLoadMore = true;
                        }
                        // In SwipeRecyclerView's loadMoreFinish, the first flag marks empty data
                        // and the second says whether more can load.
                        recyclerView.loadMoreFinish(false, canLoadMore);
                    } else {
                        // An empty first page empties both adapters. An empty later page leaves
                        // the list as it is and only stops load-more.
                        if (page == 1) {
                            videoList.clear();
                            if(adapter!=null){
                                adapter.setRefreshData(videoList);;
                            }
                            if(practiceAdapter!=null){
                                practiceAdapter.setRefreshData(videoList);
                            }
                        }
                        if (videoList.size() > 0) {
                            recyclerView.loadMoreFinish(false, false);
                            canLoadMore = false;
                        }else{
                            recyclerView.loadMoreFinish(true, false);
                        }
                    }
                } else if(result.getState() == 10014){
                    recyclerView.loadMoreFinish(true, false);
                }
            }
        });
    }


    /**
     * Shows the no-data panel when videoList is empty. Otherwise it hands a fresh copy of the list
     * to the practice adapter (type 3) or the works adapter (other types), creating and attaching
     * that adapter on first use.
     */
    private void setAdapter() {
        if(videoList.size()==0){
            rl_no_data.setVisibility(View.VISIBLE);
            swipe.setVisibility(View.GONE);
            if(type==3){
                tv_note.setText(R.string.no_search_video);
            }else{
                tv_note.setText("空空如也");
            }
        }else{
            rl_no_data.setVisibility(View.GONE);
            swipe.setVisibility(View.VISIBLE);
            ArrayList<VideoDetailBean.ResultBean> list = new ArrayList<>();
            list.addAll(videoList);
        if(type==3){
            if (practiceAdapter == null) {
                practiceAdapter = new ContributorPracticeAdapter(list, getActivity(), this);
                if(recyclerView!=null){
                    recyclerView.setAdapter(practiceAdapter);
                }
            } else {
                // Once the adapter exists, page 1 replaces its data and later pages go through
                // setData.
                if (page == 1) {
                    practiceAdapter.setRefreshData(list);
                } else {
                    practiceAdapter.setData(list);
                }
            }
        }else{
            if (adapter == null) {
                adapter = new ContributorWorksAdapter(list, getActivity(), this);
                if(recyclerView!=null){
                    recyclerView.setAdapter(adapter);
                }
            } else {
                // The works adapter decides by the time cursor instead: 1 replaces the data and
                // any other value uses setData. times changes only for types 1 and 2, so for other
                // types it is always 1 here.
                if (times == 1 ) {
                    adapter.setRefreshData(list);
                } else {
                    adapter.setData(list);
                }
            }
        }
        }
    }

    /**
     * Appends to videoList each item of list that it does not already hold by equals. The check
     * runs against a snapshot taken first, so an item repeated inside list is added each time it
     * appears.
     */
    private void compareData(List<VideoDetailBean.ResultBean> list) {
        List<VideoDetailBean.ResultBean> currentList = new ArrayList<>();
        currentList.addAll(videoList);
        for (int i = 0; i < list.size(); i++) {
            if (!currentList.contains(list.get(i))) {
                videoList.add(list.get(i));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which is why the network callbacks and the posted runnable test
        // swipe and recyclerView for null.
        unbinder.unbind();
    }

    @Override
    public void onLoadMore() {
        is_refresh = false;
        if(type==3){
            // canLoadMore turns true only after setAdapter has built the adapter for this type, so
            // the adapter is non-null here. A call under 200 ms after the previous one is dropped,
            // yet still moves timesLast. With a load at 0 ms, calls at 150 and 300 ms are both
            // dropped, while a single call at 200 ms would load.
            if (canLoadMore && practiceAdapter.getItemCount() > 0) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - timesLast < 200) {
                    timesLast = currentTime;
                    return;
                }
                timesLast = currentTime;
                page++;
                getListData();
            }
        }else{
            if (canLoadMore && adapter.getItemCount() > 0) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - timesLast < 200) {
                    timesLast = currentTime;
                    return;
                }
                timesLast = currentTime;
                page++;
                getListData();
            }
        }
    }

    @Override
    public void onClickPosition(int position) {
        int action_id = 0;
        switch (type) {
            case 1:
                action_id = 16;
                break;
            case 2:
                if(user_id.equals(PublicResource.getInstance().getUserId())){
                    action_id = 32;
                }else{
                    action_id = 16;
                }
                break;
            default:
                action_id = 3;
                break;
        }
        // A failure while recording the action is printed and does not stop the navigation.
        try {
            UserActionPost.getInstance(getContext()).sendPost(34, action_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EventBus.getDefault().post(new BusMessage(14, ""));
        // The opened screen receives the list itself through DataHolder, not through the Intent
        // extras.
        DataHolder.getInstance().setData(videoList);
        Intent intent = new Intent(getContext(), UserWorksActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userId", user_id);
        bundle.putString("cn_topic_name", cn_topic_name);
        bundle.putString("playlist_id", playlist_id);
        bundle.putInt("playlist_type", playlist_type);
        bundle.putInt("videoListPageCount", page);
        bundle.putInt("nowVideoIndex", position);
        bundle.putInt("type", type);
        // An entrance of 11 passes on unchanged; otherwise type 3 gives 6 and any other type 9.
        // For example, entrance 6 with type 1 becomes 9.
        bundle.putInt("entrance", entrance==11?entrance:type==3?6:9);

        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onClickLike(boolean isSupported, VideoDetailBean.ResultBean bean, int position) {
        videoList.set(position, bean);
        commentPickStepOn(bean.getVideo_id(), PublicResource.getInstance().getUserId(), isSupported ? "1" : "3");
    }

    @Override
    public void onClickLike(boolean isLike, UserVideoMsgBean bean, int selectNum) {

    }

    /**
     * Posts the step type for one video and user. The response does not change the list, which
     * onClickLike has already updated.
     */
    private void commentPickStepOn(String video_id, String user_id, String step_type) {
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.conPickStepOn(video_id, user_id, step_type), new HttpCallBack<VideoListBean>(getContext()) {
            @Override
            protected void onSuccess(BaseResult<VideoListBean> result) {
                if (getActivity() != null && getActivity().isDestroyed()) {
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean needRetry, BaseResult bean) {

            }
        });

    }


    /**
     * Lets the host change type_relation; only a value of 0 triggers a reload from page 1.
     */
    public void refresh(int type_relation) {
        this.type_relation = type_relation;
        if (this.type_relation != 0)
            return;
        page = 1;
        onLazyLoad();
    }

    /**
     * Runs on the main thread. Inside CollectActivity, message 35 puts a bean at the top and
     * rebuilds through setAdapter while views are bound, and 36 removes the first item with the
     * same video_id. Elsewhere, 75 and 76 replace the item that ResultBean.equals matches and
     * update both adapters at that index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage busMessage) {
        if(getActivity() instanceof CollectActivity){
            if (busMessage.getId() == 35) {
                VideoDetailBean.ResultBean bean = (VideoDetailBean.ResultBean) busMessage.getMsg();
                if(bean==null)
                    return;
                if(videoList!=null){
                    videoList.add(0,bean);
                    if (swipe != null) {
                        setAdapter();
                    }
                }
            } else if (busMessage.getId() == 36) {
                VideoDetailBean.ResultBean bean = (VideoDetailBean.ResultBean) busMessage.getMsg();
                if(bean==null||videoList==null)
                    return;
                int num = -1;
                for (int i = 0; i < videoList.size(); i++) {
                    if (videoList.get(i).getVideo_id().equals(bean.getVideo_id())) {
                        num = i;
                        break;
                    }
                }
                if (num != -1) {
                    // The removal and both adapter updates happen only when the works adapter
                    // exists.
                    if (adapter != null) {
                        videoList.remove(num);
                        if (adapter != null) {
                            adapter.setData(videoList);
                        }
                        if (practiceAdapter != null) {
                            practiceAdapter.setData(videoList);
                        }
                    }
                }
            }
        }else{
            if(busMessage.getId() == 75 || busMessage.getId() == 76){
                VideoDetailBean.ResultBean videoInfo = (VideoDetailBean.ResultBean) busMessage.getMsg();
                if (videoList.size() > 0) {
                    int index = videoList.indexOf(videoInfo);
                    if (index != -1) {
                        videoList.set(index,videoInfo);
                        if (adapter != null) {
                            adapter.upDate(index,videoInfo);
                        }
                        if (practiceAdapter != null) {
                            practiceAdapter.upDate(index,videoInfo);
                        }
                    }
                }
            }
        }
    }

}
