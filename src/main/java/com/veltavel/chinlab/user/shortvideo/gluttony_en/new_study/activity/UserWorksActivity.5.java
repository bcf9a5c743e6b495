/*
 * Drives a list of videos, one of which is current, and keeps each item's counters, icons and
 * follow button in step with EventBus messages posted elsewhere in the app. onMessageEvent edits
 * the ResultBean at nowPosition and the views inside nowView directly, then hands videoList back
 * to the adapter. Events about other videos go to the changeList helpers, which only scan a small
 * window around nowPosition. onClickPlay toggles the current player, and share pauses it and
 * builds a bottom dialog whose buttons lead to sharing, download, report, subtitle feedback and
 * not-interested actions. nowPosition, nowView and videoList must all describe the same current
 * item for these paths to work.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.StaggerDelegate;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.SubPopupWindow;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.StaggerEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.UserWorksAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.WorksViewTouchListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.UserLearnProgressView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ActionParamsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.RelationBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.UserActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.VideoAdapterViewClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.NavigationUtils;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import java.util.ArrayList;
import java.util.List;

import me.add1.iris.PageDelegate;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import permissions.dispatcher.RuntimePermissions;

/**
 * RuntimePermissions makes PermissionsDispatcher provide UserWorksActivityPermissionsDispatcher,
 * which the download button uses to run startDownLoad only after the needed permission check.
 */
@RuntimePermissions
public class UserWorksActivity extends BaseActivity implements CaptionClick, VideoAdapterViewClick, WbShareCallback, WorksViewTouchListener, CaptionAndProbeInterface {
    /**
     * Progress view for the user's level and experience, refreshed only by events 107 and 108
     * below.
     */
    @BindView(R.id.ulp)
    UserLearnProgressView ulp;
    /**
     * Receives the whole videoList through setData after most edits, or single items through
     * setUpdate from changeListCollect.
     */
    private UserWorksAdapter adapter;
    private IWXAPI api;
    /**
     * Backing list for the adapter; every handler indexes it with nowPosition, so it must hold at
     * least nowPosition + 1 items when events arrive.
     */
    private List<VideoDetailBean.ResultBean> videoList = new ArrayList<>();

    /**
     * Set to 1 just before a download is requested from the share dialog.
     */
    private int nowType = 0;

    private int type;

    /**
     * Index of the current video in videoList; nowView must be the item view for this same index.
     */
    private int nowPosition = 0;

    /**
     * Starts at the inherited start_model_type; in onClickPlay the values 1, 2 and 3 block both
     * pausing and resuming.
     */
    private int model_type = start_model_type;

    /**
     * Set by event 14 just before releaseAll, and cleared again by the next onClickPlay call.
     */
    private boolean isNoNewPlayer = false;


    /**
     * Set to true by the callback passed to StaggerDelegate from the subtitle-feedback button.
     */
    private boolean isClick;

    /**
     * View of the current item; all in-place text and icon updates look up their child views here.
     */
    private View nowView;

    /**
     * Cleared by animalFinish.
     */
    private boolean isShowingSubtitleTips;

    /**
     * Mirrors the share dialog's checkbox; it starts true because the dialog checks the box before
     * attaching its listener.
     */
    private boolean add_sub = true;


    /**
     * Rebuilt on every showPop call, so only the latest popup is referenced.
     */
    private SubPopupWindow subPopupWindow;

