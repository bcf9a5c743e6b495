/*
 * Handles the actions a viewer takes on the current video item: saving it with or without
 * subtitles, sharing it, stepping back one caption, and replaying the current caption's audio.
 * Every action works on the item at nowPosition and the player from getNowPlayer, so nowView and
 * nowPosition must match the visible page. Caption actions move the shared nextCaptionIndex and
 * seek the player to a start time that timerManager derives from that caption. They also reset
 * isShowCaption and nextStartTime so caption tracking restarts from the new point. Actions log
 * probe events by filling expandProbeParams and then calling placeProbe or studyPlaceProbe.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ShareUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.VideoDownloadUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.HomeAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionAndProbeInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.ViewTouchListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ShareBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BaseUiListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.BubbleGuideListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CaptionClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.DownloadInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.SrtClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.VideoAdapterViewClick;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.sina.weibo.sdk.share.WbShareCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class HomeFragment extends BaseFragment implements CaptionClick, WbShareCallback, VideoAdapterViewClick, SrtClickListener, BubbleGuideListener, ViewTouchListener, CaptionAndProbeInterface {
    /**
     * View of the current page. getLinkUrl and playAgain look up the share count and play button
     * inside it, and startDownload uses a fixed duration when it is null.
     */
    private View nowView;
    /**
     * Index of the current item, used both into videoDetailList and for getNowPlayer, so both must
     * stay aligned.
     */
    private int nowPosition = 0;

    /**
     * Starts from the inherited start_model_type; playAgain sets play_type to 1 when this is 2 or
     * 3.
     */
    private int model_type = start_model_type;
    /**
     * Subtitle flag, passed straight to the download and sent as "1" for true and "2" for false
     * with share requests.
     */
    private boolean add_sub = true;
    private int play_type = 0;

    /**
     * Action sheet that is dismissed after a download starts and after most share targets.
     */
    private Dialog bottomDialog;
    private ShareUtils shareUtils;
    /**
     * Extra probe fields written just before placeProbe or studyPlaceProbe, with keys such as
     * share_destination, this_sentence, last_sentence and times.
     */
    private JSONObject expandProbeParams;

    @BindView(R.id.tv_down_tips) TextView tv_down_tip;
    @BindView(R.id.rl_download) RelativeLayout rl_download;
    @BindView(R.id.progress_download) ProgressBar progress_download;

    private HomeAdapter adapter;
    /**
     * Items backing the adapter. getLinkUrl edits an entry and hands the whole list back through
     * setData.
     */
    private List<VideoDetailBean.ResultBean> videoDetailList = new ArrayList<>();

    /**
     * 处理字幕比用
     */
    //数组下标
    volatile int nextCaptionIndex = 0;
    //视频播放时间
    long nextStartTime = 0;
    //保存下个字幕开始时间
    private long next_time_record;
    //是否显示字幕
    boolean isShowCaption = false;
    //用于保存句子的探针指标集合，key是句子下标，value是个数
    private HashMap<Integer, Integer> probeSOLOCountMap;


    /**
     * Shows the download overlay, works out the clip length and starts VideoDownloadUtil. Its
     * callbacks update the progress bar and tip text and hide the overlay when the download
     * finishes or fails.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void startDownload(VideoDetailBean.ResultBean resultBean) {
        FileUtil.CreatePath(getActivity());
        rl_download.setVisibility(View.VISIBLE);
        int duration;
        // The length is taken in seconds from the current player, so a duration of 65400 ms gives
        // 65. With no current page, 20 is used instead.
        if (nowView != null) {
            SimpleExoPlayer nowPlayer = getNowPlayer(nowPosition);
            duration = (int) (nowPlayer.getDuration() / 1000);
        } else {
            duration = 20;
        }


        try {
            // Progress values from the callbacks are read on a 0 to 100 scale.
            progress_download.setMax(100);
            // The local image path is built from the config folders plus the user image path with
            // its first seven characters removed. An empty user image passes an empty path
            // instead.
            VideoDownloadUtil.startDownloadVideo(getActivity().getApplicationContext(), add_sub, resultBean.getSrt_results(), resultBean.getUser_image(), resultBean.getVideo_name(), resultBean.getUser_image().isEmpty() ? "" : Config.LOCAL_PATH + Config.TEMP_PATH + resultBean.getUser_image().substring(7), "作者：" + resultBean.getUser_nikename(), duration + "", new DownloadInterface() {
                @Override
                public void onProgress(int progress, int type) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (type == 1) {
                                    tv_down_tip.setText("下载中，请稍候...");
                                } else if (type == 2) {
                                    tv_down_tip.setText("下载完毕，正在处理中...");
                                } else {
                                    tv_down_tip.setText("即将完成！");
                                }
                                progress_download.setProgress(progress);
                            } catch (Exception e) {
                                e.printStackTrace();
                                rl_download.setVisibility(View.GONE);
                                progress_download.setProgress(0);
                            }

                        }
                    });
                }

                @Override
                public void onFinish() {
                    if (rl_download != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                rl_download.setVisibility(View.GONE);
                                progress_download.setProgress(0);
                            }
                        });
                    }


                    if (getActivity() != null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SnackBarUtils.showSuccess(getActivity(), R.string.download_success);
                                tv_down_tip.setText("下载中，请稍候");
                            }
                        });
                }

                @Override
                public void onFailure() {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rl_download.setVisibility(View.GONE);
                            progress_download.setProgress(0);
                            SnackBarUtils.showSuccess(getActivity(), R.string.download_failed);
                        }
                    });

                }
            });
        } catch (Exception e) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    e.printStackTrace();
                    rl_download.setVisibility(View.GONE);
                    progress_download.setProgress(0);
                    SnackBarUtils.showSuccess(getActivity(), R.string.download_failed);
                }
            });
        }

        // The sheet is dismissed whatever the outcome of starting the download.
        bottomDialog.dismiss();
    }


    /**
     * 获取视频的分享链接
     */
    private void getLinkUrl(VideoDetailBean.ResultBean resultBean, String share_type, String platform) {
        // Posts the video id, share type, user id, platform and subtitle flag to
        // userNewShareVideo, then acts on the returned share URL in the callback.
        RetrofitClient.getInstance(getActivity()).HttpPost(RetrofitClient.apiService.userNewShareVideo(resultBean.getVideo_id(), share_type, PublicResource.getInstance().getUserId(), platform, add_sub ? "1" : "2"), new HttpCallBack<ShareBean>(getActivity()) {
            @Override
            protected void onSuccess(BaseResult<ShareBean> baseResult) {
                // The response can arrive after the screen is gone, so nothing is touched once the
                // activity is null or destroyed.
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }

                // The count is raised on the item at nowPosition, not on resultBean. For example,
                // share_num 7 becomes 8 and is written to both the adapter and the visible share
                // TextView so they agree.
                VideoDetailBean.ResultBean bean = videoDetailList.get(nowPosition);

                //设置数目+1
                bean.setShare_num(bean.getShare_num() + 1);
                videoDetailList.set(nowPosition, bean);
                adapter.setData(videoDetailList);

                if (nowView != null) {
                    TextView tv_share_num = nowView.findViewById(R.id.tv_share);
                    if (tv_share_num != null)
                        tv_share_num.setText("" + bean.getShare_num());
                }


                // Only a response with state 0 and share_type "1" opens a share target. Platform
                // "1" calls shareToWechat, "2" shareToMonent, "3" shareToWeibo, "4" shareToQQ and
                // "5" shareToQQZ; any other value copies the share URL to the clipboard.
                if (baseResult.getState() == 0 && share_type.equals("1")) {
                    if (platform.equals("1")) {
                        //分享到微信
                        try {
                            expandProbeParams.put("share_destination", "1");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        shareUtils.shareToWechat(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), resultBean.getUser_nikename()), getResources().getString(R.string.share_desc));
                        if (bottomDialog != null) {
                            bottomDialog.dismiss();
                        }
                    } else if (platform.equals("2")) {
                        //分享到朋友圈
                        try {
                            expandProbeParams.put("share_destination", "2");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        shareUtils.shareToMonent(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), resultBean.getUser_nikename()), getResources().getString(R.string.share_desc));
                        if (bottomDialog != null) {
                            bottomDialog.dismiss();
                        }
                    } else if (platform.equals("3")) {
                        //分享到微博
                        try {
                            expandProbeParams.put("share_destination", "3");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        shareUtils.shareToWeibo(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), resultBean.getUser_nikename()), getResources().getString(R.string.share_desc));
                        if (bottomDialog != null) {
                            bottomDialog.dismiss();
                        }
                    } else if (platform.equals("4")) {
                        try {
                            expandProbeParams.put("share_destination", "4");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // For this target the success message comes only from doComplete in the
                        // listener. The error and cancel overrides add nothing to the base
                        // behaviour.
                        shareUtils.shareToQQ(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), resultBean.getUser_nikename()), getResources().getString(R.string.share_desc), new BaseUiListener() {
                            @Override
                            protected void doComplete(JSONObject values) {
                                super.doComplete(values);

                                SnackBarUtils.showSuccess(getActivity(), R.string.share_success);
                            }

                            @Override
                            protected void error() {
                                super.error();

                            }

                            @Override
                            protected void cancel() {
                                super.cancel();

                            }
                        });
                    } else if (platform.equals("5")) {
                        try {
                            expandProbeParams.put("share_destination", "5");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        shareUtils.shareToQQZ(baseResult.getData().getShare_url(), Config.DOWNLOAD_BASE_URL + resultBean.getVideo_img(), String.format(getResources().getString(R.string.video_share_title), resultBean.getUser_nikename()), getResources().getString(R.string.share_desc), new BaseUiListener() {
                            @Override
                            protected void doComplete(JSONObject values) {
                                super.doComplete(values);

                                SnackBarUtils.showSuccess(getActivity(), R.string.share_success);
                            }

                            @Override
                            protected void error() {
                                super.error();

                            }

                            @Override
                            protected void cancel() {
                                super.cancel();

                            }
                        });
                        if (bottomDialog != null) {
                            bottomDialog.dismiss();
                        }
                    } else if (getActivity() != null) {
                        try {
                            // Copies the returned URL as plain text and confirms with a message,
                            // with any exception printed and ignored.
                            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("Label", baseResult.getData().getShare_url());
                            clipboard.setPrimaryClip(clip);

                            SnackBarUtils.showSuccess(getActivity(), R.string.copy_suceess);
                            if (bottomDialog != null) {
                                bottomDialog.dismiss();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Placed on every response that reaches this point, whichever branch ran and even
                // when no share target was opened.
                placeProbe("finish_share_contributor_video");
            }

            // Failed requests are ignored, so the share count and the views stay unchanged.
            @Override
            protected void onFailure(Throwable t, boolean netWork, BaseResult<ShareBean> baseResult) {

            }
        });
    }

    /**
     * 上一条字幕
     */
    @Override
    public void lastSub(VideoDetailBean.ResultBean resultBean) {
        // Moves nextCaptionIndex back, seeks to that caption's start and resumes playback, then
        // logs the target sentence and the one before it.
        try {
            SimpleExoPlayer nowPlayer = getNowPlayer(nowPosition);
            // When no caption is showing, the index steps back one, so 5 becomes 4. When one is
            // showing it steps back two, so 5 becomes 3. Both are floored at 0.
            if (!isShowCaption) {
                // With no caption showing and the index already 0, there is nothing earlier, so
                // playback restarts from 0 and nothing is logged.
                if (nextCaptionIndex == 0) {
                    SnackBarUtils.showSuccess(getActivity(), R.string.from_begaining);
                    nowPlayer.seekTo(0);
                    return;
                }
                nextCaptionIndex = Math.max(nextCaptionIndex - 1, 0);
            } else {
                nextCaptionIndex = Math.max(nextCaptionIndex - 2, 0);
            }

            long br = timerManager(resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getSt());
            // Caption state is reset so the display is worked out again from the new position.
            isShowCaption = false;
            nextStartTime = 0;

            // A caption starting at time 0 is sought to 5 instead.
            if (br==0) {
                br = 5;
            }
            if (nowPlayer != null) {
                nowPlayer.seekTo(br);
                nowPlayer.setPlayWhenReady(true);
            }


            SnackBarUtils.show(getContext().getApplicationContext(), R.string.last_subtitle, 1000);
            // this_sentence is the caption sought to. last_sentence is the one before it, or the
            // same caption when the index is 0.
            expandProbeParams.put("this_sentence", resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx());
            if (nextCaptionIndex == 0) {
                expandProbeParams.put("last_sentence", resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx());
            } else {
                expandProbeParams.put("last_sentence", resultBean.getSrt_results().getCaptions().get(nextCaptionIndex - 1).getTx());
            }
            placeProbe("roll_back_sentence");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 声音播放控制
     */
    @Override
    public void playAgain(VideoDetailBean.ResultBean resultBean, int type) {
        // Acts as a replay-or-pause toggle for the current caption. Type 0 also counts how many
        // times each caption was replayed and logs it.
        try {
            if (model_type == 3 || model_type == 2) {
                play_type = 1; //全局播放设置为1
            }
            SimpleExoPlayer nowPlayer = getNowPlayer(nowPosition);
            if (nowPlayer == null) {
                return;
            }

            //改变图标
            TextView tv_original = nowView.findViewById(R.id.tv_original);
            // Tapping while the player is running steps the index back one, as long as it is above
            // 0, and flips the play state. If the volume is not zero the player pauses and the
            // method returns; at volume zero the caption is replayed instead.
            if (nowPlayer.getPlayWhenReady()) {
                if (nextCaptionIndex > 0) {
                    nextCaptionIndex--;
                }
                changePlayState();
                if (nowPlayer.getVolume() != 0.0f) {
                    nowPlayer.setPlayWhenReady(false);
                    return;
                }
            }

            isShowCaption = false;
            // Clamps the index into the caption list. With 10 captions an index of 12 becomes 9.
            // With no captions the result is 0 and the lookup below throws into the catch.
            nextCaptionIndex = Math.min(nextCaptionIndex, videoDetailList.get(nowPosition).getSrt_results().getCaptions().size() - 1);
            nextCaptionIndex = Math.max(nextCaptionIndex, 0);
            //开始播放时间
            nextStartTime = timerManager(resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getSt());
            // The start time is kept in next_time_record as well as nextStartTime.
            next_time_record = nextStartTime;
            // Volume is set to a non-zero value here, so the next tap while playing takes the
            // pause path.
            nowPlayer.setVolume(10.0f);
            nowPlayer.seekTo(nextStartTime);
            nowPlayer.setPlayWhenReady(true);
            changePlayState();
            Drawable follow = getActivity().getResources().getDrawable(R.drawable.icon_stop_play);
            //原文点击，跟读量+1，SOLO需要探针
            if (type == 0) {
                //原文跟读，进行探针，跟读量
                if (probeSOLOCountMap == null) {
                    probeSOLOCountMap = new HashMap<>();
                }
                // Counts replays per caption index. The first replay of caption 3 stores 1 and the
                // second stores 2; that count is sent as times.
                if (probeSOLOCountMap.containsKey(nextCaptionIndex)) {
                    probeSOLOCountMap.put(nextCaptionIndex, probeSOLOCountMap.get(nextCaptionIndex) + 1);
                } else {
                    probeSOLOCountMap.put(nextCaptionIndex, 1);
                }

                String phrase_text = resultBean.getSrt_results().getCaptions().get(nextCaptionIndex).getTx();
                // The meaning is read from getNew_cn_content at the same index, so that list must
                // line up with the captions.
                String phrase_meaning = resultBean.getNew_cn_content().get(nextCaptionIndex).getDesc_zh();


                expandProbeParams.put("times", probeSOLOCountMap.get(nextCaptionIndex));
                // The sentence number is sent one-based, so index 0 is reported as 1.
                studyPlaceProbe("play_raw_english", nextCaptionIndex + 1, phrase_text, phrase_meaning);
            }
            // setCompoundDrawables draws using the drawable's bounds, so they must be set first or
            // the icon will not appear.
            follow.setBounds(0, 0, follow.getMinimumWidth(), follow.getMinimumHeight());
            tv_original.setCompoundDrawables(null, null, follow, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
