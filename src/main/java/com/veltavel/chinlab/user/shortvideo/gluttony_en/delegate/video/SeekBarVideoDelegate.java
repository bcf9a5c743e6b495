/*
 * Plays a pager of videos with one shared IjkVideoView that is moved onto whichever page is
 * selected. On each selection, startPlay finds that page's view holder among the pager's current
 * children. It releases and detaches the player, points it at the preloaded URL, attaches it to
 * the page's container and hooks progress callbacks that redraw subtitles and queue a watch
 * statistic. Scroll state pauses or resumes preloading around currentPosition. Lifecycle callbacks
 * resume, pause and release the player. A comment click opens a comment sheet whose results update
 * the adapter's counts and the visible comment label.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.video;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DelegateIjkVideoBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.SeekBarVideoAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ScreenUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.NetWorkUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.SubTextEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.statistic.StatisticPiecesEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.InputBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.CommentNewFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CommentDoListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CommentDismiss;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.cache.PreloadManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ijk.controller.StandardVideoController;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ijk.widget.IjkVideoView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ijk.widget.Utils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import me.add1.iris.PageDelegate;

import pub.devrel.easypermissions.EasyPermissions;

public class SeekBarVideoDelegate extends PageDelegate {
    @NonNull
    private DelegateIjkVideoBinding mBinding;
    @NonNull
    private IjkVideoView ijkVideoView;
    @NonNull
    private StandardVideoController mController;
    @NonNull
    private SeekBarVideoAdapter mIjkVideoAdapter;
    @NonNull
    private List<VideoEntity> mVideoList;
    @NonNull
    private ShowState mShowState;
    /**
     * Drafted input handed back by the comment sheet when it is dismissed, then passed into the
     * next sheet so the draft carries over between openings.
     */
    private ArrayList<InputBean> mInputBeans =new ArrayList<>();
    private String old_text = "";
    private String video_page="";
    private String old_help_text = "";

    //预加载管理器
    @NonNull
    private PreloadManager mPreloadManager;
    /**
     * True while the pager is being dragged toward a lower position than currentPosition; passed
     * to the preload manager on every scroll state change.
     */
    private boolean mIsReverseScroll;
    /**
     * Position of the page that holds the player. It is updated only in startPlay after start(),
     * so during a swipe it still names the previous page.
     */
    private int currentPosition;//当前position

    public SeekBarVideoDelegate(@NonNull List<VideoEntity> videoList, @Nullable ShowState showState, @NonNull int position) {
        this.mVideoList = videoList;
        this.mShowState = showState;
        this.currentPosition = position;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        mBinding = DelegateIjkVideoBinding.inflate(inflater, group, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Obtained before initView because the pager's scroll listener calls it as soon as pages
        // move.
        mPreloadManager = PreloadManager.getInstance(getContext());
        // Places showDraw just below the status bar by giving it a top margin equal to the status
        // bar height.
        FrameLayout.LayoutParams show = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        show.topMargin = ScreenUtils.getStatusBarHeight(getContext());
        mBinding.showDraw.setLayoutParams(show);
        initView();
        initListener();
    }

    private void initView() {
        initViewPager();
        initVideoView();
        // The listener is already set, so this selection may reach onPageSelected with position
        // equal to currentPosition and be skipped there.
        mBinding.vvp.setCurrentItem(currentPosition);
        // Deferred with post because startPlay searches the pager's child views, which exist only
        // after the pager has laid out its pages.
        mBinding.vvp.post(() -> {
            startPlay(currentPosition);
        });
    }

    private void initVideoView() {
        mController = new StandardVideoController(getContext());

        ijkVideoView = new IjkVideoView(getContext());
        ijkVideoView.setLooping(true);
        ijkVideoView.setScreenScaleType(5);

        ijkVideoView.setVideoController(mController);

    }

    private void initViewPager() {
        // Keeps up to five pages on each side attached, so more holders are available to the child
        // search in startPlay.
        mBinding.vvp.setOffscreenPageLimit(5);
        mIjkVideoAdapter = new SeekBarVideoAdapter(mVideoList,getActivity(),mShowState);
        mBinding.vvp.setAdapter(mIjkVideoAdapter);
        mBinding.vvp.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Compares with the page still playing: with currentPosition 3, dragging back
                // reports position 2 and sets this to true.
                mIsReverseScroll = position < currentPosition;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Skips the page that already plays, such as the initial selection whose playback
                // is started by the posted call in initView.
                if (position == currentPosition) return;
                startPlay(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // While dragging, preloading is paused; it resumes once the pager settles.
                if (state == ViewPager.SCROLL_STATE_IDLE) {//空闲状态
                    mPreloadManager.resumePreload(currentPosition, mIsReverseScroll);
                } else {//滑动状态
                    mPreloadManager.pausePreload(currentPosition, mIsReverseScroll);
                }
            }
        });
    }

    /**
     * Shared by startPlay, its progress callback and onActive. After the loop, mViewHolder is the
     * matched holder, or the last child checked if none matched. It stays null until startPlay has
     * run.
     */
    View itemView;
    SeekBarVideoAdapter.ViewHolder mViewHolder;
    /**
     * Last reported playback progress, in milliseconds (subtitle times in seconds are scaled by
     * 1000 to compare with it).
     */
    int playTime;
    /**
     * 开始播放
     *
     * @param position 列表位置
     */
    @SuppressLint("ClickableViewAccessibility")
    private void startPlay(int position) {
        // Only attached pages are children, so the holder for position is found by matching each
        // child's tag. If none matches, nothing plays and currentPosition is unchanged.
        int count = mBinding.vvp.getChildCount();
        for (int i = 0; i < count; i++) {
            itemView = mBinding.vvp.getChildAt(i);
            mViewHolder = (SeekBarVideoAdapter.ViewHolder) itemView.getTag();
            if (mViewHolder.mPosition == position){
                    //重置ijkVideoView
                    ijkVideoView.release();
                    //移除ijkVideoView
                    Utils.removeViewFormParent(ijkVideoView);

                    // Checked after the player has been released and detached, so an empty list
                    // leaves no page with a player.
                    if (mVideoList.size() == 0) {
                        return;
                    }
                    VideoEntity videoEntity = mVideoList.get(position);
                    //获取预加载的视频地址
                    String playUrl = mPreloadManager.getPlayUrl(Config.DOWNLOAD_BASE_URL + videoEntity.url);
                    // The URL comes from the preload manager for the base download URL plus the
                    // entity's path.
                    ijkVideoView.setUrl(playUrl);

                    // The page's own view becomes a control component, so player state reaches
                    // that page's UI.
                    mController.addControlComponent(mViewHolder.mTikTokView, true);
                    // Inserted at index 0 so the video sits beneath the page's other views.
                    mViewHolder.mPlayerContainer.addView(ijkVideoView, 0);
                    ijkVideoView.start();
                    currentPosition = position;

                    // The error callback receives the media type and does nothing further here.
                    mViewHolder.mTikTokView.setError(videoEntity.mediaType, onErrorNext-> {
                    });

                    mViewHolder.mTikTokView.setOnProgressTime(process -> {
                        // A zero progress queues a statistic of type 1 on the current thread's
                        // looper. The runnable reads currentPosition and playTime when it runs,
                        // after this callback has already stored the new progress below.
                        if (process == 0) {
                            Handler handle = new Handler();
                            handle.post(() -> {
                                sendUserData(currentPosition,1,playTime / 1000);
                            });
                        }
                        playTime = process;
                        //显示字幕
                        initSub(mViewHolder.fb_user_caption,process,position);
                    });
                    break;
            }
        }
    }

    /**
     * Runs on every progress tick. It clears the caption container and builds a centred, wrapping
     * flex row with one TextView per subtitle whose window contains time. For example, startTime
     * "1.5" and endTime "3" show for 1500 <= time < 3000. A null subText leaves the container
     * untouched. A mediaType of 2 also returns without clearing it.
     */
    @SuppressLint("NewApi")
    private void initSub(@NonNull FrameLayout fb_user_caption, long time,int position){
        if (mVideoList.size() !=0 ){
            // Guards indexes beyond the list, since position comes from the holder and the list
            // can change size.
            if (position >= mVideoList.size()){
                return;
            }
            VideoEntity videoEntity = mVideoList.get(position);
            if (videoEntity.mediaType == 2){
                return;
            }
            Optional.ofNullable(videoEntity.subText)
                    .ifPresent((subTextEntities)  -> {
                        fb_user_caption.removeAllViews();
                        FlexboxLayout actionBar = new FlexboxLayout(getContext());
                        actionBar.setFlexDirection(FlexDirection.ROW);
                        actionBar.setFlexWrap(FlexWrap.WRAP);
                        actionBar.setJustifyContent(JustifyContent.CENTER);
                        for (SubTextEntity item : videoEntity.subText){
                            TextView textView=new TextView(getContext());
                            textView.setGravity(Gravity.CENTER_HORIZONTAL);
                            textView.setTextSize(20);
                            textView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "simsun.ttc"));
                            textView.setShadowLayer(3f, 1f, 1f, getContext().getResources().getColor(R.color.black50));
                            textView.setTextColor(getContext().getResources().getColor(R.color.white));
                            // Applied after the explicit size and colours, so any of those the
                            // style defines replace them.
                            textView.setTextAppearance(getContext(), R.style.TabLayoutTextStyle);
                            // Float.parseFloat throws NumberFormatException if a start or end time
                            // is not numeric, which aborts the redraw.
                            if ((float) time >= Float.parseFloat((item.startTime)) * 1000  && (float) time < Float.parseFloat(item.endTime) * 1000) {
                                textView.setText(item.dec);
                                actionBar.addView(textView);
                            }
                        }
                        fb_user_caption.addView(actionBar);
                    });
        }
    }

    private void initListener(){
        // Tapping showDraw closes the page.
        mBinding.showDraw.setOnClickListener(view -> {
            finish();
        });

        mIjkVideoAdapter.setOnClickVideoListener(new SeekBarVideoAdapter.OnClickVideoListener() {


            @Override
            public void permission() {
                // Storage permissions are requested only if missing; the answer comes back through
                // onRequestPermissionsResult.
                String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (!EasyPermissions.hasPermissions(getContext(), perms)) {
                    // Do not have permissions, request them now
                    EasyPermissions.requestPermissions(getActivity(),
                            "应用需要权限，请允许",
                            0, perms);
                }
            }

            @Override
            public void click(String action, int position) {
                // Read before the action is checked, so position must be a valid index even for
                // actions other than a comment click.
                VideoEntity data = mVideoList.get(position);
                if ("click_comment".equals(action)){
                    // Records the current video id, author and URL in the shared PublicResource
                    // before the comment sheet opens.
                    PublicResource.getInstance().setNowCommentByVideo(data.videoId);
                    PublicResource.getInstance().setNowVideoByAuthor(data.userId);
                    PublicResource.getInstance().setNowVideoByName(data.url);
                    // mInputBeans is passed in here and replaced by the sheet's dismiss callback,
                    // keeping the draft for the next opening.
                    CommentNewFragment comment = CommentNewFragment.newInstance(2, data.user_image, data.nickName, null, false, video_page, old_text, new CommentDismiss() {
                        @Override
                        public void onDismiss(String commentContent) {

                        }

                        @Override
                        public void onDismiss(String commentContent,ArrayList<InputBean> beans) {
                            mInputBeans = beans;
                        }
                    }, data.userId, "2", data.cnTopicName,6,old_help_text,mInputBeans,data.assistContent);
                    comment.setCommentListener(new CommentDoListener() {
                        @Override
                        public void onComment(String commentId) {
                            // The adapter's count is changed first. The label is then rewritten
                            // only if that page is attached, showing comment plus assistNum: 4
                            // comments and 2 assists become "7" after a new comment.
                            mIjkVideoAdapter.setUpdateData().get(position).comment = mIjkVideoAdapter.setUpdateData().get(position).comment + 1;
                            int count = mBinding.vvp.getChildCount();
                            for (int i = 0; i < count; i++) {
                                SeekBarVideoAdapter.ViewHolder mHolder = (SeekBarVideoAdapter.ViewHolder) mBinding.vvp.getChildAt(i).getTag();
                                if (mHolder.mPosition == position) {
                                    int sums =   mIjkVideoAdapter.setUpdateData().get(position).comment + mIjkVideoAdapter.setUpdateData().get(position).assistNum;
                                    mHolder.tv_comment.setText(sums + "");
                                    break;
                                }

                            }
                        }
                        @Override
                        public void onDeleteComment(String commentId) {
                            // Mirror of onComment: the count drops by one and an attached page
                            // shows the new comment plus assistNum.
                            mIjkVideoAdapter.setUpdateData().get(position).comment = mIjkVideoAdapter.setUpdateData().get(position).comment - 1;
                            int count = mBinding.vvp.getChildCount();
                            for (int i = 0; i < count; i++) {
                                SeekBarVideoAdapter.ViewHolder mHolder = (SeekBarVideoAdapter.ViewHolder) mBinding.vvp.getChildAt(i).getTag();
                                if (mHolder.mPosition == position) {
                                    int sums =   mIjkVideoAdapter.setUpdateData().get(position).comment + mIjkVideoAdapter.setUpdateData().get(position).assistNum;
                                    mHolder.tv_comment.setText(sums + "");
                                    break;
                                }
                            }
                        }
                    });
                    // Shown through the child fragment manager without a tag.
                    comment.show(getChildFragmentManager(),null);
                } 
            }

            @Override
            public void delete() {
                // The adapter's delete callback closes the page.
                finish();
            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    protected void onActive() {
        super.onActive();
        if (null != ijkVideoView) {
            ijkVideoView.resume();
            // Skips the refresh if currentPosition is past the list.
            if (mVideoList.size() <= currentPosition){
                return;
            }
            SpokenBackend.getInstance().getVideo(mVideoList.get(currentPosition).userId, mVideoList.get(currentPosition).videoId, result -> {
                // Uses the first entry of the result list.
                VideoEntity updateData = result.data.result.get(0);
                if (mIjkVideoAdapter.setUpdateData().size() > currentPosition){
                    mIjkVideoAdapter.setUpdateData().get(currentPosition).user_per= updateData.user_per;
                }
                // mViewHolder is null until startPlay has found a page, in which case only the
                // adapter data is updated.
                Optional.ofNullable(mViewHolder)
                        .ifPresent(holder  -> {
                            mIjkVideoAdapter.setFollowView(holder.tv_attention,updateData );

                        });
            });
        }
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        // Pauses the player when the page goes inactive; onActive resumes it.
        if (null != ijkVideoView) {
            ijkVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ijkVideoView != null) {
            // Releases the shared player, then cancels every preload task held by the manager.
            ijkVideoView.release();
        }
        mPreloadManager.removeAllPreloadTask();
    }

    @Override
    public boolean onBackPressed() {
        finish();
        return true;
    }
    /**
     * 用户动作统计埋点
     * @param position 列表位置
     * @param type 视频时长的倍数
     * @param times 观看的视频秒数
     */
    private void sendUserData(int position,int type,int times){
        if (mVideoList.size() <= position){
            return;
        }
        StatisticPiecesEntity statisticPiecesEntity = new StatisticPiecesEntity();
        VideoEntity videoEntity = mVideoList.get(position);
        statisticPiecesEntity.pageNum = 5;
        statisticPiecesEntity.actionId = 400;
        statisticPiecesEntity.videoId = videoEntity.videoId;
        statisticPiecesEntity.videoLength = videoEntity.duration;
        statisticPiecesEntity.shootType = videoEntity.shootType;
        statisticPiecesEntity.videoSourceType = videoEntity.videoSourceType;
        statisticPiecesEntity.like = videoEntity.like;
        statisticPiecesEntity.comment = videoEntity.comment;
        statisticPiecesEntity.isSend = true;
        statisticPiecesEntity.networkType = NetWorkUtils.getNetworkState(getContext());
        statisticPiecesEntity.complete = 1;
        // Combines the duration scaled by type with the watched seconds: duration 15000, type 1
        // and times 3 give 15000 + 3000 = 18000.
        statisticPiecesEntity.videoDuring = mVideoList.get(position).duration * type + times * 1000;
        SpokenBackend.getInstance().setStatisticPieces(GsonUtils.getInstance().toJson(statisticPiecesEntity),null);
    }

    /**
     * Single mode, COMMENT, passed to the adapter.
     */
    public enum ShowState {
        COMMENT("comment");

        @NonNull
        public final String text;

        ShowState(@NonNull String text) {
            this.text = text;
        }

        /**
         * Linear match on text; any other value throws IllegalArgumentException.
         */
        @NonNull
        public static ShowState fromValue(@NonNull String text)
                throws IllegalArgumentException {
            for (ShowState value : values()) {
                if (value.text.equals(text)) {
                    return value;
                }
            }
            throw new IllegalArgumentException("unknown type");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards results to EasyPermissions with this page as the receiver.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