    /**
     * EventBus delivers on the main thread, so the views found in nowView can be changed directly.
     * Each branch is chosen by message id, and most also check the payload or the video id before
     * touching anything.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage messageEvent) {
        if (messageEvent.getId() == 11) {
            // The payload is cast to int, so for ids 11 and 28 the message must carry an Integer
            // or the cast throws.
            int comment = (int) messageEvent.getMsg();
            // Only a payload of 2 changes anything. The count is read, raised by one, stored back
            // on the bean and shown with DateUtil.getLikeNum: a bean with 4 comments becomes 5.
            if (comment == 2) {
                VideoDetailBean.ResultBean resultBean = videoList.get(nowPosition);
                Integer comment_number = resultBean.getComment();
                comment_number += 1;
                resultBean.setComment(comment_number);
                // The text is updated in place so the visible item changes right away, while
                // setData below keeps the adapter's copy in step.
                TextView tv_comment = (TextView) nowView.findViewById(R.id.tv_comment);
                if (tv_comment != null) {
                    tv_comment.setText(DateUtil.getLikeNum(comment_number));
                }
                videoList.set(nowPosition, resultBean);
                adapter.setData(videoList);

            }
        } else if (messageEvent.getId() == 28) {//减少评论
            int comment = (int) messageEvent.getMsg();
            // Same path as id 11 but lowers the count by one; nothing stops the count from going
            // below zero.
            if (comment == 2) {
                VideoDetailBean.ResultBean resultBean = videoList.get(nowPosition);
                Integer comment_number = resultBean.getComment();
                comment_number -= 1;
                resultBean.setComment(comment_number);
                TextView tv_comment = (TextView) nowView.findViewById(R.id.tv_comment);
                if (tv_comment != null) {
                    tv_comment.setText(DateUtil.getLikeNum(comment_number));
                }
                videoList.set(nowPosition, resultBean);
                adapter.setData(videoList);

            }
        } else if (messageEvent.getId() == 14) {
            // The flag is raised before releaseAll so the next onClickPlay can see that the
            // players were released; it resets the flag after toggling.
            isNoNewPlayer = true;
            releaseAll();
        } else if (messageEvent.getId() == 31) {//点赞
            String video_id = (String) messageEvent.getMsg();
            // Only the current video gets its count changed. Another video in the nearby window
            // only has its is_like flag set, and its like count is left as it was.
            if (video_id.equals(videoList.get(nowPosition).getVideo_id())) {

                VideoDetailBean.ResultBean resultBean = videoList.get(nowPosition);
                Integer likeNum = resultBean.getLike();
                // Worked example: like 9 becomes 10, is_like becomes 1, and the current item shows
                // getLikeNum(10) with the liked icon.
                likeNum += 1;
                resultBean.setLike(likeNum);
                resultBean.setIs_like(1);
                TextView tv_like = (TextView) nowView.findViewById(R.id.tv_like);
                ImageView iv_like = (ImageView) nowView.findViewById(R.id.iv_like);
                // The icon is changed inside the same null check as the text, so both update
                // together or not at all.
                if (tv_like != null) {
                    tv_like.setText(DateUtil.getLikeNum(likeNum));
                    iv_like.setImageResource(R.drawable.icon_like_new);
                }
                resultBean.setLike(likeNum);
                videoList.set(nowPosition, resultBean);
                adapter.setData(videoList);


            } else {

                // The payload is a video id that is not current, so only the is_like flag of
                // matching nearby items is set.
                changeListLike(video_id, 1);
            }

        } else if (messageEvent.getId() == 32) {//取消点赞
            String video_id = (String) messageEvent.getMsg();
            if (video_id.equals(videoList.get(nowPosition).getVideo_id())) {

                VideoDetailBean.ResultBean data = videoList.get(nowPosition);
                Integer likeNum = data.getLike();
                // Mirror of the like branch: the count drops by one and is_like goes to 0, and
                // other videos only get their flag cleared.
                likeNum -= 1;
                data.setLike(likeNum);
                data.setIs_like(0);
                TextView tv_like = (TextView) nowView.findViewById(R.id.tv_like);
                ImageView iv_like = (ImageView) nowView.findViewById(R.id.iv_like);
                if (tv_like != null) {
                    tv_like.setText(DateUtil.getLikeNum(likeNum));
                    iv_like.setImageResource(R.drawable.icon_unlike_new);
                }
                data.setLike(likeNum);
                videoList.set(nowPosition, data);
                adapter.setData(videoList);

            } else {
                changeListLike(video_id, 0);

            }
        } else if (messageEvent.getId() == 99) {//收藏
            // Here the payload is a full ResultBean rather than an id. For the current video it
            // replaces the list entry, and its collection_num is shown as the new count.
            VideoDetailBean.ResultBean data = (VideoDetailBean.ResultBean) messageEvent.getMsg();

            if (data.getVideo_id().equals(videoList.get(nowPosition).getVideo_id())) {
                TextView tv_collect = (TextView) nowView.findViewById(R.id.tv_collect);
                ImageView iv_collect = (ImageView) nowView.findViewById(R.id.iv_collect);
                if (tv_collect != null) {
                    tv_collect.setText(DateUtil.getLikeNum(data.getCollection_num()));
                    iv_collect.setImageResource(R.drawable.icon_home_collect);
                }
                // The bean from the event takes the place of the list entry, so any field it
                // carries overrides the local copy.
                videoList.set(nowPosition, data);
                adapter.setData(videoList);
            } else {
                // A bean for any other video goes to changeListCollect, which only looks at items
                // near nowPosition.
                changeListCollect(data);
            }
        } else if (messageEvent.getId() == 98) {//取消收藏

            VideoDetailBean.ResultBean data = (VideoDetailBean.ResultBean) messageEvent.getMsg();
            if (data.getVideo_id().equals(videoList.get(nowPosition).getVideo_id())) {
                TextView tv_collect = (TextView) nowView.findViewById(R.id.tv_collect);
                ImageView iv_collect = (ImageView) nowView.findViewById(R.id.iv_collect);
                if (tv_collect != null) {
                    tv_collect.setText(DateUtil.getLikeNum(data.getCollection_num()));
                    iv_collect.setImageResource(R.drawable.icon_home_uncollect);
                }
                videoList.set(nowPosition, data);
                adapter.setData(videoList);
            } else {
                changeListCollect(data);
            }
        } else if (messageEvent.getId() == 39) {//关注
            RelationBean relationBean = (RelationBean) messageEvent.getMsg();
            // A null relation payload ends the handler before any view lookup.
            if (relationBean == null) {
                return;
            }

            int type = relationBean.getType();
            String user_id = relationBean.getUser_id();
            ImageView iv_attention = (ImageView) nowView.findViewById(R.id.iv_attention);
            if (user_id.equals(videoList.get(nowPosition).getUser_id())) {
                // For the current item's author, types 0, 2 and 4 show the follow button and 1 and
                // 3 hide it; any other type leaves its visibility unchanged.
                if (type == 0 || type == 2 || type == 4) {
                    iv_attention.setVisibility(View.VISIBLE);
                } else if (type == 1 || type == 3) {
                    iv_attention.setVisibility(View.GONE);
                }
            }
            // Called for every relation event, current author or not, so nearby items by the same
            // user also store the new type.
            changeListAttion(user_id, type);
        } else if (messageEvent.getId() == 107) {//新的总等级获取
            // Resets the progress view to the stored level and next-level total, with 0 as the
            // starting progress.
            ulp.setDefaultData(String.valueOf(PublicResource.getInstance().getUserExperienceLevel()),
                    (int) PublicResource.getInstance().getUserNNextExperienceTotal(), 0);
        } else if (messageEvent.getId() == 108) {//只更新总经验
            // Moves only the progress bar to the current experience, leaving level and total
            // unchanged.
            ulp.setBluProgress((int) PublicResource.getInstance().getUserNowExperience());
        }
    }

    /**
     * Replaces matching beans in the window from nowPosition - 2 up to, but not including,
     * nowPosition + 2, clamped to the list. Example: nowPosition 5 and size 10 scan indices 3 to
     * 6. Matching relies on ResultBean.equals, and each hit goes to the adapter one item at a time
     * through setUpdate.
     */
    private void changeListCollect(VideoDetailBean.ResultBean videoEntitiesBean) {
        int num = Math.max(nowPosition - 2, 0);
        int num2 = Math.min(nowPosition + 2, videoList.size());
        for (int i = num; i < num2; i++) {
            if (videoList.get(i).equals(videoEntitiesBean)) {
                videoList.set(i, videoEntitiesBean);
                adapter.setUpdate(i, videoEntitiesBean);
            }
        }

    }

