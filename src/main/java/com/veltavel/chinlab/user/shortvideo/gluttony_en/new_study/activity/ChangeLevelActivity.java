/*
 * Shows the available difficulty levels as a horizontally paged carousel, each page playing a
 * looping preview video, and saves the chosen level to the server. onCreate sets up the pager,
 * then getLevelData fetches the level list and jumps to the page matching the stored level. Page
 * changes go through onPageSelected, which pauses the previous page's video and, after a delay,
 * starts a fresh player inside the newly found page view. Only one SimpleExoPlayer exists at a
 * time: it is held in nowPlayer and released before each replacement and on destroy. The choose
 * button runs setLevel, which either closes at once or sends the new level and closes on success.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ActivityChangeLevelBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.player.VideoCache;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DataFinderUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Util;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.ChangeLevelModel;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.ScaleInTransformer;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoListBean;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangeLevelActivity extends BaseActivity {

    private ActivityChangeLevelBinding binding;
    private ChangeLevelModel changeLevelModel;
    /**
     * Level entries from the server plus one empty entry appended in getLevelData, so there is one
     * more page than the server returned; null until that request succeeds.
     */
    private List<VideoDetailBean.ResultBean> resultBeans;
    /**
     * The single shared player; initPlayer releases the previous instance before creating the
     * next, and the lifecycle callbacks pause, resume and release it.
     */
    private SimpleExoPlayer nowPlayer;
    /**
     * Index of the page whose video is current. It starts at 0, which is why the first selection
     * of page 0 returns early in onPageSelected and getLevelData starts that video itself.
     */
    private int nowPosition;
    /**
     * Page item view found by its tag in getNowView; initPlayer does nothing while it is null.
     */
    private View nowView;
    /**
     * ViewPager2's internal RecyclerView, taken as its first child; getNowView and getLastView
     * search its attached children.
     */
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(ChangeLevelActivity.this, R.layout.activity_change_level);

        immersionBar
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();

        if (!PublicResource.getInstance().getDuide4()) {
            PublicResource.getInstance().setDuide4(true);
        }
        EventBus.getDefault().post(new BusMessage(14, ""));

        // ViewModel scoped to this activity and built with the application-level factory; holds
        // the current position, the data list and the has-get-start flag used for the level
        // offset.
        changeLevelModel = new ViewModelProvider(ChangeLevelActivity.this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(ChangeLevelModel.class);

        binding.setLifecycleOwner(this);

        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                finish();
            }
        });

        binding.tvTitle.setText("请选择适合的级别");

        recyclerView = ((RecyclerView) binding.vp2.getChildAt(0));
        // The same RecyclerView is also held in a final local so the anonymous listener below can
        // use it.
        final RecyclerView recyclerView = ((RecyclerView) binding.vp2.getChildAt(0));
        // Runs once, on the first draw pass after layout when the width is known. The listener
        // removes itself and returns false, which cancels that frame so the next frame is drawn
        // with the new padding.
        recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Side padding leaves the centre page at 28/42 (two thirds) of the width. For a
                // 1080-pixel RecyclerView, 1080*28/42 = 720, so padding = (1080 - 720) / 2 = 180
                // on each side.
                int padding = recyclerView.getWidth() - (recyclerView.getWidth() * 28 / 42);
                padding = padding / 2;
                //设置Padding
                recyclerView.setPadding(Math.abs(padding), binding.vp2.getPaddingTop(), Math.abs(padding), binding.vp2.getPaddingBottom());
                recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
        // Together with clipChildren false, this lets the neighbouring pages show in the padding
        // on both sides of the centre page.
        recyclerView.setClipToPadding(false);
        binding.vp2.setOffscreenPageLimit(1);
        binding.vp2.setClipChildren(false);


        // Applies a 22dp margin between pages, then ScaleInTransformer on top; both run on every
        // page scroll.
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        compositePageTransformer.addTransformer(new MarginPageTransformer(Util.dip2px(ChangeLevelActivity.this, 22)));
        compositePageTransformer.addTransformer(new ScaleInTransformer());
        binding.vp2.setPageTransformer(compositePageTransformer);


        binding.btnChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                setLevel();
            }
        });

        binding.vp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (position != changeLevelModel.getCurrent_position().getValue()) {
                    changeLevelModel.setCurrent(position);
                }

                // Looks up the view before the early return, so nowView is refreshed even when the
                // same page is selected again.
                getNowView(position);

                // If the page did not change, the running video is left alone; otherwise the old
                // page's player is reset and its view removed.
                if (nowPosition == position) {
                    return;
                } else {
                    pauseVideo(nowPosition);
                }
                nowPosition = position;
                // The delay gives the pager time to settle and attach the new page before the
                // player is built inside it; no player is started for page 4.
                binding.vp2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (position != 4) {
                            initPlayer(resultBeans.get(position));
                        }
                    }
                }, 500);
            }
        });


        getLevelData();
    }

    /**
     * Compares the selected page index with the stored level's page: the level divided by ten (a
     * stored 30 gives 3), less one when the first level is not 0, as in getLevelData. When they
     * are equal it reports no change and closes without a request; otherwise it goes through
     * setUserLevel.
     */
    private void setLevel() {
        int oldLevel = (int) (PublicResource.getInstance().getUserLevel() / 10.0f);
        if (!changeLevelModel.getHas_get_start().getValue()) {
            oldLevel = oldLevel - 1;
        }
        if (nowPosition == oldLevel) {
            EventBus.getDefault().post(new BusMessage(93, nowPosition));
            SnackBarUtils.showSuccess(ChangeLevelActivity.this, R.string.level_no_change);
            finish();
        } else {
            setUserLevel(nowPosition);
        }
    }

    /**
     * When the first level is not 0, pages sit one below their levels, so the page index is raised
     * by one before sending: page 2 is sent as level 3. The third parameter is "2" when there is
     * no user id and "1" otherwise.
     */
    private void setUserLevel(int level) {
        if (!changeLevelModel.getHas_get_start().getValue()) {
            level = level + 1;
        }
        // Effectively final copy of the adjusted level for use inside the callback.
        int nowLevel = level;

        RetrofitClient
                .getInstance(ChangeLevelActivity.this)
                .HttpPost(RetrofitClient.apiService.setUserLevel(PublicResource.getInstance().getUserId(), String.valueOf(level), TextUtils.isEmpty(PublicResource.getInstance().getUserId()) ? "2" : "1"),
                        new HttpCallBack<VideoListBean>(ChangeLevelActivity.this) {
                            @Override
                            protected void onSuccess(BaseResult<VideoListBean> result) {
                                // Only state 0 counts as success; any other state, and onFailure,
                                // leave the activity open with nothing changed.
                                if (result.getState() == 0) {
                                    // Read before setUserLevel below overwrites it, so the
                                    // analytics event gets the level being left.
                                    int oldLevel = (int) (PublicResource.getInstance().getUserLevel() / 10.0f);

                                    // Levels are stored multiplied by ten: level 3 is saved as 30.
                                    PublicResource.getInstance().setUserLevel(nowLevel * 10f);

                                    placeProbe(oldLevel, nowLevel);

                                    // Pauses before finishing so the preview stops at once; the
                                    // release happens in onDestroy.
                                    if (null != nowPlayer) {
                                        nowPlayer.setPlayWhenReady(false);
                                    }

                                    EventBus.getDefault().post(new BusMessage(78, String.valueOf(nowLevel)));
                                    EventBus.getDefault().post(new BusMessage(93, nowLevel));
                                    finish();
                                }
                            }

                            @Override
                            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult result) {

                            }
                        });
    }

    /**
     * Sends the switch_difficulty analytics event with the new and old levels. A JSONException
     * only prints its trace, and the event is still sent with whatever was put.
     */
    private void placeProbe(int oldLevel, int nowLevel) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("difficulty_new", nowLevel);
            jsonObject.put("difficulty_old", oldLevel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DataFinderUtil.trigger("switch_difficulty", jsonObject);
    }

    /**
     * Scans only the children currently attached to the RecyclerView and matches their tag against
     * the position, so each tag must hold an Integer position. A missing or non-integer tag
     * throws, is caught, and leaves nowView unchanged. The loop bound is the child count despite
     * its name.
     */
    private void getNowView(int position) {
        try {
            int firstVisibleItemPosition = recyclerView.getChildCount();
            for (int i = 0; i < firstVisibleItemPosition; i++) {
                View child = recyclerView.getChildAt(i);
                if ((int) child.getTag() == position) {
                    nowView = child;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the shared player at its start and empties the old page's player container; does
     * nothing when that page's view is no longer attached.
     */
    private void pauseVideo(int position) {
        View view = getLastView(position);
        if (null != view) {
            FrameLayout layout_player_view = (FrameLayout) view.findViewById(R.id.layout_player_view);
            if (null != nowPlayer) {
                nowPlayer.seekTo(0);
                nowPlayer.setPlayWhenReady(false);
            }
            if (null != layout_player_view) {
                layout_player_view.removeAllViews();
            }
        }
    }

    /**
     * Same tag search as getNowView, but returns the match, or null when none is attached or the
     * search throws.
     */
    private View getLastView(int position) {
        try {
            int firstVisibleItemPosition = recyclerView.getChildCount();
            for (int i = 0; i < firstVisibleItemPosition; i++) {
                View child = recyclerView.getChildAt(i);
                if ((int) child.getTag() == position) {
                    return child;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a new player for the page in nowView. It releases the previous player, reads the
     * video through the shared VideoCache so repeat views can come from disk, inflates a fresh
     * PlayerView into the page's layout_player_view, and starts playback from the beginning.
     * Once the screen is destroyed it does nothing, since the delayed calls can still run then.
     */
    private void initPlayer(VideoDetailBean.ResultBean bean) {
        if (null == nowView || isDestroyed()) {
            return;
        }
        FrameLayout layout_player_view = (FrameLayout) nowView.findViewById(R.id.layout_player_view);

        //1、创建一个默认的 TrackSelector
        DefaultTrackSelector trackSelector = new DefaultTrackSelector();
        //2、创建ExoPlayer的实例
        if (null != nowPlayer) {
            nowPlayer.release();
        }
        nowPlayer = ExoPlayerFactory.newSimpleInstance(this, trackSelector);

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this,
                com.google.android.exoplayer2.util.Util.getUserAgent(this, "gluttony"));
        SimpleCache cachePlayer = VideoCache.getInstance(this);
        CacheDataSourceFactory cacheDataSourceFactory = new CacheDataSourceFactory(cachePlayer, dataSourceFactory);
        //3、创建请求的媒体资源
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                .createMediaSource(Uri.parse(Config.DOWNLOAD_BASE_URL + bean.getVideo_name()));

        PlayerView playerView = (PlayerView) LayoutInflater.from(ChangeLevelActivity.this).inflate(R.layout.playview, null);
        // Zoom mode fills the container, cropping the video rather than letterboxing it.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        playerView.setPlayer(nowPlayer);

        // Clears any earlier PlayerView so the container only holds the one bound to the new
        // player.
        layout_player_view.removeAllViews();
        layout_player_view.addView(playerView);

        //4、初始化Player
        nowPlayer.prepare(videoSource);
        //5、设置音量
        nowPlayer.setVolume(10f);
        //6、播放
        nowPlayer.seekTo(0);
        // 播放结束后从头循环
        nowPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Loops the video: when playback is requested and the state reaches ENDED, it
                // seeks to 0 and plays again. The READY check skips the common case.
                if (playWhenReady && playbackState != Player.STATE_READY) {
                    if (playbackState == Player.STATE_ENDED) {
                        if (null != nowPlayer) {
                            nowPlayer.seekTo(0);
                            nowPlayer.setPlayWhenReady(true);
                        }
                    }
                }
            }
        });
        nowPlayer.setPlayWhenReady(true);
    }

    /**
     * Fetches the level list. On success it sets the has-get-start flag from whether the first
     * entry's level is 0, appends an empty entry as an extra page, and works out the starting page
     * from the stored level. For example, a stored 30 gives page 3, or page 2 when the first level
     * is not 0.
     */
    private void getLevelData() {
        RetrofitClient
                .getInstance(ChangeLevelActivity.this)
                .HttpPost(RetrofitClient.apiService.getUserDifficulty(),
                        new HttpCallBack<VideoDetailBean>(ChangeLevelActivity.this) {
                            @Override
                            protected void onSuccess(BaseResult<VideoDetailBean> result) {
                                if (result.getState() == 0) {
                                    resultBeans = result.getData().getResult();
                                    if (resultBeans.get(0).getLevel() == 0) {
                                        changeLevelModel.setHasGetStart(true);
                                    } else {
                                        changeLevelModel.setHasGetStart(false);
                                    }

                                    // Adds a trailing entry with no data as an additional page.
                                    resultBeans.add(new VideoDetailBean.ResultBean());

                                    int current = (int) (PublicResource.getInstance().getUserLevel() / 10.0f);
                                    if (!changeLevelModel.getHas_get_start().getValue()) {
                                        current = current - 1;
                                    }
                                    changeLevelModel.setCurrent(current);

                                    changeLevelModel.setData(resultBeans);
                                    // Binding the ViewModel gives the pager its data;
                                    // setCurrentItem below must wait until the pages exist.
                                    binding.setData(changeLevelModel);

                                    int finalCurrent = current;
                                    // After 800 ms the pager moves to the starting page. Page 0
                                    // gets its player here because onPageSelected returns early
                                    // when the selected index equals the initial nowPosition of 0.
                                    binding.vp2.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            binding.vp2.setCurrentItem(finalCurrent);
                                            if (finalCurrent == 0) {
                                                initPlayer(resultBeans.get(0));
                                            }

                                        }
                                    }, 800);
                                }
                            }

                            @Override
                            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult result) {

                            }
                        });
    }

    /**
     * Pauses while the activity is not in the foreground; onResume resumes whatever player exists.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (null != nowPlayer) {
            nowPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != nowPlayer) {
            nowPlayer.setPlayWhenReady(true);
        }
    }


    /**
     * Releases the player so its decoders and resources are freed when the screen closes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != nowPlayer) {
            nowPlayer.setPlayWhenReady(false);
            nowPlayer.release();
        }
    }
}
