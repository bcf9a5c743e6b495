/*
 * Shows a paged feed with a banner header: the first page is loaded together with the banner data,
 * later pages are appended on scroll, and items are patched in place when bus events arrive.
 * onCreateView binds the views and registers on the event bus. onActivityCreated builds the list
 * and starts loading at once only if the fragment is already visible; otherwise setUserVisibleHint
 * starts the load the first time it becomes visible. loadFindData and loadNextPage share
 * currentPage, hasMoreData, levelType and findItems. onDestroyView disposes the zip subscriptions,
 * unbinds the views and unregisters from the bus.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.GridDividerItemDecoration;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LoadMoreFooterView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.OnLoadMoreListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ClassificationScreenActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.GetStartActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.TopicListActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.FindNewAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.ImageBannerAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.recommend.BannerEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.FindAllBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.FindBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.FindListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.RelationBean;
import com.youth.banner.Banner;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as both the pull-to-refresh listener, where onRefresh restarts from page 1, and the
 * list's load-more listener, where onLoadMore fetches the following page.
 */
public class FindNewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    /**
     * 是否需要延迟初始化
     */
    private boolean needsInitialLoad = false;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which sets both
     * bound views back to null.
     */
    Unbinder unbinder;
    /**
     * Set only when a banner header is added, so it stays null until the first load brings a
     * non-empty banner list.
     */
    private Banner banner;
    private FindNewAdapter adapter;
    private List<FindBean> findItems = new ArrayList<>();//主页条目内容集合
    /**
     * Advanced by onLoadMore, rolled back when that request fails, and reset to 1 by onRefresh and
     * by a level-change event.
     */
    private int currentPage = 1;//判断刷新时使用的当前页码
    private boolean hasMoreData;//是否还有数据可加载
    private LoadMoreFooterView loadMoreFooter;
    /**
     * List filter sent with every page request; loadFindData reduces it to one of "1" to "4"
     * before zipping.
     */
    private String levelType = "1";
    /**
     * Holds the zip subscriptions so that onDestroyView can dispose any still pending.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_find, container, false);
        unbinder = ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // the fragment is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Defers the first load by default; if the fragment is already visible, the flag is
        // cleared and onActivityCreated loads instead.
        needsInitialLoad = true;
        if (getUserVisibleHint()) {
            needsInitialLoad = false;
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews has to run first because the load callbacks use adapter, loadMoreFooter and
        // recyclerView.
        initViews();
        if (!needsInitialLoad) {
            startInitialLoad();
        }
    }

    /**
     * Posting defers the load to the UI thread's queue, after the current pass. It always passes
     * show=true, so this is the path that adds the banner header.
     */
    private void startInitialLoad() {
        swipe.post(new Runnable() {
            @Override
            public void run() {
                swipe.setRefreshing(true);
                loadFindData(true);
            }
        });
    }

    /**
     * The adapter receives the same findItems list that both loaders mutate, and each later
     * setData call passes that same list.
     */
    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, setData refreshes redraw without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new GridDividerItemDecoration(getContext(),
                getResources().getColor(R.color.color_f9f9fa)));
        loadMoreFooter = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        recyclerView.setOnLoadMoreListener(this);
        swipe.setColorSchemeColors(getResources().getColor(R.color.bottom_line_color));
        // The spinner starts here and is turned off only by the zip's onComplete or onError.
        swipe.setRefreshing(true);
        adapter = new FindNewAdapter(getContext(), findItems);
        recyclerView.setIAdapter(adapter);
        swipe.setOnRefreshListener(this);

    }


    /**
     * 获取轮播图与发现列表数据
     */
    private void loadFindData(final boolean show) {
        // RetrofitClient.apiService is null until the client is first built. It is built here so the
        // zip below does not dereference null.
        if (RetrofitClient.apiService == null) {
            RetrofitClient.getInstance(getContext());
        }

        // A logged-in user, meaning a non-empty user id, has levelType replaced by the stored
        // level. For example, a level of 20 becomes "20", which the mapping below turns into "2".
        if (!PublicResource.getInstance().getUserId().isEmpty()) {
            levelType = String.valueOf(PublicResource.getInstance().getUserLevel());
        }

        // Map the level to the list filter, e.g. 10 → "1" and 40 → "4". A value already mapped,
        // such as "2", is kept; any other value falls back to "1". Parsing throws if levelType is
        // not numeric.
        if (Float.parseFloat(levelType) == 10.0F){
            levelType = "1";
        } else if (Float.parseFloat(levelType) == 20.0F) {
            levelType = "2";
        } else if (Float.parseFloat(levelType) == 30.0F){
            levelType = "3";
        } else if (Float.parseFloat(levelType) == 40.0F) {
            levelType = "4";
        } else if (!levelType.matches("[1-4]")) {
            levelType = "1";
        }

        // The BiFunction runs only once both responses have arrived, and an error in either
        // request goes to onError. Null data leaves the matching FindAllBean field unset, which
        // showFindData then treats as empty.
        Observable.zip(RetrofitClient.apiService.GetFindPageBannerInfo(), RetrofitClient.apiService.pushFindPage(levelType, "" + currentPage, PublicResource.getInstance().getUserId()), new BiFunction<BaseResult<List<BannerEntity>>, BaseResult<FindListBean>, FindAllBean>() {
            @Override
            public FindAllBean apply(BaseResult<List<BannerEntity>> listBaseResult, BaseResult<FindListBean> findListBeanBaseResult) throws Exception {
                FindAllBean findAllBean = new FindAllBean();
                if (listBaseResult.getData() != null) {
                    //找到的banner轮播图
                    findAllBean.setBannerBeanList(listBaseResult.getData());
                }
                if (findListBeanBaseResult.getData() != null) {
                    findAllBean.setFindListBean(findListBeanBaseResult.getData());
                }
                return findAllBean;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer<FindAllBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(FindAllBean findAllBean) {
                        showFindData(findAllBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // swipe is null once onDestroyView has unbound the views, so the spinner
                        // is touched only while the view exists.
                        if (null != swipe) {
                            swipe.setRefreshing(false);
                        }
                        Logs.e(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (null != swipe) {
                            swipe.setRefreshing(false);
                        }
                    }

                    // Adds the header only when show is true, so refresh and level reloads do not
                    // stack a second banner. A non-empty page replaces the list; a missing or
                    // empty page disables load-more and shows the end footer.
                    private void showFindData(FindAllBean findAllBean) {
                        if (findAllBean.getBannerBeanList() != null && findAllBean.getBannerBeanList().size() > 0 && show) {
                            View commonHeader = null;
                            // Inflated with no parent because addHeaderView attaches it to the
                            // list.
                            commonHeader = LayoutInflater.from(getContext()).inflate(R.layout.find_item_new, null);
                            banner = (Banner) commonHeader.findViewById(R.id.banner);
                            setBannerData(banner, findAllBean.getBannerBeanList());
                            setupTopicButtons(commonHeader);
                            recyclerView.addHeaderView(commonHeader);
                        }
                        if (findAllBean.getFindListBean() != null && findAllBean.getFindListBean().getResult() != null &&
                                findAllBean.getFindListBean().getResult().size() > 0) {
                            // Clears before adding, because each caller of loadFindData has
                            // currentPage at 1, so the result is always the first page.
                            findItems.clear();
                            findItems.addAll(findAllBean.getFindListBean().getResult());
                            adapter.setData(findItems);
                            if (findAllBean.getFindListBean().getResult().size() > 0) {
                                hasMoreData = true;
                                recyclerView.setLoadMoreEnabled(true);
                            } else {
                                hasMoreData = false;
                                recyclerView.setLoadMoreEnabled(false);
                                loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                            }
                        } else {
                            hasMoreData = false;
                            recyclerView.setLoadMoreEnabled(false);
                            loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                        }
                    }
                });
    }

    /**
     * 设置头部按钮的点击事件
     * @param headerView header 布局文件
     */
    private void setupTopicButtons(View headerView) {
        TextView tvName1 = (TextView) headerView.findViewById(R.id.tv_name_1);
        TextView tvName2 = (TextView) headerView.findViewById(R.id.tv_name_2);
        TextView tvName3 = (TextView) headerView.findViewById(R.id.tv_name_3);
        TextView tvName4 = (TextView) headerView.findViewById(R.id.tv_name_4);
        tvName1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), TopicListActivity.class));
            }
        });
        tvName2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), GetStartActivity.class));
            }
        });
        tvName3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ClassificationScreenActivity.class).putExtra("type", 1));
            }
        });
        tvName4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ClassificationScreenActivity.class).putExtra("type", 2));
            }
        });
    }

    /**
     * start begins the rotation; setUserVisibleHint later stops and restarts it as the fragment is
     * hidden and shown.
     */
    private void setBannerData(final Banner finbBanner, final List<BannerEntity> list) {
        finbBanner.setAdapter(new ImageBannerAdapter(list, getContext()));
        finbBanner.start();
    }

    // fragment 也会进行预加载，预加载状态为setUserVisibleHint
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (needsInitialLoad) {
                startInitialLoad();
                needsInitialLoad = false;
            }
            if (banner != null)
                banner.start();
        } else {
            if (banner != null)
                banner.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing the pending zip keeps its callbacks from touching views that unbind is about
        // to null.
        disposables.clear();
        unbinder.unbind();
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        swipe.setRefreshing(true);
        currentPage = 1;
        loadFindData(false);
    }

    @Override
    public void onLoadMore() {
        // Ignored unless the last page had data and the list is non-empty. For example, loading
        // page 3 moves currentPage from 2 to 3, and a failure moves it back to 2.
        if (hasMoreData) {
            if (adapter.getItemCount() > 0) {
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
                // currentPage is advanced before the request and is rolled back if the request
                // does not succeed.
                currentPage += 1;
                loadNextPage();
            }
        }
    }

    /**
     * 加载下一页
     */
    private void loadNextPage() {

        // RetrofitClient.getInstance is called unconditionally here and its return value is used for
        // the request, unlike loadFindData, which only builds the client when apiService is null.
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.pushFindPage(levelType, "" + currentPage, PublicResource.getInstance().getUserId())
                , new HttpCallBack<FindListBean>(getContext()) {
                    @Override
                    protected void onSuccess(BaseResult<FindListBean> result) {
                        // State 0 appends the page. Other states roll the page back and leave
                        // hasMoreData true so the page can be requested again.
                        if (result.getState() == 0) {
                            if (result.getData() != null && result.getData().getResult() != null
                                    && result.getData().getResult().size() > 0) {
                                // Appends rather than replaces, so earlier pages stay in the list
                                // that the adapter shares.
                                findItems.addAll(result.getData().getResult());
                                adapter.setData(findItems);
                                hasMoreData = true;
                                recyclerView.setLoadMoreEnabled(true);
                                loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                            } else {
                                // An empty page with state 0 ends paging, and the end footer stays
                                // until a refresh returns a non-empty first page, which turns
                                // load-more back on.
                                hasMoreData = false;
                                recyclerView.setLoadMoreEnabled(false);
                                loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                            }
                        } else {
                            currentPage -= 1;
                            loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isToastNetErr, BaseResult<FindListBean> result) {
                        // Any failure undoes the page advance from onLoadMore and hides the
                        // footer, so the next scroll asks for the same page.
                        currentPage -= 1;
                        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                    }
                });
    }

    /**
     * Runs on the main thread, so it can change findItems and the adapter directly. Id 39 patches
     * a user's relation and id 78 reloads for a new level.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage messageEvent) {
        if (messageEvent.getId() == 39) {//用户关系变化，更新数据
            RelationBean relationBean = (RelationBean) messageEvent.getMsg();
            boolean isChange = false;
            for (int i = 0; i < findItems.size(); i++) {
                // Only type 5 items carry user lists. The search stops at the first match across
                // all items, so a user who appears again later keeps the old user_per.
                if (findItems.get(i).getType() == 5) {
                    List<FindBean.UserInfoBean> userInfoBeans = findItems.get(i).getUserInfoObject();
                    if (userInfoBeans != null && userInfoBeans.size() > 0) {
                        for (int j = 0; j < userInfoBeans.size(); j++) {

                            if (userInfoBeans.get(j).getUser_id().equals(relationBean.getUser_id())) {
                                userInfoBeans.get(j).setUser_per(relationBean.getType());
                                isChange = true;
                                break;
                            }
                        }

                    }
                }
                if (isChange) {
                    break;
                }
            }

            if (isChange) {
                adapter.setData(findItems);
            }

        } else if (messageEvent.getId() == 78) {//等级变化，重新加载
            // Stored raw here; loadFindData normalizes it, for example "30" to "3". For a
            // logged-in user, loadFindData replaces it with the stored level, so the event's value
            // is used only when the user id is empty.
            String level = (String) messageEvent.getMsg();
            // Compares against the already-normalized value, so an event carrying "20" while
            // levelType is "2" still triggers a reload.
            if (!level.equals(levelType)) {
                levelType = level;
                currentPage = 1;
                // show=false keeps the existing header, and the reload replaces findItems starting
                // from page 1.
                loadFindData(false);
            }

        }
    }
}