    /**
     * Uses the same clamped window as changeListCollect. Each item whose author matches user_id
     * gets type stored as user_per, and then the full list is handed to the adapter once.
     */
    private void changeListAttion(String user_id, int type) {
        int num = (nowPosition - 2) <= 0 ? 0 : (nowPosition - 2);
        int num2 = (nowPosition + 2) >= videoList.size() ? videoList.size() : (nowPosition + 2);
        for (int i = num; i < num2; i++) {
            if (videoList.get(i).getUser_id().equals(user_id)) {
                videoList.get(i).setUser_per(type);
            }
        }
        adapter.setData(videoList);
    }

    /**
     * Uses the same window and sets is_like on items whose video id matches, then calls both
     * setData and notifyDataSetChanged so the adapter redraws.
     */
    private void changeListLike(String video_id, int is_like) {
        int num = (nowPosition - 2) <= 0 ? 0 : (nowPosition - 2);
        int num2 = (nowPosition + 2) >= videoList.size() ? videoList.size() : (nowPosition + 2);
        for (int i = num; i < num2; i++) {
            if (videoList.get(i).getVideo_id().equals(video_id)) {
                videoList.get(i).setIs_like(is_like);
            }
        }
        adapter.setData(videoList);
        adapter.notifyDataSetChanged();
    }


