/*
 * Runs a full-screen, vertically paged short-video player over a list of VideoEntity items read
 * from the account store under "video_list". The ViewPager shows one adapter page per item, and a
 * single IjkVideoView is moved into whichever page is selected: page selection calls startPlay,
 * and scroll-state changes pause or resume the PreloadManager around mCurPos. Each playback
 * progress tick rebuilds the page's subtitle overlay through initSub. Adapter callbacks open a
 * comment sheet, request storage permission or close the screen, and lifecycle callbacks pause,
 * resume and release the shared player.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DelegateIjkVideoBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.SeekBarVideoAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ScreenUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.SubTextEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.InputBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.CommentNewFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CommentDismiss;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.Store;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.cache.PreloadManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ijk.controller.StandardVideoController;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ijk.widget.IjkVideoView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ijk.widget.Utils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import pub.devrel.easypermissions.EasyPermissions;

public class SeekBarVideoActivity extends AppCompatActivity {

    /* 是否处于逆向滚动状态, 用于管理预加载 */
    private boolean mIsReverseScroll;
    /**
     * Adapter position that is currently playing. It starts at 0 and changes only when startPlay
     * finds a matching page. onPageSelected compares against it to avoid restarting the same
     * video.
     */
    private int mCurPos;

    private PreloadManager mPreloadManager;
    private StandardVideoController mController;
    private SeekBarVideoAdapter mIjkVideoAdapter;
    private DelegateIjkVideoBinding mBinding;
    /**
     * Loaded once in onCreate and handed to the adapter, so adapter positions and startPlay
     * positions index into the same list.
     */
    @NonNull
    private List<VideoEntity> mData;
    /**
     * The only player instance. startPlay detaches it from the previous page and reattaches it to
     * the new one instead of creating a player per page.
     */
    private IjkVideoView ijkVideoView;

    /**
     * Draft inputs returned when the comment sheet is dismissed. They are passed into the next
     * sheet so earlier input carries over between openings.
     */
    private ArrayList<InputBean> mInputBeans = new ArrayList<>();
    private String old_text="";
    private String video_page = "";
    private String old_help_text="";
    /**
     * Latest progress value delivered by the page's progress callback.
     */
    int playTime;

    /**
     * Launch helper. "index" is the page to open at, and initView falls back to 0 when it is
     * absent.
     */
    public static void startSeekBarVideoActivity(Context context, int index) {
        Intent intent = new Intent(context, SeekBarVideoActivity.class);
        intent.putExtra("index", index);
        // Callers pass the application context, which can only start a screen in a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.delegate_ijk_video);
        mPreloadManager = PreloadManager.getInstance(this);
        setStatusBarTransparent();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // The status bar is made transparent and its top inset zeroed, so this margin keeps the
        // close control below the status bar instead of under it.
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight(this);
        mBinding.showDraw.setLayoutParams(layoutParams);
        // 数据源
        mData = SpokenBackend.getInstance().getStore().getModel(Store.Pref.ACCOUNT,"video_list",new TypeToken<List<VideoEntity>>() {
        });
        // Runs after mData is loaded because the adapter and startPlay both read it.
        initView();
        initListener();
    }

    private void initView() {
        initViewPager();
        initVideoView();
        int currentPosition = getIntent().getIntExtra("index", 0);
        // For index 0, onPageSelected would return early because mCurPos already equals 0, so the
        // explicit startPlay below is needed in every case.
        mBinding.vvp.setCurrentItem(currentPosition);
        // Posted so it runs after the pager has laid out its children; startPlay finds the target
        // page only among attached children.
        mBinding.vvp.post(() -> startPlay(currentPosition));
    }

    private void initVideoView() {
        mController = new StandardVideoController(this);
        ijkVideoView = new IjkVideoView(this);
        // Looping keeps the current clip repeating until another page is selected.
        ijkVideoView.setLooping(true);
        ijkVideoView.setScreenScaleType(5);
        ijkVideoView.setVideoController(mController);
    }

    private void initViewPager() {
        // Keeps neighbouring pages attached, so their children and ViewHolder tags stay available
        // to startPlay.
        mBinding.vvp.setOffscreenPageLimit(5);
        mIjkVideoAdapter = new SeekBarVideoAdapter(mData, this,null);
        mBinding.vvp.setAdapter(mIjkVideoAdapter);
        mBinding.vvp.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mBinding.vvp.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // A drag back toward an earlier item counts as reverse: with mCurPos 3, a scroll
                // reporting position 2 sets it to true.
                mIsReverseScroll = position < mCurPos;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == mCurPos) return;
                startPlay(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Preloading is paused while the user drags or the pager settles, and resumes
                // around the playing position once scrolling stops.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void startPlay(int position) {
        int count = mBinding.vvp.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mBinding.vvp.getChildAt(i);
            SeekBarVideoAdapter.ViewHolder viewHolder = (SeekBarVideoAdapter.ViewHolder) itemView.getTag();
            if (viewHolder.mPosition == position) {
                // Releases the previous stream before the URL changes, then detaches the view,
                // because Android views can have only one parent and addView would otherwise
                // throw.
                ijkVideoView.release();
                Utils.removeViewFormParent(ijkVideoView);

                VideoEntity tikTokBean = mData.get(position);
                // Prefixes the entry's relative url with the download base, then lets the preload
                // manager map it to its play address.
                String playUrl = mPreloadManager.getPlayUrl(Config.DOWNLOAD_BASE_URL + tikTokBean.url);
                ijkVideoView.setUrl(playUrl);
                viewHolder.mTikTokView.setError(tikTokBean.mediaType, integer -> {
                });
                mController.addControlComponent(viewHolder.mTikTokView, true);
                // Inserted at index 0 so the video sits beneath the page's other overlays.
                viewHolder.mPlayerContainer.addView(ijkVideoView, 0);
                ijkVideoView.start();

                mCurPos = position;

                //Video Progress Sync Monitor
                viewHolder.mTikTokView.setOnProgressTime(t -> {
                    // Each tick redraws the captions for this page at the new time. The captured
                    // position keeps the callback tied to its own entry.
                    playTime = t;
                    initSub(viewHolder.fb_user_caption,t,position);
                });
                break;
            }
        }
    }

    /**
     * Optional needs API 24, hence the suppression. When subText is null nothing changes and any
     * earlier captions stay. Otherwise the container is cleared and rebuilt on every call. A
     * subtitle shows while startTime*1000 <= t < endTime*1000, so "1.5" to "3" shows from 1500 up
     * to but not including 3000. Non-numeric times make parseFloat throw. If nothing matches, an
     * empty layout still replaces the old captions.
     */
    @SuppressLint("NewApi")
    //Dynamic Subtitle Initiation
    private void initSub(@NonNull FrameLayout fb_user_caption, long t, int position) {
        Optional.ofNullable(mData.get(position).subText).ifPresent(sub->{
            fb_user_caption.removeAllViews();
            FlexboxLayout flexboxLayout = new FlexboxLayout(this);
            flexboxLayout.setFlexDirection(FlexDirection.ROW);
            flexboxLayout.setFlexWrap(FlexWrap.WRAP);
            flexboxLayout.setJustifyContent(JustifyContent.CENTER);
            for (SubTextEntity currentSub : sub) {
                TextView textView = new TextView(this);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                textView.setTextSize(20);
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "simsun.ttc"));
                textView.setShadowLayer(3, 1, 1, getResources().getColor(R.color.black50));
                textView.setTextColor(getResources().getColor(R.color.white));//Text Color
                // Applied last, so any size or colour the style defines replaces the values set
                // just above.
                textView.setTextAppearance(this, R.style.TabLayoutTextStyle);

                if (t >= Float.parseFloat(currentSub.startTime) * 1000
                        && t < Float.parseFloat(currentSub.endTime) * 1000) {
                    textView.setText(currentSub.dec);
                    flexboxLayout.addView(textView);
                }
            }
            fb_user_caption.addView(flexboxLayout);
        });
    }

    private void initListener(){
        mBinding.showDraw.setOnClickListener(v -> finish());
        // Registered through a static setter on the adapter class rather than on the mAdapter
        // instance.
        SeekBarVideoAdapter.setOnClickVideoListener(new SeekBarVideoAdapter.OnClickVideoListener() {
            @Override
            public void click(String type, int position) {
                // Only "click_comment" is handled; other type strings are ignored.
                if("click_comment".equals(type)){
                    VideoEntity videoEntity = mData.get(position);
                    // The shared PublicResource state is set to this video's id, author and url
                    // before the comment sheet is built.
                    PublicResource.getInstance().setNowCommentByVideo(videoEntity.videoId);
                    PublicResource.getInstance().setNowVideoByAuthor(videoEntity.userId);
                    PublicResource.getInstance().setNowVideoByName(videoEntity.url);
                    CommentNewFragment commentNewFragment = CommentNewFragment.newInstance(2,videoEntity.user_image,videoEntity.nickName,null,false,
                            video_page,old_text,new CommentDismiss() {
                                @Override
                                public void onDismiss(String text) {

                                }
                                @Override
                                public void onDismiss(String text, ArrayList<InputBean> list) {
                                    // Keeps the dismissed sheet's input list for the next opening.
                                    mInputBeans = list;
                                }
                            },videoEntity.userId, "2",videoEntity.cnTopicName ,6,old_help_text,mInputBeans,videoEntity.assistContent);
                    commentNewFragment.show(getSupportFragmentManager(), null);
                }
            }

            @Override
            public void permission() {
                String[] perms = {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                // Requests only when something is missing. Request code 0 results come back
                // through onRequestPermissionsResult.
                if (!EasyPermissions.hasPermissions(SeekBarVideoActivity.this, perms)) {
                    EasyPermissions.requestPermissions(SeekBarVideoActivity.this, "应用需要权限，请允许", 0, perms);
                }
            }

            @Override
            public void delete() {
                // A delete callback from the adapter closes this screen.
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player is created in initView during onCreate, so the null check guards only against
        // very early calls.
        if (null != ijkVideoView) {
            ijkVideoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != ijkVideoView) {
            ijkVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != ijkVideoView) {
            // Frees the player, then drops all pending preload tasks held by the shared preload
            // manager.
            ijkVideoView.release();
        }
        mPreloadManager.removeAllPreloadTask();
    }

    protected void setStatusBarTransparent() {
            // Below API 21 the window keeps its default status bar.
            if (Build.VERSION.SDK_INT >= 21) {
                View decorView = getWindow().getDecorView();
                decorView.setOnApplyWindowInsetsListener((v, insets) -> {
                    WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
                    // Only the top inset is set to 0, so content draws under the status bar while
                    // the left, right and bottom insets are kept.
                    return defaultInsets.replaceSystemWindowInsets(defaultInsets.getSystemWindowInsetLeft(), 0,
                    defaultInsets.getSystemWindowInsetRight(), defaultInsets.getSystemWindowInsetBottom());
                    });
                // Asks for insets to be dispatched again so the listener applies right away.
                ViewCompat.requestApplyInsets(decorView);
                getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
            } }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions with this activity as the callback receiver.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
