/*
 * Runs a vertical feed of captioned short videos and reacts to taps on the current item. Handlers
 * read the current video through videoDetailList.get(nowPosition), and find its widgets through
 * nowView. complete() resets caption tracking and replays the video from the start, sometimes
 * starting MyThread. captionClick records whether the player was playing so that dismiss can
 * restore that state. Entering practice mode goes through the generated permission dispatcher to
 * callCamera, which fills the CameraNeedData singleton before starting the dub or shoot activity.
 * The menu opens a bottom sheet for reporting a video or marking it not interesting.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LevelUpDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.PermissionDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.DubHomeActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.FindNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ReportListNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ShortHomeActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.HomeAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.XSResultBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PermissionInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.ViewTouchListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BubbleGuideListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.SrtClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.VideoAdapterViewClick;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.sina.weibo.sdk.share.WbShareCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class HomeFragment extends BaseFragment implements CaptionClick, WbShareCallback, VideoAdapterViewClick, SrtClickListener, BubbleGuideListener, ViewTouchListener, CaptionAndProbeInterface {

    /**
     * Each handler indexes this list with nowPosition, so nowPosition must stay within its bounds
     * whenever a handler runs.
     */
    private List<VideoDetailBean.ResultBean> videoDetailList=new ArrayList<>();   //视频列表
    /**
     * While true, dismiss returns at once, so the stop icon and the player are left as they are.
     */
    private boolean click_pause;  //长按标记
    /**
     * captionClick makes this visible and dismiss hides it again; both calls tolerate it being
     * null.
     */
    private ImageView stop; //长按显示
    private int nowType; //1-短视频 2-配音
    private LevelUpDialog levelUpDialog;
    private boolean show_sub;  //字幕是否显示
    /**
     * Set from the player's play-when-ready flag in captionClick, then read in dismiss so that
     * playback resumes only if it was already running.
     */
    private boolean need_play;  //判断是否需要播放
    private boolean show_caption_guide;
    private int start_model_type=0;
    /**
     * Starts at 0, which makes dismiss always resume. complete reads the value 3 and then switches
     * it to 4.
     */
    private int model_type=start_model_type;
    private int nowPosition=0; //当前播放视频序号
    private long next_time_record=0; //保存下一句开始播放的时间点
    private int word_num;  //单词量
    private int sentence_num;  //句子可识别数
    private int video_num;     //视频看过的数量
    private HomeAdapter adapter;
    private View nowView;  //记录recycleview顶部的view，用来重置播放状态
    /**
     * Read once from PublicResource when the fragment is constructed. setUlpProgress lowers it on
     * a level-up and always writes it back.
     */
    private long now_exp= PublicResource.getInstance().getUserNowExperience();
    @BindView(R.id.tv_video_num)
    TextView tv_video_num;
    @BindView(R.id.tv_sentence_num)
    TextView tv_sentence_num;
    @BindView(R.id.tv_word_num)
    TextView tv_word_num;
    @BindView(R.id.rl_show_guide)
    RelativeLayout rl_show_guide;
    /**
     * complete sets this to 1 when it starts MyThread for a video whose second experience has not
     * been sent yet.
     */
    private int videoLook=0; //单个视频的观看标记
    /**
     * Both maps go to every MyThread that complete creates, together with start_model_type.
     */
    private HashMap<Integer, List<XSResultBean>> hashMapResultType1 = new HashMap<>();//已学音频
    private HashMap<Integer, List<XSResultBean>> hashMapResultType2 = new HashMap<>();//未学音频

    /**
     * complete sets this and realNum to 1 when it leaves model type 3.
     */
    private int realNumPost;//获取长按字幕的数量

    private int realNum;//获取字幕点击数量，用来跟踪

    /**
     * changeSub clears this the first time subtitles are turned on, and nothing here sets it back
     * to true.
     */
    private boolean no_subtitle = true;

    /**
     * Holds extra probe parameters. It must be non-null before toShoot or changeSub add keys to it
     * ahead of placeProbe.
     */
    private JSONObject expandProbeParams;

    private MyThread myThread;

    /**
     * Declared volatile so that a write made on one thread is seen by others; complete reads it
     * for the probe and then resets it to 0.
     */
    volatile int nextCaptionIndex = 0;
    long nextStartTime = 0L;
    boolean isShowCaption = false;

    /**
     * Logs the end-of-video probe for the caption at nextCaptionIndex, then prepares a second pass
     * over the same video. Any exception, including an index past the end of the captions or of
     * the Chinese content, is caught and stops every step that follows.
     */
    @Override
    public void complete(){
        try {
            VideoDetailBean.ResultBean resultBean=videoDetailList.get(nowPosition);
            String tx=resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
            String tx_cn=resultBean.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();
            // The probe numbers captions from 1, so index 0 is reported as 1.
            studyPlaceProbe("finish_button_at_end_of_video",nextCaptionIndex+1,tx,tx_cn);

                // When leaving model 3, the caption frame is forced visible and both counters
                // start at 1 before the mode becomes 4.
                if (model_type==3){
                    realNumPost=1;
                    realNum=1;
                    show_sub=true;
                FrameLayout sub=nowView.findViewById(R.id.fb_user_caption);
                sub.setVisibility(View.VISIBLE);
            }
            // The reset comes after the probe because the probe still needs the old index. It
            // makes the replay track captions from the first one again.
            model_type=4;
            nextCaptionIndex=0;
            next_time_record=0;
            nextStartTime=0;
            isShowCaption=false;
            TextView again=nowView.findViewById(R.id.tv_again);
            TextView complete=nowView.findViewById(R.id.tv_complete);
            ImageView sub_icon=nowView.findViewById(R.id.iv_sub);
            sub_icon.setImageResource(R.drawable.has_sub_icon);
            again.setVisibility(View.INVISIBLE);
            complete.setVisibility(View.INVISIBLE);
            FrameLayout frameLayout1=nowView.findViewById(R.id.fb_user_caption);
            // Removes the caption views left from the first pass so the replay starts with an
            // empty frame.
            frameLayout1.removeAllViews();
            //第二个引导浮层尚未展示过时显示引导
            if (!PublicResource.getInstance().getDuide2()){
                if (rl_show_guide !=null){
                    rl_show_guide.setVisibility(View.VISIBLE);
                }
                startImaGuideAnimation();
            }

            // The flag stops MyThread from starting twice for a video that has already sent this
            // experience. The first XP value is passed as a float.
            if (!videoDetailList.get(nowPosition).isHas_send_experience_2()){
                videoLook=1;
                myThread=new MyThread(hashMapResultType1,hashMapResultType2,start_model_type,(float) videoDetailList.get(nowPosition).getSrt_results().getXp().getFirst(),videoDetailList.get(nowPosition).getSrt_results().getCaptions());
                myThread.start();
            }
            // Seeks to 0 before setting play-when-ready, so the replay starts at the beginning.
            // setSecondPlay then updates the item's view for the second pass.
            SimpleExoPlayer player=getNowPlayer(nowPosition);
            player.seekTo(0);
            player.setVolume(10);
            player.setPlayWhenReady(true);
            adapter.setSecondPlay(videoDetailList.get(nowPosition),nowView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //经验值达到时的等级提升UI
    private void setUlpProgress(){
        //判断是否已经获得当前等级的全部经验
        if (now_exp>=PublicResource.getInstance().getUserNextExperienceTotal()){
            int level=PublicResource.getInstance().getUserExperienceLevel()+1;
            PublicResource.getInstance().setUserExperienceLevel(level);
            now_exp-= PublicResource.getInstance().getUserNextExperienceTotal();
            // Promotes the stored next-next total to be the new next-level threshold, after the
            // old threshold has already been subtracted.
            PublicResource.getInstance().setUserNextExperienceTotal(PublicResource.getInstance().getUserNNextExperienceTotal());
            EventBus.getDefault().post(new BusMessage(107,null));
            showLevelDialog(level);
        }
        PublicResource.getInstance().setUserNowExperience(now_exp);
        EventBus.getDefault().post(new BusMessage(108,null));
    }

    //显示升级弹框
    private void showLevelDialog(int level){
        // The dialog is built on the first call only, with that call's level, and later calls show
        // the same instance.
        if (levelUpDialog==null){
            levelUpDialog=new LevelUpDialog(getActivity(),level);
        }
        levelUpDialog.show();
    }

    //计算单词量
    private int getCount(int count, List<CaptionsBean> captionsBeans){
        for (int i=0;i<captionsBeans.size();i++){
            String []arr=captionsBeans.get(i).getTx().split(" ");
            for (int j=0;j<arr.length;j++){
                String string=arr[j];
                String reg = "[\\p{P}*]"; //排除标点
                Pattern p = Pattern.compile(reg);
                Matcher m = p.matcher(string);
                if (string.trim().isEmpty() || m.matches()){
                    continue;
                }
                count++;
            }
        }
        return count;
    }

    //设置学习数据
    private void setLearnData(){
        // Needs the bound TextViews, so it can only run after the view has been bound.
        tv_video_num.setText(String.valueOf(video_num));
        tv_sentence_num.setText(String.valueOf(sentence_num));
        tv_word_num.setText(String.valueOf(word_num));
    }

    @Override
    public void toShoot(int type, VideoDetailBean.ResultBean resultBean){
        HomeFragmentPermissionsDispatcher.callCameraWithPermissionCheck(HomeFragment.this,type,resultBean);
        if (type==1){
            try {
                expandProbeParams.put("practice_type","3");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type==2){
            try {
                expandProbeParams.put("practice_type","4");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                expandProbeParams.put("practice_type","5");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        placeProbe("enter_practice_mode_from_video");
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void callCamera(int type,VideoDetailBean.ResultBean resultBean){
        FileUtil.CreatePath(getActivity());
        int playlist_ype=type==2?6:type==1?5:7;
        String caption=""; //音频-中文
        String captionEn=""; //音频-英文

        try {
            if (type==1){
                for (int i=0;i<resultBean.getNew_cn_content().size();i++){
                    caption+=resultBean.getNew_cn_content().get(i).getDesc_zh();
                }
            }else {
                List<CaptionsBean> captionsBeanList = resultBean.getSrt_results().getCaptions();
                for (int i=0;i<captionsBeanList.size();i++){
                    captionEn+= captionsBeanList.get(i).getTx();
                }
            }

            // The singleton is filled before any activity starts. The user level is divided by 10,
            // so 35 becomes "3.5". A playlist type of 0 becomes an empty string. A null or empty
            // topic falls back to the playlist name, and an empty playlist name falls back to
            // cn_name.
            CameraNeedData.getInstance().setData(null,
                    playlist_ype,
                    resultBean.getPlaylist_name(),
                    0,  //打卡id为0
                    resultBean.getVideo_id(),
                    resultBean.getVideo_name(),
                    resultBean.getVideo_img(),
                    type==1?caption:captionEn,//中文或英文字幕
                    true,
                    resultBean.getPlaylist_type()!=0?String.valueOf(resultBean.getPlaylist_type()):"",
                    String.valueOf(PublicResource.getInstance().getUserLevel()/10.0f), //等级需要除10
                    resultBean.getPlaylist_id(),
                    "",
                    resultBean.getUser_id(),  //用户id
                    2,
                    resultBean.getUser_nikename(),   //用户昵称
                    resultBean.getCn_topic_name()!=null&&!resultBean.getCn_topic_name().isEmpty()?resultBean.getCn_topic_name():resultBean.getPlaylist_name(),
                    resultBean.getAudio_duration(),
                    resultBean.getPlaylist_name()!=null&&!resultBean.getPlaylist_name().isEmpty()?resultBean.getPlaylist_name():resultBean.getCn_name()
            );
            // The caption list is set only when srt_results is present.
            if (resultBean.getSrt_results()!=null){
                CameraNeedData.getInstance().setCaptionsBeanList(resultBean.getSrt_results().getCaptions());
            }
            CameraNeedData.getInstance().setVideo_ratio(resultBean.getVideo_ratio());
            CameraNeedData.getInstance().setContributor_video_id(resultBean.getVideo_id());
            if (type==2){
                startActivity(new Intent(getActivity(), DubHomeActivity.class));
            }else {
                startActivity(new Intent(getActivity(), ShortHomeActivity.class));
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        HomeFragmentPermissionsDispatcher.onRequestPermissionsResult(HomeFragment.this,requestCode,grantResults);
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskForCamera(){
        new PermissionDialog(getContext(), nowType, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                //回到应用程序设置页面
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                startActivity(intent);
            }

            @Override
            public void onSelectCancel() {

            }
        }).show();
    }

    @OnNeverAskAgain({Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskForXS(){
        new PermissionDialog(getContext(), 5, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                //回到应用程序设置页面
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                startActivity(intent);
            }

            @Override
            public void onSelectCancel() {

            }
        }).show();
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showNeverAskForRead(){
        new PermissionDialog(getContext(), nowType, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                //回到应用程序设置页面
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                startActivity(intent);
            }

            @Override
            public void onSelectCancel() {

            }
        }).show();
    }

    //切换字幕显示状态
    @Override
    public void changeSub() {
        try {
            show_sub=!show_sub;
            FrameLayout frameLayout = nowView.findViewById(R.id.fb_user_caption);
            ImageView sub_icon=nowView.findViewById(R.id.iv_sub);
            ImageView guide=nowView.findViewById(R.id.iv_guide_sub);
            if (!show_sub){
                frameLayout.setVisibility(View.GONE);
                sub_icon.setImageResource(R.drawable.no_sub_icon);
                placeProbe("subtitle_off");
                if (guide !=null){
                    guide.setVisibility(View.GONE);
                }
            }else {
                frameLayout.setVisibility(View.VISIBLE);
                sub_icon.setImageResource(R.drawable.has_sub_icon);

                try {
                    expandProbeParams.put("if_success",1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                placeProbe("subtitle_on");
                no_subtitle = false;

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void captionClick(String caption,String caption_cn) {
        if (nowView!=null){
            if (stop !=null){
                stop.setVisibility(View.VISIBLE);
            }
            show_caption_guide=false;
            SimpleExoPlayer player = getNowPlayer(nowPosition);
            if (player!=null){
                need_play=player.getPlayWhenReady();
            }
        }
        try {
            UserActionPost.getInstance(getContext()).sendPost(7,1);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void dismiss() {
        if (click_pause){
            return;
        }
        if (stop !=null){
            stop.setVisibility(View.GONE);
        }

        SimpleExoPlayer player = getNowPlayer(nowPosition);
        if (player==null || model_type==0){
            if (player!=null)
                player.setPlayWhenReady(true);
            return;
        }
        if (need_play){
            player.setPlayWhenReady(true);
        }
    }

    //跳转到搜索页面
    @Override
    public void searchClick() {
        // Marks guide 7 as seen before the search page opens, so the flag is set even if the user
        // backs out straight away.
        if (!PublicResource.getInstance().getDuide7()){
            PublicResource.getInstance().setDuide7(true);
        }
        startActivity(new Intent(getContext(), FindNewActivity.class));
    }

    @Override
    public void menuClick(int position) {
        // A user with an empty id goes to login, which is told it may be closed. Everyone else
        // gets the bottom sheet for that position.
        if (TextUtils.isEmpty(PublicResource.getInstance().getUserId())){
            startActivity(new Intent(getActivity(), LoginFirstActivity.class).putExtra("can_close",true));
        }else {
            showBottom(position);
        }
    }

    /**
     * Cannot be cancelled by touching outside. The negative button sends empty feedback. The
     * positive button marks the current video's sub_text_post as 1, refreshes the icon, sends the
     * video id and shows a confirmation.
     */
    private void showDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.subtext_wrong);
        builder.setNegativeButton(R.string.btn_no_problem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Tracker.onClick(dialogInterface, i);
                feedBackSub("");
            }
        });
        builder.setPositiveButton(R.string.btn_sub_wrong, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Tracker.onClick(dialogInterface, i);
                videoDetailList.get(nowPosition).setSub_text_post(1);
                clickSubTextIcon(nowPosition);
                feedBackSub(videoDetailList.get(nowPosition).getVideo_id());
                SnackBarUtils.showSuccess(getActivity(),R.string.we_get);
            }
        });
        AlertDialog dialog1 = builder.create();
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.show();

    }

    /**
     * A full-width bottom sheet for the item at position. Its list entry is read when the tap
     * happens, not when the sheet opens. Report starts ReportListNewActivity for result 5555 with
     * the uploader id, video name and video id. The other entry calls postNoInterest, and cancel
     * only closes the sheet.
     */
    private void showBottom(int position){
        Dialog bottomDialog = new Dialog(getContext(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.report_bottom_view_1, null);
        TextView tv_report=contentView.findViewById(R.id.tv_report);
        TextView tv_black=contentView.findViewById(R.id.tv_black);
        Button btn_cancel = contentView.findViewById(R.id.btn_cancel);
        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (bottomDialog!=null){
                    bottomDialog.dismiss();
                }
                String im_video_name=videoDetailList.get(position).getVideo_name();
                String impeach_id=videoDetailList.get(position).getUser_id();
                String im_video_id=videoDetailList.get(position).getVideo_id();
                startActivityForResult(new Intent(getContext(), ReportListNewActivity.class).putExtra("impeach_id",impeach_id)
                        .putExtra("im_video_name",im_video_name).putExtra("im_video_id",im_video_id),5555);
            }
        });
        tv_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (bottomDialog!=null){
                    bottomDialog.dismiss();
                }
                postNoInterest();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (bottomDialog!=null){
                    bottomDialog.dismiss();
                }
            }
        });
        bottomDialog.setContentView(contentView);
        // Read after setContentView because a view inflated with a null parent has no layout
        // params until it is attached to the dialog window.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // Pins the window to the bottom, and the sheet width was already set to the screen width
        // in pixels.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }
}
