/*
 * Handles the per-video interactions of the home feed: tapping to pause or resume the current
 * player, one-time subtitle and detail guide popups driven by play counts, and a bottom share
 * sheet. The methods share state. nowPosition and nowView pick the current item in videoDetailList
 * and its layout. model_type and realNum decide whether a tap may toggle playback. click_pause
 * decides whether closing the share sheet resumes playback. Each guide popup sets its
 * PublicResource flag before it is shown, so it appears once, and animalFinish chains the second
 * popup after the first.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.StaggerDelegate;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.SubPopupWindow;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.StaggerEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ReportListNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.ViewTouchListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BubbleGuideListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.SrtClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.VideoAdapterViewClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.NavigationUtils;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import java.util.ArrayList;
import java.util.List;

import me.add1.iris.PageDelegate;
import permissions.dispatcher.RuntimePermissions;

/**
 * PermissionsDispatcher generates HomeFragmentPermissionsDispatcher from this annotation, and the
 * download button goes through that class.
 */
@RuntimePermissions
public class HomeFragment extends BaseFragment implements CaptionClick, WbShareCallback, VideoAdapterViewClick, SrtClickListener,
        BubbleGuideListener, ViewTouchListener, CaptionAndProbeInterface {


    /**
     * Every read in this class indexes this list with the nowPosition field; when it is empty,
     * playCount returns early.
     */
    private List<VideoDetailBean.ResultBean> videoDetailList = new ArrayList<>();
    /**
     * Only clickSubTextIcon writes to this list; the share sheet reads sub_text_post from
     * videoDetailList, not from here.
     */
    private List<VideoDetailBean.ResultBean> videoDetail = new ArrayList<>();

    /**
     * Set to true by the StaggerDelegate callback; after that, the wrong-subtitle entry only shows
     * a toast.
     */
    private boolean isClick;
    /**
     * Set when the first subtitle tip is shown and cleared in animalFinish, so a second tip cannot
     * start while one is still animating.
     */
    private boolean isShowingSubtitleTips;
    private boolean show_caption_guide;

    /**
     * Stays 0 in this class; playCount takes a separate path when it is 3, and model_type starts
     * from the same value.
     */
    private int start_model_type = 0;
    private int model_type = start_model_type;
    private int nowType;
    private View nowView;
    private int nowPosition = 0;
    /**
     * Starts at -1 so the first call with playNum 0 counts as a new value and can show a tip;
     * afterwards it holds 0 and blocks repeats.
     */
    private int last_count = -1;
    /**
     * Mirrors the share-sheet checkbox and is reset to true each time the sheet opens.
     */
    private boolean add_sub = true;
    private boolean isNoNewPlayer = false;
    private boolean isPause = false;
    //分享
    private IWXAPI api;
    /**
     * When true, closing the share sheet leaves the video paused; tap-to-pause and the
     * wrong-subtitle flow set it.
     */
    private boolean click_pause;
    private Dialog bottomDialog;

    /**
     * With model_type 1, any non-zero value makes onClickPlay ignore taps.
     */
    private int realNum;

    @Override
    public void toLogin() {
        // The extra tells the login screen that it may be closed.
        startActivity(new Intent(getActivity(), LoginFirstActivity.class).putExtra("can_close", true));
    }

    @Override
    public void clickSubTextIcon(int pos) {
        try {
            // An out-of-range pos throws here, and the catch swallows it, so the list stays
            // unchanged.
            VideoDetailBean.ResultBean resultBean = videoDetail.get(pos);
            resultBean.setSub_text_post(1);
            videoDetail.set(pos, resultBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void feedBackSub(String video_id) {
        try {
            // An empty id skips the request; a null id throws and is caught below. Both callbacks
            // are empty, so the server's answer is ignored.
            if (!video_id.isEmpty()){
                RetrofitClient.getInstance(getContext())
                        .HttpPost(RetrofitClient.apiService.videoSrtFeedback(video_id, PublicResource.getInstance().getUserId()), new HttpCallBack(getActivity()) {
                            @Override
                            protected void onSuccess(BaseResult result) {
                                
                            }

                            @Override
                            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult result) {

                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides which one-time guide to show from playNum and playCount. Example: playNum 0,
     * playCount 1, start_model_type 0, model_type 0 and the flag not yet set: last_count becomes
     * 0, the model-0 subtitle tip pops up over iv_stop, and later calls with playNum 0 skip
     * because last_count already equals 0.
     */
    public void playCount(int playNum, ImageView iv_stop, int playCount) {
        try {
            if (videoDetailList.size() == 0)
                return;

                // Items without subtitle results never trigger any guide.
                if (videoDetailList.get(nowPosition).getSrt_results() == null) {
                    return;
                }

                if (playNum == 0) {
                    if (start_model_type != 3) {
                        if (playCount >= 1) {
                            if (!isShowingSubtitleTips && last_count != playNum) {
                                last_count = playNum;
                                isShowingSubtitleTips = true;
                                if (model_type == 1) {
                                    if (!PublicResource.getInstance().getUserGuideSubModel2()) {
                                        PublicResource.getInstance().setUserGuideSubModel2(true);
                                        showPop(R.string.subtitle_tips_model_1, iv_stop, 0);
                                    }
                                } else if (model_type == 0) {
                                    if (!PublicResource.getInstance().getUserGuideSubModel1()) {
                                        PublicResource.getInstance().setUserGuideSubModel1(true);
                                        showPop(R.string.subtitle_tips_model_0, iv_stop, 0);
                                    }
                                }
                            }
                        }
                    }else {
                        // With start_model_type 3, a first play only records whether the caption
                        // guide is still pending and shows no popup.
                        if (!PublicResource.getInstance().getUserNewGuideSub()) {
                            show_caption_guide = true;
                        }else {
                            show_caption_guide = false;
                        }
                    }
                }

                // On the second play, show_caption_guide is refreshed; in mode 3 the detail tip is
                // also anchored to ll_add inside nowView, and a null nowView throws into the
                // catch.
                if (playNum == 1 ) {
                    if (!PublicResource.getInstance().getUserNewGuideSub()) {
                        show_caption_guide = true;
                    }else {
                        show_caption_guide = false;
                    }
                    if (start_model_type == 3) {
                        if (!PublicResource.getInstance().getShowVideoDetailPop()) {
                            LinearLayout ll_add = nowView.findViewById(R.id.ll_add);
                            PublicResource.getInstance().setShowVideoDetailPop(true);
                            showPop(R.string.video_detail_tips, ll_add, 1);
                        }
                    }
                }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private SubPopupWindow subPopupWindow;

    /**
     * The content view is measured before show so the popup knows its size when it positions
     * itself against the anchor with the given offset.
     */
    private void showPop(int res, View view, int offset) {
        subPopupWindow = new SubPopupWindow(getContext(), res, this, offset);

        subPopupWindow.getContentView().measure(makeDropDownMeasureSpec(subPopupWindow.getWidth()),
                makeDropDownMeasureSpec(subPopupWindow.getHeight()));
        subPopupWindow.show(view);
    }

    /**
     * WRAP_CONTENT turns into UNSPECIFIED so the content takes its natural size; any other value
     * is treated as an exact size, keeping only its size bits.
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

    //第一次提示的动画结束时继续弹出第二层
    @Override
    public void animalFinish() {
        // Clearing the flag lets playCount show tips again; the detail tip follows straight away
        // if it has not been shown yet.
        isShowingSubtitleTips = false;
        if (!PublicResource.getInstance().getShowVideoDetailPop()) {
            LinearLayout ll_add = nowView.findViewById(R.id.ll_add);
            PublicResource.getInstance().setShowVideoDetailPop(true);
            showPop(R.string.video_detail_tips, ll_add, 1);
        }
    }


    /*播放 事件*/
    @Override
    public void onClickPlay(ImageView iv_stop, int nowPosition) {
            // The parameter nowPosition hides the field of the same name, so the player comes from
            // the position the adapter passed in.
            SimpleExoPlayer exoPlayer = getNowPlayer(nowPosition);
            if (exoPlayer != null) {
                if (exoPlayer.getPlayWhenReady()) {
                    // Modes 2 and 3, and mode 1 with a non-zero realNum, ignore taps in both
                    // directions, so those modes control playback themselves.
                    if (model_type == 2 || model_type == 3)
                        return;
                    if (model_type == 1 && realNum != 0)
                        return;
                    // Recording a user pause stops the share-sheet dismiss listener from resuming
                    // this video.
                    click_pause = true;
                    isPause = true;
                    iv_stop.setVisibility(View.VISIBLE);
                    Logs.e("stop:4");
                    exoPlayer.setPlayWhenReady(false);
                    placeProbe("pause_contributor_video");
                } else {
                    if (model_type == 2 || model_type == 3)
                        return;
                    if (model_type == 1 && realNum != 0)
                        return;
                    click_pause = false;
                    isPause = false;
                    iv_stop.setVisibility(View.GONE);
                    exoPlayer.setPlayWhenReady(true);
                }
            }
            // Cleared on every tap, even when no player was found.
            if (isNoNewPlayer) {
                isNoNewPlayer = false;
            }

    }

    /*分享 事件*/
    @Override
    public void share(VideoDetailBean.ResultBean resultBean) {
        try {
            // The video is paused before the sheet opens; whether it resumes depends on
            // click_pause when the sheet is dismissed.
            SimpleExoPlayer exoPlayer = getNowPlayer(nowPosition);
            if (exoPlayer != null)
                exoPlayer.setPlayWhenReady(false);
            showBottomShare(resultBean);
            placeProbe("share_contributor_video");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //分享dialog
    private void showBottomShare(final VideoDetailBean.ResultBean res) {

        // A new dialog is built on every call and replaces the field; the click listeners below
        // dismiss whichever dialog the field holds.
        bottomDialog = new Dialog(getActivity(), R.style.BottomDialog);
        //相当于get的xml文件的所有布局
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share_home, null);
        final ImageView iv_close = contentView.findViewById(R.id.iv_close);
        final TextView wechat = contentView.findViewById(R.id.tv_share_wechat);
        final CheckBox checkBox = contentView.findViewById(R.id.checkbox);
        // The checkbox is checked before its listener is attached further down, so this reset
        // posts no tracking event.
        add_sub = true;
        checkBox.setChecked(true);
        final TextView  moments = (TextView) contentView.findViewById(R.id.tv_share_moment);
        final TextView webo = (TextView) contentView.findViewById(R.id.tv_share_webo);
        final TextView qq = (TextView) contentView.findViewById(R.id.tv_share_qq);
        final TextView qqZore = (TextView) contentView.findViewById(R.id.tv_share_qqZ);

        final TextView download = (TextView) contentView.findViewById(R.id.tv_share_download);
        final TextView line = (TextView) contentView.findViewById(R.id.tv_share_line);
        TextView share_wrong = (TextView) contentView.findViewById(R.id.tv_share_wrong);
        TextView share_report = (TextView) contentView.findViewById(R.id.tv_share_report);
        TextView share_noInterest = (TextView) contentView.findViewById(R.id.tv_share_no);


        // A sub_text_post of 1 shows share_icon_11 and makes the entry do nothing; any other value
        // shows icon_sub_wrong and opens the stagger page.
        if (videoDetailList.get(nowPosition).getSub_text_post() != 1) {
            Drawable drawable = getActivity().getResources().getDrawable(R.drawable.icon_sub_wrong);
            // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            share_wrong.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = getActivity().getResources().getDrawable(R.drawable.share_icon_11);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            share_wrong.setCompoundDrawables(null, drawable, null, null);
        }
        share_wrong.setOnClickListener(new BaseOnClickListener(45,1, getContext(), new BaseInterface() {
            @Override
            public void onClick(int adapterPosition) {
                if (videoDetailList.get(nowPosition).getSub_text_post() != 1) {
                    // click_pause is set before dismissing so the dismiss listener keeps the video
                    // paused while the stagger page is shown.
                    click_pause = true;
                    bottomDialog.dismiss();
                    if (isClick) {
                        Toast.makeText(getContext(), getResources().getString(R.string.stagger_toast), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    //玩游戏
                    List<StaggerEntity> staggerList = new ArrayList<>();
                    // Builds one StaggerEntity per subjective question of the shared item; a null
                    // question list would throw here.
                    for (VideoDetailBean.ResultBean.Subjective ques : res.getSubjective_questions()) {
                        StaggerEntity staggerEntity = new StaggerEntity();
                        staggerEntity.china = ques.getDesc_zh();
                        staggerEntity.english = ques.getDesc_en();
                        staggerEntity.videoId = res.getVideo_id();
                        staggerList.add(staggerEntity);
                    }
                    // Once the stagger page reports back, isClick blocks a second attempt for the
                    // life of this fragment.
                    StaggerDelegate staggerDelegate = new StaggerDelegate(staggerList, result -> {
                        isClick = true;
                    });
                    NavigationUtils.enterNewFragment(getParentFragmentManager(), PageDelegate.DelegateFragment.newInstance(staggerDelegate));

                }
            }
        }));
        share_noInterest.setOnClickListener(new BaseOnClickListener(47,1, getContext(), new BaseInterface() {
            @Override
            public void onClick(int adapterPosition) {
                bottomDialog.dismiss();
                postNoInterest();
            }
        }));
        share_report.setOnClickListener(new BaseOnClickListener(46,1, getContext(), new BaseInterface() {
            @Override
            public void onClick(int adapterPosition) {
                bottomDialog.dismiss();
                String video_name = videoDetailList.get(nowPosition).getVideo_name();
                String user_id = videoDetailList.get(nowPosition).getUser_id();
                String video_id = videoDetailList.get(nowPosition).getVideo_id();
                // Opens the report screen for the current item; the result comes back under
                // request code 5555.
                startActivityForResult(new Intent(getContext(), ReportListNewActivity.class)
                        .putExtra("impeach_id", user_id)
                        .putExtra("im_video_name", video_name)
                        .putExtra("im_video_id", video_id), 5555);
            }
        }));


        //关闭
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                bottomDialog.dismiss();
            }
        });

        // Every toggle posts a tracking event first and then copies the checked state into
        // add_sub.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Tracker.onCheckedChanged(compoundButton, b);
                try {
                    UserActionPost.getInstance(getContext()).sendPost(42,1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (b) {
                    add_sub = true;
                } else {
                    add_sub = false;
                }

            }
        });


        wechat.setOnClickListener(new BaseOnClickListener(36,1, getContext(), new BaseInterface() {
            @Override
            public void onClick(int adapterPosition) {
                // When the app is not installed, a snackbar is shown and no link request is made.
                if (!api.isWXAppInstalled()) {
                    SnackBarUtils.showSuccess(getActivity(),  R.string.no_wechat);
                } else {
                    getLinkUrl(res, "1", "1");
                    
                }
            }
        }));


        //分享朋友圈
        moments.setOnClickListener(new BaseOnClickListener(37,1, getContext(), new BaseInterface() {
            @Override
            public void onClick(int adapterPosition) {
                if (!api.isWXAppInstalled()) {
                    SnackBarUtils.showSuccess(getActivity(),  R.string.no_wechat);
                } else {
                    getLinkUrl(res, "1", "2");
                    
                }
            }
        }));



        //分享到微博
        webo.setOnClickListener(new BaseOnClickListener(40,1, getContext(), new BaseInterface() {
            @Override
            public void onClick(int adapterPosition) {
                getLinkUrl(res, "1", "3");
            }
        }));


        //qq分享
        qq.setOnClickListener(new BaseOnClickListener(38,1, getContext(), new BaseInterface() {
            @Override
            public void onClick(int adapterPosition) {
                getLinkUrl(res, "1", "4");
            }
        }));


        //QQ空间分享
        qqZore.setOnClickListener(new BaseOnClickListener(39,1, getContext(), new BaseInterface() {
            @Override
            public void onClick(int adapterPosition) {
                getLinkUrl(res, "1", "5");
            }
        }));

        //下载分享
        download.setOnClickListener(new BaseOnClickListener(41, 1,getContext(), new BaseInterface() {
            @Override
            public void onClick(int adapterPosition) {
                nowType = 1;
                // nowType is set before the permission-gated call; the generated dispatcher calls
                // startDownload only after the storage permission is granted.
                HomeFragmentPermissionsDispatcher.startDownloadWithPermissionCheck(HomeFragment.this, res);

            }
        }));

        //line分享
        line.setOnClickListener(new BaseOnClickListener(44, 1,getContext(), new BaseInterface() {
            @Override
            public void onClick(int adapterPosition) {
                getLinkUrl(res, "1", "6");
                // Of the link shares, only this one dismisses the sheet itself.
                bottomDialog.dismiss();
            }
        }));

        bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Resumes only when the user did not pause and a current item view exists, and
                // hides that view's pause icon.
                if (!click_pause && nowView!=null) {
                    SimpleExoPlayer exoPlayer = getNowPlayer(nowPosition);
                    if (exoPlayer != null) {
                        exoPlayer.setPlayWhenReady(true);
                    }
                    ImageView iv_stop = nowView.findViewById(R.id.iv_stop);

                    if (iv_stop != null)
                        iv_stop.setVisibility(View.GONE);
                }
            }
        });


        // setContentView gives the inflated view window layout params, so getLayoutParams is
        // non-null here and the width can be widened to the full screen.
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);

        // Tapping outside also dismisses the sheet, which runs the same resume logic in the
        // dismiss listener.
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }
}
