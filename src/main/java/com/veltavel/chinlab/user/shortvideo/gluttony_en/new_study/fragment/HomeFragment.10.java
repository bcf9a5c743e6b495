/*
 * Drives playback of the video detail entries shown through HomeAdapter: pauseVideo resets the
 * item being left, playVideo starts the current item's player, and a 200 ms timer steps through
 * that item's captions. playVideo gets or creates the player, sets the subtitle and attention
 * icons and starts playback. It then hands the caption list to timerManager, which owns
 * nextCaptionIndex, nextStartTime, nextEndTime and isShowCaption from then on. pauseVideo undoes
 * this: it cancels the timer, rewinds and stops the player, clears the caption overlay, deletes
 * temporary recordings and destroys the speech instance. model_type picks the caption behaviour: 0
 * and 4 run straight through, other values pause at caption boundaries, and 3 also mutes the video
 * and plays a Chinese audio clip per caption.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SimpleRecordUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SpeechSynthesizerUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.XSEngine;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.HomeAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.ViewTouchListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BubbleGuideListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.SrtClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.VideoAdapterViewClick;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.xs.utils.AiUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class HomeFragment extends BaseFragment implements CaptionClick, WbShareCallback , VideoAdapterViewClick ,SrtClickListener,BubbleGuideListener, ViewTouchListener, CaptionAndProbeInterface {

    /**
     * Indexed by the position passed to playVideo and pauseVideo, and by nowPosition inside
     * delayed runnables and timer ticks, so those indexes must stay within the list.
     */
    private List<VideoDetailBean.ResultBean> videoDetailList = new ArrayList<>();
    /**
     * Compared against 0, 1, 2, 3 and 4 throughout; it decides whether captions run straight
     * through or pause at each boundary, and which caption map showCaption reads.
     */
    private int model_type = start_model_type;
    /**
     * Delayed runnables and timer ticks read this rather than their captured position, so they act
     * on whichever item is current when they fire.
     */
    private int nowPosition = 0;
    /**
     * Read only in the pausing branch for modes 2 and 3: a value of 1 is reset to 0 once and that
     * pause skips hiding the overlay and showing the tips.
     */
    private int play_type = 0;

    private ImageView stop;
    /**
     * 评分模块
     */
    private XSEngine mEngine;
    /**
     * Within playVideo this is only ever cleared, when show_sub is true.
     */
    private boolean no_subtitle = true;
    private boolean show_sub;
    private boolean show_chinese = false;
    /**
     * Together with isPause, this gates both the immediate start in playVideo and its 800 ms
     * retry.
     */
    private boolean onHidden = false;
    private boolean isPause = false;
    /**
     * Marks the last caption boundary already paused at; a tick pauses only while this is below
     * nextStartTime and then sets it equal, so one boundary pauses once.
     */
    private long next_time_record;
    /**
     * While realNumPost is below 3, every tick calls playCount; a change in realNum resets the
     * caption state, and while realNum is 0 captions don't advance unless model_type is 3.
     */
    private int realNum,realNumPost;//当前录音次数
    private MyResult myResult;

    @BindView(R.id.tv_video_num)
    TextView tv_video_num;

    private HomeAdapter adapter;


    /**
     * Converts a seconds string to whole milliseconds by multiplying and cutting the text at the
     * decimal point, so the fraction is dropped, not rounded: "2.5" gives 2500.0, then 2500;
     * non-numeric text throws NumberFormatException.
     */
    public static long timerManager(String time) {
        String s = String.valueOf(Double.parseDouble(time) * 1000); //10.12->10120.0
        return Long.parseLong(s.substring(0, s.indexOf("."))); //10120

    }


    /**
     * Gets the shared XSEngine with the application context and registers a fresh MyResult as its
     * result listener; the field keeps that listener referenced.
     */
    private void initEngine() {
        mEngine = XSEngine.getInstance(getActivity().getApplicationContext());
        myResult = new MyResult();
        mEngine.setXSResultListener(myResult);
    }


    private void pauseVideo(int position) {
        // The timer is cancelled first so no tick touches the view while it is being reset.
        if (userTimer != null) {
            userTimer.cancel();
        }
        View lastView = getLastView(position);
        if (lastView != null) {
            FrameLayout fb_user_caption = (FrameLayout) lastView.findViewById(R.id.fb_user_caption);
            ImageView shoot = (ImageView) lastView.findViewById(R.id.iv_shoot);
            SimpleExoPlayer player = getNowPlayer(position);
            if (player != null) {
                // Rewinding to 0 makes the item start from the beginning when it becomes current
                // again.
                player.seekTo(0);
                player.setPlayWhenReady(false);
            }
            fb_user_caption.removeAllViews();
            fb_user_caption.setVisibility(View.GONE);
            shoot.clearAnimation();
            TextView lightTips = (TextView) lastView.findViewById(R.id.tv_light_tips);
            TextView sayTips = (TextView) lastView.findViewById(R.id.tv_say_tips);
            // Outside mode 3 the adapter restores the item's first-play look; in mode 3 the record
            // icon is reset, the finish and navigation controls are hidden, and checkOneSentence
            // decides nextOne's state.
            if (model_type != 3) {
                adapter.setFirstPlay(videoDetailList.get(position), lastView);
                lightTips.setVisibility(View.INVISIBLE);
            } else {
                TextView complete = (TextView) lastView.findViewById(R.id.tv_complete);
                TextView again = (TextView) lastView.findViewById(R.id.tv_again);
                ImageView lastOne = (ImageView) lastView.findViewById(R.id.iv_last_one);
                ImageView nextOne = (ImageView) lastView.findViewById(R.id.iv_next_one);
                TextView original = (TextView) lastView.findViewById(R.id.tv_original);
                Drawable drawable = getResources().getDrawable(R.drawable.icon_play_record);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                original.setCompoundDrawables(null, null, drawable, null);
                complete.setVisibility(View.INVISIBLE);
                again.setVisibility(View.INVISIBLE);
                lastOne.setVisibility(View.INVISIBLE);
                checkOneSentence(nextOne);
                lightTips.setVisibility(View.VISIBLE);
            }
            sayTips.setVisibility(View.INVISIBLE);
        }
        //删除录音临时文件
        FileUtil.deleteFile(new File(AiUtil.getFilesDir(getActivity().getApplication().getApplicationContext()).getPath() + "/.record_temp/"));
        // instance may never have been created, hence the null check before destroySpeech.
        if (instance != null) {
            instance.destroySpeech();
        }
    }


    /**
     * @param position 当前播放的position
     */
    private void playVideo(final int position) {
        // Any exception thrown during setup is logged and the remaining steps for this call are
        // skipped.
        try {
            if (nowView == null) {
                return;
            }
            // stop is looked up from nowView once and then reused by later calls.
            if (stop == null) {
                stop = (ImageView) nowView.findViewById(R.id.iv_stop);
            }


                SimpleExoPlayer player = getNowPlayer(position);
                // A player is created lazily through initPlayer the first time a position is
                // played.
                if (player == null) {
                    initPlayer(position, nowView, false);
                    player = getNowPlayer(position);
                }
                // 100 / 10 is integer division, so 10 is passed as the volume.
                player.setVolume(100 / 10);
                ImageView attention = (ImageView) nowView.findViewById(R.id.iv_attention);
                ImageView subIcon = (ImageView) nowView.findViewById(R.id.iv_sub);
                int subtitleTips1 = PublicResource.getInstance().getSubtitleTips1();
                // The detail tip shows at most once: the flag is set before the 200 ms delayed
                // showPop is posted, so later calls skip this block.
                if (subtitleTips1 >= 1 && PublicResource.getInstance().getShowVideoDetailPop() == false) {
                    PublicResource.getInstance().setShowVideoDetailPop(true);
                    LinearLayout ll_add = (LinearLayout) nowView.findViewById(R.id.ll_add);
                    ll_add.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showPop(R.string.video_detail_tips, ll_add,1);
                        }
                    }, 200);
                }
                if (attention != null) {
                    // The attention icon shows only for user_per values 0, 2 and 4.
                    if (videoDetailList.get(position).getUser_per() == 0
                            || videoDetailList.get(position).getUser_per() == 2
                            || videoDetailList.get(position).getUser_per() == 4) {
                        attention.setVisibility(View.VISIBLE);
                    } else {
                        attention.setVisibility(View.INVISIBLE);
                    }
                }
                if (subIcon != null) {
                    if (!show_sub) {
                        subIcon.setImageResource(R.drawable.no_sub_icon);
                    } else {
                        subIcon.setImageResource(R.drawable.has_sub_icon);
                        no_subtitle=false;
                    }
                }

            if(player!=null){
                // Playback starts only when neither paused nor hidden; 800 ms later the runnable
                // restarts the current player if playWhenReady is still false, also calling
                // playType3 and hiding stop.
                if (!isPause && onHidden == false) {
                    player.setPlayWhenReady(true);
                    if (stop != null) {
                        stop.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                try {
                                SimpleExoPlayer player = getNowPlayer(nowPosition);
                                if (player != null) {
                                    if (!isPause && onHidden == false) {
                                        if (player.getPlayWhenReady() == false) {
                                            player.setPlayWhenReady(true);
                                            player.setVolume(100 / 10);
                                            playType3(player);
                                            if (stop != null) {
                                                stop.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 800);
                    }
                    Logs.e("播放时候nowPlayer" + position + "不为null");
                    if (stop != null) {
                        stop.setVisibility(View.GONE);
                        ImageView iv_guide_sub = (ImageView)nowView.findViewById(R.id.iv_guide_sub);
                        if (iv_guide_sub != null){
                            iv_guide_sub.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // When paused or hidden, the player stays stopped and the stop icon is shown.
                    player.setPlayWhenReady(false);
                    if (stop != null) {
                        stop.setVisibility(View.VISIBLE);
                        Logs.e("stop:9");
                    }
                }
            }else {
                Logs.e("播放时候nowView为null");
            }
                // Captions are handled only when both the srt results and their caption list
                // exist.
                if (videoDetailList.get(position).getSrt_results() != null && videoDetailList.get(position).getSrt_results().getCaptions() != null) {
                    // Mode 3 mutes the video and plays the caption audio 300 ms later; playType3
                    // then copies nextStartTime, which is set below, into next_time_record, so the
                    // first boundary is treated as already paused at.
                    if (model_type == 3) {
                        player.setVolume(0);
                        final SimpleExoPlayer finalPlayer = player;
                        tv_video_num.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                playType3(finalPlayer);
                            }
                        }, 300);
                    }
                    // The timer starts before nextStartTime is set to the first caption's start; a
                    // tick that runs earlier sees whatever value the field held before.
                    timerManager(videoDetailList.get(position).getSrt_results().getCaptions());
                    nextStartTime = timerManager(videoDetailList.get(position).getSrt_results().getCaptions().get(0).getSt());
                }

        } catch (Exception e) {
            Logs.e(e.toString());
            Logs.e("播放时候nowPlayer为null");
        }

    }


    /**
     * Only in mode 3: it records the current boundary, mutes the video and plays the Chinese audio
     * of caption nextCaptionIndex for nowPosition from DOWNLOAD_BASE_URL. Exceptions, such as an
     * index past new_cn_content, are only printed.
     */
    private void playType3(SimpleExoPlayer player) {
        if (model_type == 3) {
            try {
                next_time_record = nextStartTime;
                player.setVolume(0);
                SimpleRecordUtil.getInstance(getActivity().getApplicationContext()).playNetUri(Config.DOWNLOAD_BASE_URL + videoDetailList.get(nowPosition).getNew_cn_content().get(nextCaptionIndex).getAudio_zn_url());
                SimpleRecordUtil.getInstance(getActivity().getApplicationContext()).setPlayCompleteListener(null);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Must be set before playVideo, which returns early when it is null; timerManager looks up its
     * views from it.
     */
    private View nowView;

    /**
     * Whole seconds of playback position: 2500 ms gives 2.
     */
    int now_play_time;
    /**
     * Last realNum seen by a tick; a difference triggers the caption reset.
     */
    private int last_num;
    /**
     * At most one timer is kept; each new start or pause cancels the previous one.
     */
    private Timer userTimer;

    /**
     * Ticks every 200 ms and posts each tick to the UI thread. In modes 0 and 4, with captions
     * 1.0–2.5 s and 3.0–4.0 s, caption 0 shows at 1000 ms and is marked ended at 2500 ms. Caption
     * 1 shows at 3000 ms and the start moves 100 s ahead.
     */
    private void timerManager(final List<CaptionsBean> caption) {
        if (caption == null) {
            return;
        }
        if (userTimer != null) {
            userTimer.cancel();
        }
        userTimer = new Timer();
        // These views are looked up once from the current nowView and used for the whole life of
        // this timer.
        final ImageView iv_sub = (ImageView) nowView.findViewById(R.id.iv_sub);
        final FrameLayout fb_user_caption = (FrameLayout) nowView.findViewById(R.id.fb_user_caption);
        final ImageView iv_guide_sub = (ImageView) nowView.findViewById(R.id.iv_guide_sub);
        TimerTask task = new TimerTask() {
            public void run() {
                if(getActivity()!=null){
                    getActivity().runOnUiThread(() -> {
                        SimpleExoPlayer player = getNowPlayer(nowPosition);
                                // Ticks do nothing while the player is missing or not set to play.
                                if (player != null && player.getPlayWhenReady()) {
                                    long currentPosition = player.getCurrentPosition();
                                    now_play_time = (int) (currentPosition/1000);
                                    if(realNumPost<3){
                                        playCount(realNumPost, iv_sub,now_play_time);
                                    }



                                    if (model_type != 3 && realNum == 0) {
                                        return;
                                    }
                                    if (caption != null) {
                                        // A new recording count restarts caption tracking from the
                                        // first caption and hides the user caption overlay.
                                        if (last_num != realNum) {
                                            last_num = realNum;
                                            fb_user_caption.setVisibility(View.GONE);
                                            nextCaptionIndex = 0;
                                            nextStartTime = 0;
                                            next_time_record = 0;
                                            nextEndTime = 0;
                                            isShowCaption = false;
                                        }
                                        if (isShowCaption == false) {
                                            Logs.e("nextCaptionIndex:" + "CurrentPosition:" + currentPosition);
                                            Logs.e("nextCaptionIndex:" + "nextStartTime:" + nextStartTime);
                                            if (currentPosition >= nextStartTime) {
                                                Logs.e("nextCaptionIndex:" + "CurrentPosition >= nextStartTime" + "CurrentPosition:" + currentPosition + "nextStartTime" + nextStartTime);
                                                // Only modes other than 0 and 4 pause, and only at a
                                                // boundary not yet recorded in next_time_record.
                                                if (next_time_record < nextStartTime && model_type != 0 && model_type != 4) {
                                                    Logs.e("nextCaptionIndex:" + "next_time_record < nextStartTime" + "next_time_record:" + next_time_record + "nextStartTime" + nextStartTime);
                                                    player.setPlayWhenReady(false);
                                                    // Stepping back makes the index refer to the caption
                                                    // that just ended, clamped at 0 so the first
                                                    // boundary keeps index 0.
                                                    nextCaptionIndex--;
                                                    nextCaptionIndex = Math.max(nextCaptionIndex, 0);
                                                    TextView original = (TextView) nowView.findViewById(R.id.tv_original);
                                                    Drawable drawable = getResources().getDrawable(R.drawable.icon_play_record);
                                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                                    original.setCompoundDrawables(null, null, drawable, null);
                                                    next_time_record = nextStartTime;
                                                    // Modes 2 and 3 show the Chinese caption when
                                                    // show_chinese is set; otherwise they hide the
                                                    // overlay and show both tips unless play_type is 1.
                                                    // isShowCaption stays false here.
                                                    if(model_type==2||model_type==3){
                                                        FrameLayout fb_user_caption1 = (FrameLayout) nowView.findViewById(R.id.fb_user_caption);
                                                        TextView lightTips = (TextView) nowView.findViewById(R.id.tv_light_tips);
                                                        TextView sayTips = (TextView) nowView.findViewById(R.id.tv_say_tips);
                                                        if(show_chinese){
                                                            lightTips.setVisibility(View.INVISIBLE);
                                                            sayTips.setVisibility(View.VISIBLE);
                                                            createChineseCaption(videoDetailList.get(nowPosition).getNew_cn_content(), nextCaptionIndex);
                                                        }else {
                                                            if(play_type==1){
                                                                play_type=0;
                                                            }else {
                                                                fb_user_caption1.setVisibility(View.INVISIBLE);
                                                                ((ImageView) nowView.findViewById(R.id.iv_guide_sub)).setVisibility(View.INVISIBLE);
                                                                lightTips.setVisibility(View.VISIBLE);
                                                                sayTips.setVisibility(View.VISIBLE);
                                                            }
                                                        }
                                                    }else {
                                                        // Other pausing modes redisplay the caption that
                                                        // just ended and mark it shown.
                                                        showCaption(caption, nextCaptionIndex);
                                                        isShowCaption = true;
                                                    }
                                                } else {
                                                        try {
                                                            // In modes 2 and 3 nothing is drawn when a caption
                                                            // starts; they only draw at pauses.
                                                            if(model_type==2||model_type==3){

                                                            }else {
                                                                showCaption(caption, nextCaptionIndex);
                                                            }

                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                    isShowCaption = true;
                                                    // The end time is read only while the index is
                                                    // inside the list.
                                                    if (nextCaptionIndex < caption.size()) {
                                                        nextEndTime = timerManager(caption.get(nextCaptionIndex).getEt());
                                                    }
                                                    Logs.e("zjj: ++");
                                                    nextCaptionIndex++;
                                                    // Modes 0 and 4 wait for the next caption's start.
                                                    // Past the last caption, the start is pushed 100 s
                                                    // ahead and the index stays on the last caption.
                                                    if (model_type == 0 || model_type == 4) {

                                                        if (nextCaptionIndex + 1 <= caption.size()) {
                                                            nextStartTime = timerManager(caption.get(nextCaptionIndex).getSt());
                                                        } else {
                                                            nextStartTime += 100 * 1000;
                                                            nextCaptionIndex = caption.size() - 1;
                                                        }
                                                    } else {
                                                        // Pausing modes use the end of the caption just
                                                        // shown as the next boundary. For the last caption,
                                                        // the end is capped at audio_duration minus 200 when
                                                        // the duration is positive: 29.9 s with 30000 gives
                                                        // 29800.
                                                        if ((nextCaptionIndex - 1) < (caption.size() - 1)) {
                                                            nextStartTime = timerManager(caption.get(nextCaptionIndex - 1).getEt());
                                                        } else {
                                                            nextStartTime = timerManager(caption.get(caption.size() - 1).getEt());
                                                            int visDuration = videoDetailList.get(nowPosition).getAudio_duration();
                                                            if (visDuration > 0 && nextStartTime >= visDuration - 200) {
                                                                nextStartTime = visDuration - 200;
                                                            }
                                                        }
                                                    }

                                                }
                                            }
                                        } else {

                                            // Once the end time passes, the next tick can look for
                                            // the following start.
                                            if (currentPosition >= nextEndTime) {
                                                isShowCaption = false;
                                            }
                                        }
                                    }
                                }
                            });

                }
            }
        };
        // A delay of 0 makes the first tick immediate; later ticks follow every 200 ms.
        userTimer.schedule(task, 0, 200);
    }

    /**
     * Shared by the timer ticks, playType3 and showCaption; it counts from the first caption and
     * is reset to 0 whenever realNum changes.
     */
    volatile int nextCaptionIndex = 0;
    long nextStartTime = 0, nextEndTime = 0;
    boolean isShowCaption = false;

    /**
     * Adds up the segment counts of all earlier captions to get a running segment offset for
     * createCaption: 3 and 2 segments before index 2 give 5. Mode 1 uses the last list stored in
     * hashMapType1 for this index, and other non-0/4 modes use hashMapType2.
     */
    private void showCaption(List<CaptionsBean> caption, int nextCaptionIndex) {
        Logs.e("showCaption:" + "nextCaptionIndex:" + nextCaptionIndex);
        int index = 0;
        if (nextCaptionIndex > 0) {
            for (int i = 0; i < nextCaptionIndex; i++) {
                index += caption.get(i).getSgmt().size();
            }
        }
        if (model_type != 0 && model_type != 4) {
            if (model_type == 1) {
                if (hashMapType1.get(nextCaptionIndex) != null) {
                    List<List<CaptionsBean.SgmtBean>> arrayList = hashMapType1.get(nextCaptionIndex);
                    CaptionsBean captionsBean = caption.get(nextCaptionIndex);
                    CaptionsBean captionsBean1 = new CaptionsBean();
                    List<CaptionsBean.SgmtBean> sentences = arrayList.get(arrayList.size() - 1);
                    captionsBean1.setSgmt(sentences);
                    createCaption(sentences, captionsBean1, index);
                } else {
                    createCaption(caption.get(nextCaptionIndex).getSgmt(), caption.get(nextCaptionIndex), index);
                }
            } else {
                if (hashMapType2.get(nextCaptionIndex) != null) {
                    List<List<CaptionsBean.SgmtBean>> arrayList = hashMapType2.get(nextCaptionIndex);
                    CaptionsBean captionsBean = caption.get(nextCaptionIndex);
                    CaptionsBean captionsBean1 = new CaptionsBean();
                    List<CaptionsBean.SgmtBean> sentences = arrayList.get(arrayList.size() - 1);
                    captionsBean1.setSgmt(sentences);
                    createCaption(sentences, captionsBean1, index);
                } else {
                    createCaption(caption.get(nextCaptionIndex).getSgmt(), caption.get(nextCaptionIndex), index);
                }
            }
        } else {
            createCaption(caption.get(nextCaptionIndex).getSgmt(), caption.get(nextCaptionIndex), index);
        }
    }

    /**
     * Keyed by caption index; showCaption uses only the last segment list stored for a key and
     * falls back to the caption's own segments when no entry exists.
     */
    private HashMap<Integer, List<List<CaptionsBean.SgmtBean>>> hashMapType1 = new HashMap<>();
    private HashMap<Integer, List<List<CaptionsBean.SgmtBean>>> hashMapType2 = new HashMap<>();
    /**
     * Destroyed in pauseVideo whenever it has been created.
     */
    private SpeechSynthesizerUtils instance;
}
