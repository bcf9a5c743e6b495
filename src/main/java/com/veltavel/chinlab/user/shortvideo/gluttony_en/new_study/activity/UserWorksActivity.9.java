/*
 * Shows a vertical ViewPager2 of contributors' videos and handles what the viewer can do on the
 * current page: pause and resume, subtitle toggling, likes, follows, the report or not-interested
 * sheet, and jumping into a practice (shoot or dub) screen. The current item is always
 * videoList.get(nowPosition), and page views are reached through nowView. Network actions go
 * through RetrofitClient; on a successful result (state 0) while the activity is alive, they log a
 * probe via placeProbe using the shared expandProbeParams and broadcast a BusMessage on EventBus.
 * The practice path runs toShoot, then the generated permission dispatcher, then callCamera or a
 * never-ask dialog, with onRequestPermissionsResult feeding results back. onPause and onResume
 * pause the player and restore its position.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.RomUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SimpleRecordUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.XSEngine;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.PermissionDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PermissionInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.WorksViewTouchListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ActionParamsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.RelationBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.UserActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.VideoAdapterViewClick;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.sina.weibo.sdk.share.WbShareCallback;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class UserWorksActivity extends BaseActivity implements CaptionClick, VideoAdapterViewClick, WbShareCallback, WorksViewTouchListener, CaptionAndProbeInterface {

    /**
     * The pager holding one page per entry of videoList; pausePlay only touches the player when it
     * is bound.
     */
    @BindView(R.id.recycler_view)
    ViewPager2 recyclerView;
    /**
     * Backing list for the pager; positions passed to the network callbacks and the report sheet
     * index into it.
     */
    private List<VideoDetailBean.ResultBean> videoList = new ArrayList<>();

    /**
     * Index of the page now on screen. It picks the player in pausePlay and startPlay and the
     * video logged for report and not-interested actions.
     */
    private int nowPosition = 0;

    /**
     * Caption container of the current page, looked up again from nowView on every changeSub call.
     */
    FrameLayout fb_user_caption;
    //播放暂停按钮
    private ImageView stop;
    /**
     * Subtitle icon of the current page, swapped between has_sub_icon and no_sub_icon by
     * changeSub.
     */
    ImageView iv_sub;

    /**
     * Checked in onResume and dismissed there if it is showing on any resume after the first.
     */
    private Dialog bottomDialog;
    /**
     * Page tag copied into every UserActionBean this activity records.
     */
    private String video_page;
    /**
     * Root view of the page on screen; changeSub finds the caption views inside it.
     */
    private View nowView;
    /**
     * Passed to PermissionDialog so the never-ask dialog knows which feature asked; toShoot sets
     * it to 6 before requesting camera permissions.
     */
    private int nowType;

    /**
     * Play mode read by pausePlay: modes 2 and 3, or mode 1 once realNum is above zero, take the
     * full pause path.
     */
    private int model_type = start_model_type;

    /**
     * Playback position in seconds; startPlay multiplies it by 1000 because ExoPlayer seeks in
     * milliseconds.
     */
    int now_play_time;

    /**
     * Set by toShoot to 4 for type 111 and 5 for type 222; other types leave it as it was.
     */
    private int entrance;

    /**
     * Stopped in pausePlay when present; a null engine is skipped.
     */
    private XSEngine mEngine;

    /**
     * Starts true and is cleared the first time the viewer turns subtitles off; turning them back
     * on does not restore it.
     */
    private boolean no_subtitle = true;
    //上次运行到字幕的位置
    volatile int nextCaptionIndex = 0;
    /**
     * Shared, mutable probe payload: each action puts its own keys before calling placeProbe, so
     * keys from earlier actions stay in it.
     */
    private JSONObject expandProbeParams;

    /**
     * Records which practice mode was chosen and opens the practice screen. Mapping: 111 gives
     * practice_type "1" and entrance 4, 222 gives "2" and entrance 5, 7 gives "5", 6 gives "4",
     * and anything else gives "3". The probe is always placed, but the camera path starts only for
     * types other than 111, 222 and 0; for example, type 6 logs "4" and then asks for permissions.
     */
    @Override
    public void toShoot(int type, VideoDetailBean.ResultBean resultBean) {
        if (type == 111) {
            try {
                entrance = 4;
                expandProbeParams.put("practice_type", "1");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 222) {
            try {
                entrance = 5;
                expandProbeParams.put("practice_type", "2");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 7) {
            try {
                expandProbeParams.put("practice_type", "5");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 6) {
            try {
                expandProbeParams.put("practice_type", "4");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                expandProbeParams.put("practice_type", "3");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        placeProbe("enter_practice_mode_from_video");

        // nowType must be set before the permission check so a never-ask dialog shown during that
        // check gets the value 6.
        if (type != 111 && type != 222 && type != 0) {
            nowType = 6;
            UserWorksActivityPermissionsDispatcher.callCameraWithPermissionCheck(this, type, resultBean);
        }
    }

    /**
     * Runs only once storage, camera and audio are all granted, invoked by the generated
     * dispatcher. It builds the Chinese text from the video, fills the CameraNeedData singleton,
     * then opens DubHomeActivity for type 6 and ShortHomeActivity otherwise. Any exception, for
     * example a null caption list, is printed and no screen opens.
     */
    @NeedsPermission({"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"})
    void callCamera(int type, VideoDetailBean.ResultBean resultBean) {
        //打开相机
        try {
            String cn_zimu = "";
            // Type 5 joins the desc_zh of every new_cn_content entry; other types join the tx of
            // every SRT caption. Both are joined with no separator.
            if (type == 5) {
                for (int i = 0; i < resultBean.getNew_cn_content().size(); i++) {
                    cn_zimu += resultBean.getNew_cn_content().get(i).getDesc_zh();
                }
            } else {
                List<CaptionsBean> captions = resultBean.getSrt_results().getCaptions();
                for (int i = 0; i < captions.size(); i++) {
                    cn_zimu += captions.get(i).getTx();
                }
            }
            // The user level is sent divided by 10 as a float string, so level 25 becomes "2.5". A
            // playlist_type of 0 is sent as an empty string. The topic falls back to playlist_name
            // and the name falls back to cn_name when the first choice is null or empty.
            CameraNeedData.getInstance().setData(null,
                    type, resultBean.getPlaylist_name(), 0,
                    resultBean.getVideo_id(), resultBean.getVideo_name(), resultBean.getVideo_img(),
                    cn_zimu, true,
                    resultBean.getPlaylist_type() != 0 ? String.valueOf(resultBean.getPlaylist_type()) : "",
                    String.valueOf(PublicResource.getInstance().getUserLevel() / (float) 10),
                    resultBean.getPlaylist_id(), "", resultBean.getUser_id(), 2, resultBean.getUser_nikename()
                    , (resultBean.getCn_topic_name() != null && !resultBean.getCn_topic_name().isEmpty()) ? resultBean.getCn_topic_name() : resultBean.getPlaylist_name(),
                    resultBean.getAudio_duration()
                    , (resultBean.getPlaylist_name() != null && !resultBean.getPlaylist_name().isEmpty()) ? resultBean.getPlaylist_name() : resultBean.getCn_name());
            // These setters run after setData, so the target screen finds captions, ratio and
            // contributor id already in the singleton when it starts.
            CameraNeedData.getInstance().setCaptionsBeanList(resultBean.getSrt_results().getCaptions());
            CameraNeedData.getInstance().setVideo_ratio(resultBean.getVideo_ratio());
            CameraNeedData.getInstance().setContributor_video_id(resultBean.getVideo_id());
            if (type == 6) {
                startActivity(new Intent(UserWorksActivity.this, DubHomeActivity.class));
            } else
                startActivity(new Intent(UserWorksActivity.this, ShortHomeActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when any of the three camera-path permissions is permanently denied. "Select all"
     * opens this app's system settings page; cancel does nothing.
     */
    @OnNeverAskAgain({"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"})
    void showNeverAskForCamera() {
        PermissionDialog dialog = new PermissionDialog(this,
                nowType, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                Intent intent = new Intent();
                // NEW_TASK lets the settings screen start as its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }

            @Override
            public void onSelectCancel() {

            }
        });
        dialog.show();
    }

    /**
     * Same settings dialog, used when only storage is permanently denied.
     */
    @OnNeverAskAgain({"android.permission.WRITE_EXTERNAL_STORAGE"})
    void showNeverAskForRead() {
        PermissionDialog dialog = new PermissionDialog(this,
                nowType, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }

            @Override
            public void onSelectCancel() {

            }
        });
        dialog.show();
    }

    /**
     * Forwarding to the generated dispatcher is what runs callCamera or a never-ask handler after
     * the system permission prompt; without it, nothing happens once the user answers.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        UserWorksActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Flips the subtitle state of the page on screen. Hidden subtitles become visible with
     * if_success 1 and probe "subtitle_on"; visible ones become GONE with if_success 0 and probe
     * "subtitle_off". A null nowView throws inside the try, and nothing changes.
     */
    @Override
    public void changeSub() {
        try {
            fb_user_caption = nowView.findViewById(R.id.fb_user_caption);
            iv_sub = nowView.findViewById(R.id.iv_sub);
            if (!show_sub) {
                fb_user_caption.setVisibility(View.VISIBLE);
                iv_sub.setImageResource(R.drawable.has_sub_icon);
                show_sub = true;
                try {
                    expandProbeParams.put("if_success", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                placeProbe("subtitle_on");
            } else {
                fb_user_caption.setVisibility(View.GONE);
                iv_sub.setImageResource(R.drawable.no_sub_icon);
                no_subtitle = false;
                show_sub = false;
                try {
                    expandProbeParams.put("if_success", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                placeProbe("subtitle_off");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Set in onPause on MIUI only; while it is true, onResume calls startPlay to restore the saved
     * position.
     */
    private boolean isNoNewPlayer = false;

    /**
     * Used only by pausePlay: in mode 1, a value above zero selects the full pause path.
     */
    private int realNum;

    /**
     * Current subtitle visibility, flipped by changeSub; it starts false, so the first toggle
     * shows the subtitles.
     */
    private boolean show_sub = false;
    /**
     * Lets onResume skip the dialog dismissal on the very first resume.
     */
    private boolean isFirstOpen = true;

    /**
     * Sends a like ("1") or a step-on ("3") for the video at position. On state 0, a non-empty
     * list logs the like or cancel-like probe; for "1" the bean's pick_time is set from the
     * server's nowtime and BusMessage 35 is posted, and for "3" BusMessage 36 is posted. Failures
     * are ignored.
     */
    private void commentPickStepOn(String userId, String content, String picked,
                                   int position) {
        RetrofitClient.getInstance(this).
                HttpPost(RetrofitClient.apiService.conPickStepOn(userId, content, picked), new HttpCallBack<VideoListBean>(this) {
                    @Override
                    protected void onSuccess(BaseResult<VideoListBean> result) {

                        // The callback can arrive after the activity has been closed; the
                        // isDestroyed check keeps it from touching the list and probes then.
                        if (UserWorksActivity.this != null && !UserWorksActivity.this.isDestroyed()) {
                            if (result.getState() == 0) {

                                if (result.getState() == 0 && videoList.size(

                                ) > 0) {
                                    if (picked.equals("1")) {
                                        placeProbe("like_contributor_video");
                                    } else {
                                        placeProbe("cancel_like_contributors_video");
                                    }
                                }
                                if (picked.equals("1")) {
                                    VideoDetailBean.ResultBean bean = videoList.get(position);
                                    bean.setPick_time(Long.parseLong(result.getNowtime()));
                                    EventBus.getDefault().post(new BusMessage(35, bean));
                                } else if (picked.equals("3")) {
                                    EventBus.getDefault().post(new BusMessage(36, videoList.get(position)));
                                }
                            }
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult result) {

                    }

                });
    }

    /**
     * Follows a user. On success it logs button "1" with the follow probe, posts BusMessage 37,
     * then posts 39 with a RelationBean. The relation maps user_per 2 to 3 and every other value
     * to 1; for example, user_per 0 gives RelationBean(1, id). Failures are ignored.
     */
    private void attention(String follow_be_passive_id, int user_per) {
        RetrofitClient.getInstance(this).
                HttpPost(RetrofitClient.apiService.attention(PublicResource.getInstance().getUserId(), follow_be_passive_id, "1"),
                        new HttpCallBack<VideoListBean>(this) {
                            @Override
                            protected void onSuccess(BaseResult<VideoListBean> result) {

                                if (UserWorksActivity.this != null && !UserWorksActivity.this.isDestroyed()) {
                                    if (result.getState() == 0) {
                                        //关注成功
                                        try {
                                            expandProbeParams.put("button", "1");
                                        } catch (JSONException jsonException) {
                                            jsonException.printStackTrace();
                                        }
                                        placeProbe("follow_contributor_from_video");
                                        EventBus.getDefault().post(new BusMessage(37, ""));
                                        int fin = 0;
                                        if (user_per == 0) {
                                            fin = 1;
                                        } else if (user_per == 2) {
                                            fin = 3;
                                        } else {
                                            fin = 1;
                                        }
                                        EventBus.
                                                getDefault().post(new BusMessage(39, new RelationBean(fin, follow_be_passive_id)));
                                    }
                                }

                            }

                            @Override
                            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult result) {

                            }

                        });
    }

    //视频下面按钮点击事件，不喜欢，举报
    private void showBottom(int position) {
        // Bottom sheet for the current video. Report logs action 35 and opens
        // ReportListNewActivity for result 5555; "Not interested" logs action 34 and calls
        // postNoInterest. The logged video comes from nowPosition, while the report extras come
        // from position.
        final Dialog bottomDialog = new Dialog(UserWorksActivity.this, R.style.BottomDialog);
        // The view is inflated without a parent, so it has no layout params until setContentView
        // attaches it; the width change below depends on that order.
        final View contentView = LayoutInflater.from(UserWorksActivity.this).inflate(R.layout.report_bottom_view_1, null);
        TextView tvReport = contentView.findViewById(R.id.tv_report);
        TextView tvBlack = contentView.findViewById(R.id.tv_black);
        Button btnCancel = contentView.findViewById(R.id.btn_cancel);
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                //举报参数埋点
                try {
                    UserActionBean bean = new UserActionBean();
                    ActionParamsBean actionParamsBean = new ActionParamsBean();
                    actionParamsBean.setVideo_page(video_page);
                    actionParamsBean.setVideo_id(videoList.get(nowPosition).getVideo_id());
                    bean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                    bean.setAction_id("35");
                    // A failure while recording the action is printed and the dialog still closes
                    // and continues.
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(bean);
                } catch (Exception e) {
                    e.printStackTrace();

                }
                bottomDialog.dismiss();
                //举报
                String im_video_name = videoList.get(position).getVideo_name();
                String impeach_id = videoList.get(position).getUser_id();
                String im_video_id = videoList.get(position).getVideo_id();
                startActivityForResult(new Intent(UserWorksActivity.this, ReportListNewActivity.class)
                        .putExtra("impeach_id", impeach_id)
                        .putExtra("im_video_name", im_video_name)
                        .putExtra("im_video_id", im_video_id), 5555);
            }
        });
        tvBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                try {
                    UserActionBean bean = new UserActionBean();
                    ActionParamsBean actionParamsBean = new ActionParamsBean();
                    actionParamsBean.setVideo_page(video_page);
                    actionParamsBean.setVideo_id(videoList.get(nowPosition).getVideo_id());
                    bean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                    bean.setAction_id("34");
                    UserActionUtils.getInstance(getApplicationContext()).insertAction(bean);
                } catch (Exception e) {
                    e.printStackTrace();

                }
                bottomDialog.dismiss();
                //不感兴趣
                postNoInterest();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Forces the sheet to the full screen width so it spans the bottom edge.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        // Touching outside closes the sheet; the animation style gives its enter and exit motion.
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }


    /**
     * Records that a video was viewed. Guests (empty user id) go through setYouKe with the video
     * at nowPosition. Logged-in users go through watch with the bean at position.
     */
    private void setWatched(int position) {
        if (position > videoList.size()) {
            return;
        }
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            setYouKe(videoList.get(nowPosition).getVideo_id());
        } else {
            VideoDetailBean.ResultBean bean = videoList.get(position);
            watch(bean.getVideo_id(),
                    PublicResource.getInstance().getUserId(), bean.getPlaylist_id(), bean.getPlaylist_type());
        }
    }

    //看过的请求接口
    private void watch(String video_id, String user_id, String playlist_id, int playlist_type) {
        // Reports the view with the user level divided by 10, like callCamera; the response is not
        // used.
        RetrofitClient.getInstance(this).HttpPost(
                RetrofitClient.apiService.userWatchVideoRecord
                        (video_id, user_id, String.valueOf(PublicResource.getInstance().getUserLevel() / (float) 10),
                                playlist_id, String.valueOf(playlist_type)), new HttpCallBack<VideoListBean>(this) {
                    @Override
                    protected void onSuccess(BaseResult<VideoListBean> result) {

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult result) {

                    }

                });
    }

    /**
     * Guest view record keyed only by video id; both callbacks are empty.
     */
    private void setYouKe(String videoId) {
        RetrofitClient.getInstance(this).HttpPost(
                RetrofitClient.apiService.setYouKeJL
                        (videoId), new HttpCallBack<VideoListBean>(this) {
                    @Override
                    protected void onSuccess(BaseResult<VideoListBean> result) {

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult result) {

                    }

                });
    }

    //提交不感兴趣数据给后台
    private void postNoInterest() {
        // The request carries no video or user arguments; on state 0 it shows a success snackbar
        // if the activity is still alive.
        RetrofitClient.getInstance(this)
                .HttpPost(RetrofitClient.apiService.videoUninterested(), new HttpCallBack(this) {
                    @Override
                    protected void onSuccess(BaseResult result) {
                        if (UserWorksActivity.this != null && !UserWorksActivity.this.isDestroyed()) {
                            if (result.
                                    getState() == 0) {
                                SnackBarUtils.showSuccess(UserWorksActivity.this, R.string.do_success);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult result) {

                    }

                });
    }

    /**
     * Splits a string into one-element strings, one per Java char, in order; for example "ab"
     * gives {"a","b"}. A null or empty input returns null, not an empty array.
     */
    public static String[] getFormatHanzi(String hanziStr) {
        if (hanziStr != null && hanziStr.length() > 0) {
            char[] chars = hanziStr.toCharArray();
            String[] hanzi = new String[chars.length];
            for (int i = 0; i < chars.length; i++) {
                hanzi[i] = chars[i] + "";
            }
            return hanzi;
        } else
            return null;
    }

    /**
     * Turns a seconds string into whole milliseconds by scaling it by 1000, printing the Double,
     * and cutting at the decimal point: "1.5" becomes 1500.0, then "1500.0", then 1500. Any parse
     * failure is printed and the result is 0.
     */
    public static long timerManager(String time) {
        Long value = 0L;
        try {
            value = Long.valueOf(String.valueOf((Double) (Double.valueOf(time) * 1000)).
                    substring(0, String.valueOf((Double) (Double.valueOf(time) * 1000)).indexOf(".")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }


    /**
     * Set in onPause and cleared in onResume.
     */
    private boolean isPause = false;

    /**
     * Pauses the video and also stops SimpleRecordUtil's player, so no audio keeps running in the
     * background. Exceptions are printed so that the pause callback itself always finishes.
     */
    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
        try {
            pausePlay();
            SimpleRecordUtil.getInstance(getApplicationContext()).stopPlayer();
            if (RomUtil.isMiui()) {
                isNoNewPlayer = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stops playback on the current page. In the active modes it hides the stop icon, stops the
     * engine and calls changePlayState; if the player was playing, nextCaptionIndex steps back one
     * (for example 3 becomes 2, and 0 stays 0). Other modes just show the stop icon. The player is
     * always left not playing.
     */
    private void pausePlay() {
        try {
            if (recyclerView != null) {
                SimpleExoPlayer player = getNowPlayer(nowPosition);
                if (stop != null) {
                    if (model_type == 2 || model_type == 3 || (model_type == 1 && realNum > 0)) {
                        stop.setVisibility(View.INVISIBLE);
                        if (mEngine != null)
                            mEngine.stop();
                        changePlayState();
                        if (player != null && player.getPlayWhenReady()) {
                            nextCaptionIndex--;
                            nextCaptionIndex = Math.max(0, nextCaptionIndex);
                        }
                    } else {
                        stop.setVisibility(View.VISIBLE);
                    }
                }
                if (player != null)
                    player.setPlayWhenReady(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * setPlayer runs on every resume. Only after a MIUI pause does startPlay restore the position,
     * and a showing bottom sheet is dismissed on every resume except the first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //播放器设置
        isPause = false;
        setPlayer();
        if (isNoNewPlayer) {
            startPlay();
        }

        if (!isFirstOpen) {
            try {
                if (bottomDialog != null && bottomDialog.isShowing())
                    bottomDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            isFirstOpen = false;
    }

    /**
     * Seeks the current player to the saved second, for example 12 to 12000 ms, and leaves it
     * paused; a null player is skipped.
     */
    private void startPlay() {
        try {
            SimpleExoPlayer player = getNowPlayer(nowPosition);
            if (player != null) {
                player.seekTo(now_play_time * 1000);
                player.setPlayWhenReady(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //播放次数和播放时间埋点
    private void recordCounts(int nowPosition, int playNum, int now_play_time) {
        // Nothing is recorded for an empty list. The work runs on a new thread, and the parameters
        // are captured at call time, so later changes to the fields do not affect this record.
        if (videoList.size() > 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        VideoDetailBean.ResultBean video = videoList.get(nowPosition);
                        //埋点上传开始
                        UserActionBean bean = new UserActionBean();
                        ActionParamsBean actionParamsBean = new ActionParamsBean();
                        actionParamsBean.setVideo_id(video.getVideo_id());
                        actionParamsBean.setAudio_duration(video.getAudio_duration());
                        actionParamsBean.setVideo_page(video_page);
                        actionParamsBean.setPlay_count(playNum);
                        actionParamsBean.setPlay_time(now_play_time);
                        bean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                        // Action id "2" marks a play-count and play-time record; reports use 35,
                        // not-interested uses 34, and collection uses 4.
                        bean.setAction_id("2");
                        UserActionUtils.getInstance(UserWorksActivity.this).insertAction(bean);
                        Logs.e("UserActionUtils:时间：" + bean.getCreate_time() + "播放次数：" + playNum + "播放时间：" + now_play_time);
                        //埋点上传结束
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * Records a word collection only for logged-in users; guests produce no record. The word id
     * and video id go into an action with id "4".
     */
    @Override
    public void collection(String word_id, String videoId) {
        if (!PublicResource.getInstance().getUserId().isEmpty()) {
            {
                //收藏参数埋点
                UserActionBean bean = new UserActionBean();
                ActionParamsBean actionParamsBean = new ActionParamsBean();
                actionParamsBean.setVideo_id(videoId);
                actionParamsBean.setVideo_page(video_page);
                actionParamsBean.setWord(word_id);
                bean.setParam(GsonUtils.getInstance().toJson(actionParamsBean));
                bean.setAction_id("4");
                UserActionUtils.getInstance(this).insertAction(bean);
            }
        }


    }


}
