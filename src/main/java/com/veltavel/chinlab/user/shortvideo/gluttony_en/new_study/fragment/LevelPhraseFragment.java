/*
 * Shows one paged list of progress items for a difficulty derived from the user level, fetched
 * from one of two endpoints chosen by type. When the activity is created, the fragment registers
 * on the default EventBus, sets up the load-more list, computes the difficulty and loads page 1.
 * Each successful response updates the host ConfusionActivity's header count, appends to beanList
 * and hands that list to one of two adapters chosen by playlist_type. Scrolling to the end loads
 * the next page while canLoadMore is on, and bus message 110 reloads from page 1. The request
 * callbacks, the load-more callback and the bus handler all share page, canLoadMore and the lists.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LoadMoreFooterView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.OnLoadMoreListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ConfusionActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.JoinTopicAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.ProceessDetailAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ProgressDataBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ProgressResultBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 等级-词句 详情页面
 */
public class LevelPhraseFragment extends BaseFragment implements OnLoadMoreListener {

    /**
     * Kept from onCreateView so that onActivityCreated can find the list inside it.
     */
    private View view;
    private IRecyclerView recyclerView;
    private LoadMoreFooterView loadMoreFooterView;
    private ProceessDetailAdapter proceessDetailAdapter;
    private JoinTopicAdapter joinTopicAdapter;
    //页数，判断是否可上拉或下拉
    private int page =1,type,playlist_type,difficulty;
    //单词数量进度数据
    private List<ProgressDataBean> beanList=new ArrayList<>();
    private List<ProgressDataBean> completeBeanList=new ArrayList<>();
    /**
     * Set by the latest successful response and read by onLoadMore to decide whether to request
     * another page.
     */
    private boolean canLoadMore;


    /**
     * The position parameter is stored under "type" and the type parameter under "playlist_type".
     * In this class, type picks the endpoint, while playlist_type picks the adapter and is sent to
     * the server.
     */
    public static LevelPhraseFragment getInstance(int position, int type){
        LevelPhraseFragment fragment = new LevelPhraseFragment();
        Bundle args = new Bundle();
        args.putInt("type",position);
        args.putInt("playlist_type",type);
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_phrase, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers in onActivityCreated unless already registered, and unregisters in onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        recyclerView=view.findViewById(R.id.recycler_view);
        // Both arguments default to 0 when missing, which selects the first endpoint and
        // ProceessDetailAdapter.
        type =getArguments().getInt("type",0);
        playlist_type=getArguments().getInt("playlist_type",0);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setOnLoadMoreListener(this);
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        // Dividing by 10f and casting truncates, so a user level of 37 gives 3.7 and then
        // difficulty 3, and any level from 0 to 9 gives 0.
        difficulty= (int) (PublicResource.getInstance().getUserLevel()/10f);
        // page is still 1 here, so the first load clears the lists before filling them.
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register in onActivityCreated, so messages stop
        // arriving once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }
    //EventBus发送后again处理
    @Subscribe
    public void onMessageEvent(BusMessage BusMessage){
        // Any other message id is ignored.
        switch (BusMessage.getId()){
            // Message 110 reloads from the first page, so the lists are cleared.
            case 110://更新词汇列表
                page=1;
                getData();
                break;
        }
    }

    //获取单词列表的后台网络连接
    private void getData() {
        // type 0 uses the first endpoint and any other value uses the second. The two endpoints
        // take the user id in different positions, and every number is sent as a string.
        Observable<BaseResult<ProgressResultBean>> observable = type == 0 ? RetrofitClient.apiService.getNoComplete(String.valueOf(difficulty),String.valueOf(playlist_type),"",String.valueOf(page),PublicResource.getInstance().getUserId())
                : RetrofitClient.apiService.GetUserProGressBranchDetails(PublicResource.getInstance().getUserId(),String.valueOf(difficulty),String.valueOf(playlist_type),String.valueOf(page));
        RetrofitClient.getInstance(getContext()).HttpPost(observable, new HttpCallBack<ProgressResultBean>(getContext()) {
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult<ProgressResultBean> tBaseResult) {
                // Only logs the error; the lists and canLoadMore keep their previous state.
                Logs.e(e.getMessage());
                // The rollback stops at 1, so a failed first page leaves page at 1.
                if (page>1) page--;
            }

            @Override
            protected void onSuccess(BaseResult<ProgressResultBean> tBaseResult) {
                // Any state other than 0 is dropped without touching the lists, page or load-more
                // state.
                if (tBaseResult.getState()==0){
                    List<ProgressDataBean> result=tBaseResult.getData().getResult();
                    // On page 1 both lists are emptied first, so a reload replaces the items
                    // instead of appending to them.
                    if (page==1){
                        completeBeanList.clear();
                        beanList.clear();
                    }
                    // The cast requires the host activity to be a ConfusionActivity. Type 0
                    // reports total and other types report finish_total, each passed with its
                    // flag.
                    if (type==0)
                        ((ConfusionActivity)getActivity()).setTopData(tBaseResult.getData().getTotal(),0);
                    else
                        ((ConfusionActivity)getActivity()).setTopData(tBaseResult.getData().getFinish_total(),1);
                    // An empty or null result leaves the adapter as it is and turns load-more off.
                    canLoadMore=false;
                    recyclerView.setLoadMoreEnabled(false);
                    if (result!=null&&result.size()>0){
                        beanList.addAll(result);
                        completeBeanList.addAll(result);
                        // A page of 12 or more items is taken to mean more pages may follow.
                        // A shorter page leaves canLoadMore off.
                        if (result.size()>=12){
                            canLoadMore=true;
                            recyclerView.setLoadMoreEnabled(true);
                        }
                        // Example: page 1 returns 12 items, so load-more turns on and the adapter
                        // shows 12; page 2 then returns 5, so beanList holds 17 and load-more
                        // turns off.
                        setData();
                    }
                }
            }
        });
    }

    //刷新列表adapter适配器数据
    private void setData() {
        // playlist_type 2 is the only value that selects JoinTopicAdapter. Each adapter is created
        // once with beanList, and later calls pass the same list to it through setData.
        if (playlist_type==2){
            if (joinTopicAdapter==null){
                joinTopicAdapter=new JoinTopicAdapter(getContext(),beanList,type);
                recyclerView.setIAdapter(joinTopicAdapter);
            }else {
                joinTopicAdapter.setData(beanList);
            }
        }else {
            if (proceessDetailAdapter==null){
                proceessDetailAdapter=new ProceessDetailAdapter(getContext(),type,beanList);
                recyclerView.setIAdapter(proceessDetailAdapter);
            }else {
                proceessDetailAdapter.setData(beanList);
            }
        }
    }

    //上拉加载更多
    @Override
    public void onLoadMore() {
        // page is increased before the request and rolled back if the request fails, so a
        // failed page is requested again.
        if (canLoadMore){
            // Example: with page at 2, this requests page 3; if that request fails, page goes back
            // to 2.
            page++;
            getData();
        }
    }
}