    /**
     * Opens LoginFirstActivity.
     */
    @Override
    public void toLogin() {
        startActivity(new Intent(UserWorksActivity.this, LoginFirstActivity.class));
    }


    /**
     * Holds the most recent share dialog; every showBottomShare replaces it, and its buttons
     * dismiss it through this field.
     */
    private Dialog bottomDialog;
    /**
     * Hidden when the share dialog closes and playback resumes, if it is not null.
     */
    private ImageView stop;
    /**
     * Sent as video_page in the user-action records for sharing and closing the dialog.
     */
    private String video_page;


    /**
     * Sends non-empty feedback text together with the current user id. Both callbacks do nothing,
     * and the catch keeps any exception from building the request inside this method.
     */
    @Override
    public void feedBackSub(String text) {
        try {
            // An empty string sends nothing; a null text throws at isEmpty and is caught below.
            if (!text.isEmpty()) {
                RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.videoSrtFeedback(text, PublicResource.getInstance().getUserId()),
                        new HttpCallBack(UserWorksActivity.this) {
                            @Override
                            protected void onSuccess(BaseResult result) {

                            }

                            @Override
                            protected void onFailure(Throwable e, boolean isFilter, BaseResult result) {

                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a popup width or height into a measure spec for measuring its content. WRAP_CONTENT
     * becomes UNSPECIFIED so the content takes its natural size; a pixel size becomes EXACTLY that
     * size.
     */
    private static int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }

    /**
     * Measures the popup's content with specs from the popup's own width and height before show,
     * so the content already has measured dimensions when it is anchored to imageView.
     */
    private void showPop(int resId, ImageView imageView) {
        subPopupWindow = new SubPopupWindow(this, resId, this, 0);

        View contentView = subPopupWindow.getContentView();
        contentView.measure(makeDropDownMeasureSpec(subPopupWindow.getWidth()),
                makeDropDownMeasureSpec(subPopupWindow.getHeight()));
        subPopupWindow.show(imageView);
    }

    @Override
    public void animalFinish() {
        isShowingSubtitleTips = false;
    }

    private boolean click_pause;

    /**
     * Toggles the player for pos. In model_type 1, 2 or 3 both directions return early and nothing
     * changes. click_pause records a pause made by the user, which stops the share dialog from
     * resuming playback on dismiss.
     */
    @Override
    public void onClickPlay(ImageView view, int pos) {
        SimpleExoPlayer nowPlayer = getNowPlayer(pos);
        if (nowPlayer != null) {
            if (nowPlayer.getPlayWhenReady()) {
                if (model_type == 2) {
                    return;
                }
                if (model_type == 3) {
                    return;
                }
                if (model_type == 1) {
                    return;
                }
                click_pause = true;

                // The view passed in is shown while paused and hidden while playing; a null view
                // is skipped and the player is still toggled.
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                nowPlayer.setPlayWhenReady(false);
                placeProbe("pause_contributor_video");

            } else {
                if (model_type == 2) {
                    return;
                }
                if (model_type == 3) {
                    return;
                }
                if (model_type == 1) {
                    return;
                }
                click_pause = false;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                nowPlayer.setPlayWhenReady(true);
            }
        }
        // Cleared even when no player was found or a mode check returned early.
        if (isNoNewPlayer) {
            isNoNewPlayer = false;
        }
    }


    /**
     * Pauses the current player before the dialog opens. The dialog's dismiss listener resumes it
     * only if the user had not already paused it.
     */
    @Override
    public void share(VideoDetailBean.ResultBean resultBean) {
        SimpleExoPlayer nowPlayer = getNowPlayer(nowPosition);
        if (nowPlayer != null) {
            nowPlayer.setPlayWhenReady(false);
        }
        showBottomShare(resultBean);
        try {
            // Records user action "17" with the video id and video_page, then sends a probe; any
            // failure here is caught and printed, and the dialog is already showing.
            UserActionBean userActionBean = new UserActionBean();
            ActionParamsBean actionParamsBean = new ActionParamsBean();
            actionParamsBean.setVideo_id(resultBean.getVideo_id());
            actionParamsBean.setVideo_page(video_page);
            userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
            userActionBean.setAction_id("17");
            UserActionUtils.getInstance(this).insertAction(userActionBean);
            placeProbe("share_contributor_video");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a new bottom dialog on every call. Each button's handler closes over resultBean,
     * while the report, wrong-subtitle and icon choices read the item at nowPosition when they
     * run.
     */
    private void showBottomShare(final VideoDetailBean.ResultBean resultBean) {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_share_home, null);
        ImageView close = (ImageView) contentView.findViewById(R.id.iv_close);
        TextView tv_share_wechat = (TextView) contentView.findViewById(R.id.tv_share_wechat);
        TextView tv_share_moment = (TextView) contentView.findViewById(R.id.tv_share_moment);
        TextView tv_share_webo = (TextView) contentView.findViewById(R.id.tv_share_webo);
        CheckBox checkbox = (CheckBox) contentView.findViewById(R.id.checkbox);

        // Checked before the listener is attached, so setting the default neither sends the post
        // nor changes add_sub.
        checkbox.setChecked(true);
        TextView tv_share_qq = (TextView) contentView.findViewById(R.id.tv_share_qq);
        TextView tv_share_qqZ = (TextView) contentView.findViewById(R.id.tv_share_qqZ);
        TextView tv_share_download = (TextView) contentView.findViewById(R.id.tv_share_download);
        TextView tv_share_line = (TextView) contentView.findViewById(R.id.tv_share_line);
        TextView tv_share_wrong = (TextView) contentView.findViewById(R.id.tv_share_wrong);
        TextView tv_share_report = (TextView) contentView.findViewById(R.id.tv_share_report);
        TextView tv_share_no = (TextView) contentView.findViewById(R.id.tv_share_no);
        // A sub_text_post value other than 1 shows icon_sub_wrong and enables the feedback flow
        // below; a value of 1 shows share_icon_11 and that button's own handler does nothing.
        if (videoList.get(nowPosition).getSub_text_post() != 1) {
            Drawable icon15 = getResources().getDrawable(R.drawable.icon_sub_wrong);
            // setCompoundDrawables needs explicit bounds, so the drawable gets its minimum size
            // before it is placed above the text.
            icon15.setBounds(0, 0, icon15.getMinimumWidth(), icon15.getMinimumHeight());
            tv_share_wrong.setCompoundDrawables(null, icon15, null, null);
        } else {
            Drawable icon15 = getResources().getDrawable(R.drawable.share_icon_11);
            icon15.setBounds(0, 0, icon15.getMinimumWidth(), icon15.getMinimumHeight());
            tv_share_wrong.setCompoundDrawables(null, icon15, null, null);
        }


        tv_share_wrong.setOnClickListener(new BaseOnClickListener(45, 2, this, new BaseInterface() {
            @Override
            @SuppressLint("NewApi")
            public void onClick(int pos) {
                // Each subjective question of the current video becomes a StaggerEntity with its
                // Chinese text, English text and video id. The list then opens a StaggerDelegate
                // page, whose callback sets isClick.
                if (videoList.get(nowPosition).getSub_text_post() != 1) {
                    List<StaggerEntity> data0 = new ArrayList<>();
                    for (VideoDetailBean.ResultBean.Subjective position_item : videoList.get(nowPosition).getSubjective_questions()) {
                        StaggerEntity data = new StaggerEntity();
                        data.china = position_item.getDesc_zh();
                        data.english = position_item.getDesc_en();
                        data.videoId = videoList.get(nowPosition).getVideo_id();
                        data0.add(data);
                    }
                    NavigationUtils.enterNewFragment(getSupportFragmentManager(), PageDelegate.DelegateFragment.newInstance(new StaggerDelegate(data0, s -> isClick = true)));
                    bottomDialog.dismiss();
                }
            }
        }));
        tv_share_no.setOnClickListener(new BaseOnClickListener(47, 2, this, new BaseInterface() {
            @Override
            public void onClick(int pos) {
                bottomDialog.dismiss();
                // The dialog is closed before postNoInterest runs.
                postNoInterest();

            }
        }));
        tv_share_report.setOnClickListener(new BaseOnClickListener(46, 2, this, new BaseInterface() {
            @Override
            public void onClick(int pos) {
                bottomDialog.dismiss();
                // The report screen gets the current item's user id as impeach_id, along with its
                // name and video id, and opens with request code 5555.
                String im_video_name = videoList.get(nowPosition).getVideo_name();
                String im_user_id = videoList.get(nowPosition).getUser_id();
                String im_video_id = videoList.get(nowPosition).getVideo_id();
                startActivityForResult(new Intent(UserWorksActivity.this, ReportListNewActivity.class)
                        .putExtra("impeach_id", im_user_id)
                        .putExtra("im_video_name", im_video_name)
                        .putExtra("im_video_id", im_video_id), 5555);
            }
        }));

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracker.onClick is called first so the tap is logged even if the action record
                // below fails. The close then records action "18".
                Tracker.onClick(v);
                bottomDialog.dismiss();
                try {
                    UserActionBean userActionBean = new UserActionBean();
                    ActionParamsBean actionParamsBean = new ActionParamsBean();
                    actionParamsBean.setVideo_id(resultBean.getVideo_id());
                    actionParamsBean.setVideo_page(video_page);
                    userActionBean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                    userActionBean.setAction_id("18");
                    UserActionUtils.getInstance(UserWorksActivity.this).insertAction(userActionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Tracker.onCheckedChanged(buttonView, isChecked);
                try {
                    // Every toggle sends post 42 with 2, and add_sub follows the new checked
                    // state.
                    UserActionPost.getInstance(UserWorksActivity.this).sendPost(42, 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isChecked) {
                    add_sub = true;
                } else {
                    add_sub = false;
                }
            }
        });
        tv_share_wechat.setOnClickListener(new BaseOnClickListener(36, 2, this, new BaseInterface() {
            @Override
            public void onClick(int pos) {
                // If the WeChat app is missing, both WeChat buttons show no_wechat and stop before
                // getLinkUrl is called.
                if (!api.isWXAppInstalled()) {
                    SnackBarUtils.showSuccess(UserWorksActivity.this, R.string.no_wechat);
                    return;
                }
                // All share targets call getLinkUrl with "1" and a target code from "1" to "6".
                // These handlers leave the dialog open, except tv_share_line, which dismisses it
                // afterwards.
                getLinkUrl(resultBean, "1", "1");
            }
        }));
        tv_share_moment.setOnClickListener(new BaseOnClickListener(37, 2, this, new BaseInterface() {
            @Override
            public void onClick(int pos) {
                if (!api.isWXAppInstalled()) {
                    SnackBarUtils.showSuccess(UserWorksActivity.this, R.string.no_wechat);
                    return;
                }
                getLinkUrl(resultBean, "1", "2");
            }
        }));
        tv_share_webo.setOnClickListener(new BaseOnClickListener(40, 2, this, new BaseInterface() {
            @Override
            public void onClick(int pos) {
                getLinkUrl(resultBean, "1", "3");
            }
        }));
        tv_share_qq.setOnClickListener(new BaseOnClickListener(38, 2, this, new BaseInterface() {
            @Override
            public void onClick(int pos) {
                getLinkUrl(resultBean, "1", "4");
            }
        }));
        tv_share_qqZ.setOnClickListener(new BaseOnClickListener(39, 2, this, new BaseInterface() {
            @Override
            public void onClick(int pos) {
                getLinkUrl(resultBean, "1", "5");
            }
        }));
        tv_share_download.setOnClickListener(new BaseOnClickListener(41, 2, this, new BaseInterface() {
            @Override
            public void onClick(int pos) {
                // nowType is set before the permission-checked download starts, so it already
                // holds 1 when startDownLoad runs.
                nowType = 1;
                UserWorksActivityPermissionsDispatcher.startDownLoadWithPermissionCheck(UserWorksActivity.this, resultBean);

            }
        }));
        tv_share_line.setOnClickListener(new BaseOnClickListener(44, 2, this, new BaseInterface() {
            @Override
            public void onClick(int pos) {
                getLinkUrl(resultBean, "1", "6");
                bottomDialog.dismiss();
            }
        }));

        bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Playback resumes on dismiss only when the user did not pause it with
                // onClickPlay, so a manual pause survives opening and closing the dialog.
                if (!click_pause) {
                    SimpleExoPlayer nowPlayer = getNowPlayer(nowPosition);
                    if (nowPlayer != null) {
                        nowPlayer.setPlayWhenReady(true);
                    }
                    if (stop != null) {
                        stop.setVisibility(View.GONE);
                    }
                }
            }
        });
        // The content view is set before getLayoutParams because a view inflated with a null
        // parent has no layout params until the dialog adds it; the width is then stretched to the
        // full screen.
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        Window window = bottomDialog.getWindow();
        // Gravity BOTTOM places the window at the screen's bottom, and touching outside it closes
        // it, which also fires the dismiss listener.
        window.setGravity(Gravity.BOTTOM);
        //设置弹窗的动画，在theme中
        bottomDialog.setCanceledOnTouchOutside(true);
        Window window2 = bottomDialog.getWindow();
        window2.setWindowAnimations(R.style.BottomDialog_Animation);
        // show comes after the content, gravity and animation are all set, so the dialog opens
        // fully configured.
        bottomDialog.show();
    }

}
