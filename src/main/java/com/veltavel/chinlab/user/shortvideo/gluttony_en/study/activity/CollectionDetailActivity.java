/*
 * Shows a word's detail entry followed by a paged list of its videos in a vertical IRecyclerView,
 * and picks which row the adapter plays as the user scrolls. onCreate reads the word from the
 * intent and starts a chain of requests. loadWordDetail puts a header entry at index 0.
 * loadRelatedVideos then appends the video named by the word's first video id. loadVideoList
 * appends one page and creates or refreshes the adapter. resultList is the one list shared by
 * these callbacks and the adapter, so entries are only added, in that order. The adapter calls
 * back through SearchActionListener to collect, open a profile or play a video.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.OnLoadMoreListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ToastUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LoadMoreFooterView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter.NewSearchWordAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CollectionWordBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.NewSearchWordBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.WordBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.SearchActionListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CollectionDetailActivity extends BaseActivity implements OnLoadMoreListener, SearchActionListener {

    /**
     * Created on the first successful page load, so it stays null until the request chain reaches
     * loadVideoList.
     */
    private NewSearchWordAdapter adapter;
    @BindView(R.id.recycler_view_data)
    IRecyclerView recyclerViewData;
    private LinearLayoutManager layoutManager;
    /**
     * Row handed to adapter.setOffset. It starts at 1 and changes only when the scroll logic picks
     * a different row, so repeated scroll events don't re-send the same value.
     */
    private int playPosition = 1;
    private DisplayMetrics displayMetrics;
    /**
     * The single backing list. The adapter is built with this same list and later refreshed with
     * it, so every callback mutates what the adapter shows.
     */
    private List<VideoDetailBean.ResultBean> resultList = new ArrayList<>();
    private LoadMoreFooterView footerView;
    /**
     * Zero-based page number sent as a string. It is incremented only in onLoadMore, before the
     * request, and is not rolled back if that page fails.
     */
    private int pageIndex = 0;
    /**
     * Set by updateLoadState after each page and cleared on any page failure. onLoadMore reads it
     * to decide whether to fetch again.
     */
    private boolean hasMoreData;
    /**
     * Taken from the "word" extra. Its text drives every request, and its first video id is used
     * for the related video and for collecting.
     */
    private CollectionWordBean.ResultBean word;
    private boolean fromMine;
    /**
     * Holds the word detail from a successful detail request. It is what the header entry wraps.
     */
    private WordBean wordBean;
    /**
     * Mirrors the last collect or uncollect the server confirmed with state 0. It is unchanged on
     * failure.
     */
    private boolean collected;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_detail);
        ButterKnife.bind(this);

        // The metrics are captured before any request starts, because the adapter is built with
        // them once the first page arrives.
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        word = getIntent().getParcelableExtra("word");
        fromMine = getIntent().getBooleanExtra("from_mine", false);
        setTopTitleBar("");

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewData.setLayoutManager(layoutManager);
        recyclerViewData.setNestedScrollingEnabled(false);

        // The footer is cast so its status can be switched between LOADING and THE_END as pages
        // arrive.
        footerView = (LoadMoreFooterView) recyclerViewData.getLoadMoreFooterView();
        recyclerViewData.setOnLoadMoreListener(this);
        recyclerViewData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                recyclerView.getBaseline();
                if (layoutManager != null) {
                    // Only the first visible row and the row after it are candidates to play.
                    int firstItemPostion = layoutManager.findFirstVisibleItemPosition();
                    Logs.e("可见item：" + firstItemPostion);
                    View childAt = layoutManager.findViewByPosition(firstItemPostion);
                    if (childAt != null) {
                        //向上滑动
                        if (dy > 0) {
                            //当该view在屏幕内的部分不超过1/3时播放下一项
                            if (childAt.getHeight() + childAt.getTop() <= childAt.getHeight() / 3) {
                                // With fewer than two attached children there is no next row on
                                // screen to switch to.
                                if (layoutManager.getChildCount() < 2) {
                                    return;
                                }
                                // Skipping an unchanged position avoids calling setOffset on every
                                // scroll frame.
                                if (playPosition == (firstItemPostion + 1)) {
                                    return;
                                }
                                playPosition = (firstItemPostion + 1);
                                adapter.setOffset(playPosition);
                                Logs.e("可见item：播放" + playPosition);
                            } else {
                                if (playPosition == (firstItemPostion)) {
                                    return;
                                }
                                playPosition = (firstItemPostion);
                                adapter.setOffset(playPosition);
                                Logs.e("可见item：播放" + playPosition);
                            }
                        }
                        //向下滑动
                        if (dy < 0) {
                            // When scrolling down, the first row is chosen once at least
                            // two-thirds of it is visible. With height 300 the limit is 200: a top
                            // of -90 leaves 210 visible and picks it, while a top of -120 leaves
                            // 180 and picks the next row.
                            if (childAt.getHeight() + childAt.getTop() >= childAt.getHeight() * 2 / 3) {
                                if (layoutManager.getChildCount() < 2) {
                                    return;
                                }
                                if (playPosition == (firstItemPostion)) {
                                    return;
                                }
                                playPosition = (firstItemPostion);
                                adapter.setOffset(playPosition);
                                Logs.e("可见item：播放" + playPosition);
                            } else {
                                if (playPosition == (firstItemPostion + 1)) {
                                    return;
                                }
                                playPosition = (firstItemPostion + 1);
                                adapter.setOffset(playPosition);
                                Logs.e("可见item：播放" + playPosition);
                            }
                        }
                    }

                }
            }
        });

        // Starts the chain detail, then related video, then first page. Nothing is shown until
        // that chain reaches loadVideoList.
        loadWordDetail(word.getWord());
    }

    /**
     * Adds the word, tied to one video id, to the current user's collection. Only a response with
     * state 0 updates collected, posts BusMessage codes 19 and 20 and shows a toast. A failure
     * is only logged.
     */
    private void collectWord(String word, String videoId) {
        RetrofitClient.getInstance(this)
                .HttpPost(RetrofitClient.apiService.collection(PublicResource.getInstance().getUserId(), word, videoId), new HttpCallBack(this) {

                    @Override
                    protected void onFailure(Throwable throwable, boolean netWorkError, BaseResult result) {
                        Logs.e(throwable.getMessage());
                    }

                    @Override
                    protected void onSuccess(BaseResult result) {
                        if (result.getState() == 0) {
                            collected = true;
                            EventBus.getDefault().post(new BusMessage(19,""));
                            EventBus.getDefault().post(new BusMessage(20,""));
                            ToastUtils.show((Context) CollectionDetailActivity.this, R.string.collection_success);
                        }
                    }
                });
    }

    /**
     * Removes the word for the current user. Unlike collectWord it needs no video id and shows no
     * toast. State 0 posts the same two events.
     */
    private void cancelCollect(String word) {
        RetrofitClient.getInstance(this)
                .HttpPost(RetrofitClient.apiService.cancelCollection(PublicResource.getInstance().getUserId(), word), new HttpCallBack(this) {
                    @Override
                    protected void onFailure(Throwable throwable, boolean netWorkError, BaseResult result) {
                        Logs.e(throwable.getMessage());
                    }

                    @Override
                    protected void onSuccess(BaseResult result) {
                        if (result.getState() == 0) {
                            collected = false;
                            EventBus.getDefault().post(new BusMessage(19,""));
                            EventBus.getDefault().post(new BusMessage(20,""));
                        }
                    }
                });
    }

    /**
     * Appends the single item for videoId right after the header. A request failure still moves on
     * to loadVideoList, while a successful response goes on only when its state is 0.
     */
    private void loadRelatedVideos(String videoId) {
        RetrofitClient.getInstance(this)
                .HttpPost(RetrofitClient.apiService.findCollectionVideo(videoId), new HttpCallBack<VideoDetailBean.ResultBean>(this) {
                    @Override
                    protected void onFailure(Throwable throwable, boolean netWorkError, BaseResult<VideoDetailBean.ResultBean> result) {
                        loadVideoList(word.getWord());
                    }

                    @Override
                    protected void onSuccess(BaseResult<VideoDetailBean.ResultBean> result) {
                        if (result.getState() == 0) {
                            if (result.getData() != null) {
                                resultList.add(result.getData());
                            }
                            loadVideoList(word.getWord());
                        }
                    }
                });
    }

    /**
     * Builds the header entry at index 0, type 2 from the fetched WordBean, then continues the
     * chain. In onFailure only state 10041 continues, with a type 4 entry instead. Any other
     * failure ends the chain, leaving an empty list and no adapter.
     */
    private void loadWordDetail(String word) {
        RetrofitClient.getInstance(this)
                .HttpPost(RetrofitClient.apiService.getUserCollectionWord(word, PublicResource.getInstance().getUserId()), new HttpCallBack<WordBean>(this) {
                    @Override
                    protected void onFailure(Throwable throwable, boolean netWorkError, BaseResult<WordBean> result) {
                        if (result.getState() == 10041) {
                            //状态码10041时以类型4的条目占位
                            VideoDetailBean.ResultBean resultBean = new VideoDetailBean.ResultBean();
                            resultBean.setWordBean(wordBean);
                            resultBean.setItem_type(4);
                            // Inserting at index 0 keeps the header first even though it is added
                            // before anything else.
                            resultList.add(0, resultBean);
                            // getVideoIds() must hold at least one id, and its first element is
                            // treated as a String.
                            loadRelatedVideos(CollectionDetailActivity.this.word.getVideoIds().get(0));
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResult<WordBean> result) {
                        if (result.getState() == 0) {
                            wordBean = new WordBean();
                            wordBean = result.getData();
                            VideoDetailBean.ResultBean resultBean = new VideoDetailBean.ResultBean();
                            resultBean.setWordBean(wordBean);
                            resultBean.setItem_type(2);
                            resultList.add(0, resultBean);
                            loadRelatedVideos(CollectionDetailActivity.this.word.getVideoIds().get(0));
                        }
                    }
                });
    }

    /**
     * Fetches page pageIndex of videos for the word and appends it to resultList. A failure ends
     * paging for good: load-more is disabled and the footer shows THE_END.
     */
    private void loadVideoList(String word) {
        RetrofitClient.getInstance(this)
                .HttpPost(RetrofitClient.apiService.searchWord(word, pageIndex + "", "1", PublicResource.getInstance().getUserId()), new HttpCallBack<NewSearchWordBean>(this) {
                    @Override
                    protected void onFailure(Throwable throwable, boolean netWorkError, BaseResult<NewSearchWordBean> result) {
                        hasMoreData = false;
                        footerView.setStatus(LoadMoreFooterView.Status.THE_END);
                        recyclerViewData.setLoadMoreEnabled(false);
                    }

                    @Override
                    protected void onSuccess(BaseResult<NewSearchWordBean> result) {
                        if (result.getState() == 0) {
                            List<VideoDetailBean.ResultBean> result1 = result.getData().getResult();
                            resultList.addAll(result1);

                            // The first page builds the adapter over the shared list. Later pages
                            // only call setItems with that same list and the word.
                            if (adapter == null) {
                                adapter = new NewSearchWordAdapter(CollectionDetailActivity.this, word, CollectionDetailActivity.this, 1, displayMetrics, fromMine, resultList);
                                recyclerViewData.setIAdapter(adapter);
                            } else {
                                adapter.setItems(resultList, word);
                            }
                            //处理加载更多
                            updateLoadState(result.getData().getResult().size());
                        }
                    }
                });
    }

    /**
     * Opens OtherAccountActivity for the given user, passing the id under "user_id".
     */
    @Override
    public void onUserClick(String userId, String videoId) {
        startActivity(new Intent(this, OtherAccountActivity.class)
                .putExtra("user_id", userId)
        );
    }

    @Override
    public void onWordSelected(String videoId) {

    }

    /**
     * Copies only id, name and image into a new VideoDetailBean and passes it to PlayerActivity
     * under "data".
     */
    @Override
    public void onVideoClick(VideoDetailBean.ResultBean item, String name, ImageView cover) {
        VideoDetailBean.ResultBean videoDetailBean = new VideoDetailBean.ResultBean();
        videoDetailBean.setVideo_id(item.getVideo_id());
        videoDetailBean.setVideo_name(item.getVideo_name());
        videoDetailBean.setVideo_img(item.getVideo_img());

        startActivity(new Intent(this, PlayerActivity.class)
                .putExtra("data", videoDetailBean)
        );
    }

    // 将字符串拆分为单个字符组成的数组
    public static String[] splitToChars(String str) {
        // null or "" returns null rather than an empty array. "ab" returns {"a","b"}. The split is
        // per UTF-16 char, so a character outside the Basic Multilingual Plane yields two entries.
        if (str != null && str.length() > 0) {
            // 1、先转化为char[]
            char[] arr = str.toCharArray();
            String[] strs = new String[arr.length];
            // 2、将char[]的每一个转化为String
            for (int i = 0; i < arr.length; i++) {
                strs[i] = "" + arr[i];
            }
            return strs;
        }
        return null;
    }

    /**
     * The video id always comes from the intent word's first id, whichever row sent the click.
     * isChecked true collects and false cancels.
     */
    @Override
    public void onCollectClick(boolean isChecked, String word) {
        if (!isChecked) {
            cancelCollect(word);
        } else {
            collectWord(word, this.word.getVideoIds().get(0));
        }
    }

    /**
     * Five is the threshold for more pages. A page of 7 or 5 items enables load-more. A page of 3
     * or 0 items marks the footer THE_END and disables it.
     */
    private void updateLoadState(int resultSize) {
        if (resultSize > 0) {
            if (resultSize >= 5) {
                hasMoreData = true;
                recyclerViewData.setLoadMoreEnabled(true);
                footerView.setStatus(LoadMoreFooterView.Status.GONE);
            } else {
                footerView.setStatus(LoadMoreFooterView.Status.THE_END);
                recyclerViewData.setLoadMoreEnabled(false);
                hasMoreData = false;
            }
        } else {
            hasMoreData = false;
            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
            recyclerViewData.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void onLoadMore() {
        // Fetches only while more data was signalled and the adapter already shows something.
        // Otherwise it just shows THE_END.
        if (hasMoreData && adapter.getItemCount() > 0) {
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            pageIndex++;
            loadVideoList(word.getWord());
        } else {
            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-sends the saved playPosition so playback picks up at the same row when the screen
        // returns. Exceptions are caught and printed.
        try {
            if (adapter != null) {
                adapter.setOffset(playPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }
}
