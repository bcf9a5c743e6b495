/*
 * A bottom control bar for recording audio in segments and playing back the latest one. Clicks on
 * the record icon alternate between clickStart and clickStop. stopRecord appends each segment's
 * path to audioFiles, and audio_index counts the segments, so the newest path sits at
 * audio_index-1. Playback goes through the shared SimpleRecordUtil instance, which calls
 * playComplete when it ends. record_type picks DUBBING or RECORD mode, which decides whether the
 * complete icon follows show_complete_icon or stays hidden. The record icon stays unclickable
 * until setCanClick or setCanRecording(true) is called.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SimpleRecordUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.DubbingRecordLisenter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PlayCompleteListener;

import java.io.File;
import java.util.ArrayList;

public class DubbingControllerView extends FrameLayout implements PlayCompleteListener {
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.iv_play)
    TextView ivPlay;
    @BindView(R.id.iv_pause)
    ImageView ivPause;
    @BindView(R.id.iv_complete)
    ImageView ivComplete;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rl_dubbing)
    FrameLayout rlDubbing;
    @BindView(R.id.tv_from_image)
    TextView tvFromImage;
    /**
     * Decides whether a record-icon click runs clickStop (true) or clickStart (false).
     */
    private boolean is_recording=false;
    private boolean is_playing=false;
    /**
     * Set by startRecord, and used by stopRecord to build the stored file path.
     */
    private long currentTimeMillis;
    private Context context;
    private DubbingRecordLisenter dubbingRecordLisenter;
    /**
     * Number of recorded segments, which is also the 1-based position of the newest one in
     * audioFiles.
     */
    private int audio_index=0;
    private String DEFAULT_NAME="tamp_audio_";
    private SimpleRecordUtil simpleRecordUtil;
    /**
     * Segment paths in recording order, each built as recPath + DEFAULT_NAME + timestamp + ".mp3".
     */
    private ArrayList<String> audioFiles=new ArrayList<>();
    private int record_type=0;
    public static final int DUBBING=0;
    public static final int RECORD=1;

    public boolean isIs_recording() {
        return is_recording;
    }

    public void setIs_recording(boolean is_recording) {
        this.is_recording = is_recording;
    }

    /**
     * Set by recordFinish and cleared by either delete method. While true, start clicks are
     * ignored, and pause or playback end shows the complete icon.
     */
    private boolean reocrd_finshed=false;
    public void setOnDubbingRecordListener(DubbingRecordLisenter dubbingRecordLisenter){
        this.dubbingRecordLisenter=dubbingRecordLisenter;
    }
    /**
     * Visibility value that RECORD mode applies to the complete icon, stored by showCompleteIcon.
     */
    private int show_complete_icon=View.GONE;

    public DubbingControllerView(@NonNull Context context) {
        super(context);
        initView(context);
    }


    public DubbingControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context=context;
        // Inflated without a parent, bound, and attached as this view's child by addView at the
        // end of initView.
        View rootView= LayoutInflater.from(context).inflate(R.layout.layout_dubbing_bottom_controller,null);
        ButterKnife.bind(this,rootView);
        ivRecord.setImageResource(R.drawable.icon_dubbing_reocrd);
        tvFromImage.setVisibility(View.GONE);
        ivRecord.setVisibility(View.VISIBLE);
        ivPlay.setVisibility(View.GONE);
        ivDelete.setVisibility(View.GONE);
        ivComplete.setVisibility(View.GONE);
        simpleRecordUtil=SimpleRecordUtil.getInstance(context);
        // Registering here makes playComplete fire when playback through the shared instance ends.
        simpleRecordUtil.setPlayCompleteListener(this);
        ivRecord.setOnClickListener((v)->{
         Tracker.onClick(v);
         if(is_recording){
           clickStop();
          }else{
             // After recordFinish, clicks do nothing until a delete clears the finished flag.
             if (!reocrd_finshed){
                 clickStart();
             }
           }
        });
        //ivRecord 默认不可点击，由外部调用 setCanClick / setCanRecording 开启
        // After the listener, which would make it clickable again.
        ivRecord.setClickable(false);
        tvFromImage.setOnClickListener((v)->{
            Tracker.onClick(v);
            if(dubbingRecordLisenter!=null){
                dubbingRecordLisenter.onClickFromImage();
            }
        });
        ivPlay.setOnClickListener((v)->{
            Tracker.onClick(v);
            is_playing=true;
            playRecord();
            ivComplete.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
            // INVISIBLE keeps the record icon's slot, so the bar does not shift while the segment
            // plays.
            ivRecord.setVisibility(View.INVISIBLE);
        });
        ivDelete.setOnClickListener((v)->{
            Tracker.onClick(v);
            if(dubbingRecordLisenter!=null){
                dubbingRecordLisenter.onClickDelete();
            }
        });
        ivComplete.setOnClickListener((v)->{
            Tracker.onClick(v);
            if(dubbingRecordLisenter!=null){
                dubbingRecordLisenter.onRecordCompete(audioFiles);
            }
        });
        ivPause.setOnClickListener((v)->{
            Tracker.onClick(v);
            is_playing=false;
            stopPlayRecord();
            // Complete icon after a pause: VISIBLE if finished, otherwise show_complete_icon in
            // RECORD mode and GONE in DUBBING mode.
            if(reocrd_finshed){
                ivComplete.setVisibility(View.VISIBLE);
            }else{
                if(record_type==RECORD){
                    ivComplete.setVisibility(show_complete_icon);
                }else{
                    ivComplete.setVisibility(View.GONE);
                }
            }
            ivDelete.setVisibility(View.VISIBLE);
            ivRecord.setVisibility(View.VISIBLE);
            if(dubbingRecordLisenter!=null){
                // true marks a user pause; stopRecord and playComplete pass false.
                dubbingRecordLisenter.onStopPlayRecord(true);
            }
        });
        addView(rootView);
    }

    /**
     * 开始一段录音；第一段不在此处启动录音
     */
    public void clickStart(){
        // The first click moves audio_index from 0 to 1 and skips startRecord. From the second
        // click on (2, 3, …) startRecord runs before onStartRecord.
        audio_index++;
        is_recording=true;
        if(audio_index!=1){
            startRecord();
        }
        if(dubbingRecordLisenter!=null){
            dubbingRecordLisenter.onStartRecord();
        }
    }
    public void clickStop(){
        // The flag is cleared first, so the next record click starts a new segment.
        is_recording=false;
        stopRecord();
        if(dubbingRecordLisenter!=null){
            dubbingRecordLisenter.onStopRecord();
        }
    }

    public int getShow_complete_icon() {
        return show_complete_icon;
    }

    public boolean deleteFile(){
        try{
            // Works on the newest segment. With audio_index 0, get(-1) throws, the catch logs it,
            // and false is returned. If the disk delete fails, the list and count stay unchanged.
            File file=new File(audioFiles.get(audio_index-1));
            boolean result=file.delete();
            if(result){
                reocrd_finshed=false;
                audioFiles.remove(audio_index-1);
                audio_index--;
                if(record_type==DUBBING){
                    ivComplete.setVisibility(GONE);
                }
                // Once the last segment is gone there is nothing to play or delete, so both icons
                // hide.
                if(audio_index==0){
                    ivPlay.setVisibility(GONE);
                    ivDelete.setVisibility(GONE);
                }
            }else{
                Logs.e("DubbingControllerView:删除失败");
            }
            return result;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public void deleteAllFile(){
        // Each file is deleted regardless of the result, then the list, counter and flags are
        // reset. Icon visibility is left for resetView.
        for(int i=0;i<audioFiles.size();i++){
            File file=new File(audioFiles.get(i));
            file.delete();
        }
        audioFiles.clear();
        audio_index=0;
        reocrd_finshed=false;
        show_complete_icon = View.GONE;
        is_recording=false;
    }

    public void stopPlayRecord(){
        if(simpleRecordUtil!=null){
            simpleRecordUtil.stopPlayer();
        }
        // The play icon comes back only when at least one segment exists to play.
        if(audio_index!=0&&ivPlay!=null){
            ivPlay.setVisibility(VISIBLE);
            ivPause.setVisibility(GONE);
        }
    }

    private void playRecord() {
        // With no segments, nothing plays, no icons change and the listener is not told.
        if(audio_index!=0){
            if(simpleRecordUtil!=null){
                simpleRecordUtil.playMicFile(audioFiles.get(audio_index-1));
            }
            if(ivPause!=null){
                ivPause.setVisibility(VISIBLE);
                ivPlay.setVisibility(GONE);
            }
            if(dubbingRecordLisenter!=null){
                dubbingRecordLisenter.onPlayRecord();
            }
        }
    }

    private void stopRecord(){
        if(simpleRecordUtil!=null){
            simpleRecordUtil.stopRecorder();
        }
        if(ivPlay!=null){
            ivPlay.setVisibility(VISIBLE);
            if(record_type==RECORD){
                ivComplete.setVisibility(show_complete_icon);
            }else{
                ivComplete.setVisibility(View.GONE);
            }
            ivDelete.setVisibility(VISIBLE);
            ivRecord.setImageResource(R.drawable.icon_dubbing_reocrd);
        }
        // The path is added once per stop, after the recorder has stopped, keeping audioFiles in
        // step with audio_index.
        audioFiles.add(SimpleRecordUtil.recPath+DEFAULT_NAME+currentTimeMillis+".mp3");
        if(dubbingRecordLisenter!=null){
            dubbingRecordLisenter.onStopPlayRecord(false);
        }
    }

    public void startRecord(){
        if (ivRecord!=null){
            ivRecord.setImageResource(R.drawable.icon_recording);
            tvFromImage.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);
            if(record_type==RECORD){
                ivComplete.setVisibility(show_complete_icon);
            }else{
                ivComplete.setVisibility(View.GONE);
            }
            ivDelete.setVisibility(View.GONE);
            // setCompoundDrawables draws with the drawable's own bounds, so setBounds is needed
            // for the icon to appear above the "play previous" label.
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_ldubbing_play);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ivPlay.setCompoundDrawables(null,drawable,null,null);
            ivPlay.setText("播放上一段");
        }
        if(simpleRecordUtil!=null){
            // The timestamp gives each segment its own file name.
            currentTimeMillis = System.currentTimeMillis();
            simpleRecordUtil.startRecorder(DEFAULT_NAME+currentTimeMillis+".mp3");
        }
    }

    public void setCanClick(){
        ivRecord.setClickable(true);
    }

    public void recordFinish(){
        // The flag is set first. Any open segment is closed so its path is stored, and the
        // complete icon is shown in both modes.
        reocrd_finshed=true;
        if(is_recording){
            is_recording=false;
            stopRecord();
        }
        ivComplete.setVisibility(View.VISIBLE);
    }

    /**
     * 暂停时若正在录音则停止录音
     */
    public void stopRecordCausePause(){
        // Same guard as recordFinish, but it leaves the finished flag and icons as they are.
        if(is_recording){
            is_recording=false;
            stopRecord();
        }
    }

    @Override
    public void playComplete() {
        is_playing=false;
        if(ivPlay!=null){
            if(reocrd_finshed){
                ivComplete.setVisibility(View.VISIBLE);
            }else{
                if(record_type==RECORD){
                    ivComplete.setVisibility(show_complete_icon);
                }else{
                    ivComplete.setVisibility(View.GONE);
                }
            }
            ivDelete.setVisibility(View.VISIBLE);
            ivRecord.setVisibility(View.VISIBLE);
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_ldubbing_play);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ivPlay.setCompoundDrawables(null,drawable,null,null);
            ivPlay.setText("播放上一段");
        }
        if(dubbingRecordLisenter!=null){
            dubbingRecordLisenter.onStopPlayRecord(false);
        }
        stopPlayRecord();
    }

    /**
     * dubbing表示配音，record表示录音
     * @param type
     */
    public void resetView(int type){
        // Only sets the mode and icon visibility. Files, count and flags stay until deleteAllFile.
        record_type=type;
        ivRecord.setImageResource(R.drawable.icon_dubbing_reocrd);
        ivRecord.setVisibility(View.VISIBLE);
        ivPlay.setVisibility(View.GONE);
        ivDelete.setVisibility(View.GONE);
        ivComplete.setVisibility(View.GONE);
    }

    public void showCompleteIcon(int visible){
        // The value is stored only while the view is bound, so a call after unbind changes
        // nothing.
        if(ivComplete!=null){
            show_complete_icon=visible;
            ivComplete.setVisibility(show_complete_icon);
        }
    }

    public void setCanRecording(boolean can_click){
        // false makes the record icon ignore taps, including a stop while recording.
        if(!can_click){
            ivRecord.setClickable(false);
        }else{
            ivRecord.setClickable(true);
        }
    }
}
