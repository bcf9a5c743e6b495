/*
 * Shows the detail page for one word or phrase. It reads the word, video id, playlist id and flags
 * from the launching Intent and sets up the share clients. It then fetches the word search and the
 * user's collection record in parallel. Which of the two responses carry data decides whether the
 * collapsing header and the pager (a videos fragment plus an optional exercise page) are shown.
 * Collect, share and expand controls are bound only inside setData, so they exist only once a
 * collection record arrived. Collect changes are broadcast over EventBus, and recording goes
 * through the generated permissions dispatcher.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.moment.ExerciseDelegate;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ShareUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SpeechSynthesizerUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.ChildViewPager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.PermissionDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ColllectBusBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.SearchData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.CollectionDetailNewFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PermissionInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CombosBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ShareBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.NewSearchWordBean;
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

/**
 * Makes the permissions-dispatcher processor generate
 * CollectionDetailNewActivityPermissionsDispatcher, which the camera button and
 * onRequestPermissionsResult call into.
 */
@RuntimePermissions
public class CollectionDetailNewActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.collaps)
    CollapsingToolbarLayout collaps;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back_mine)
    ImageView ivBackMine;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_leading)
    TextView tvLeading;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.tv_top_name)
    TextView tvTopName;
    @BindView(R.id.iv_speak)
    ImageView ivSpeak;
    @BindView(R.id.tv_read_1)
    TextView tvRead1;
    @BindView(R.id.tv_zhankai)
    TextView tvZhankai;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_practice)
    TextView tvPractice;
    @BindView(R.id.view_vertical)
    View viewVertical;
    /**
     * Holds one or two pages depending on setViewpagerData's count; the selected page drives the
     * tab styling in setView.
     */
    @BindView(R.id.vp)
    ChildViewPager vp;
    //1已收藏0未收藏
    private int is_collection;
    @BindView(R.id.fl_back)
    public FrameLayout fl_back;
    /**
     * Taken from the collection-record response, not from the word search; it stays null when the
     * user has no record, and then the header is never filled and the collect and share handlers
     * are never bound.
     */
    private WordBean wordBean;
    @BindView(R.id.go_more)
    public TextView goMore;
    @BindView(R.id.iv_camera)
    public ImageView ivCamera;
    @BindView(R.id.rl_download)
    public RelativeLayout rlDownload;
    @BindView(R.id.progress_download)
    public ProgressBar progressDownload;
    @BindView(R.id.tv_down_tips)
    public TextView tvDownTips;
    @BindView(R.id.progress_bar)
    public ProgressBar progress_bar;
    /**
     * Keys both requests and the share link, and is the fallback key for the videos fragment and
     * the exercise page.
     */
    private String word;
    /**
     * Defaults to 1; it picks from_page 23 or 24, chooses which EventBus ids collect and uncollect
     * post, and is sent with the cancel request.
     */
    private int type;
    private boolean from_mine;//是否来自我的
    /**
     * Set in setData before the speak listener and the videos fragment are built; if setData never
     * runs (interaction-only state), the fragment receives 0.
     */
    int from_page;
    private int entrance;

    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_play_list_top)
    CardView llPlayListTop;
    @BindView(R.id.tv_join_all_times)
    TextView tvJoinAllTimes;
    @BindView(R.id.tv_play_all_times)
    TextView tvPlayAllTimes;

    /**
     * Uses key 0 only: whether the meaning text is currently expanded; it starts false, so the
     * first tap on tvZhankai expands.
     */
    private Map<Integer, Boolean> isShowAll = new HashMap<>();
    /**
     * Uses key 0 only: whether the first layout pass found the meaning text cut off.
     */
    private Map<Integer, Boolean> isShowZhan = new HashMap<>();


    private String videoId;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * Read from the extra "play_list_id"; when non-empty it keys the exercise page instead of the
     * word.
     */
    private String playListId;

    /*************************************
     * 分享
     ***********************************
     */
    private AuthInfo authInfo;
    private WbShareHandler shareHandler;//微博分享
    private IWXAPI api;//微信
    private Tencent mTencent;//qq
    /**
     * Wraps the three SDK clients and is built once in onCreate, after each client has been
     * created and registered.
     */
    private ShareUtils shareUtils;
    /**
     * Replaced with a new Dialog on every share-button tap.
     */
    private Dialog bottomDialog;

    /*************************************
     * 分享
     ***********************************
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_detail_new);
        // Must follow setContentView so every @BindView field resolves against the inflated
        // layout; all later view access depends on it.
        ButterKnife.bind(this);
        // Lets content draw under the status bar with dark status icons, so the header image can
        // reach the top edge.
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();
        word = getIntent().getStringExtra("word");
        videoId = getIntent().getStringExtra("videoId");
        playListId = getIntent().getStringExtra("play_list_id");
        // Defaults to 1 when the extra is missing, which gives from_page 23 and the first pair of
        // collect bus ids.
        type = getIntent().getIntExtra("type", 1);
        from_mine = getIntent().getBooleanExtra("from_mine", false);
        entrance = getIntent().getIntExtra("entrance", 7);
        toolbar.setTitle("");
        // Shows the Intent word at once; setData later overwrites tvTitle with the spelling from
        // the server.
        tvTitle.setText(word);
        tvTopName.setText(word);
        ivBack.setOnClickListener(v -> finish());
        /*************************************
         * 分享
         ***********************************
         */

        //QQ
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        //微博
        authInfo = new AuthInfo(getApplicationContext(), "YOUR_WEIBO_APP_KEY", "https://share.example/page.html", "all");
        // Installs the Weibo SDK with the auth info before the share handler below is created and
        // registered.
        WbSdk.install(getApplicationContext(), authInfo);
        // 创建微博分享接口实例
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
        shareHandler.setProgressColor(0xffffcc00);
        //微信
        api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Needs all three clients ready, so it comes after every create and register call above.
        shareUtils = new ShareUtils(this, api, mTencent, shareHandler);

        /*************************************
         * 分享
         ***********************************
         */
        initView();
        // Called after initView has set the tab state and header listener; the toolbar's title was
        // cleared earlier so only the custom title views show.
        setSupportActionBar(toolbar);
        // The navigation tap closes the page the same way ivBack does.
        toolbar.setNavigationOnClickListener(new BaseOnClickListener(888888888, index -> finish()));
        //获取数据
        getWordData(word);
    }

    /**
     * Applies the first tab style, then links the header's collapse offset to toolbar styling and
     * the two tab labels to pager pages.
     */
    private void initView() {

        setView(0);
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offset 0 means the header is fully expanded: transparent toolbar, white arrow,
                // and the compact title and collect icon hidden.
                if (verticalOffset == 0) {
                    toolbar.setBackgroundColor(getResources().getColor(R.color.trans));
                    ivBack.setImageResource(R.drawable.white_back);
                    ivSetting.setVisibility(View.GONE);
                    tvTopName.setVisibility(View.GONE);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    // Fully collapsed when the offset's magnitude reaches the total scroll range,
                    // e.g. -600 with a range of 600: white toolbar, dark arrow, compact title and
                    // collect icon shown.
                    toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                    ivBack.setImageResource(R.drawable.black_back);
                    tvTopName.setVisibility(View.VISIBLE);
                    ivSetting.setVisibility(View.VISIBLE);
                } else {
                    // Any partly collapsed state looks like expanded, so the solid toolbar appears
                    // only once the header is completely collapsed.
                    toolbar.setBackgroundColor(getResources().getColor(R.color.trans));
                    ivBack.setImageResource(R.drawable.white_back);
                    tvTopName.setVisibility(View.GONE);
                    ivSetting.setVisibility(View.GONE);
                }
            }
        });
        // Tabs only move the pager; the tab styling changes in onPageSelected through setView, so
        // swipes update it as well.
        tvRecommend.setOnClickListener(view -> {
            vp.setCurrentItem(0);

        });
        tvPractice.setOnClickListener(new BaseOnClickListener(53, 3, this, new BaseInterface() {
            @Override
            public void onClick(int index) {
                vp.setCurrentItem(1);
            }
        }));
    }

    //设置选项
    private void setView(int i) {
        // Index 0 selects the first tab; any other value styles the second tab as selected.
        if (i == 0) {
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

    //获取各种数据
    private void getWordData(String word) {
        // A null or empty word skips both requests, leaving the progress bar showing and the pager
        // without an adapter.
        if (word == null || word.isEmpty()) {
            return;
        }
        //查询词汇
        Observable<BaseResult<NewSearchWordBean>> wordDetail = RetrofitClient.getInstance(this).apiService.searchWord(word, "1", "1", PublicResource.getInstance().getUserId());
        //收藏
        Observable<BaseResult<WordBean>> collectionIndo = RetrofitClient.getInstance(this).apiService.getUserCollectionWord(word, PublicResource.getInstance().getUserId());
        // zip waits for both requests and pairs their results. A non-zero state on either side
        // only leaves that part of SearchData null, while an error on either request goes to
        // onError, and then onNext and onComplete do not run.
        Observable.zip(wordDetail, collectionIndo, new BiFunction<BaseResult<NewSearchWordBean>, BaseResult<WordBean>, SearchData>() {
            @Override
            public SearchData apply(BaseResult<NewSearchWordBean> wordBeanBaseResult, BaseResult<WordBean> wordBeanBaseResult2) {
                SearchData searchData = new SearchData();
                // State 0 is treated as success here and in every other response check in this
                // class.
                if (wordBeanBaseResult.getState() == 0) {
                    searchData.setNewSearchWordBean(wordBeanBaseResult.getData());
                }
                if (wordBeanBaseResult2.getState() == 0) {
                    searchData.setWordBean(wordBeanBaseResult2.getData());
                }

                return searchData;
            }
        })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchData>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Runs on the main thread and derives one of four display states from which of
                    // the two responses carried data.
                    @Override
                    public void onNext(SearchData searchData) {
          /*最新信息*/
                        wordBean = searchData.getWordBean();
                        // A guest with an empty user id is sent to login. Otherwise the dispatcher
                        // checks storage, camera and audio permissions before callCamera runs with
                        // the current wordBean.
                        ivCamera.setOnClickListener(v -> {

                            if (PublicResource.getInstance().getUserId().isEmpty()) {
                                startActivity(new Intent(getApplicationContext(), LoginFirstActivity.class));
                            } else {
                                CollectionDetailNewActivityPermissionsDispatcher.callCameraWithPermissionCheck(CollectionDetailNewActivity.this, wordBean);
                            }
                        });
                /*收藏信息*/
                        boolean write = false;
                        // Only the collection record fills the header; write records that it
                        // exists.
                        if (wordBean != null) {
                            llPlayListTop.setVisibility(View.VISIBLE);
                            write = true;
                            // Difficulty is compared as a float; values outside 0 to 3 leave
                            // tvLevel's text and background as the layout set them.
                            float level = wordBean.getDifficulty();
                            // The playlist image path is relative and is joined to
                            // Config.DOWNLOAD_BASE_URL.
                            GlideUtil.displayImg(getApplicationContext(), ivBackMine, Config.DOWNLOAD_BASE_URL + wordBean.getPlaylist_image());

                            if (level == 1) {
                                tvLevel.setText("简单");
                                tvLevel.setBackgroundResource(R.drawable.level_1_back);
                            } else if (level == 2) {
                                tvLevel.setText("进阶");
                                tvLevel.setBackgroundResource(R.drawable.level_2_back);
                            } else if (level == 3) {
                                tvLevel.setText("真实世界");
                                tvLevel.setBackgroundResource(R.drawable.level_3_back);
                            } else if (level == 0) {
                                tvLevel.setText("入门");
                                tvLevel.setBackgroundResource(R.drawable.level_0_back);
                            }
                            // Word type 1 is treated as a word and any other value as a phrase,
                            // which also switches the camera icon, the badge and the more-link
                            // text.
                            if (wordBean.getWord_type() == 1) {
                                tvLeading.setText("词");
                                ivCamera.setImageResource(R.drawable.icon_search_camera);
                                tvLeading.setBackgroundResource(R.drawable.word_home_back);
                                goMore.setText("查看更多词汇");
                            } else {
                                goMore.setText("查看更多短语");
                                tvLeading.setText("短");
                                ivCamera.setImageResource(R.drawable.icon_search_camera1);
                                tvLeading.setBackgroundResource(R.drawable.sentence_home_back);
                            }
                            // Opens ClassificationScreenActivity filtered by this entry's word
                            // type and difficulty; difficulty goes in as the float captured above.
                            llMore.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(getApplicationContext(), ClassificationScreenActivity.class)
                                            .putExtra("type", wordBean.getWord_type())
                                            .putExtra("difficulty", level));
                                }
                            });
                        }
                /*互动*/
                        boolean interaction = false;
                        // Interaction is true when the word-search request returned data.
                        if (searchData.getNewSearchWordBean() != null) {
                            interaction = true;
                        }
                        // For example, search data without a collection record gives state 2, a
                        // record without search data gives 3, and neither gives 4.
                        int state = 1;
                        if (interaction && write) {
                            state = 1;
                        } else if (interaction) {
                            state = 2;
                        } else if (write) {
                            state = 3;
                        } else {
                            state = 4;
                        }

                        // The response can arrive after the page is destroyed; touching views or
                        // the fragment manager is then skipped.
                        if (isDestroyed()) return;
                        switch (state) {
                            // Both present: the header is filled and both pages are built.
                            case 1:
                                collaps.setVisibility(View.VISIBLE);
                                vp.setVisibility(View.VISIBLE);
                                setData(wordBean);
                                setViewpagerData(2);

                                break;
                            case 2:
                                // Search data only: the pager gets just the videos page, and the
                                // header, collect and share controls stay unset.
                                collaps.setVisibility(View.VISIBLE);
                                vp.setVisibility(View.VISIBLE);
                                setViewpagerData(1);
                                break;
                            // Record only: an existing videos fragment is emptied before the pages
                            // are rebuilt.
                            case 3:
                                collaps.setVisibility(View.VISIBLE);
                                vp.setVisibility(View.VISIBLE);
                                if (collectionDetailNewFragment != null) {
                                    collectionDetailNewFragment.setNoData();//没有互动数据我要清空数据
                                }
                                setData(wordBean);
                                setViewpagerData(2);
                                break;
                            // Neither present: the header and pager are hidden, and any existing
                            // videos fragment is emptied.
                            case 4:
                                collaps.setVisibility(View.GONE);
                                vp.setVisibility(View.GONE);
                                if (collectionDetailNewFragment != null) {
                                    collectionDetailNewFragment.setNoData();
                                }
                                break;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (progress_bar != null) {
                            progress_bar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onComplete() {

                        // Hidden once the zipped request completes, which follows onNext.
                        if (progress_bar != null) {
                            progress_bar.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Copies collection state, counts, phonetic and meanings from wordBean into the header, then
     * binds the speak, collect, share and expand controls.
     */
    @SuppressLint("SetTextI18n")
    private void setData(WordBean wordBean) {
        // Seeds the local toggle state that both collect buttons flip.
        is_collection = wordBean.getIs_collection();
        // from_page feeds the speak listener and the videos fragment, so it must be set before
        // either is created.
        if (type == 1) {
            from_page = 23;
        } else {
            from_page = 24;

        }
        if (wordBean.getIs_collection() == 1) {
            ivSetting.setImageResource(R.drawable.iv_col_red);
            ivCollect.setImageResource(R.drawable.iv_col_red);
        } else {
            ivSetting.setImageResource(R.drawable.iv_col_black);
            ivCollect.setImageResource(R.drawable.iv_col_black);
        }

        // A zero count hides its label; otherwise DateUtil.getLikeNewNum formats the count before
        // the suffix.
        if (wordBean.getClick_num()==0){
            tvPlayAllTimes.setVisibility(View.GONE);
        }else {
            tvPlayAllTimes.setVisibility(View.VISIBLE);
            tvPlayAllTimes.setText(DateUtil.getLikeNewNum(wordBean.getClick_num())+"次播放");
        }

        if (wordBean.getJoin_user_count()==0){
            tvJoinAllTimes.setVisibility(View.GONE);
        }else {
            tvJoinAllTimes.setVisibility(View.VISIBLE);
            // The leading separator lets the join count read on after the play count on the same
            // line.
            tvJoinAllTimes.setText("  ·  "+ DateUtil.getLikeNewNum(wordBean.getJoin_user_count())+"人参与");
        }



        // Hidden here regardless of state; the header offset listener shows it again only once the
        // header is fully collapsed.
        ivSetting.setVisibility(View.GONE);


        tvTitle.setText(wordBean.getWord());
        // The default phonetic is wrapped in brackets, e.g. "abc" becomes "[abc]"; getPhonetic()
        // itself must not be null.
        if (wordBean.getPhonetic().getDefaultX() != null && !wordBean.getPhonetic().getDefaultX().isEmpty()) {
            tvRead1.setText("[" + wordBean.getPhonetic().getDefaultX() + "]");
            tvRead1.setVisibility(View.VISIBLE);
        } else {
            tvRead1.setVisibility(View.GONE);
        }
        // Joins the meanings with newlines and turns literal backslash-n sequences into real
        // breaks: entries "a\\nb" and "c" show as a, b and c on three lines. An empty list leaves
        // tvDetail unchanged.
        if (wordBean.getComment().size() > 0) {
            String allMeaning = "";
            for (int i = 0; i < wordBean.getComment().size(); i++) {
                allMeaning = allMeaning + wordBean.getComment().get(i).replace("\\n", "\n");
                if ((i + 1) < wordBean.getComment().size()) {
                    allMeaning = allMeaning + "\n";
                }
            }
            tvDetail.setText(allMeaning);
        }

        // Speaks the title text currently shown through the shared synthesizer; the icon loops its
        // animation while speaking and returns to the static icon on completion.
        ivSpeak.setOnClickListener(new BaseOnClickListener(10, from_page, this, new BaseInterface() {
            @Override
            public void onClick(int index) {

                SpeechSynthesizerUtils.getInstance(getApplicationContext()).speak(tvTitle.getText().toString(), new SynthesizerListener() {
                    @Override
                    public void onSpeakBegin() {

                        ivSpeak.setImageResource(R.drawable.voice_animator);
                        // The cast relies on voice_animator, just set as the image, being an
                        // animation drawable.
                        AnimationDrawable ad = (AnimationDrawable) ivSpeak.getDrawable();
                        ad.setOneShot(false);
                        ad.start();
                    }

                    @Override
                    public void onSpeakPaused() {

                    }

                    @Override
                    public void onSpeakResumed() {

                    }

                    @Override
                    public void onBufferProgress(int i, int i1, int i2, String s) {

                    }

                    @Override
                    public void onSpeakProgress(int i, int i1, int i2) {

                    }

                    @Override
                    public void onCompleted(SpeechError speechError) {
                        // Completion, with or without an error, restores the icon and destroys the
                        // synthesizer; the next tap calls getInstance again.
                        ivSpeak.setImageResource(R.drawable.student_inquire_play_3);
                        SpeechSynthesizerUtils.getInstance(CollectionDetailNewActivity.this).destroySpeech();
                    }

                    @Override
                    public void onEvent(int i, int i1, int i2, Bundle bundle) {

                    }
                });
            }
        }));
        // Collect and share handlers are bound only from here, so they never exist without a
        // loaded wordBean.
        setViewClick();
        //判断内容有没有超过两行
        isShowAll.put(0, false);
        // The line count is only known after layout, so the cut-off check runs in a global layout
        // listener.
        tvDetail.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    int count = tvDetail.getLayout().getLineCount();
                    // The ellipsis count on the last laid-out line is above zero only when text
                    // was cut off, which is when the expand label is needed.
                    int shownLinesLast = tvDetail.getLayout().getEllipsisCount(count - 1);
                    if (shownLinesLast > 0) {
                        tvZhankai.setVisibility(View.VISIBLE);
                        isShowZhan.put(0, true);
                    } else {
                        tvZhankai.setVisibility(View.GONE);
                        isShowZhan.put(0, false);
                    }
                    // Removed after the first successful pass, so later relayouts, such as after
                    // expanding, cannot hide the label again.
                    tvDetail.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } catch (Exception e) {

                }
            }
        });
        Drawable sss = getResources().getDrawable(R.drawable.icon_more_up);//获取drawable里的图片
        // setCompoundDrawables draws with whatever bounds are set, so both arrows are sized to
        // their minimum width and height here.
        sss.setBounds(0, 0, sss.getMinimumWidth(), sss.getMinimumHeight());
        Drawable rrr = getResources().getDrawable(R.drawable.icon_more_down);//获取drawable里的图片
        rrr.setBounds(0, 0, rrr.getMinimumWidth(), rrr.getMinimumHeight());
        // Switches between two lines with the down arrow and unlimited lines with the up arrow.
        tvZhankai.setOnClickListener(v -> {
            if (isShowAll.get(0)) {
                isShowAll.put(0, false);
                tvZhankai.setText("展开");
                tvDetail.setMaxLines(2);
                tvZhankai.setCompoundDrawables(null, null, rrr, null);

            } else {
                isShowAll.put(0, true);
                tvZhankai.setText(getResources().getString(R.string.shouqi));
                tvDetail.setMaxLines(Integer.MAX_VALUE);
                tvZhankai.setCompoundDrawables(null, null, sss, null);
            }


        });


    }


    //收藏
    private void setViewClick() {
        // Both collect icons run the same logic and keep each other's image in step. The icon and
        // is_collection flip at once, before the request returns, and guests are sent to login
        // instead.
        ivSetting.setOnClickListener(new BaseOnClickListener(27, 3, this, new BaseInterface() {
            @Override
            public void onClick(int index) {
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    startActivity(new Intent(CollectionDetailNewActivity.this, LoginFirstActivity.class));
                } else {
                    if (is_collection == 1) {
                        is_collection = 0;
                        ivSetting.setImageResource(R.drawable.iv_col_black);
                        ivCollect.setImageResource(R.drawable.iv_col_black);
                        // Cancelling needs the collection id from the server record or from a
                        // previous successful collect.
                        cancelCollection();
                    } else {
                        is_collection = 1;
                        ivSetting.setImageResource(R.drawable.iv_col_red);
                        ivCollect.setImageResource(R.drawable.iv_col_red);
                        collection();
                    }
                }
            }
        }));
        // Same logic as ivSetting's handler, so either icon toggles the shared state.
        ivCollect.setOnClickListener(new BaseOnClickListener(27, 3, this, new BaseInterface() {
            @Override
            public void onClick(int index) {
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    startActivity(new Intent(CollectionDetailNewActivity.this, LoginFirstActivity.class));
                } else {
                    if (is_collection == 1) {
                        is_collection = 0;
                        ivSetting.setImageResource(R.drawable.iv_col_black);
                        ivCollect.setImageResource(R.drawable.iv_col_black);
                        cancelCollection();
                    } else {
                        is_collection = 1;
                        ivSetting.setImageResource(R.drawable.iv_col_red);
                        ivCollect.setImageResource(R.drawable.iv_col_red);
                        collection();
                    }
                }
            }
        }));
        // Bound here, so sharing is only reachable once wordBean is set.
        ivShare.setOnClickListener(v -> {
            showBottomShare();

        });
    }

    /**
     * 显示底部选择事件
     */
    private void showBottomShare() {
        // Builds a new bottom dialog on every tap and reads wordBean without a null check; that
        // holds because this method is only reachable from the share button bound in setViewClick.
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_share_final, null);
        TextView tvWecaht = contentView.findViewById(R.id.tv_share_wechat);
        TextView tvMoment = contentView.findViewById(R.id.tv_share_moment);
        TextView tvWebo = contentView.findViewById(R.id.tv_share_webo);
        TextView tvQQ = contentView.findViewById(R.id.tv_share_qq);
        TextView tvQZone = contentView.findViewById(R.id.tv_share_qqZ);
        TextView tvTip = contentView.findViewById(R.id.tv_share_tip);
        if (wordBean.getWord_type() == 1) {
            tvTip.setText("- 词汇播单分享到 -");
        } else {
            tvTip.setText("- 短语播单分享到 -");
        }
        tvWecaht.setOnClickListener(View -> {
            // The first two targets are refused with a snackbar when WeChat is not installed; the
            // other targets go straight to the link request.
            if (!api.isWXAppInstalled()) {
                SnackBarUtils.showSuccess(this, R.string.no_wechat);
                return;
            }
            // Target codes 1 to 5 pick the matching shareUtils call in getLinkUrl.
            getLinkUrl("1");
        });
        tvMoment.setOnClickListener(View -> {
            if (!api.isWXAppInstalled()) {
                SnackBarUtils.showSuccess(this, R.string.no_wechat);
                return;
            }
            getLinkUrl("2");
        });
        tvWebo.setOnClickListener(View -> {

            getLinkUrl("3");
        });
        tvQQ.setOnClickListener(View -> {
            getLinkUrl("4");
        });
        tvQZone.setOnClickListener(View -> {
            getLinkUrl("5");
        });
        bottomDialog.setContentView(contentView);
        // Layout params exist only after setContentView has attached the view; the width is then
        // stretched to the screen width so the sheet spans the bottom edge.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    //找服务器获取链接 分享
    private void getLinkUrl(String type) {
        // The server kind is 3 for words and 4 for phrases, e.g. word type 1 sends "3" and any
        // other type sends "4".
        int word_type = 4;
        if (wordBean.getWord_type() == 1) {
            word_type = 3;
        }
        Observable<BaseResult<ShareBean>> observable = RetrofitClient.getInstance(this).apiService.getPlaylistShareWordUrl(word, "" + word_type, "1", PublicResource.getInstance().getUserId(), type);

        RetrofitClient.getInstance(this).HttpPost(observable, new HttpCallBack<ShareBean>(this) {
            @Override
            protected void onSuccess(BaseResult<ShareBean> t) {
                // Skips sharing when the page was destroyed while the request was in flight.
                if (CollectionDetailNewActivity.this != null && !CollectionDetailNewActivity.this.isDestroyed()) {
                    if (t.getState() == 0) {
                        // A word share uses a fixed caption around the word; a phrase share
                        // includes getPlaylist_num from the response.
                        String content = "";
                        if (wordBean.getWord_type() == 1) {
                            content = "#" + word + "不用背，老外示范包你会";
                        } else {
                            content = "太有面了，" + t.getData().getPlaylist_num() + "个老外给我示范了#" + word;
                        }
                        // A local string that shadows the int field and tags the first two share
                        // targets as word or phrase playlists.
                        String from_page = "playlist_word";
                        if (wordBean.getWord_type() == 1) {
                            from_page = "playlist_word";
                        } else {
                            from_page = "playlist_phrase";
                        }
                        if (type.equals("1")) {
                            //微信
                            shareUtils.shareToWechat(t.getData().getShare_url(), from_page, content, "母语环境练口语。");
                        } else if (type.equals("2")) {
                            //朋友圈
                            shareUtils.shareToMonent(t.getData().getShare_url(), from_page, content, "母语环境练口语。");
                        } else if (type.equals("3")) {
                            //微博
                            shareUtils.shareToWeibo(t.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + t.getData().getShare_img(), content, "母语环境练口语。");
                        } else if (type.equals("4")) {
                            // QQ success is reported through onComplete and QZone success through
                            // doComplete; both show the same snackbar.
                            shareUtils.shareToQQ(t.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + t.getData().getShare_img(), content, "母语环境练口语。", new BaseUiListener() {
                                @Override
                                public void onComplete(Object response) {
                                    super.onComplete(response);
                                    SnackBarUtils.showSuccess(getApplicationContext(), R.string.share_success);
                                }
                            });
                        } else if (type.equals("5")) {
                            //qq空间
                            shareUtils.shareToQQZ(t.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + t.getData().getShare_img(), content, "母语环境练口语。", new BaseUiListener() {
                                @Override
                                protected void doComplete(JSONObject values) {
                                    super.doComplete(values);
                                    SnackBarUtils.showSuccess(getApplicationContext(), R.string.share_success);
                                }
                            });
                        }
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorResponse, BaseResult<ShareBean> t) {

            }

        });
    }


    /**
     * 收藏单词
     */
    private void collection() {
        // Returns without a request when no record is loaded; the caller has already flipped the
        // icon by then.
        if (wordBean == null) {
            return;
        }
        // Sends the user, word, word type and the video id from the Intent; the two trailing
        // arguments are empty.
        Observable<BaseResult<CombosBean>> observable = RetrofitClient.getInstance(this).apiService.createUserCollection(PublicResource.getInstance().getUserId(), wordBean.getWord(), "" + wordBean.getWord_type(), videoId, "", "");
        HttpCallBack<CombosBean> callBack = new HttpCallBack<CombosBean>(this) {
            @Override
            protected void onSuccess(BaseResult<CombosBean> t) {
                if (t.getState() == 0) {
                    // Stores the new collection id, which cancelCollection needs to undo this
                    // collect.
                    wordBean.setCollection_id(t.getData().getCollection_id());
                    // The first bus id depends on type; a second message with id 102 then carries
                    // the word, flag 1 and the new collection id.
                    if (type == 1) {
                        EventBus.getDefault().post(new BusMessage(51, wordBean));
                    } else {
                        EventBus.getDefault().post(new BusMessage(53, wordBean));

                    }
                    EventBus.getDefault().post(new BusMessage(102, new ColllectBusBean(3, wordBean.getWord(), 1, t.getData().getCollection_id())));


                } else {
                    showCollectState(0);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorResponse, BaseResult<CombosBean> t) {
                showCollectState(0);
            }

        };
        RetrofitClient.getInstance(this).HttpPost(observable, callBack);
    }


    /**
     * 取消收藏
     */

    private void cancelCollection() {
        // Returns without a request when no record is loaded.
        if (wordBean == null) {
            return;
        }
        // Cancels by collection id, with type sent as a string.
        Observable<BaseResult> observable = RetrofitClient.getInstance(this).apiService.userCancelCollectionInfo(wordBean.getCollection_id(), type + "");
        HttpCallBack callBack = new HttpCallBack(this) {
            @Override
            protected void onSuccess(BaseResult t) {
                if (t.getState() == 0) {
                    // Clears the id so a later collect stores a fresh one, and resets
                    // is_collection to match.
                    wordBean.setCollection_id("");
                    is_collection = 0;

                    // The bus id depends on type; the following id-102 message carries the word
                    // with flag 0 and an empty id.
                    if (type == 1) {
                        EventBus.getDefault().post(new BusMessage(52, wordBean.getWord()));
                    } else {
                        EventBus.getDefault().post(new BusMessage(54, wordBean.getWord()));
                    }
                    EventBus.getDefault().post(new BusMessage(102, new ColllectBusBean(3, wordBean.getWord(), 0, "")));
                } else {
                    showCollectState(1);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorResponse, BaseResult t) {
                showCollectState(1);
            }

        };
        RetrofitClient.getInstance(this).HttpPost(observable, callBack);
    }

    private void showCollectState(int state) {
        is_collection = state;
        int res = state == 1 ? R.drawable.iv_col_red : R.drawable.iv_col_black;
        ivSetting.setImageResource(res);
        ivCollect.setImageResource(res);
    }

    /**
     * The videos page; it is null until setViewpagerData runs, so every use outside the pager
     * setup checks it first.
     */
    private CollectionDetailNewFragment collectionDetailNewFragment;

    /**
     * Backing list for MyAdapter; cleared and refilled on each setViewpagerData call.
     */
    private List<Fragment> fs = new ArrayList<>();
    private MyAdapter myAdapter;

    /**
     * Builds count pages: page 0 is always the videos fragment and page 1 the exercise delegate,
     * so count 1 gives videos only. Each call attaches a new adapter and adds another page
     * listener.
     */
    private void setViewpagerData(int count) {
        try {
            fs.clear();
            for (int i = 0; i < count; i++) {
                if (i == 0) {
                    // Prefers the server spelling when a record exists, else the Intent word;
                    // from_page is 0 here if setData has not run.
                    collectionDetailNewFragment = CollectionDetailNewFragment.getInstance(wordBean != null ? wordBean.getWord() : word, videoId, from_mine, from_page, 1, type, 1);
                    fs.add(collectionDetailNewFragment);
                } else {
                    // Keyed by the playlist id when present, otherwise by the word.
                    fs.add(PageDelegate.DelegateFragment.newInstance(new ExerciseDelegate((playListId != null && !TextUtils.isEmpty(playListId)) ? playListId : word, "")));
                }
            }
            myAdapter = new MyAdapter(getSupportFragmentManager());
            // Keeps one neighbouring page alive, so with two pages both stay built while
            // switching.
            vp.setOffscreenPageLimit(1);
            vp.setChildSize(2);
            vp.setAdapter(myAdapter);
            vp.setFocusable(false);
            vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the tab styling in step with swipes as well as tab taps.
                    setView(position);
                    if (position == 0) {
                        List<VideoDetailBean.ResultBean> list = getData();
                        // Playback resumes on returning to page 0 only when the fragment holds
                        // more than two items and the second one is not item type 2; e.g. three
                        // items with the second of type 1 resume.
                        if (position == 0 && list != null && list.size() > 2 && list.get(1).getItem_type() != 2) {
                            collectionDetailNewFragment.canPlay(true);
                        }
                    } else {
                        // Leaving page 0 always stops playback in the videos fragment.
                        if (collectionDetailNewFragment != null) {
                            collectionDetailNewFragment.canPlay(false);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serves pages straight from fs, so fs must be filled before the adapter is attached.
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

    /**
     * Returns the videos fragment's list, or null before the pager has been built.
     */
    public List<VideoDetailBean.ResultBean> getData() {
        if (collectionDetailNewFragment != null) {
            return collectionDetailNewFragment.getData();
        }
        return null;
    }


    /**
     * 跳转录视频
     **/
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO})
    void callCamera(WordBean wordBean) {
        // Runs only after storage, camera and audio are granted. It creates the app's file path,
        // fills the CameraNeedData singleton with this word, then opens ShortHomeActivity, doing
        // nothing while the videos fragment is absent.
        try {
            FileUtil.CreatePath(getApplicationContext());
            if (collectionDetailNewFragment != null) {
                int worType = 4;
                if (wordBean.getWord_type() == 1) {
                    worType = 3;
                }
                // The user level divided by 10.0 goes in as a string, e.g. level 25 gives "2.5";
                // worType follows the same 3 for words, 4 for phrases rule as share links.
                CameraNeedData.getInstance().setData(null, 2, wordBean.getWord(), 0, "", "", "", "", false, "" + worType, String.valueOf(PublicResource.getInstance().getUserLevel() / 10.0f), "", "", "", 2, "", "",0L,wordBean.getWord());
                startActivity(new Intent(CollectionDetailNewActivity.this, ShortHomeActivity.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called when one of the three permissions was permanently denied; confirming the dialog opens
     * this app's system details page so it can be granted there.
     */
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO})
    void showNeverAskForCamera() {
        new PermissionDialog(CollectionDetailNewActivity.this, 6, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                Intent intent = new Intent();
                // NEW_TASK lets the settings screen open as its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A "package" URI with this package name points the settings action at this app.
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }

            @Override
            public void onSelectCancel() {
            }
        }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The dispatcher needs every result to decide between callCamera and the never-ask
        // handler.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CollectionDetailNewActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * Delivered on the main thread. Only id 101 is handled; its payload shows or hides fl_back,
     * and all other ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(BusMessage event) {
        if (event.getId() == 101) {
            if (fl_back != null) {
                // The cast expects a Boolean payload; any other type would throw here.
                if ((boolean) event.getMsg()) {
                    fl_back.setVisibility(View.VISIBLE);
                } else {
                    fl_back.setVisibility(View.GONE);
                }
            }
        }
    }

}
