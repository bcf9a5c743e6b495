/*
 * Runs a paged video feed in a ViewPager2 and handles the adapter's actions on the current video:
 * open the author's page, follow, like, comment, favorite and record a view. Each action that
 * needs an account first checks whether the shared PublicResource user id is empty and, if it is,
 * opens LoginFirstActivity instead. Server calls go through RetrofitClient.HttpPost with an
 * HttpCallBack. On success the callback updates the shared videoDetailList in place and posts an
 * EventBus BusMessage so other screens can follow. nowPosition marks the current page, and
 * getVideoDetail fetches missing captions for the current and next videos, merges them, then
 * refreshes and optionally plays.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.MineActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.HomeAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.InputBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.ViewTouchListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CombosBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.RelationBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BubbleGuideListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CommentDismiss;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.SrtClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.VideoAdapterViewClick;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.tauth.Tencent;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class HomeFragment extends BaseFragment implements CaptionClick, WbShareCallback, VideoAdapterViewClick, SrtClickListener, BubbleGuideListener, ViewTouchListener, CaptionAndProbeInterface {
    /**
     * Bound by ButterKnife, so it is null until binding has run; getVideoDetail checks it before
     * touching the list in its success callback.
     */
    @BindView(R.id.recycler_view)
    ViewPager2 recyclerView;

    private HomeAdapter adapter;
    /**
     * The one feed list shared by the adapter and every callback; positions from the adapter index
     * into it, and network callbacks change its entries in place.
     */
    private List<VideoDetailBean.ResultBean> videoDetailList = new ArrayList<>();
    /**
     * Index of the page now on screen; lickClick and the comment-count callback use this rather
     * than a passed position, so it must be kept in step with paging.
     */
    private int nowPosition = 0;
    /**
     * Root view of the current page; the comment-count callback finds tv_comment inside it to
     * update the count without a full rebind.
     */
    private View nowView;
    /**
     * Pause indicator for the current page; made visible when the comment sheet opens and hidden
     * again when it closes with playback resumed.
     */
    private ImageView stop;
    private CommentNewFragment commentFragment;
    private Tencent mTencent;
    private WbShareHandler shareHandler;
    /**
     * Extra parameters for probe events; attention adds "button" = "1" to it before it places its
     * probe.
     */
    private JSONObject expandProbeParams;
    /**
     * Draft comment text kept across comment sheets: passed into each new sheet and replaced with
     * whatever text the sheet hands back on dismiss.
     */
    private String old_text = "";
    private boolean isNoNewPlayer = false;
    /**
     * When true, closing the comment sheet leaves the player paused instead of resuming it.
     */
    private boolean click_pause;

    /**
     * Reports the current video as uninterested; a success toast shows only for state 0, and
     * failures are ignored.
     */
    private void postNoInterest() {
        RetrofitClient.getInstance(getActivity()).HttpPost(RetrofitClient.apiService.videoUninterested(), new HttpCallBack(getActivity()) {
            @Override
            protected void onSuccess(BaseResult result) {
                // The response can arrive after the activity is gone, so no snackbar is shown
                // then.
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                if (result.getState() == 0) {
                    SnackBarUtils.showSuccess(getActivity(), R.string.do_success);
                }
            }


            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, BaseResult result) {

            }
        });
    }


    /**
     * Share SDK results are forwarded first so the Tencent and Weibo handlers get their callbacks
     * (this fragment is the WbShareCallback), then specific request/result code pairs are matched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mTencent != null) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }
        if (shareHandler != null) {
            shareHandler.doResultIntent(data, this);
        }
        if (requestCode == 5555 && resultCode == 3333) {
            SnackBarUtils.showSuccess(getActivity(), R.string.report_success);
        } else if (requestCode == 3222 && resultCode == 3223) {
            // nothing to do for this result
        } else if (requestCode == 321 && resultCode == 4321) {
            // Marks the video on the current page with sub_text_post = 1; getVideoDetail keeps
            // that flag when it merges fresh caption data later.
            VideoDetailBean.ResultBean resultBean = videoDetailList.get(nowPosition);
            resultBean.setSub_text_post(1);
            videoDetailList.set(nowPosition, resultBean);
        }
    }

    @Override
    public void userIconClick(String user_id) {
        startActivity(new Intent(getActivity(), MineActivity.class).putExtra("user_id", user_id));
        // The probe is placed right after the activity starts, whatever happens on the next
        // screen.
        placeProbe("enter_contributor_page_from_video");
    }

    /**
     * An empty user id means no one is logged in; the login screen opens with can_close set and
     * the follow request is not sent.
     */
    @Override
    public void attentionClick(String user_id, int position) {
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(getActivity(), LoginFirstActivity.class).putExtra("can_close", true));
            return;
        }
        // The adapter's position value is passed on as user_per, which attention turns into a
        // relation code.
        attention(user_id, position);
    }

    /**
     * isLike maps to operation "1" and false maps to "3"; the row used is nowPosition, not a
     * passed index. Any exception is logged and swallowed.
     */
    @Override
    public void lickClick(String videoId, boolean isLike) {
        try {
            if (PublicResource.getInstance().getUserId().isEmpty()) {
                startActivity(new Intent(getActivity(), LoginFirstActivity.class).putExtra("can_close", true));
                return;
            }
            commentPickStepOn(videoId, PublicResource.getInstance().getUserId(), isLike ? "1" : "3", nowPosition);
        } catch (Exception o) {
            o.printStackTrace();
        }
    }

    @Override
    public void commentClick(final int position) {
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(getActivity(), LoginFirstActivity.class).putExtra("can_close", true));
            return;
        }
        // Records the target video id, author id and video name in the shared PublicResource
        // before the sheet is built.
        PublicResource.getInstance().setNowCommentByVideo(videoDetailList.get(position).getVideo_id());
        PublicResource.getInstance().setNowVideoByAuthor(videoDetailList.get(position).getUser_id());
        PublicResource.getInstance().setNowVideoByName(videoDetailList.get(position).getVideo_name());
        // Returns quietly if the fragment is detached, though the PublicResource values above are
        // already set.
        if (getFragmentManager() == null) {
            return;
        }
        commentFragment = CommentNewFragment.newInstance(1, videoDetailList.get(position).getUser_image(), videoDetailList.get(position).getUser_nikename(), null, false, "a", old_text,
                new CommentDismiss() {
                    @Override
                    public void onDismiss(String text) {
                        old_text = text;
                        if (!click_pause) {
                            SimpleExoPlayer simpleExoPlayer = getNowPlayer(position);
                            if (simpleExoPlayer != null) {
                                simpleExoPlayer.setPlayWhenReady(true);
                            }
                            if (stop != null) {
                                stop.setVisibility(View.GONE);
                            }
                            if (nowView != null) {
                                if (isNoNewPlayer) {
                                    isNoNewPlayer = false;
                                }
                            }
                        }
                    }

                    @Override
                    public void onDismiss(String text, ArrayList<InputBean> pathImagesList) {
                    }
                }, videoDetailList.get(position).getUser_id(), "1", videoDetailList.get(position).getCn_topic_name(), 1);
        commentFragment.setCaptionAndProbeInterface(this);
        commentFragment.setResultBean(videoDetailList.get(position));
        // The count is applied only when the callback's video_id matches the video now on screen;
        // counts for any other video are dropped.
        commentFragment.setCommentCallBack((comment_num, video_id) -> {
            try {
                if (video_id != null && video_id.equals(videoDetailList.get(nowPosition).getVideo_id())) {
                    // Only a changed count updates the visible TextView (formatted by
                    // DateUtil.getLikeNum), the list entry and the adapter data.
                    if (videoDetailList != null && videoDetailList.get(nowPosition).getComment() != comment_num) {
                        if (nowView != null) {
                            TextView comment = nowView.findViewById(R.id.tv_comment);
                            if (comment != null) {
                                comment.setText(DateUtil.getLikeNum(comment_num));
                            }
                        }
                        videoDetailList.get(nowPosition).setComment(comment_num);
                        adapter.setData(videoDetailList);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // DialogFragment.show after the state is saved throws IllegalStateException, so the sheet
        // is skipped then; in that case the video also keeps playing, since the pause steps sit
        // inside this branch.
        if (!getActivity().isDestroyed() && !getFragmentManager().isStateSaved()) {
            commentFragment.show(getFragmentManager(), null);
            SimpleExoPlayer player = getNowPlayer(position);
            if (player != null) {
                player.setPlayWhenReady(false);
            }
            if (stop != null) {
                stop.setVisibility(View.VISIBLE);
            }
            Logs.e("stop:8");
        }

    }

    /**
     * is_collection 1 means the video is already a favorite, so its stored collection_id is used
     * to cancel it; any other value creates a favorite. The probe fires at once, before the server
     * replies.
     */
    @Override
    public void collectVideo(String videoId, int position, int is_collection) {
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(getContext(), LoginFirstActivity.class));
            return;
        }
        if (is_collection == 1) {
            unCollectVideo(videoDetailList.get(position).getCollection_id(), position, videoId);
        } else {
            collectV(videoId, position);
        }
        placeProbe(is_collection == 1 ? "cancel_favorite_contributor_video" : "favorite_contributor_video");
    }

    /**
     * Creates a favorite with type "4", passing the video id for both id arguments; the list
     * changes only on state 0.
     */
    private void collectV(String videoId, int position) {
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.createUserCollection(PublicResource.getInstance().getUserId(), videoId, "4", videoId, "", ""), new HttpCallBack<CombosBean>(getContext()) {
            @Override
            protected void onSuccess(BaseResult<CombosBean> result) {
                if (result.getState() == 0) {
                    // Stores the server's collection_id so a later cancel can name it, and raises
                    // the count by one (for example 5 becomes 6) before posting BusMessage 99 with
                    // the bean.
                    videoDetailList.get(position).setIs_collection(1);
                    videoDetailList.get(position).setCollection_id(result.getData().getCollection_id());
                    videoDetailList.get(position).setCollection_num(videoDetailList.get(position).getCollection_num() + 1);
                    EventBus.getDefault().post(new BusMessage(99, videoDetailList.get(position)));
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, BaseResult<CombosBean> result) {

            }
        });
    }

    /**
     * Cancels a favorite by its collection id; on state 0 it clears the id, sets the flag to 0 and
     * lowers the count by one.
     */
    private void unCollectVideo(String collectionId, int position, String videoId) {
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.userCancelCollectionInfo(collectionId, "4"), new HttpCallBack(getContext()) {
            @Override
            protected void onSuccess(BaseResult result) {
                if (result.getState() == 0) {
                    videoDetailList.get(position).setCollection_id("");
                    videoDetailList.get(position).setIs_collection(0);
                    videoDetailList.get(position).setCollection_num(videoDetailList.get(position).getCollection_num() - 1);
                    // Two messages go out: code 49 with the bare video id, then code 98 with the
                    // updated bean.
                    EventBus.getDefault().post(new BusMessage(49, videoId));
                    EventBus.getDefault().post(new BusMessage(98, videoDetailList.get(position)));
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, BaseResult result) {

            }
        });
    }

    /**
     * 关注视频作者
     *
     * @param attention_user_id
     * @param user_per
     */
    private void attention(String attention_user_id, int user_per) {
        // Sends a follow request with type "1"; on state 0 it places a probe, then posts
        // BusMessage 37 and BusMessage 39 with a RelationBean.
        RetrofitClient.getInstance(getActivity())
                .HttpPost(RetrofitClient.apiService.attention(PublicResource.getInstance().getUserId(), attention_user_id, "1"), new HttpCallBack<VideoListBean>(getActivity()) {
                    @Override
                    protected void onSuccess(BaseResult<VideoListBean> result) {
                        if (getActivity() == null || getActivity().isDestroyed()) {
                            return;
                        }
                        if (result.getState() == 0) {
                            try {
                                expandProbeParams.put("button", "1");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            placeProbe("follow_contributor_from_video");
                            EventBus.getDefault().post(new BusMessage(37, ""));
                            // The relation code comes from user_per: 2 gives 3, and any other
                            // value, including 0, gives 1.
                            int relation = 1;
                            if (user_per != 0) {
                                if (user_per == 2) {
                                    relation = 3;
                                }
                            }
                            EventBus.getDefault().post(new BusMessage(39, new RelationBean(relation, attention_user_id)));
                        }
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean isNetWorkError, BaseResult result) {

                    }
                });
    }


    /**
     * 操作视频踩或赞
     *
     * @param videoId
     * @param userId
     * @param operation
     */
    private void commentPickStepOn(String videoId, String userId, String operation, int position) {
        // Sends the like operation; on state 0 with a non-empty list, the probe is the like event
        // only for "1" and the cancel event for any other operation.
        RetrofitClient.getInstance(getActivity())
                .HttpPost(RetrofitClient.apiService.conPickStepOn(videoId, userId, operation), new HttpCallBack<VideoListBean>(getActivity()) {
                    @Override
                    protected void onSuccess(BaseResult<VideoListBean> result) {
                        if (getActivity() == null || getActivity().isDestroyed()) {
                            return;
                        }
                        if (result.getState() == 0) {
                            if (videoDetailList.size() > 0) {
                                placeProbe(operation.equals("1") ? "like_contributor_video" : "cancel_like_contributors_video");
                                // Operation "2" only places a probe. "1" stores the server's
                                // nowtime as pick_time and posts 35, and others such as "3" post
                                // 36.
                                if (!operation.equals("2")) {
                                    try {
                                        VideoDetailBean.ResultBean resultBean = videoDetailList.get(position);
                                        if (operation.equals("1")) {
                                            // Long.parseLong throws if nowtime is not numeric; the
                                            // catch below absorbs it, and the message is then not
                                            // posted.
                                            resultBean.setPick_time(Long.parseLong(result.getNowtime()));
                                            EventBus.getDefault().post(new BusMessage(35, resultBean));
                                        } else {
                                            EventBus.getDefault().post(new BusMessage(36, videoDetailList.get(position)));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean isNetWorkError, BaseResult result) {

                    }
                });
    }

    /**
     * 观看视频记录
     *
     * @param videoId
     * @param userId
     */
    private void watch(String videoId, String userId, String playlist_id, int playListType) {
        // The user level is divided by 10 as a float and sent as text, so level 25 is sent as
        // "2.5"; the response is ignored.
        RetrofitClient.getInstance(getActivity())
                .HttpPost(RetrofitClient.apiService.userWatchVideoRecord(videoId, userId, PublicResource.getInstance().getUserLevel() / 10f + "", playlist_id, String.valueOf(playListType)), new HttpCallBack<VideoListBean>(getActivity()) {
                    @Override
                    protected void onSuccess(BaseResult<VideoListBean> result) {
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean isNetWorkError, BaseResult result) {

                    }
                });
    }

    /**
     * View record used when no user id is set; the result is read but not acted on.
     */
    private void setYouKe(String video_id) {
        RetrofitClient.getInstance(getActivity())
                .HttpPost(RetrofitClient.apiService.setYouKeJL(video_id), new HttpCallBack<VideoListBean>(getActivity()) {
                    @Override
                    protected void onSuccess(BaseResult<VideoListBean> result) {
                        result.getState();
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean isNetWorkError, BaseResult result) {

                    }
                });
    }


    /**
     * Sends a view record for index j, as a visitor if the user id is empty and otherwise with the
     * video's playlist id and type; j must be a valid index.
     */
    private void setWatched(int j) {
        if (videoDetailList.size() == 0) {
            return;
        }
        VideoDetailBean.ResultBean resultBean = videoDetailList.get(j);
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            setYouKe(resultBean.getVideo_id());
        } else {
            watch(resultBean.getVideo_id(), PublicResource.getInstance().getUserId(), resultBean.getPlaylist_id(), resultBean.getPlaylist_type());
        }
    }


    /**
     * 获取视频list详情
     */
    private void getVideoDetail(boolean isPlay, int position) {
        // Works only for the page on screen: an empty list, an index out of range or a page that
        // is no longer current returns at once.
        if (videoDetailList.size() == 0) {
            return;
        }
        if (position >= videoDetailList.size()) {
            return;
        }
        if (position != nowPosition) {
            return;
        }
        VideoDetailBean.ResultBean.SrtResultsBean srt_results = videoDetailList.get(position).getSrt_results();
        Observable<BaseResult<VideoDetailBean>> observable;
        String videoids = "";
        // The id list names the current video only if it lacks captions, then adds the next video
        // if it lacks them too.
        if (srt_results == null || srt_results.getCaptions() == null) {
            try {
                videoids = videoDetailList.get(position).getVideo_id() + ",";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // For example, with ids 12 and 13 both lacking captions the list is "12,13"; if only 12
        // lacks them it is "12,", and if only 13 does it is "13".
        if (videoDetailList.size() > (position + 1)) {
            try {
                VideoDetailBean.ResultBean.SrtResultsBean srt_results1 = videoDetailList.get(position + 1).getSrt_results();
                if (srt_results1 == null || srt_results1.getCaptions() == null) {
                    videoids += videoDetailList.get(position + 1).getVideo_id();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // When nothing is missing no request is sent, and the method returns without playing even
        // if isPlay is true.
        if (videoids.isEmpty()) {
            return;
        }
        Logs.e("onFailure:" + videoids);
        observable = RetrofitClient.apiService.getVideoDetailNew(videoids, PublicResource.getInstance().getUserId());
        RetrofitClient.getInstance(getContext()).HttpPost(observable, new HttpCallBack<VideoDetailBean>(getActivity()) {
            @Override
            protected void onSuccess(BaseResult<VideoDetailBean> result) {
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                // The user may have swiped while the request ran, so a late answer for an earlier
                // page is dropped.
                if (position != nowPosition) {
                    return;
                }
                if (videoDetailList.size() == 0) {
                    return;
                }
                if (result.getState() == 0) {
                    if (recyclerView == null) {
                        return;
                    }
                    for (int j = 0; j < result.getData().getResult().size(); j++) {
                        // Each returned bean is matched to a list entry by indexOf, that is by the
                        // bean's equals; entries not found (-1) are skipped.
                        int index = videoDetailList.indexOf(result.getData().getResult().get(j));
                        if (index != -1) {
                            VideoDetailBean.ResultBean resultBean = result.getData().getResult().get(j);
                            VideoDetailBean.ResultBean resultBean1 = videoDetailList.get(index);
                            if (videoDetailList.get(index).getSub_text_post() == 1) {
                                resultBean1.setSub_text_post(1);
                            }
                            if (videoDetailList.get(index).getPost_service() == 1) {
                                resultBean1.setPost_service(1);
                            }
                            // Only the caption fields are copied from the response; every other
                            // local field, such as counts and flags, stays as it was.
                            resultBean1.setSrt_results(resultBean.getSrt_results());
                            resultBean1.setSrt_centent(resultBean.getSrt_centent());
                            videoDetailList.set(index, resultBean1);
                        }
                    }
                }
                // This check runs whatever the state was. If the current video is unpublished
                // (isPublish 2) or deleted, it is removed and the adapter is rebuilt without
                // playback.
                if (videoDetailList.get(nowPosition).getIsPublish() == 2 || videoDetailList.get(nowPosition).getIs_delete() == 1) {
                    videoDetailList.remove(nowPosition);
                    // If the removed video was the last one the index steps back: size 3 with
                    // nowPosition 2 leaves size 2, and nowPosition becomes 1.
                    if (videoDetailList.size() <= nowPosition) {
                        nowPosition--;
                    }
                    initAdapter(false);
                } else {
                    // The adapter is created on the first load and only given new data afterwards;
                    // playback starts only when the caller asked for it.
                    if (adapter != null) {
                        adapter.setData(videoDetailList);
                    } else {
                        initAdapter(false);
                    }
                    if (isPlay) {
                        playVideo(nowPosition);
                    }
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, BaseResult result) {
                if (getActivity().isDestroyed()) {
                    return;
                }
                // Even on failure the requested page still plays; post defers playVideo until the
                // pager's current layout pass is done, and it uses the captured position.
                if (isPlay) {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            playVideo(position);
                        }
                    });
                }
                Logs.e("onFailure:" + error.getMessage());
            }
        });
    }

}
