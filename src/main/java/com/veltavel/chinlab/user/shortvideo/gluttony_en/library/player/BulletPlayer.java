/*
 * Extends the GSY standard player with an empty control layout and timed, word-by-word captions
 * drawn into a FlexboxLayout. setPlayPosition loads the captions of the chosen entry in videoList
 * and starts a PositionPoller. The poller is an AsyncTask that samples the playback position every
 * 200 ms on a background thread and hands each sample, through onProgressUpdate, to
 * updateCaptionProgress on the main thread. updateCaptionProgress walks the captions in order and
 * calls renderCaptions, which builds one tappable view per segment. setVideoList or setNewData
 * must run before setPlayPosition, and release or resetCaptions stops the poller.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.player;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.PlaybackCallback;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.BulletGuide;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.callback.CaptionClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.google.android.flexbox.FlexboxLayout;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class BulletPlayer extends StandardGSYVideoPlayer {
    /**
     * Only stored and read back through getPlay and setPlay; nothing in this class acts on it.
     */
    private boolean play = true;
    private List<CaptionsBean> captions;
    private PositionPoller positionPoller;
    /**
     * Caption cursor shared by updateCaptionProgress. captionIndex is the next caption to show and
     * nextStartTime is its start in ms. captionEndTime is the end of the caption on screen, and
     * captionShowing tells which of the two times is being waited for.
     */
    int captionIndex = 0;
    long nextStartTime = 0;
    long captionEndTime = 0;
    boolean captionShowing = false;
    private FlexboxLayout captionLayout;
    private boolean captionVisible;

    private Context context;
    /**
     * Handed to every CaptionClickListener that renderCaptions creates.
     */
    private PlaybackCallback captionClickListener;
    private List<VideoDetailBean.ResultBean> videoList;
    private BulletGuide bulletGuide;

    public boolean getPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    public void setCaptionClick(PlaybackCallback captionClickListener) {
        this.captionClickListener = captionClickListener;
    }

    public void setVideoList(List<VideoDetailBean.ResultBean> videoList) {
        this.videoList = videoList;
    }

    public BulletPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public BulletPlayer(Context context) {
        super(context);
    }

    public BulletPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_control_video;
    }

    @Override
    public void setPlayPosition(int position) {
        super.setPlayPosition(position);
        // Returns before touching captions or the poller, so both stay as they were for entries
        // without subtitle results.
        if(videoList.get(position).getSrt_results()==null)return;
        captions = videoList.get(position).getSrt_results().getCaptions();
        // Primes the cursor with the first caption's start; parseMillis turns a seconds string
        // such as "1.5" into 1500.
        nextStartTime=captions.isEmpty()?0:parseMillis(captions.get(0).getSt());

        // Keeps a single poller alive. cancel(true) interrupts the old task's sleep, so its loop
        // ends.
        if (null != positionPoller)
            positionPoller.cancel(true);
        positionPoller = new PositionPoller();
        // The poller tags each sample with this position so that renderCaptions can ignore samples
        // that arrive after the player moved to another entry.
        positionPoller.setPosition(position);
        positionPoller.execute();
    }

    @Override
    public void release() {
        super.release();
        if (null != positionPoller)
            positionPoller.cancel(true);
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
    }

    @Override
    protected void init(Context context) {
        // Both settings are static, so they apply to every GSY player in the process, not only
        // this one.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);//EXO模式
        GSYVideoType.setShowType(4);
        super.init(context);

        this.context = context;
        // Looked up after super.init, which inflates the layout returned by getLayoutId, so
        // fbl_caption must exist in empty_control_video.
        captionLayout = (FlexboxLayout) findViewById(R.id.fbl_caption);
    }

    /**
     * Alternates between waiting for nextStartTime to show caption captionIndex and waiting for
     * captionEndTime to hide it. Example: captions at 1.0–2.5 s and 3.0–4.0 s. At 1000 ms caption
     * 0 shows, captionEndTime becomes 2500 and nextStartTime 3000. At 2600 it hides. At 3000
     * caption 1 shows and, being the last, sets nextStartTime to 103000.
     */
    private void updateCaptionProgress(long absolutePosition, int position) {
        try {
            if (null != captions && captions.size() > 0) {
                // A position under 800 ms is treated as playback starting over, so the cursor
                // rewinds to the first caption.
                if (absolutePosition < 800) {
                    captionIndex = 0;
                    nextStartTime = parseMillis(captions.get(0).getSt());
                    captionEndTime = 0;
                    captionShowing = false;
                }
                if (!captionShowing)//显示字幕
                {
                    if (absolutePosition >= nextStartTime) {
                        renderCaptions(captionIndex, position);
                        captionShowing = true;
                        captionEndTime = parseMillis(captions.get(captionIndex).getEt());
                        // Advanced before the next start is read, so nextStartTime always belongs
                        // to captionIndex.
                        captionIndex++;
                        if (captionIndex + 1 <= captions.size()) {
                            nextStartTime = parseMillis(captions.get(captionIndex).getSt());
                        } else {
                            // Past the last caption there is no start to read, so the next start
                            // is pushed 100 s ahead; this keeps the show branch idle until a
                            // position under 800 ms rewinds the cursor.
                            nextStartTime += 100000;
                        }
                    }
                } else if (absolutePosition >= captionEndTime)//隐藏字幕
                {
                    // Only hides the area; the segment views stay until the next renderCaptions
                    // clears them.
                    captionLayout.setVisibility(GONE);
                    captionShowing = false;
                }
            }
        } catch (IndexOutOfBoundsException e) {
            // The sample is dropped and logged; the next sample 200 ms later tries again.
            Logs.e("ProgressChangeListener" + e.toString());
        }
    }

    /**
     * Clears the drawn caption and stops polling, but leaves the cursor fields as they are.
     */
    public void resetCaptions() {
        if (null != captionLayout) {
            captionLayout.removeAllViews();
            captionLayout.setVisibility(GONE);
        }
        if (null != positionPoller) {
            positionPoller.cancel(true);
            positionPoller = null;
        }
    }

    /**
     * Rebuilds the caption area for one caption: each segment becomes a vertical LinearLayout
     * holding its word, added in segment order.
     */
    private void renderCaptions(int captionIndex, int position) {
        captionLayout.removeAllViews();
        captionLayout.setVisibility(GONE);

        try {
            // Samples queued by a poller for another entry end here, leaving the area hidden.
            if (getPlayPosition() != position) return;
            for (int j = 0; j < captions.get(captionIndex).getSgmt().size(); j++) {
                LinearLayout ll = new LinearLayout(getContext());
                ll.setOrientation(LinearLayout.VERTICAL);
                TextView captionText = new TextView(getContext());
                captionText.setGravity(Gravity.CENTER_HORIZONTAL);
                captionText.setTextSize(18);
                // A segment with symbol 1 gets no left padding; every other segment gets 12 px
                // before its word.
                if (captions.get(captionIndex).getSgmt().get(j).getSymbol() == 1) {
                    captionText.setPadding(0, 0, 0, 0);
                } else
                    captionText.setPadding(12, 0, 0, 0);
                captionText.setShadowLayer(2f, 3f, 3f, context.getResources().getColor(R.color.black40));
                captionText.setTextColor(getContext().getResources().getColor(R.color.font_color));
                // Only segments with a non-empty des list become tappable. The listener receives
                // the segment, its index, its container, the current video id and the shared click
                // listener.
                if (captions.get(captionIndex).getSgmt().get(j).getDes().size() != 0) {
                    CaptionClickListener captionClickListener1 = new CaptionClickListener(getContext(), captions.get(captionIndex).getSgmt().get(j),
                            j, ll, videoList.get(getPlayPosition()).getVideo_id(), captionClickListener);
                    if(bulletGuide!=null) captionClickListener1.setBulletGuide(bulletGuide);
                    ll.setOnClickListener(captionClickListener1);
                }

                captionText.setText(captions.get(captionIndex).getSgmt().get(j).getWord());
                ll.addView(captionText);

                captionLayout.addView(ll, j);

                // Caption status 1 shows the words and 2 hides them. Any other value leaves the
                // TextView at its default visibility.
                switch (PublicResource.getInstance().getCaptionStatus()) {
                    case 1:
                        captionText.setVisibility(VISIBLE);
                        break;
                    case 2:
                        captionText.setVisibility(GONE);
                        break;
                    default:
                        break;
                }
            }
            // Made visible only after every segment is added. If an exception occurs, it is
            // printed and the area stays hidden.
            captionLayout.setVisibility(VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Empty override, so a double tap runs none of the inherited handling.
     */
    @Override
    protected void touchDoubleUp() {

    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {

        // Runs before the flags are cleared, so the assignments below override whatever super set.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸快进，如果需要，屏蔽下面
        mChangePosition = false;

        //不给触摸音量，如果需要，屏蔽下面
        mChangeVolume = false;

        //不给触摸亮度，如果需要，屏蔽下面
        mBrightness = false;
    }

    /**
     * The String parameters are unused and the result is only the null returned when the loop
     * ends; the progress values are positions in ms.
     */
    private class PositionPoller extends AsyncTask<String, Long, String> {
        private int position;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        protected String doInBackground(String... params) {
            return pollPlayPosition(params);
        }

        protected String pollPlayPosition(String... params) {
            try {
                while (true) {
                    // Reads the position on the background thread; publishProgress queues it for
                    // onProgressUpdate on the main thread.
                    publishProgress(getGSYVideoManager().getCurrentPosition());
                    // cancel(true) interrupts this sleep. The exception is caught and the task
                    // returns, and because it was cancelled, onCancelled runs instead of
                    // onPostExecute.
                    Thread.sleep(200);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            onPollFinished(result);
        }

        protected void onPollFinished(String result) {
            super.onPostExecute(result);
        }

        protected void onPlaybackProgress(Long... values) {
            // Runs on the main thread, so updateCaptionProgress may change views.
            updateCaptionProgress(values[0], position);
        }

        @Override
        protected void onProgressUpdate(Long... values) {
            onPlaybackProgress(values);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

    }

    public long getCurrentPosition() {
        // Position in ms, read from the GSY video manager.
        return getGSYVideoManager().getCurrentPosition();
    }

    public void setBulletGuide(BulletGuide bulletGuide) {
        this.bulletGuide = bulletGuide;
    }

    public void setNewData(List<VideoDetailBean.ResultBean> videoList) {
        // Same effect as setVideoList; captions are reloaded from the new list only on the next
        // setPlayPosition.
        this.videoList=videoList;
    }

    // converts a seconds string to whole milliseconds, dropping the fraction
    public static long parseMillis(String sec) {
        if (TextUtils.isEmpty(sec)) return 0;

        double millis = Double.valueOf(sec) * 1000;
        // Truncates by cutting the decimal text at the dot: "1.25" gives 1250.0, whose text
        // "1250.0" becomes 1250.
        return Long.valueOf(String.valueOf(millis).substring(0, String.valueOf(millis).indexOf(".")));
    }

}
