/*
 * Binds a list of short-video entries to pages of a PagerAdapter. instantiateItem reuses a view
 * from mViewPool, or inflates a new one, and fills it from the entry at that position: thumbnail,
 * user data, counts, topic label, follow and like state. It also queues a preload of the video.
 * destroyItem removes the page, stops its rotation animators, drops the preload and returns the
 * view to the pool. The video list, activity, show state and click listener are static fields, so
 * the most recent constructor or setter call decides what every instance and every ViewHolder
 * uses. Clicks go to ViewHolder.onClick, which finds its entry through mPosition and reports back
 * through OnClickVideoListener.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.BaseApplication;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.video.SeekBarVideoDelegate;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.statistic.StatisticEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.statistic.StatisticList;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.video.VideoList;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.CollectionDetailNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.MineActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PlayerNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PlaylistDetailActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.MyTextView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.Store;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncCircleImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.cache.PreloadManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.ijk.component.IjkMediaView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.share.ShareDialog;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.add1.iris.utilities.ThreadUtils;

import org.greenrobot.eventbus.EventBus;

public class SeekBarVideoAdapter extends PagerAdapter {
    /**
     * Views handed back by destroyItem and reused by instantiateItem. Each pooled view carries its
     * ViewHolder as its tag.
     */
    private List<View> mViewPool = new ArrayList<>();

    /**
     * Topic labels keyed by shootType. Key 2 is absent because shootType 2 shows the playlist name
     * instead.
     */
    private HashMap<Integer, String> mapShoot = new HashMap<>();


    /**
     * Action names passed to OnClickVideoListener.click.
     */
    public static final String CLICK_ICON = "click_icon";
    public static final String CLICK_COMMENT = "click_comment";
    public static final String CLICK_SHARE = "click_share";

    /**
     * Static, so every adapter and every ViewHolder reads the list passed to the latest
     * constructor.
     */
    @NonNull
    public static List<VideoEntity> mVideoList;

    @NonNull
    private static Activity mActivity;

    /**
     * When this is COMMENT, binding each page fires CLICK_COMMENT for that page.
     */
    private static SeekBarVideoDelegate.ShowState mShowState;

    /**
     * Returns the shared list itself, not a copy, so edits made through it change what getCount
     * and onClick see.
     */
    public List<VideoEntity> setUpdateData() {
        return mVideoList;
    }

    /**
     * Overwrites all three static fields, which affects holders that were created for an earlier
     * adapter.
     */
    public SeekBarVideoAdapter(@NonNull List<VideoEntity> mVideoList, @NonNull Activity mActivity, @Nullable SeekBarVideoDelegate.ShowState mShowState) {
        this.mVideoList = mVideoList;
        this.mActivity = mActivity;
        this.mShowState = mShowState;
        mapShoot.put(0, "#自由练习");
        mapShoot.put(1, "#参与话题");
        mapShoot.put(3, "回复");
        mapShoot.put(4, "#模仿");
        mapShoot.put(5, "#复述大意");
        mapShoot.put(6, "#配音模仿");
        mapShoot.put(7, "#原文朗读");
    }

    @Override
    public int getCount() {
        return mVideoList == null ? 0 : mVideoList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        Context mContext = container.getContext();
        View itemView = null;
        if (mViewPool.size() > 0) {
            itemView = mViewPool.get(0);
            mViewPool.remove(0);
        }
        ViewHolder mHolder;
        if (itemView == null) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.holder_seek_video, container, false);
            mHolder = new ViewHolder(itemView);
        } else {
            // The holder was attached as this view's tag in the ViewHolder constructor.
            mHolder = (ViewHolder) itemView.getTag();
        }

        VideoEntity mVideoModel = mVideoList.get(position);
        // The preload is queued with its position but removed by URL in destroyItem.
        PreloadManager.getInstance(mContext).addPreloadTask(Config.DOWNLOAD_BASE_URL + mVideoModel.url, position);
        Glide.with(mContext).load(Config.DOWNLOAD_BASE_URL + mVideoModel.videoImg).placeholder(R.drawable.video_default_new).into(mHolder.mThumb);

        // mediaType 1 hides the record layer. Any other value shows it, but only mediaType 2 fills
        // it below.
        mHolder.rl_record.setVisibility(mVideoModel.mediaType == 1 ? View.GONE : View.VISIBLE);
        if (mVideoModel.mediaType == 2){
            mHolder.iv_record_image.load(Config.DOWNLOAD_BASE_URL + mVideoModel.videoImg, null);
            // With content "abc", the small frame and the subtitle show and the large frame hides.
            // With empty content it is the reverse. content must be non-null here.
            mHolder.flImageSmall.setVisibility(mVideoModel.content.isEmpty() ? View.GONE : View.VISIBLE);
            mHolder.flImage.setVisibility(mVideoModel.content.isEmpty() ? View.VISIBLE : View.GONE);
            mHolder.tvSub.setVisibility(mVideoModel.content.isEmpty() ? View.GONE : View.VISIBLE);
            if (!mVideoModel.content.isEmpty()){
                mHolder.tvSub.setText(mVideoModel.content);
                mHolder.tvSub.setMovementMethod(ScrollingMovementMethod.getInstance());
                mHolder.roundImageViewSmall.load(Config.DOWNLOAD_BASE_URL + mVideoModel.user_image, null);
                // Starts a new endless animator each time a page is bound; an earlier animator on
                // the same view is cancelled first.
                initAnimator(mHolder.flImageSmall);
            }else {
                mHolder.roundImageView.load(Config.DOWNLOAD_BASE_URL + mVideoModel.user_image, null);
                initAnimator(mHolder.flImage);
            }
        }

        mHolder.imageView.load(Config.DOWNLOAD_BASE_URL + mVideoModel.user_image, null);
        mHolder.tv_content.setVisibility(TextUtils.isEmpty(mVideoModel.userDesc) ? View.GONE : View.VISIBLE);
        mHolder.tv_content.setText(mVideoModel.userDesc);
        mHolder.tv_nick_name.setText(mVideoModel.nickName);
        // The count shown adds assistNum to comment. For example, 3 plus 2 shows "5", and a total
        // of 0 shows blank text.
        int comment = mVideoModel.comment + mVideoModel.assistNum;
        mHolder.tv_comment.setText(comment == 0 ? "" : comment + "");
        mHolder.iv_set.setText(mVideoModel.shareNum == 0 ? "" : mVideoModel.shareNum + "");
        // setLike further down rewrites this text with getLikeNum even when the count is 0.
        mHolder.tv_like.setText(mVideoModel.like == 0 ? "" : DateUtil.getLikeNum(mVideoModel.like));
        // shootType 0 uses shootLabel and type 2 uses playlistName. Other types use their mapShoot
        // label, except that the label stored under key 1 is replaced by the entry's cnTopicName.
        if (mVideoModel.shootType == 0) {
            mHolder.tv_topic.setText(TextUtils.isEmpty(mVideoModel.shootLabel) ? "" : "#" + mVideoModel.shootLabel);
        } else if (mVideoModel.shootType == 2) {
            mHolder.tv_topic.setText("#" + mVideoModel.playlistName);
        } else {
            mHolder.tv_topic.setText(mapShoot.get(mVideoModel.shootType).equals(mapShoot.get(1)) ? TextUtils.isEmpty(mVideoModel.cnTopicName) ? "" : "#" + mVideoModel.cnTopicName : mapShoot.get(mVideoModel.shootType));
        }

        // When both labels are present they replace whatever the branch above chose.
        if (!TextUtils.isEmpty(mVideoModel.shootLabel) && !TextUtils.isEmpty(mVideoModel.cnTopicName)) {
            mHolder.tv_topic.setText("#" + mVideoModel.shootLabel + "#" + " #" + mVideoModel.cnTopicName + "#");
        }

        // This matches only when the text is exactly the label for key 4, 5, 6 or 7, so a text
        // rebuilt by the step above never gets the suffix.
        if (mHolder.tv_topic.getText().toString().equals(mapShoot.get(4)) ||
                mHolder.tv_topic.getText().toString().equals(mapShoot.get(7)) ||
                mHolder.tv_topic.getText().toString().equals(mapShoot.get(5)) ||
                mHolder.tv_topic.getText().toString().equals(mapShoot.get(6))) {
            mHolder.tv_topic.setText(mHolder.tv_topic.getText().toString() + " #" + "查看原视频");
        }

        // ViewPager also binds the pages next to the current one, so the listener can receive
        // positions other than the page on screen.
        if (mShowState != null && mShowState == SeekBarVideoDelegate.ShowState.COMMENT) {
            mOnClickListener.click(CLICK_COMMENT, position);
        }

        setFollowView(mHolder.tv_attention, mVideoModel);
        setLike(mVideoModel, mHolder.tv_like, mContext);

        // onClick looks up the entry through mPosition, so it must be reset every time a pooled
        // view is bound again.
        mHolder.mPosition = position;
        mHolder.mContext = mContext;
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View itemView = (View) object;
        container.removeView(itemView);

        VideoEntity mVideoModel = mVideoList.get(position);
        // The position is needed only to rebuild the URL that the preload was queued under.
        PreloadManager.getInstance(container.getContext()).removePreloadTask(Config.DOWNLOAD_BASE_URL + mVideoModel.url);
        ViewHolder mHolder = (ViewHolder) itemView.getTag();
        // Both frames are cancelled because either one may have been animated, depending on
        // whether content was empty.
        cancelAnimator(mHolder.flImage);
        cancelAnimator(mHolder.flImageSmall);
        mViewPool.add(itemView);
    }

    /**
     * Reads the stored statistic list for the account, or starts an empty one. It appends one
     * entry holding the action id, the current user and a timestamp, then saves the whole list
     * back.
     */
    private static void setStatistic(String videoId, int action_id) {
        List<StatisticEntity> arrayList = SpokenBackend.getInstance().getStore().getModel(Store.Pref.ACCOUNT, "statistic",
                new TypeToken<List<StatisticEntity>>() {
                });
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }

        StatisticEntity entity = new StatisticEntity();
        entity.actionId = action_id;
        entity.userId = PublicResource.getInstance().getUserId();
        entity.createTime = com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil.getCurUnixTimeStamp();

        StatisticList statisticList = new StatisticList();
        statisticList.videoId = videoId;
        statisticList.first_play_time = Integer.parseInt(com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil.getCurUnixTimeStamp());

        arrayList.add(entity);

        SpokenBackend.getInstance().getStore().setModel(Store.Pref.ACCOUNT, "statistic", arrayList);

    }

    /**
     * setBounds is required because setCompoundDrawables draws using the drawable's existing
     * bounds. A liked entry gets the red icon and colour, and any other isLike value gets the
     * white ones.
     */
    private static void setLike(@NonNull VideoEntity videoEntity, @NonNull TextView tv_like, @NonNull Context mContext) {
        if (videoEntity.isLike == 1) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_like_red);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_like.setCompoundDrawables(null, drawable, null, null);
            tv_like.setText(DateUtil.getLikeNum(videoEntity.like));
            tv_like.setTextColor(mContext.getResources().getColor(R.color.e54525));
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_unlike_white);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_like.setCompoundDrawables(null, drawable, null, null);
            tv_like.setText(DateUtil.getLikeNum(videoEntity.like));
            tv_like.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    public static class ViewHolder implements View.OnClickListener {
        @BindView(R.id.rl_download)
        RelativeLayout rl_download;
        @BindView(R.id.progress_download)
        ProgressBar progress_download;
        @BindView(R.id.media_view)
        public IjkMediaView mTikTokView;
        @BindView(R.id.container)
        public FrameLayout mPlayerContainer;
        @BindView(R.id.fb_user_caption)
        public FrameLayout fb_user_caption;
        @BindView(R.id.fl_image_small)
        FrameLayout flImageSmall;
        @BindView(R.id.fl_image)
        FrameLayout flImage;
        @BindView(R.id.round_image_view)
        AsyncCircleImageView roundImageView;
        @BindView(R.id.round_image_view_small)
        AsyncCircleImageView roundImageViewSmall;

        public ImageView mThumb;
        @BindView(R.id.icon_view)
        AsyncCircleImageView imageView;
        @BindView(R.id.user_info_layout)
        public LinearLayout user_info_layout;
        @BindView(R.id.left_layout)
        public RelativeLayout left_layout;
        @BindView(R.id.rl_record)
        public RelativeLayout rl_record;
        @BindView(R.id.iv_record_image)
        AsyncImageView iv_record_image;
        @BindView(R.id.tv_sub)
        MyTextView tvSub;
        @BindView(R.id.tv_down_tips)
        TextView tv_down_tips;
        @BindView(R.id.tv_nick_name)
        TextView tv_nick_name;
        @BindView(R.id.tv_topic)
        TextView tv_topic;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_attention)
        public TextView tv_attention;

        @BindView(R.id.tv_like)
        TextView tv_like;
        @BindView(R.id.tv_comment)
        public TextView tv_comment;
        @BindView(R.id.iv_set)
        TextView iv_set;
        public int mPosition;
        public Context mContext;


        /**
         * Binding must come first so that mTikTokView exists before iv_thumb is looked up inside
         * it. The tag lets the adapter recover this holder from a pooled view. The player's
         * callback applies one visibility value to both overlay layouts.
         */
        ViewHolder(@NonNull View itemView) {
            ButterKnife.bind(this, itemView);
            mThumb = mTikTokView.findViewById(R.id.iv_thumb);
            itemView.setTag(this);
            mTikTokView.setOutSideView(integer -> {
                user_info_layout.setVisibility(integer);
                left_layout.setVisibility(integer);
            });
        }

        @OnClick({R.id.tv_topic, R.id.tv_like, R.id.tv_comment, R.id.tv_attention, R.id.icon_view, R.id.iv_set})
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            // Guards against the shared list having shrunk since this page was bound.
            if (mVideoList.size() <= mPosition)
                return;
            VideoEntity videoEntity = mVideoList.get(mPosition);
            if (v.getId() == R.id.tv_topic) {
                // For shootType 4 to 7 the video is fetched to find its contributorVideoId, and
                // the player is opened with it. An empty result does nothing.
                if (videoEntity.shootType == 4 || videoEntity. shootType == 5 || videoEntity.shootType == 6 ||
                        videoEntity.shootType == 7) {
                    VideoDetailBean.ResultBean resultBean = new VideoDetailBean.ResultBean();
                    SpokenBackend.getInstance().getVideo(videoEntity.userId, videoEntity.videoId, result -> {
                        if(result.data.result.size() == 0){
                            return;
                        }
                        resultBean.setVideo_id(result.data.result.get(0).contributorVideoId);
                        mContext.startActivity(new Intent(mContext, PlayerNewActivity.class).putExtra("data", resultBean));
                    });
                } else {
                    // A null or "0" playlist_type does nothing. Types 3 and 4 open the collection
                    // screen, and any other numeric type opens the playlist screen.
                    if (videoEntity.playlist_type != null && !videoEntity.playlist_type.equals("0")) {
                        if ((Integer.parseInt(videoEntity.playlist_type) != 3 && Integer.parseInt(videoEntity.playlist_type) != 4)) {
                            mContext.startActivity(new Intent(mContext, PlaylistDetailActivity.class).
                                    putExtra("playlist_id", videoEntity.playlist_id));
                        } else {
                            String name = (videoEntity.playlistName != null && !videoEntity.playlistName.isEmpty()) ? videoEntity.playlistName : videoEntity.playlistName;
                            mContext.startActivity(new Intent(mContext, CollectionDetailNewActivity.class).
                                    putExtra("word", name).putExtra("play_list_id", videoEntity.playlist_id));
                        }
                    }
                }
            } else if (v.getId() == R.id.icon_view) {
                mContext.startActivity(new Intent(mContext, MineActivity.class).putExtra("user_id", videoEntity.userId));
            } else if (v.getId() == R.id.tv_attention) {
                // Fetches the current follow state from the server before toggling it. The toggle
                // and the redraw are posted to the UI thread because the callback may run on
                // another thread.
                SpokenBackend.getInstance().getVideo(videoEntity.userId, videoEntity.videoId, result -> {
                    if(result.data.result.size() == 0){
                        return;
                    }
                    ThreadUtils.postOnUiThread(() -> {
                        videoEntity.user_per = result.data.result.get(0).user_per;
                        //data_per: 0 未关注 1 已关注 2未关注（自己关注对方）3 互相关注 4未关注(对方关注自己)
                        attention(tv_attention, videoEntity);
                        new Handler().postDelayed(() -> {
                            SpokenBackend.getInstance().performOperateNotify();
                        }, 1000);
                    });
                });

            } else if (v.getId() == R.id.tv_like) {
                // Records statistic action 65, then sends "1" to like or "3" to unlike. For
                // example, with isLike 0 and like 10, it sends "1" and the entry becomes isLike 1
                // with like 11.
                setStatistic(videoEntity.videoId, 65);
                SpokenBackend.getInstance().setIsLike(videoEntity.videoId, videoEntity.isLike == 0 ? "1" : "3", null);

                videoEntity.isLike = videoEntity.isLike == 1 ? 0 : 1;
                videoEntity.like = videoEntity.isLike == 1 ? videoEntity.like + 1 : videoEntity.like - 1;

                setLike(videoEntity, tv_like, mContext);
                new Handler().postDelayed(() -> {
                    SpokenBackend.getInstance().performOperateNotify();
                }, 1000);

            } else if (v.getId() == R.id.tv_comment) {
                // The comment callback runs 200 ms after the click instead of at once.
                new Handler().postDelayed(() -> mOnClickListener.click(CLICK_COMMENT, mPosition), 200);
            } else if (v.getId() == R.id.iv_set) {
                // The dialog receives this page's download views and the player's duration. The
                // lambda maps each action the dialog reports to a listener call or a local change.
                ShareDialog shareDialog = new ShareDialog(mActivity, mContext, videoEntity, rl_download, progress_download, tv_down_tips, mTikTokView.getDuration(), action -> {
                    if (action == "download" || action == "edit") {
                        mOnClickListener.permission();
                    } else if (action == "delete") {
                        new Handler().postDelayed(() -> mOnClickListener.delete(), 200);

                    } else if (action == "share") {
                        videoEntity.shareNum = videoEntity.shareNum;
                        iv_set.setText(videoEntity.shareNum + "");
                    } else if (action == "set") {
                        // secret toggles between 1 and 2. Any other value becomes 1.
                        videoEntity.secret = videoEntity.secret == 1 ? 2 : 1;
                        new Handler().postDelayed(() -> {
                            SpokenBackend.getInstance().performOperateNotify();
                        }, 1000);
                    }
                });

                mOnClickListener.click(CLICK_SHARE, mPosition);
            }
        }
    }

    /**
     * Hides the button on the user's own videos. States 0, 2 and 4 show the follow style and post
     * bus message 38 on every call. Case 1 falls through into case 3 so that both share the
     * followed colour and background.
     */
    public static void setFollowView(@NonNull TextView tv_attention, @NonNull VideoEntity videoEntity) {
        if (videoEntity.userId.equals(PublicResource.getInstance().getUserId())) {
            tv_attention.setVisibility(View.GONE);
            return;
        } else {
            tv_attention.setVisibility(View.VISIBLE);
        }
        //data_per: 0 未关注 1 已关注 2未关注（自己关注对方）3 互相关注 4未关注(对方关注自己)
        switch (videoEntity.user_per) {
            case 0:
            case 2:
            case 4:
                EventBus.getDefault().post(new BusMessage(38,""));
                tv_attention.setText("+ 关注");
                tv_attention.setTextColor(BaseApplication.context.getResources().getColor(R.color.white));
                tv_attention.setBackgroundResource(R.drawable.attention_back_yellow);
                break;
            case 1:
                tv_attention.setText(R.string.has_attention);
                videoEntity.user_per = 1;
            case 3:
                if (videoEntity.user_per == 1) {
                    tv_attention.setText(R.string.has_attention);
                } else if (videoEntity.user_per == 3) {
                    tv_attention.setText(R.string.attention_each);
                }
                tv_attention.setTextColor(BaseApplication.context.getResources().getColor(R.color.colorAccent));
                tv_attention.setBackgroundResource(R.drawable.attention_back_white);
                break;
        }
    }

    /**
     * The server call is made without waiting for its result, and the local state and the button
     * are updated at once. For example, state 2 sends "1", becomes 3 and shows the mutual-follow
     * text.
     */
    private static void attention(@NonNull TextView tv_attention, @NonNull VideoEntity videoEntity) {
        // Server action 1 follows and action 2 unfollows. State 4 counts as follow here, as
        // setFollowView shows it as not followed.
        int data_per = videoEntity.user_per == 0 || videoEntity.user_per == 2 || videoEntity.user_per == 4 ? 1 : 2;

        SpokenBackend.getInstance().setFollow(videoEntity.userId, data_per+"", null);

        // 切换本地关注状态
        if (videoEntity.user_per == 0 || videoEntity.user_per == 2 || videoEntity.user_per == 4) {
            // Follow: 0 and 4 become 1, and 2 becomes 3.
            videoEntity.user_per = videoEntity.user_per == 2 ? 3 : 1;
        } else {
            // Unfollow: 1 becomes 0; any other value, including 3, becomes 2.
            videoEntity.user_per = videoEntity.user_per == 1 ? 0 : 2;
        }

        setFollowView(tv_attention, videoEntity);
    }

    /**
     * instantiateItem returns the page view itself as the key, so identity is the correct test
     * here.
     */
    @Override
    public boolean isViewFromObject(@NonNull View v, @NonNull Object obj) {
        return v == obj;
    }

    /**
     * 旋转动画
     */
    private void initAnimator(FrameLayout mediaView) {
        // Cancelling first keeps a reused frame from running two animators. The animator is stored
        // in the frame's own tag, which is separate from the item view's tag that holds the
        // holder.
        cancelAnimator(mediaView);
        //ObjectAnimator为属性动画提供了良好的框架，我们可以使用它来对任意对象的任意属性进行动画操作。
        //初始化ObjectAnimator时接受三个参数，第一个为动画的对象，第二个为对象的属性名，第三个为变长参数，传入此属性对应的多个状态值。
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mediaView, "rotation", 0f, 360f);
        // One full turn takes 20000 ms, which is 18 degrees per second.
        long l = 20000L;
        objectAnimator.setDuration(l);//设置动画时间
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);//动画重复次数
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);//动画重复模式
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();//开启动画
        mediaView.setTag(objectAnimator);
    }

    /**
     * Acts only when the tag holds an animator, so calling it on a frame that never animated does
     * nothing.
     */
    private void cancelAnimator(View view) {
        if (view.getTag() instanceof ObjectAnimator) {
            ((ObjectAnimator) view.getTag()).cancel();
            view.setTag(null);
        }
    }

    /**
     * Shared by all pages. It must be set before a page binds in COMMENT state and before the
     * comment, share, download, edit or delete actions are used.
     */
    private static OnClickVideoListener mOnClickListener;

    public static void setOnClickVideoListener(@NonNull OnClickVideoListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * click receives one of the CLICK_ constants and a page position. permission is called for
     * download and edit, and delete is called 200 ms after a delete.
     */
    public interface OnClickVideoListener {
        void click(String action, int position);

        void permission();

        void delete();


    }


}
