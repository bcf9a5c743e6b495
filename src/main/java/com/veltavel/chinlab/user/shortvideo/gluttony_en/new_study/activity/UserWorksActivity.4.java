/*
 * Runs a vertically paged feed of a user's videos, kept in videoList and indexed by nowPosition,
 * with nowView holding the item view currently on screen. For each item it builds a word-by-word
 * caption row coloured by each word's evaluation score, and shows or hides that row by model_type.
 * Caption taps and comment sheets pause the current player; their dismiss callbacks resume it
 * unless click_pause is set. Collect, uncollect and comment requests update the matching videoList
 * entry in place, and collection changes are announced through EventBus. Likes, follows and menus
 * log a user action and then delegate to inherited helpers.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.BottomSheetBar;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.UserWorksAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.InputBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.CommentNewFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.WorksViewTouchListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ActionParamsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CombosBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CommentAllBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.UserActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CommentDismiss;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CommentInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.PlayerCaptionClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.VideoAdapterViewClick;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.sina.weibo.sdk.share.WbShareCallback;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import permissions.dispatcher.RuntimePermissions;

/**
 * The permissions-dispatcher annotation generates a companion helper class; the interfaces let the
 * adapter, caption views, comment fragment and Weibo share flow call back into this activity.
 */
@RuntimePermissions
public class UserWorksActivity extends BaseActivity implements CaptionClick,VideoAdapterViewClick,
        WbShareCallback,WorksViewTouchListener, CaptionAndProbeInterface {

    /**
     * Compared in userIconClick so that tapping the avatar of the user this page already shows
     * opens nothing.
     */
    private String userId;
    private UserWorksAdapter adapter;
    /**
     * nowPosition indexes videoList and selects the player for the visible item; realNum decides
     * caption visibility when model_type is 1.
     */
    private int nowPosition = 0,realNum;
    private RecyclerView nowRecyclerView;
    /**
     * Item view of the current position; caption containers and the comment counter text are
     * looked up inside it.
     */
    private View nowView;
    FrameLayout fb_user_caption;
    /**
     * Selects the caption visibility rule in createCaption and the resume rule in dismiss.
     */
    private int model_type = start_model_type;
    /**
     * Time in milliseconds of the last accepted comment send, used for the 1500 ms debounce.
     */
    private long lastClick;
    /**
     * Set only when the player for the current position reports that it is prepared.
     */
    private boolean played = false;
    private ImageView stop;
    /**
     * Remembers whether the player was playing when a caption tap paused it, so dismiss restores
     * only that state.
     */
    private boolean need_play;
    /**
     * While true, dismiss and the comment dismiss callback keep the video paused.
     */
    private boolean click_pause;
    private String video_page;
    private CommentNewFragment commentFragment;
    /**
     * Player instances released together in releaseAll.
     */
    private SimpleExoPlayer player1,player2,player3;
    /**
     * Draft comment text carried between comment sheets and cleared after a successful post.
     */
    private String old_text = "";
    private boolean isNoNewPlayer = false;
    private Timer userTimer;
    /**
     * Caption visibility switch used only when model_type is 0.
     */
    private boolean show_sub = false;
    private List<VideoDetailBean.ResultBean> videoList = new ArrayList<>();

    // 创建内容显示
    private void createCaption(List<CaptionsBean.SgmtBean> sgmt, CaptionsBean box, int captionPosition) {
        // With no segments the method returns at once, leaving any caption already shown
        // untouched.
        if (sgmt == null)
            return;
        // The container is cleared and hidden before rebuilding, so old words never appear beside
        // new ones.
        fb_user_caption = nowView.findViewById(R.id.fb_user_caption);
        fb_user_caption.removeAllViews();
        fb_user_caption.setVisibility(View.GONE);
        FlexboxLayout flexboxLayout = new FlexboxLayout(getApplicationContext());
        flexboxLayout.setFlexDirection(FlexDirection.ROW);
        flexboxLayout.setFlexWrap(FlexWrap.WRAP);
        flexboxLayout.setJustifyContent(JustifyContent.CENTER);
        // Carries the previous word's score so punctuation can reuse it; it stays 0 if the first
        // segment is punctuation, which renders white.
        int score = 0;
        for (int i = 0; i < sgmt.size(); i++) {
            TextView textView = new TextView(getApplicationContext());
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setTextSize(20);
            textView.setTypeface(Typeface.createFromAsset(getAssets(), "simsun.ttc"));
            CaptionsBean.SgmtBean bean = sgmt.get(i);
            // A symbol value of 1 marks punctuation, as the colour rule below confirms.
            if (bean.getSymbol() == 1) {
                if (i - 1 >= 0) {
                    score = sgmt.get(i - 1).getEvaluationXS();
                }
                // Punctuation gets no left padding so it sits against the preceding word, while
                // words get 12 px of spacing.
                textView.setPadding(0, 15, 0, 15);
            } else {
                textView.setPadding(12, 15, 0, 15);
            }
            textView.setShadowLayer(3f, 1f, 1f, getResources().getColor(R.color.black50));
            // 标点沿用前一个词的评分颜色
            if (bean.getSymbol() == 1) {
                setTextColor(textView, score);
            } else {
                setTextColor(textView, bean.getEvaluationXS());
            }

            textView.setTextAppearance(getApplication(), R.style.TabLayoutTextStyle);
            // Only real words get a click handler; punctuation is never tappable.
            if (sgmt.get(i).getSymbol() != 1) {
                // The handler receives the segment, its index, the whole caption box and the
                // current video's combos, so a tap can act on that single word within its line.
                textView.setOnClickListener(new PlayerCaptionClick(this,box,videoList.get(nowPosition).getSrt_results().getCombos(), sgmt.get(i), i, textView, videoList.get(nowPosition).getVideo_id(), this, flexboxLayout, true, 2, captionPosition, this));
            }
            textView.setText(sgmt.get(i).getWord());
            // Inserting at index i keeps the views in segment order.
            flexboxLayout.addView(textView, i);
        }
        fb_user_caption.addView(flexboxLayout);
        // Visibility by mode: 0 follows show_sub, 1 shows only when realNum is above 0, 2, 3 and 4
        // always show, anything else hides. For example, model_type 1 with realNum 0 gives
        // INVISIBLE. INVISIBLE keeps the layout space, unlike GONE.
        if (model_type == 0) {
            if (!show_sub) {
                fb_user_caption.setVisibility(View.INVISIBLE);
            } else {
                fb_user_caption.setVisibility(View.VISIBLE);
            }
        } else if (model_type == 4) {
            fb_user_caption.setVisibility(View.VISIBLE);
        } else if (model_type == 1) {
            if (realNum > 0) {
                fb_user_caption.setVisibility(View.VISIBLE);
            } else {
                fb_user_caption.setVisibility(View.INVISIBLE);
            }
        } else if (model_type == 2 || model_type == 3) {
            fb_user_caption.setVisibility(View.VISIBLE);
        } else {
            fb_user_caption.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Score 1 paints green, -1 paints red, and every other value, including 0, paints white.
     */
    private void setTextColor(TextView textView,int score) {
        if (score == 1) {
            textView.setTextColor(getResources().getColor(R.color.color_22d750));
        } else if (score == -1) {
            textView.setTextColor(getResources().getColor(R.color.e54525));
        } else {
            textView.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The timer is cancelled when the activity finishes so its tasks stop running afterwards.
        if (userTimer != null) {
            userTimer.cancel();
        }
    }

    @Override
    public void captionClick(String video_id,String video_page) {
        if (nowView != null) {
            if (stop != null) {
                stop.setVisibility(View.VISIBLE);
            }
            Logs.e("stop:7");
            // The play state is saved before pausing so dismiss can tell a video that was playing
            // from one the user had already paused.
            SimpleExoPlayer player = getNowPlayer(nowPosition);
            if (player != null) {
                need_play = player.getPlayWhenReady();
                player.setPlayWhenReady(false);
            }
        }

        // Action reporting is wrapped so a failure there cannot break the pause.
        try {
            UserActionPost.getInstance(getApplicationContext()).sendPost(7,1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // In model_type 0 the player always resumes, while other modes resume only if need_play
        // was true. For example, model_type 2 with need_play false stays paused.
        if (!click_pause) {
            if (stop != null) {
                stop.setVisibility(View.GONE);
            }
            SimpleExoPlayer player = getNowPlayer(nowPosition);
            if (player != null && model_type != 0) {
                if (need_play) {
                    player.setPlayWhenReady(true);
                }
            } else if (player != null) {
                player.setPlayWhenReady(true);
            }
        }
    }

    @Override
    public void onPreparedOver(int position) {
        // Prepared callbacks for neighbouring items are ignored, so played reflects only the
        // visible video.
        if (position == nowPosition) {
            played = true;
        }
    }

    @Override
    public void searchClick() {
        startActivity(new Intent(this,NewSearchActivity.class));
    }

    @Override
    public void menuClick(int position) {
        // An empty user id means nobody is signed in, so the login screen opens with can_close set
        // and nothing else runs.
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(this, LoginFirstActivity.class).putExtra("can_close",true));
            return;
        }

        // Action 33 is logged with the current page and the video at nowPosition, not at the
        // position argument; a logging failure does not stop the menu from opening.
        try {
            UserActionBean bean = new UserActionBean();
            ActionParamsBean bean1 = new ActionParamsBean();
            bean1.setVideo_page(video_page);
            bean1.setVideo_id(videoList.get(nowPosition).getVideo_id());
            bean.setParam(GsonUtils.getInstance().toJson(bean1));
            bean.setAction_id("33");
            UserActionUtils.getInstance(this).insertAction(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showBottom(position);
    }

    // ================================下面开始监听者来看到各种点击事件================
    @Override
    public void userIconClick(String userId) {
        if (userId.equals(this.userId)) {
            return;
        }
        // Action 36 is recorded before navigation, and the probe is placed after the contributor
        // page is started.
        try {
            UserActionBean bean = new UserActionBean();
            ActionParamsBean bean1 = new ActionParamsBean();
            bean1.setVideo_page(video_page);
            bean1.setUser_id(userId);
            bean.setParam(GsonUtils.getInstance().toJson(bean1));
            bean.setAction_id("36");
            UserActionUtils.getInstance(getApplicationContext()).insertAction(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivity(new Intent(this,MineActivity.class).putExtra("user_id",userId));
        placeProbe("enter_contributor_page_from_video");
    }
    @Override
    public void attentionClick(String userId,int userPer) {
        // Following requires a signed-in user; action 37 is logged before the follow request is
        // delegated.
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(this, LoginFirstActivity.class).putExtra("can_close",true));
            return;
        }

        try {
            UserActionBean bean = new UserActionBean();
            ActionParamsBean bean1 = new ActionParamsBean();
            bean1.setVideo_page(video_page);
            bean1.setUser_id(userId);
            bean.setParam(GsonUtils.getInstance().toJson(bean1));
            bean.setAction_id("37");
            UserActionUtils.getInstance(getApplicationContext()).insertAction(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }

        attention(userId,userPer);

    }
    @Override
    public void lickClick(String videoId,boolean isZan) {
        // The login screen here opens without the can_close extra, unlike the other login gates.
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(this, LoginFirstActivity.class));
            return;
        }
        // A like sends "1" and a removal sends "3", always for the video at nowPosition.
        commentPickStepOn(videoId,PublicResource.getInstance().getUserId(),isZan ? "1" : "3",nowPosition);
    }

    @Override
    public void commentClick(final int position) {
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(this, LoginFirstActivity.class).putExtra("can_close",true));
            return;
        }
        // The video, author and name are published to the shared resource before the fragment is
        // built, presumably for the comment screen to read.
        PublicResource.getInstance().setNowCommentByVideo(videoList.get(position).getVideo_id());
        PublicResource.getInstance().setNowVideoByAuthor(videoList.get(position).getUser_id());
        PublicResource.getInstance().setNowVideoByName(videoList.get(position).getVideo_name());
        if (getSupportFragmentManager() != null) {
            // The fragment receives the saved draft, so text typed earlier reappears when it is
            // reopened.
            commentFragment = CommentNewFragment.newInstance(
                    2,
                    videoList.get(position).getUser_image(),
                    videoList.get(position).getUser_nikename(),
                    null,false,
                    video_page,
                    old_text, new CommentDismiss() {
                        @Override
                        public void onDismiss(String s) {
                            // The draft is saved on every dismiss; playback resumes for the
                            // position captured when the sheet opened, not the current
                            // nowPosition.
                            old_text = s;
                            if (!click_pause) {
                                if (stop != null) {
                                    stop.setVisibility(View.GONE);
                                }
                                SimpleExoPlayer player = getNowPlayer(position);
                                if (player != null) {
                                    player.setPlayWhenReady(true);
                                }
                                if (isNoNewPlayer) {
                                    isNoNewPlayer = false;
                                }
                            }
                        }

                        @Override
                        public void onDismiss(String s, ArrayList<InputBean> inputBeans) {

                        }
                    }, videoList.get(position).getUser_id(),"1",videoList.get(position).getCn_topic_name(),2);
            commentFragment.setCaptionAndProbeInterface(this);
            commentFragment.setCommentCallBack((count, commentObjectId) -> {
                try {
                    // Count updates for any other video are ignored, and an unchanged count causes
                    // no redraw.
                    if ((commentObjectId != null
                            && commentObjectId.equals(videoList.get(nowPosition).getVideo_id()))) {
                        if (videoList != null && videoList.get(nowPosition).getComment() != count) {
                            TextView textView = nowView.findViewById(R.id.tv_comment);
                            if (textView != null) {
                                textView.setText(DateUtil.getLikeNum(count));
                            }
                            videoList.get(nowPosition).setComment(count);
                            adapter.setData(videoList);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });
            commentFragment.setResultBean(videoList.get(nowPosition));
            // Showing a fragment after state is saved would throw, so the method returns early,
            // leaving playback running and the stop icon hidden.
            if (isDestroyed() || getSupportFragmentManager().isStateSaved()) {
                return;
            }
            commentFragment.show(getSupportFragmentManager(), null);
            // The player is paused only after the fragment is shown, and the stop icon signals the
            // paused state.
            SimpleExoPlayer player = getNowPlayer(position);
            if (player != null) {
                player.setPlayWhenReady(false);
            }
            if (stop != null) {
                stop.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void commentNow(final int position) {
        BottomSheetBar sheetBar = BottomSheetBar.delegation(this, videoList.get(position).getVideo_id(),
                "", "", "", "", "", videoList.get(position).getUser_id(),"1", new CommentInterface() {
                    @Override
                    public void sendComment(Map<String, String> data) {
                        // A comment is forwarded only when its target object id matches this
                        // position's video id.
                        if (data.get("commend_obiect_id").equals(videoList.get(position).getVideo_id())) {
                            // 正常评论
                            comment(data.get("commend_obiect_id"),data.get("comment"),data.get("comment_id"),data.get("reply_id"),
                                    data.get("reply_type"),data.get("to_uid"),data.get("to_image"),data.get("to_nickname"),data.get("type"),position);
                        }
                    }

                    @Override
                    public void getEdittextStr(String s) {
                        old_text = s;
                    }

                    @Override
                    public void getEdittextStr(String s,List<InputBean> inputBeans) {
                    }

                    @Override
                    public void sendHelpComment(Map<String, String> data, int upperid) {

                    }
                }, old_text,4);
        sheetBar.show("说点什么，让更多的人记住你");
    }

    @Override
    public void collectVideo(final String videoId, final int collectionId, final int is_collection) {
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(this, LoginFirstActivity.class));
            return;
        }

        // collectionId is used as an index into videoList. When the video is already collected,
        // its stored collection id is sent to remove it; otherwise a new collection is created.
        if (is_collection == 1) {
            unCollectVideo(videoList.get(collectionId).getCollection_id(),collectionId, videoId);
        } else {
            collectV(videoId,collectionId);
        }

        // The probe is placed right away, before the request result is known.
        placeProbe(is_collection == 1 ? "cancel_favorite_contributor_video" : "favorite_contributor_video");
    }

    private void collectV(String videoId, final int collectionId) {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService
                        .createUserCollection(PublicResource.getInstance().getUserId(), videoId, "4", videoId,
                                "", ""),
                new HttpCallBack<CombosBean>(this) {
                    @Override
                    protected void onSuccess(BaseResult<CombosBean> baseResult) {
                        // On state 0 the server's collection id is stored, the flag is set to 1,
                        // the count rises by one, and the updated bean is broadcast with code 99.
                        // A failed call leaves the entry unchanged.
                        if (baseResult.getState() == 0) {
                            videoList.get(collectionId).setCollection_id(baseResult.getData().getCollection_id());
                            videoList.get(collectionId).setIs_collection(1);
                            videoList.get(collectionId).setCollection_num(videoList.get(collectionId).getCollection_num() + 1);
                            EventBus.getDefault().post(new BusMessage(99, videoList.get(collectionId)));
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e,boolean isNetWorkError, BaseResult<CombosBean> baseResult) {

                    }
                });
    }

    private void unCollectVideo(String collectionId, final int position, final String videoId) {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService
                        .userCancelCollectionInfo(collectionId, "4"),
                new HttpCallBack(this) {
                    @Override
                    protected void onSuccess(BaseResult baseResult) {
                        // On success the collection id is cleared and the count drops by one, for
                        // example from 5 to 4. Code 49 carries the video id and code 98 carries
                        // the updated bean.
                        if (baseResult.getState() == 0) {
                            videoList.get(position).setCollection_id("");
                            videoList.get(position).setIs_collection(0);
                            videoList.get(position).setCollection_num(videoList.get(position).getCollection_num() - 1);
                            EventBus.getDefault().post(new BusMessage(49, videoId));
                            EventBus.getDefault().post(new BusMessage(98, videoList.get(position)));
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e,boolean isNetWorkError, BaseResult baseResult) {

                    }
                });
    }

    //评论的请求
    private void comment(String commend_obiect_id, String comment, String comment_id, String reply_id,
                         String reply_type, String to_uid, String to_image,
                         String to_nickname,String type, final int position) {
        long nowTime = System.currentTimeMillis();
        // Sends within 1500 ms of the last accepted one are dropped; for example, lastClick 10000
        // and nowTime 11200 give a gap of 1200, so the send is skipped.
        if (nowTime - lastClick <= 1500) {
            Logs.e("重复请求了"); // 保护多次点击
            return;
        }
        // The timestamp is set before the request, so even a failed send blocks repeats for the
        // window.
        lastClick = nowTime;
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService
                        .userCommentReply(commend_obiect_id, comment, comment_id,
                        PublicResource.getInstance().getUserId(),
                        PublicResource.getInstance().getUserImage(),
                        PublicResource.getInstance().getUserNickName(),
                        reply_id, reply_type,to_uid,to_image,to_nickname,type,"1"),
                new HttpCallBack<CommentAllBean.ResultBean>(this) {
                    @Override
                    protected void onFailure(Throwable e,boolean isNetWorkError, BaseResult<CommentAllBean.ResultBean> resultBaseResult) {
                        Logs.e("进入onFailure");
                    }

                    @Override
                    protected void onSuccess(BaseResult<CommentAllBean.ResultBean> resultBaseResult) {
                        try {
                            if (resultBaseResult.getState() == 0) {
                                // The local count is incremented rather than reloaded, and the
                                // draft is cleared only on success.
                                videoList.get(position).setComment(videoList.get(position).getComment() + 1);
                                old_text = "";

                                // The counter is redrawn from nowView, so a success after
                                // scrolling away still writes into the current item's view.
                                TextView textView = nowView.findViewById(R.id.tv_comment);
                                if (textView != null) {
                                    textView.setText(DateUtil.getLikeNum(videoList.get(position).getComment()));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

    }

    /**
     * Each player is released and set to null so later player lookups find nothing to reuse.
     */
    private void releaseAll() {
        if (player1 != null) {
            player1.release();
            player1 = null;
        }
        if (player2 != null) {
            player2.release();
            player2 = null;
        }
        if (player3 != null) {
            player3.release();
            player3 = null;
        }
        // nowRecyclerView must be set before this runs. Only attached children are visited; each
        // one's PlayerView is expected as the first child of its container, and both are emptied.
        int childCount = nowRecyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = nowRecyclerView.getChildAt(i);
            if (view != null) {
                FrameLayout playerContainer = view.findViewById(R.id.layout_player_view);
                if (playerContainer != null) {
                    PlayerView playerView = (PlayerView) playerContainer.getChildAt(0);
                    if (playerView != null) {
                        playerView.removeAllViews();
                    }
                    playerContainer.removeAllViews();
                }
            }
        }

    }
}
