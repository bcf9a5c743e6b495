/*
 * Shows the search result for one word or phrase: a collapsible header with its level, kind, play
 * and join counts, phonetic text, notes and action buttons, above a pager of one or two pages
 * (sample videos, then practice). After onActivityCreated reads the arguments, getWordData sends
 * two requests at once, waits for both, and then picks one of four layouts depending on which
 * request returned data. setData fills the header and wires its buttons, and setViewpagerData
 * builds the pager the first time and only adjusts it afterwards. The host can call setKey to
 * search again; that reruns the same path and reuses the child fragments already created. Collect,
 * share, speak and record only respond after setData has run, because their click listeners are
 * attached there.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.moment.ExerciseDelegate;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ShareUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SpeechSynthesizerUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.ChildViewPager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.PermissionDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ClassificationScreenActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ShortHomeActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.SearchData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PermissionInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CombosBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.NewSearchWordBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ShareBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.WordBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BaseUiListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.add1.iris.PageDelegate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class SearchAllFragment extends BaseFragment {
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_leading)
    TextView tvLeading;
    @BindView(R.id.tv_play_all_times)
    TextView tvPlayAllTimes;
    @BindView(R.id.tv_join_all_times)
    TextView tvJoinAllTimes;
    @BindView(R.id.view_vertical)
    View viewVertical;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.tv_read_1)
    TextView tvRead1;
    @BindView(R.id.iv_speak)
    ImageView ivSpeak;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_no_data_word)
    LinearLayout llNoDataWord;
    @BindView(R.id.ll_play_list_top)
    CardView llPlayListTop;
    @BindView(R.id.tv_zhankai)
    TextView tvZhankai;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_practice)
    TextView tvPractice;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.collaps)
    CollapsingToolbarLayout collaps;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.vp)
    ChildViewPager vp;

    private String[] strs = {"样例视频", "练习区"};
    /**
     * Pages backing MyAdapter: index 0 is the video list and index 1, when present, is the
     * practice page. The adapter reads this list live, so any change to it must be followed by
     * notifyDataSetChanged.
     */
    private List<Fragment> fs = new ArrayList<>();
    private int current_position;   //0/1
    /**
     * Created on the first setViewpagerData call and kept from then on; it is null until then,
     * which is why getData, setNoDataError, callCamera and the error paths check it first.
     */
    private CollectionDetailNewFragment collectionDetailNewFragment;
    private Fragment practiceListFragment;
    private Dialog bottomDialog;
    /**
     * 微博
     */
    private AuthInfo authInfo;
    private WbShareHandler shareHandler;
    private IWXAPI api;
    private ShareUtils shareUtils;
    private MyAdapter myAdapter;
    private Tencent mTencent;
    /**
     * Stores each value under the key that onActivityCreated reads back; note that fromSearch goes
     * in as "from_search".
     */
    public static SearchAllFragment newInstance(String word, String videoId, int type, boolean from_mine, boolean fromSearch, int type_from) {
        SearchAllFragment fragment = new SearchAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("word", word);
        bundle.putInt("type", type);
        bundle.putInt("type_from", type_from);
        bundle.putString("videoId", videoId);
        bundle.putBoolean("from_mine", from_mine);
        bundle.putBoolean("from_search", fromSearch);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String word;
    private String videoId;
    private int type;
    private int type_from;
    private WordBean wordBean;
    private Unbinder unbinder;
    private boolean from_mine;
    private boolean from_search;
    private boolean has_word = true;
    /**
     * Only key 0 is used: true while the notes text shows every line, false while it is collapsed.
     * isShowZhan records whether the last layout check found the notes cut off.
     */
    private Map<Integer, Boolean> isShowAll = new HashMap<>();
    private Map<Integer, Boolean> isShowZhan = new HashMap<>();

    public CollectionDetailNewFragment getCollectionDetailNewFragment() {
        return collectionDetailNewFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_all, container, false);
        // The Unbinder is kept so onDestroyView can release the bindings; after that the bound
        // view fields are null, which the late network callbacks check before touching views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() must be non-null, so the fragment is expected to come from newInstance.
        // Missing keys fall back to an empty word, type 1, type_from 1 and both flags false.
        word = getArguments().getString("word", "");
        videoId = getArguments().getString("videoId", "");
        type = getArguments().getInt("type", 1);
        type_from = getArguments().getInt("type_from", 1);
        from_mine = getArguments().getBoolean("from_mine", false);
        from_search = getArguments().getBoolean("from_search", false);
        // The top bar stays hidden until onNext picks a layout with data (states 1 to 3). With an
        // empty word the header is also hidden and getWordData returns at once, so the page stays
        // blank until setKey.
        llTop.setVisibility(View.GONE);
        if (word.isEmpty()) {
            collaps.setVisibility(View.GONE);
        }
        // All three share SDK handles must exist before ShareUtils is built below, because every
        // share button goes through shareUtils.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
        //微博需要填写 SINA_APPKEY, SINA_REDIRECT_URL, SINA_SCOPE三个参数
        authInfo = new AuthInfo(getActivity(), "YOUR_WEIBO_APP_KEY", "https://redirect.example/callback.html", "all");
        WbSdk.install(getActivity(), authInfo);
        shareHandler = new WbShareHandler(getActivity());
        shareHandler.registerApp();
        shareHandler.setProgressColor(0xffffcc00);

        //1.注册APP
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");

        shareUtils = new ShareUtils(getActivity(), api, mTencent, shareHandler);
        // First load. Later loads come through setKey.
        getWordData(word);
    }

    /**
     * Called from onNext with size 2 (states 1 and 3) or size 1 (state 2). The first call builds
     * the pages; later calls keep the first page and only change its key and add or drop the
     * practice page. Any exception is printed and swallowed, so a failure leaves the pager as it
     * was.
     */
    private void setViewpagerData(int size) {
        try {
            tvRecommend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vp.setCurrentItem(0);
                }
            });
            // from_page is read at this moment, so setData has to run first for it to hold the
            // current page code. States 1 and 3 call setData before this method; state 2 does not,
            // so from_page keeps its last value, or 0 if no word was ever shown.
            tvPractice.setOnClickListener(new BaseOnClickListener(53, from_page, getContext(), new BaseInterface() {
                @Override
                public void onClick(int position) {
                    vp.setCurrentItem(1);
                }
            }));
            // Resets the tab styling to the first tab, then shows or hides the practice tab to
            // match size.
            setView(0);
            setTopShow(size);

            if (collectionDetailNewFragment == null) {
                fs.clear();
                // Index 0 gets the video list, keyed by the word from wordBean when it exists and
                // otherwise by the raw search key. Any other index gets the practice page. With
                // size 1 only the video page is made and practiceListFragment stays null.
                for (int i = 0; i < size; i++) {
                    if (i == 0) {
                        collectionDetailNewFragment = CollectionDetailNewFragment.getInstance(wordBean != null ? wordBean.getWord() : word, videoId, from_mine, from_page, type_from, type, 0);
                        fs.add(collectionDetailNewFragment);
                    } else {
                        practiceListFragment = PageDelegate.DelegateFragment.newInstance(new ExerciseDelegate(wordBean != null ? wordBean.getWord() : word, ""));
                        fs.add(practiceListFragment);
                    }
                }
                myAdapter = new MyAdapter(getChildFragmentManager());
                // An offscreen limit of 1 keeps the neighbouring page alive, so with two pages
                // both stay created while switching between them.
                vp.setOffscreenPageLimit(1);
                vp.setChildSize(2);
                vp.setAdapter(myAdapter);
                vp.setFocusable(false);
                // The listener is added only in this first-build branch, so repeated searches do
                // not stack listeners on the pager.
                vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        current_position = position;
                        setView(current_position);
                        // On returning to page 0, playback is re-enabled only when the list has
                        // more than two items and the item at index 1 is not item_type 2. For
                        // example, 3 items with index 1 of type 1 give canPlay(true); 2 items give
                        // no call at all. Moving to page 1 always sends canPlay(false).
                        if (position == 0) {
                            List<VideoDetailBean.ResultBean> data = getData();
                            if (position == 0 && data != null) {
                                if (data.size() > 2) {
                                    if (data.get(1).getItem_type() != 2) {
                                        collectionDetailNewFragment.canPlay(true);
                                    }
                                }
                            }
                        } else {
                            if (collectionDetailNewFragment != null) {
                                collectionDetailNewFragment.canPlay(false);
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }


                });
            } else {
                // Reuse path: the existing video list gets the raw search key, not wordBean's word
                // as in the first build.
                if (collectionDetailNewFragment != null) {
                    collectionDetailNewFragment.setKey(word);
                }
                // With two pages wanted, a practice page is created only when fs lacks one; an
                // existing one is kept as it is.
                if (size == 2) {
                    if (fs.size() < 2) {
                        practiceListFragment = PageDelegate.DelegateFragment.newInstance(new ExerciseDelegate(wordBean != null ? wordBean.getWord() : word, ""));
                        fs.add(practiceListFragment);
                    }
                    myAdapter.notifyDataSetChanged();
                } else {
                    // With one page wanted, the practice page at index 1 is dropped and the
                    // adapter is refreshed.
                    fs.remove(1);
                    myAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The practice tab and its divider are shown only when the pager has two pages.
     */
    private void setTopShow(int size) {
        if (size == 2) {
            tvPractice.setVisibility(View.VISIBLE);
            viewVertical.setVisibility(View.VISIBLE);
        } else {
            tvPractice.setVisibility(View.GONE);
            viewVertical.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the selected state and text style between the two tabs: position 0 highlights the
     * recommend tab, and any other position highlights the practice tab.
     */
    private void setView(int position) {
        if (position == 0) {
            tvRecommend.setSelected(true);
            tvPractice.setSelected(false);
            tvPractice.setTextAppearance(getContext(), R.style.TabLayoutTextStyleNormal);
            tvRecommend.setTextAppearance(getContext(), R.style.TabLayoutTextStyle);
        } else {
            tvRecommend.setSelected(false);
            tvPractice.setSelected(true);
            tvPractice.setTextAppearance(getContext(), R.style.TabLayoutTextStyle);
            tvRecommend.setTextAppearance(getContext(), R.style.TabLayoutTextStyleNormal);
        }
    }

    /**
     * Page code passed to the click listeners and to the video list. setData sets it from
     * from_search and type; it is 0 until then.
     */
    int from_page;

    /**
     * Sends the word, its word_type and the given video id. On state 0 it stores the returned
     * collection_id on this same wordBean, so a later cancel in setData can send it. It then posts
     * event 51 for type 1 and 53 otherwise.
     */
    private void collection(WordBean wordBean, String video_id) {
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.createUserCollection(PublicResource.getInstance().getUserId(), wordBean.getWord(), wordBean.getWord_type() + "",
                video_id, "", ""),
                new HttpCallBack<CombosBean>(getContext()) {
                    @Override
                    protected void onSuccess(BaseResult<CombosBean> baseResult) {
                        // A reply with a non-zero state changes nothing here, so the red icon and
                        // flag set by the click stay in place.
                        if (baseResult.getState() == 0) {
                            wordBean.setCollection_id(baseResult.getData().getCollection_id());
                            if (type == 1) {
                                EventBus.getDefault().post(new BusMessage(51, wordBean));
                            } else {
                                EventBus.getDefault().post(new BusMessage(53, wordBean));
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean errorIsNet, BaseResult<CombosBean> baseResult) {
                        // The rollback of the flag and icon runs after the request fails;
                        // ivCollect is checked because the view may have been unbound by then.
                        wordBean.setIs_collection(0);
                        if (ivCollect != null) {
                            ivCollect.setImageResource(R.drawable.iv_col_black);
                        }
                    }
                });
    }

    /**
     * Sends the stored collection id with type; on state 0 it posts event 52 for type 1 and 54
     * otherwise, carrying the id.
     */
    private void cancelCollection(String collection_id) {
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.userCancelCollectionInfo(collection_id, type + ""), new HttpCallBack(getContext()) {
            @Override
            protected void onSuccess(final BaseResult baseResult) {
                if (baseResult.getState() == 0) {
                    if (type == 1) {
                        EventBus.getDefault().post(new BusMessage(52, collection_id));
                    } else {
                        EventBus.getDefault().post(new BusMessage(54, collection_id));
                    }
                }
            }

            @Override
            protected void onFailure(final Throwable e, final boolean errorIsNet, final BaseResult baseResult) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage message) {
        if (from_mine) {
            if (message.getId() == 41) {
                if (((String) message.getMsg()).equals(word)) {
                }
            } else if (message.getId() == 40) {

            }
        }
    }

    //获取单词详情
    private void getWordData(String word) {
        if (word.isEmpty()) {
            return;
        }
        // Two independent requests for the same word and user: search results and the word record,
        // which carries difficulty, counts and collection status.
        Observable<BaseResult<NewSearchWordBean>> searchWord = RetrofitClient.getInstance(getContext()).apiService.searchWord(word, "1", type_from + "", PublicResource.getInstance().getUserId());
        Observable<BaseResult<WordBean>> word2 = RetrofitClient.getInstance(getContext()).apiService.getUserCollectionWord(word, PublicResource.getInstance().getUserId());
        // zip waits for both replies and pairs them. Each part is kept only when its state is 0
        // and is left null otherwise, and onNext reads null as missing. If either request errors,
        // the zipped stream fails and onError shows the empty layout.
        Observable.zip(searchWord, word2, new BiFunction<BaseResult<NewSearchWordBean>, BaseResult<WordBean>, SearchData>() {
            @Override
            public SearchData apply(BaseResult<NewSearchWordBean> stringBaseResult, BaseResult<WordBean> stringBaseResult2) throws Exception {
                SearchData data = new SearchData();
                if (stringBaseResult.getState() == 0) {
                    data.setNewSearchWordBean(stringBaseResult.getData());
                }
                if (stringBaseResult2.getState() == 0) {
                    data.setWordBean(stringBaseResult2.getData());
                }
                return data;
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SearchData>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SearchData data) {
                // llNoData being null means onDestroyView already unbound the views.
                if (getActivity() == null || getActivity().isDestroyed() || llNoData == null) {
                    return;
                }
                // Set only when the word record came back, and used below to pick the layout.
                boolean has_wordd = false;
                wordBean = data.getWordBean();
                if (wordBean != null) {
                    has_wordd = true;
                    // difficulty is compared as a float against 0 to 3; any other value leaves the
                    // level label with its previous text and background.
                    float difficulty = wordBean.getDifficulty();
                    if (difficulty == 1) {
                        tvLevel.setText("简单");
                        tvLevel.setBackgroundResource(R.drawable.level_1_back);
                    } else if (difficulty == 2) {
                        tvLevel.setText("进阶");
                        tvLevel.setBackgroundResource(R.drawable.level_2_back);
                    } else if (difficulty == 3) {
                        tvLevel.setText("真实世界");
                        tvLevel.setBackgroundResource(R.drawable.level_3_back);
                    } else if (difficulty == 0) {
                        tvLevel.setText("入门");
                        tvLevel.setBackgroundResource(R.drawable.level_0_back);
                    }

                    if (wordBean.getWord_type() == 1) {
                        tvLeading.setText("词");
                        tvLeading.setBackgroundResource(R.drawable.word_home_back);
                    } else {
                        tvLeading.setText("短");
                        tvLeading.setBackgroundResource(R.drawable.sentence_home_back);
                    }

                    // The more button opens the classification screen filtered by this word's
                    // word_type and difficulty, the latter passed as a float extra.
                    llMore.setOnClickListener(view -> {
                        startActivity(new Intent(getContext(), ClassificationScreenActivity.class).putExtra("type", wordBean.getWord_type()).putExtra("difficulty", difficulty));
                    });
                }
                boolean has_data = false;
                if (data.getNewSearchWordBean() != null) {
                    has_data = true;
                }
                // State 1 means both parts arrived, 2 only search data, 3 only the word record,
                // and 4 neither. For example, search with state 0 and a word record with non-zero
                // state gives state 2: the no-word note shows, the header card hides, and the
                // pager gets one page.
                int state;
                if (has_data && has_wordd) {
                    state = 1;
                } else if (has_data) {
                    state = 2;
                } else if (has_wordd) {
                    state = 3;
                } else {
                    state = 4;
                }
                // State 4 hides the header, top bar and pager and shows the no-data panel.
                // setViewpagerData is not called, so an earlier pager stays as it was, only
                // hidden.
                if (state == 4) {
                    llNoData.setVisibility(View.VISIBLE);
                    collaps.setVisibility(View.GONE);
                    llTop.setVisibility(View.GONE);
                    vp.setVisibility(View.GONE);

                    if (collectionDetailNewFragment != null) {
                        collectionDetailNewFragment.setNoData();
                    }
                    ivCamera.setVisibility(View.GONE);
                } else {
                    llNoData.setVisibility(View.GONE);
                    collaps.setVisibility(View.VISIBLE);
                    llTop.setVisibility(View.VISIBLE);
                    vp.setVisibility(View.VISIBLE);
                    if (state == 1) {
                        llPlayListTop.setVisibility(View.VISIBLE);
                        llNoDataWord.setVisibility(View.GONE);
                        // setData must come before setViewpagerData because it sets from_page,
                        // which the pager's listeners and video list read when they are built.
                        setData(wordBean);
                        setViewpagerData(2);
                        ivCamera.setVisibility(View.VISIBLE);
                    } else if (state == 3) {
                        llPlayListTop.setVisibility(View.VISIBLE);
                        llNoDataWord.setVisibility(View.GONE);
                        // The word is known but there are no search results, so an existing video
                        // list is told it has no data before the pager is updated; on the first
                        // load it is still null and this is skipped.
                        if (collectionDetailNewFragment != null) {
                            collectionDetailNewFragment.setNoData();
                        }
                        setData(wordBean);
                        setViewpagerData(2);
                        ivCamera.setVisibility(View.VISIBLE);
                    } else {
                        // State 2: setData is not called, so the header and its listeners keep
                        // whatever the previous word set, and from_page keeps its last value.
                        llPlayListTop.setVisibility(View.GONE);
                        llNoDataWord.setVisibility(View.VISIBLE);
                        setViewpagerData(1);
                        ivCamera.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failure of either request gives the same layout as state 4.
                if (getActivity() == null || getActivity().isDestroyed() || llNoData == null) {
                    return;
                }
                llNoData.setVisibility(View.VISIBLE);
                collaps.setVisibility(View.GONE);
                llTop.setVisibility(View.GONE);
                vp.setVisibility(View.GONE);
                if (collectionDetailNewFragment != null) {
                    collectionDetailNewFragment.setNoData();
                }
                ivCamera.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Page code: 38 when opened from search, otherwise 23 for type 1 and 24 for any other type.
     */
    private void setData(WordBean wordBean1) {
        if (from_search) {
            from_page = 38;
        } else {
            if (type == 1) {
                from_page = 23;
            } else {
                from_page = 24;
            }
        }
        // Each count is hidden at zero. The join count starts with a separator so it reads as a
        // continuation of the play count when both are shown.
        if (wordBean1.getClick_num() == 0) {
            tvPlayAllTimes.setVisibility(View.GONE);
        } else {
            tvPlayAllTimes.setVisibility(View.VISIBLE);
            tvPlayAllTimes.setText(DateUtil.getLikeNewNum(wordBean1.getClick_num()) + "次播放");
        }
        if (wordBean1.getJoin_user_count() == 0) {
            tvJoinAllTimes.setVisibility(View.GONE);
        } else {
            tvJoinAllTimes.setVisibility(View.VISIBLE);
            tvJoinAllTimes.setText("  ·  " + DateUtil.getLikeNewNum(wordBean1.getJoin_user_count()) + "人参与");
        }
        // is_collection 1 shows the red icon; any other value shows the black one.
        if (wordBean1.getIs_collection() == 1) {
            ivCollect.setImageResource(R.drawable.iv_col_red);
        } else {
            ivCollect.setImageResource(R.drawable.iv_col_black);
        }
        // When there is no user id, tapping collect opens the login screen. Otherwise it toggles
        // at once in the UI before the request finishes. A failed collect request rolls the flag
        // and icon back; a failed cancel does not.
        ivCollect.setOnClickListener(new BaseOnClickListener(11, from_page, getContext(), new BaseInterface() {
            @Override
            public void onClick(int position) {
                // On cancel, event 41 goes out before the flag flips and the request starts; on
                // collect, the request starts first and event 40 follows. Both carry the word
                // text.
                if (!PublicResource.getInstance().getUserId().isEmpty()) {
                    if (wordBean1.getIs_collection() == 1) {
                        //取消收藏并通知收藏列表移除
                        EventBus.getDefault().post(new BusMessage(41, wordBean.getWord()));
                        wordBean.setIs_collection(0);
                        ivCollect.setImageResource(R.drawable.iv_col_black);
                        cancelCollection(wordBean.getCollection_id());
                    } else {
                        //收藏并通知
                        wordBean.setIs_collection(1);
                        ivCollect.setImageResource(R.drawable.iv_col_red);
                        collection(wordBean, videoId);
                        EventBus.getDefault().post(new BusMessage(40, wordBean.getWord()));
                    }
                } else {
                    startActivity(new Intent(getContext(), LoginFirstActivity.class).putExtra("can_close", true));
                }
            }
        }));

        // Opens the platform picker; it relies on wordBean being set, which holds once setData has
        // run.
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomShare();
            }
        });

        tvTitle.setText(wordBean1.getWord());
        // The phonetic is shown in brackets only when its default value is non-null and non-empty,
        // for example "ə" becomes "[ə]"; otherwise the row is hidden.
        if (wordBean1.getPhonetic().getDefaultX() != null && !wordBean1.getPhonetic().getDefaultX().isEmpty()) {
            tvRead1.setText("[" + wordBean1.getPhonetic().getDefaultX() + "]");
            tvRead1.setVisibility(View.VISIBLE);
        } else {
            tvRead1.setVisibility(View.GONE);
        }

        // Without a user id, this opens login (without the can_close extra the collect button
        // sends). Otherwise the generated dispatcher checks the three permissions and calls
        // callCamera with this wordBean1 only once they are granted.
        ivCamera.setOnClickListener(new BaseOnClickListener(28, from_page, getContext(), new BaseInterface() {
            @Override
            public void onClick(int position) {
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    startActivity(new Intent(getContext(), LoginFirstActivity.class));
                    return;
                }
                SearchAllFragmentPermissionsDispatcher.callCameraWithPermissionCheck(SearchAllFragment.this, wordBean1);
            }
        }));

        // Literal backslash-n sequences inside each note become real line breaks, and notes are
        // joined by a newline with none trailing. For example, ["a\\nb", "c"] becomes "a", "b",
        // "c" on three lines. An empty list leaves tvDetail with its previous text.
        if (wordBean1.getComment().size() > 0) {
            String s = "";
            for (int i = 0; i < wordBean1.getComment().size(); i++) {
                s = s + wordBean1.getComment().get(i).replace("\\n", "\n");
                if ((i + 1) < wordBean1.getComment().size()) {
                    s = s + "\n";
                }
            }
            tvDetail.setText(s);
        }


        ivSpeak.setOnClickListener(new BaseOnClickListener(10, from_page, getContext(), new BaseInterface() {
            @Override
            public void onClick(int position) {
                // Speaks whatever tvTitle currently shows, which is the word that setData last
                // set.
                SpeechSynthesizerUtils.getInstance(getContext()).speak(tvTitle.getText().toString(), new SynthesizerListener() {
                    @Override
                    public void onSpeakBegin() {
                        ivSpeak.setImageResource(R.drawable.voice_animator);
                        // The cast relies on voice_animator being an animation-list drawable. With
                        // one-shot off it loops until onCompleted swaps the image back.
                        AnimationDrawable animationDrawable = (AnimationDrawable) ivSpeak.getDrawable();
                        animationDrawable.setOneShot(false);
                        animationDrawable.start();
                    }

                    @Override
                    public void onBufferProgress(int i, int i1, int i2, String s) {

                    }

                    @Override
                    public void onSpeakPaused() {

                    }

                    @Override
                    public void onSpeakResumed() {

                    }

                    @Override
                    public void onSpeakProgress(int i, int i1, int i2) {

                    }

                    @Override
                    public void onCompleted(SpeechError speechError) {
                        ivSpeak.setImageResource(R.drawable.student_inquire_play_3);
                        // The synthesizer is destroyed after each utterance, and the next tap gets
                        // a fresh one through getInstance.
                        SpeechSynthesizerUtils.getInstance(getContext()).destroySpeech();
                    }

                    @Override
                    public void onEvent(int i, int i1, int i2, Bundle bundle) {

                    }
                });
            }
        }));

        //详情
        isShowAll.put(0, false);
        // After tvDetail is laid out, an ellipsis count above zero on its last line means the text
        // was cut, so the expand control is shown. Removal sits inside the try: if getLayout() is
        // still null, the exception skips removal and the check runs again on the next layout
        // pass.
        tvDetail.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    int i = tvDetail.getLayout().getLineCount();
                    int j = tvDetail.getLayout().getEllipsisCount(i - 1);
                    if (j > 0) {
                        tvZhankai.setVisibility(View.VISIBLE);
                        isShowZhan.put(0, true);
                    } else {
                        tvZhankai.setVisibility(View.GONE);
                        isShowZhan.put(0, false);
                    }
                    tvDetail.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } catch (Exception e) {

                }
            }
        });
        // setCompoundDrawables uses the bounds as given, so both arrows need explicit bounds from
        // their minimum size or they would draw with empty bounds.
        Drawable nav_up = getResources().getDrawable(R.drawable.icon_more_up);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        Drawable nav_down = getResources().getDrawable(R.drawable.icon_more_down);
        nav_down.setBounds(0, 0, nav_down.getMinimumWidth(), nav_down.getMinimumHeight());
        tvZhankai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value under key 0 was put just above, so unboxing here never meets null.
                // Collapsing restores 2 lines and the down arrow; expanding lifts the limit to
                // Integer.MAX_VALUE and shows the up arrow.
                if (isShowAll.get(0)) {
                    isShowAll.put(0, false);
                    tvZhankai.setText("展开");
                    tvDetail.setMaxLines(2);
                    tvZhankai.setCompoundDrawables(null, null, nav_down, null);
                } else {
                    isShowAll.put(0, true);
                    tvZhankai.setText(getResources().getString(R.string.shouqi));
                    tvDetail.setMaxLines(Integer.MAX_VALUE);
                    tvZhankai.setCompoundDrawables(null, null, nav_up, null);
                }
            }
        });
    }

    /**
     * 显示底部分享弹窗
     */
    private void showBottomShare() {
        // A new dialog is built on every tap, and the field just holds the latest one.
        bottomDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share_final, null);
        TextView tv_share_wechat = contentView.findViewById(R.id.tv_share_wechat);
        TextView tv_share_moment = contentView.findViewById(R.id.tv_share_moment);
        TextView tv_share_webo = contentView.findViewById(R.id.tv_share_webo);
        TextView tv_share_qq = contentView.findViewById(R.id.tv_share_qq);
        TextView tv_share_qqZ = contentView.findViewById(R.id.tv_share_qqZ);
        TextView tv_share_tip = contentView.findViewById(R.id.tv_share_tip);

        // The heading depends on word_type: 1 for a vocabulary playlist, any other value for a
        // phrase playlist.
        if (wordBean.getWord_type() == 1) {
            tv_share_tip.setText("- 词汇播单分享到 -");
        } else {
            tv_share_tip.setText("- 短语播单分享到 -");
        }

        tv_share_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two WeChat targets check that the app is installed and show a notice
                // otherwise; Weibo and QQ go straight to the request.
                if (!api.isWXAppInstalled()) {
                    SnackBarUtils.showSuccess(getActivity(), R.string.no_wechat);
                    return;
                }
                getLinkUrl("1", "1");
            }
        });

        tv_share_moment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!api.isWXAppInstalled()) {
                    SnackBarUtils.showSuccess(getActivity(), R.string.no_wechat);
                    return;
                }
                getLinkUrl("1", "2");
            }
        });

        tv_share_webo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLinkUrl("1", "3");
            }
        });

        tv_share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLinkUrl("1", "4");
            }
        });

        tv_share_qqZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLinkUrl("1", "5");
            }
        });

        bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        bottomDialog.setContentView(contentView);
        // contentView has layout params only after setContentView has attached it, so this order
        // is required. Its width is set to the full screen width so the sheet spans the bottom
        // edge.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    /**
     * 分享
     *
     * @param type           分享类型
     * @param share_platform // "1"微信好友 "2"微信朋友圈 "3"新浪微博 "4"QQ好友 "5"QQ空间
     */
    private void getLinkUrl(String type, String share_platform) {
        // Playlist type 3 for word_type 1 and 4 otherwise, the same mapping callCamera uses. The
        // request sends the fragment's search key, not wordBean's word.
        int playlist_type;
        if (wordBean.getWord_type() == 1) {
            playlist_type = 3;
        } else {
            playlist_type = 4;
        }
        RetrofitClient.getInstance(getActivity()).HttpPost(RetrofitClient.apiService.getPlaylistShareWordUrl(word, playlist_type + "", type, PublicResource.getInstance().getUserId(), share_platform), new HttpCallBack<ShareBean>(getActivity()) {
            @Override
            protected void onSuccess(final BaseResult<ShareBean> baseResult) {
                // The reply can arrive after the fragment has detached, and everything below needs
                // the activity.
                if (getActivity() == null) {
                    return;
                }
                if (baseResult.getState() == 0) {
                    String img;
                    String title;
                    // The title and image name depend on word_type; the phrase title also includes
                    // playlist_num from the reply. The WeChat and Weibo calls get the image name,
                    // while QQ gets a full URL built from DOWNLOAD_BASE_URL and share_img.
                    if (wordBean.getWord_type() == 1) {
                        title = "#" + word + "不用背，老外示范包你会";
                        img = "playlist_word";
                    } else {
                        title = "太有面了，" + baseResult.getData().getPlaylist_num() + "个老外给我示范了#" + word;
                        img = "playlist_phrase";
                    }
                    String img_url = img;
                    String frist_title = title;
                    // Only share type "1" is handled, and every call in this file passes "1".
                    if (type.equals("1")) {
                        if (share_platform.equals("1")) {
                            // Platforms 1 to 3 run their share call on a new background thread.
                            // Platforms 4 and 5 are called on the main thread with a listener that
                            // shows a success notice when the share completes.
                            String finalFrist_title = frist_title;
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    shareUtils.shareToWechat(baseResult.getData().getShare_url(), img_url, finalFrist_title, "母语环境练口语。");
                                }
                            }).start();
                        } else if (share_platform.equals("2")) {
                            String finalFrist_title1 = frist_title;
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    shareUtils.shareToMonent(baseResult.getData().getShare_url(), img_url, finalFrist_title1, "母语环境练口语。");
                                }
                            }).start();
                        } else if (share_platform.equals("3")) {
                            String finalFrist_title2 = frist_title;
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    shareUtils.shareToWeibo(baseResult.getData().getShare_url(), img_url, finalFrist_title2, "母语环境练口语。");
                                }
                            }).start();
                        } else if (share_platform.equals("4")) {
                            shareUtils.shareToQQ(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + baseResult.getData().getShare_img(), frist_title, "母语环境练口语。", new BaseUiListener() {
                                @Override
                                protected void doComplete(JSONObject values) {
                                    super.doComplete(values);
                                    //在这里操作成功逻辑
                                    SnackBarUtils.showSuccess(getActivity(), R.string.share_success);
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
                            //QQ空间 shareToQzone
                            shareUtils.shareToQQZ(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + baseResult.getData().getShare_img(), frist_title, "母语环境练口语。", new BaseUiListener() {
                                @Override
                                protected void doComplete(JSONObject values) {
                                    super.doComplete(values);
                                    //在这里操作成功逻辑
                                    SnackBarUtils.showSuccess(getActivity(), R.string.share_success);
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

            // A failed link request is ignored, so the dialog just stays open with no message.
            @Override
            protected void onFailure(final Throwable e, final boolean errorIsNet, final BaseResult<ShareBean> baseResult) {
            }
        });
    }

    /**
     * Runs only after all three permissions are granted. It creates the storage path first and
     * opens the recorder only when the video list exists, which setViewpagerData guarantees
     * whenever setData has wired the camera button.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void callCamera(WordBean wordBean) {
        try {
            //创建路径
            FileUtil.CreatePath(getActivity().getApplicationContext());
            if (collectionDetailNewFragment != null) {
                //播放列表类型：3词汇，4短语
                int type;
                if (wordBean.getWord_type() == 1) {
                    type = 3;
                } else {
                    type = 4;
                }
                // CameraNeedData is a shared holder that ShortHomeActivity reads after launch, so
                // it must be filled before startActivity. The user level is divided by 10, so a
                // level of 25 is sent as "2.5".
                CameraNeedData.getInstance().setData(null, 2, wordBean.getWord(), 0, "", "", "", "", false, type + "", (PublicResource.getInstance().getUserLevel() / 10f) + "", "", "", "", 2, "", "", 0, wordBean.getWord());
                startActivity(new Intent(getContext(), ShortHomeActivity.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached when the user has refused with "never ask again". The dialog offers to open this
     * app's settings page, and cancelling does nothing.
     */
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void showNeverAskForCamera() {
        new PermissionDialog(getContext(), 6, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                //打开当前应用权限设置界面
                Intent intent = new Intent();
                // FLAG_ACTIVITY_NEW_TASK lets the settings screen open as its own task.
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
        // Without this forwarding the dispatcher never learns the result, and callCamera would not
        // run after the user grants access.
        SearchAllFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Splits a string into one-character strings; for example "ab" becomes ["a", "b"]. Null or
     * empty input returns null, not an empty array.
     */
    public static String[] getFormatHanzi(String str) {
        String[] result = null;
        if (str != null && str.length() > 0) {
            char[] arr = str.toCharArray();
            result = new String[arr.length];
            for (int i = 0; i < arr.length; i++) {
                result[i] = arr[i] + "";
            }
        }
        return result;
    }

    /**
     * Replaces the key and type, then reloads through getWordData. videoId is left unchanged and
     * is set separately through setVideoId. type also drives from_page and the collect and cancel
     * event ids.
     */
    public void setKey(String word, int type) {
        this.word = word;
        this.type = type;
        getWordData(this.word);
    }

    /**
     * The first video found for the word; collecting the word sends it along.
     */
    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * Shows the no-data panel with its own note; the null check skips the view changes once the
     * views are unbound. The video list is told it has no data either way.
     */
    public void setChineseError() {
        if (llNoData != null) {
            llNoData.setVisibility(View.VISIBLE);
            collaps.setVisibility(View.GONE);
            has_word = false;
            tvNote.setText(R.string.serach_have_zh);
        }
        if (collectionDetailNewFragment != null) {
            collectionDetailNewFragment.setNoData();
        }
    }

    /**
     * Changes only the video list, leaving this fragment's header and panels as they are.
     */
    public void setNoDataError() {
        if (collectionDetailNewFragment != null) {
            collectionDetailNewFragment.setNoData();
        }
    }

    /**
     * The last page reported by onPageSelected; 0 until the user switches pages.
     */
    public int getCurrentPosition() {
        return current_position;
    }

    /**
     * Delegates to the video list and returns null before the pager has been built.
     */
    public List<VideoDetailBean.ResultBean> getData() {
        if (collectionDetailNewFragment != null) {
            return collectionDetailNewFragment.getData();
        }
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * getItem and getCount read fs directly, so adding or removing the practice page changes the
     * page count once notifyDataSetChanged is called.
     */
    class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fs.get(position);
        }

        @Override
        public int getCount() {
            return fs.size();
        }
    }

    @Override
    public void onDestroyView() {
        // After unbind the bound view fields are null; the pending network callbacks rely on that
        // to skip UI updates.
        super.onDestroyView();
        unbinder.unbind();
    }
}
