/*
 * Binds a VideoEntity to a short-video feed card and handles the card's actions. onBind fills the
 * data binding, queues a preload of the video and loads the avatar. It also draws the comment
 * count, the follow button, the like state and a topic label chosen by shootType. Like, comment
 * and share taps go to the feed's listener with a tag, and a like tap first flips the model and
 * redraws. The follow button opens login when no user id is stored; otherwise attention runs, and
 * on success it writes the new follow state into the model and redraws through setFollowView.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.BaseApplication;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.HolderSeekVideoBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.MineActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.cache.PreloadManager;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

import org.greenrobot.eventbus.EventBus;

public class SeekBarVideoHolder extends BindingFeedItemViewHolder<HolderSeekVideoBinding, VideoEntity> {
    public static final CollectionItemViewHolder.Creator<SeekBarVideoHolder> CREATOR = (inflater, parent) ->
            new SeekBarVideoHolder(HolderSeekVideoBinding.inflate(inflater, parent, false), 0, 0);
    /**
     * These tags are passed as the last argument of onItemClick so the listener can tell like,
     * share and comment taps apart; CLICK_SHARE is sent from the ivSet button.
     */
    public static final String CLICK_LIKE = "media_like";
    public static final String CLICK_SHARE = "media_share";
    public static final String CLICK_COMMENT = "media_comment";
    @NonNull
    public HolderSeekVideoBinding mBinding;
    /**
     * mVideoEntity and mContext are assigned in onBind and read later by the click handlers,
     * setFollowView and attention, so those need a prior bind.
     */
    @NonNull
    private VideoEntity mVideoEntity;
    @NonNull
    private Context mContext;

    public SeekBarVideoHolder(HolderSeekVideoBinding binding, int viewType, int spanCount) {
        super(binding, viewType, spanCount);
        mBinding = binding;
    }

    @Override
    public void onBind(@NonNull FeedItem<VideoEntity> item, boolean viewed) {
        super.onBind(item, viewed);
        mVideoEntity = item.model;
        mContext = item.context;
        mBinding.setData(item.model);
        // The video's relative url is appended to Config.DOWNLOAD_BASE_URL and queued for preload
        // under this holder's layout position; the avatar URL is built the same way.
        PreloadManager.getInstance(mContext)
                .addPreloadTask((Config.DOWNLOAD_BASE_URL + item.model.url),getLayoutPosition());
        mBinding.iconView.load(Config.DOWNLOAD_BASE_URL + item.model.user_image, null);
        // String concatenation turns the count into text, because passing a number to setText(int)
        // would make it be read as a string resource id.
        mBinding.rlBottom.tvComment.setText("" + mVideoEntity.comment);
        setFollowView();
        setLike(mVideoEntity, item.context);

        mBinding.tvTopic.setVisibility(View.VISIBLE);
        // shootType picks the label. 1 shows the topic name and 2 the playlist name, each after
        // "#". 3 shows a reply label, 0 shows shootLabel or hides the view, and 5, 6 and 7 show
        // fixed labels that point to the original video.
        if (mVideoEntity.shootType == 1) {
            mBinding.tvTopic.setText("#" + mVideoEntity.cnTopicName);
        } else if (mVideoEntity.shootType == 2) {
            mBinding.tvTopic.setText("#" + mVideoEntity.playlistName);
        }else if (mVideoEntity.shootType == 3) {
            // A non-empty contributorVideoId adds the "查看原视频" suffix; a null or empty one gives
            // the plain reply label.
            if (!TextUtils.isEmpty(mVideoEntity.contributorVideoId)) {
                mBinding.tvTopic.setText("回复 查看原视频");
            } else {
                mBinding.tvTopic.setText("回复");
            }
        } else if (mVideoEntity.shootType == 0) {
            if(!TextUtils.isEmpty(mVideoEntity.shootLabel)){
                mBinding.tvTopic.setText(mVideoEntity.shootLabel);
            }else{
                // The view is hidden here and made visible again at the start of each bind.
                mBinding.tvTopic.setVisibility(View.GONE);
            }
        } else if (mVideoEntity.shootType == 5) {   //复述
            mBinding.tvTopic.setText("复述大意 查看原视频");
        } else if (mVideoEntity.shootType == 6) {   //配音
            mBinding.tvTopic.setText("配音模仿 查看原视频");
        } else if (mVideoEntity.shootType == 7) {  //原文朗读
            mBinding.tvTopic.setText("原文朗读 查看原视频");
        }else{
            if (!TextUtils.isEmpty(mVideoEntity.contributorVideoId)) {
                mBinding.tvTopic.setText("模仿 查看原视频");
            } else {
                mBinding.tvTopic.setText("模仿");
            }
        }
        // Listeners are set again on every bind and capture that bind's item. The avatar opens
        // MineActivity with the poster's userId under "user_id".
        mBinding.iconView.setOnClickListener(v -> {
            item.context.startActivity(new Intent(item.context, MineActivity.class)
                    .putExtra("user_id", mVideoEntity.userId));
        });
        // An empty user id from PublicResource is treated as logged out and opens
        // LoginFirstActivity with "can_close" set to true. Otherwise the current user_per is
        // passed to attention, which picks follow or unfollow from it.
        mBinding.tvAttention.setOnClickListener(v -> {
            if (PublicResource.getInstance().getUserId().isEmpty()) {
                item.context.startActivity(new Intent(item.context, LoginFirstActivity.class).putExtra("can_close", true));
            } else {
                attention(mVideoEntity.userId, mVideoEntity.user_per);
            }
        });
    }

    @Override
    public void registerClickListener(CollectionItemViewHolder.OnItemClickListener<FeedItem<VideoEntity>> itemClickListener) {
        super.registerClickListener(itemClickListener);
        // The like is toggled in the model before the listener is notified, so the listener sees
        // the new state. isLike 0 with like 9 becomes isLike 1 with like 10, and isLike 1 with
        // like 10 becomes 0 with 9. Any isLike other than 1 counts as unliked and becomes 1.
        mBinding.rlBottom.tvLike.setOnClickListener(view -> {
            VideoEntity videoEntity = getItemModel().model;
            videoEntity.isLike = (videoEntity.isLike == 1 ? 0 : 1);
            videoEntity.like = (videoEntity.isLike == 1 ? videoEntity.like + 1 : videoEntity.like - 1);
            setLike(videoEntity, getItemModel().context);
            itemClickListener.onItemClick(this, itemView, getItemModel(), CLICK_LIKE);
        });
        mBinding.rlBottom.tvComment.setOnClickListener(view -> {
            itemClickListener.onItemClick(this, itemView, getItemModel(), CLICK_COMMENT);
        });
        mBinding.rlBottom.ivSet.setOnClickListener(view -> {
            itemClickListener.onItemClick(this, itemView, getItemModel(), CLICK_SHARE);
        });
    }

    private void setLike(@NonNull VideoEntity videoEntity, @NonNull Context context) {
        if (videoEntity.isLike == 1) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_like_red);
            // setCompoundDrawables draws with the drawable's current bounds, so the bounds are
            // first set to its minimum size. The two branches differ only in icon and text colour.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mBinding.rlBottom.tvLike.setCompoundDrawables(null, drawable, null, null);
            mBinding.rlBottom.tvLike.setText(DateUtil.getLikeNum(videoEntity.like));
            mBinding.rlBottom.tvLike.setTextColor(context.getResources().getColor(R.color.e54525));
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_unlike_white);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mBinding.rlBottom.tvLike.setCompoundDrawables(null, drawable, null, null);
            mBinding.rlBottom.tvLike.setText(DateUtil.getLikeNum(videoEntity.like));
            mBinding.rlBottom.tvLike.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    private void setFollowView() {
        // The button is hidden on the viewer's own videos. userId must be non-null because equals
        // is called on it.
        if (mVideoEntity.userId.equals(PublicResource.getInstance().getUserId())) {
            mBinding.tvAttention.setVisibility(View.GONE);
        } else {
            mBinding.tvAttention.setVisibility(View.VISIBLE);
            // user_per 0, 2 and 4 show the follow prompt on a yellow background and post
            // BusMessage 38 on each such draw. user_per 1 and 3 show the followed or mutual text
            // on a white background.
            if (mVideoEntity.user_per == 0 || mVideoEntity.user_per == 2 || mVideoEntity.user_per == 4) {
                mBinding.tvAttention.setText("+ 关注");
                EventBus.getDefault().post(new BusMessage(38, ""));
                mBinding.tvAttention.setTextColor(BaseApplication.context.getResources().getColor(R.color.white));
                mBinding.tvAttention.setBackgroundResource(R.drawable.attention_back_yellow);
            } else if (mVideoEntity.user_per == 1 || mVideoEntity.user_per == 3) {
                if (mVideoEntity.user_per == 1) {
                    mBinding.tvAttention.setText(R.string.has_attention);
                } else if (mVideoEntity.user_per == 3) {
                    mBinding.tvAttention.setText(R.string.attention_each);
                }
                mBinding.tvAttention.setTextColor(BaseApplication.context.getResources().getColor(R.color.colorAccent));
                mBinding.tvAttention.setBackgroundResource(R.drawable.attention_back_white);
            }
        }
    }

    /**
     * type is the user_per at tap time and decides both the request flag and the state written
     * back after success.
     */
    private void attention(String user_id, int type) {
        // The request sends "1" for not-followed states 0, 2 and 4, and "2" otherwise, matching the
        // follow and unfollow paths in onSuccess.
        RetrofitClient.getInstance(mContext)
                .HttpPost(RetrofitClient.apiService.attention(PublicResource.getInstance().getUserId(), user_id, type == 0 || type == 2 || type == 4 ? "1" : "2"), new HttpCallBack<VideoListBean>(mContext) {
                    @Override
                    protected void onSuccess(BaseResult<VideoListBean> result) {
                        // Only a result state of 0 changes anything; any other state, and
                        // onFailure, leave the model and the button as they were.
                        if (result.getState() == 0) {
                            int user_pre = 0;
                            // After a follow, 0 and 4 become 1 and 2 becomes mutual 3. After an
                            // unfollow, 1 becomes 0 and any other value becomes 2.
                            if (type == 0 || type == 2 || type == 4) {
                                user_pre = 1;
                                EventBus.getDefault().post(new BusMessage(37, ""));
                                if (type == 0) {
                                    user_pre = 1;
                                } else if (type == 2) {
                                    user_pre = 3;
                                }
                            } else {
                                mBinding.tvAttention.setText(R.string.attention);
                                if (type == 1) {
                                    user_pre = 0;
                                } else {
                                    user_pre = 2;
                                }
                                EventBus.getDefault().post(new BusMessage(38, ""));
                            }
                            // Writing the state into the model keeps it across rebinds.
                            // setFollowView then redraws the button from it, replacing the text
                            // set in the unfollow branch.
                            mVideoEntity.user_per = user_pre;
                            setFollowView();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult result) {
                    }
                });
    }

}
