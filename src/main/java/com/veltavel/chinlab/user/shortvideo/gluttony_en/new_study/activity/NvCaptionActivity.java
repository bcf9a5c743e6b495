/*
 * Edits the subtitles of one recorded video. It builds an NvsTimeline from the video path in the
 * intent, previews it in the live window, and lets the user add, move, retext, restyle, retime,
 * realign and delete captions. Each caption is tracked in three places that the handlers keep in
 * step: the timeline, a CaptionTimeSpanInfo that pairs it with its span in the editor strip, and
 * an NvCaptionBean in locationCaptionList, which is found by the caption's integer Z value. The
 * bean list is published through CaptionListUtils and tied to the video by an MD5 of its path. On
 * first entry the video is uploaded, and speech-recognition results are polled from the server and
 * turned into captions.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.QNUploadUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.threadpools.ParameterSettingValues;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ScreenUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.threadpools.TimelineUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.timelineEditor.NvsTimelineEditor;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.timelineEditor.NvsTimelineTimeSpan;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.utils.TimeFormatUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.utils.datainfo.CaptionInfo;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.view.DrawRect;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.view.InputDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.CaptionEditAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CaptionTextEditBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.NvCaptionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TextEditBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.VoiceRecognitonBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionTextEditInterfaces;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.NvBottomDialogInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.QNUploadHandler;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.nvsutil.CaptionListUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.NvBottomDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsAudioResolution;
import com.meicam.sdk.NvsColor;
import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsMultiThumbnailSequenceView;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsSize;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineCaption;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoResolution;
import com.meicam.sdk.NvsVideoTrack;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NvCaptionActivity extends BaseActivity implements CaptionTextEditInterfaces, QNUploadHandler {
    @BindView(R.id.caption_timeline_editor)
    NvsTimelineEditor captionTimelineEditor;
    @BindView(R.id.play_cur_time)
    TextView playCurTime;
    @BindView(R.id.add_caption_btn)
    ImageView addCaptionBtn;
    @BindView(R.id.liveWindow)
    NvsLiveWindow liveWindow;
    @BindView(R.id.video_layout)
    RelativeLayout videoLayout;
    @BindView(R.id.zoom_in_btn)
    RelativeLayout zoomInBtn;
    @BindView(R.id.zoom_out_btn)
    RelativeLayout zoomOutBtn;
    @BindView(R.id.play_btn_layout)
    RelativeLayout playBtnLayout;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.draw_rect)
    DrawRect drawRect;
    @BindView(R.id.play_btn)
    ImageView playBtn;
    @BindView(R.id.ok_btn)
    TextView okBtn;

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.text_edit)
    ImageView textEdit;
    @BindView(R.id.tv_tab_font)
    TextView tvTabFont;
    @BindView(R.id.tv_tab_textsize)
    TextView tvTabTextsize;
    @BindView(R.id.tv_tab_degree)
    TextView tvTabDegree;
    @BindView(R.id.tv_tab_color)
    TextView tvTabColor;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_upload_tip)
    TextView tvUploadTip;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.ll_upload)
    LinearLayout llUpload;

    /**
     * Obtained from NvsStreamingContext.getInstance() in onCreate. Every seek, playback, position
     * query and callback registration in this activity goes through it.
     */
    private NvsStreamingContext nvsStreamingContext;
    private NvsTimeline nvsTimeline;
    private NvsVideoTrack m_videoTrack;

    /**
     * Pairs each timeline caption with its span in the editor strip. Pairs are looked up by
     * reference equality on the caption. Entries are added by addCaption and addAllTimeSpan and
     * removed only by deleteCurCaptionTimeSpan.
     */
    private List<CaptionTimeSpanInfo> mTimeSpanInfoList = new ArrayList<>();  //时间轴summary列表
    private NvsMultiThumbnailSequenceView mMultiSequenceView;

    private StringBuilder mShowCurrentDuration = new StringBuilder();  //显示时间
    /**
     * Set in onTouchDown when the finger lands inside the drawn caption box. The rect click
     * listener reads it to decide whether to open the text dialog, then clears it.
     */
    private boolean mIsInnerDrawRect = false;
    /**
     * Gates the editor-strip scroll listener. While false, strip scrolling does not seek the
     * timeline. Zooming and playback set it false; touching the thumbnail strip or stopping
     * playback sets it true again.
     */
    private boolean mIsSeekTimeline = true;
    /**
     * The caption currently selected at the playhead, or null when none is selected. Most handlers
     * reach it through getCaptionIndex, which matches its Z value truncated to int against the
     * beans.
     */
    private NvsTimelineCaption mCurCaption;
    private String resultVideoPath;
    /**
     * The 32-character hex MD5 of resultVideoPath. It is stamped on every saved bean and used to
     * pick this video's captions out of the persisted list.
     */
    private String videoName;

    /**
     * Hex digit table used by nvsColorToHexString. Index n gives the digit for value n, so 15 maps
     * to "f".
     */
    public static String[] code = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c",
            "d", "e", "f"};
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The streaming context is fetched before the layout is inflated and bound, because
        // initData uses it right after binding.
        nvsStreamingContext = NvsStreamingContext.getInstance();
        setContentView(R.layout.activity_nv_caption);
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();
        resultVideoPath = getIntent().getStringExtra("resultVideoPath");
        // If the path extra is missing, getBytes inside stringToMD5 is called on null. Otherwise
        // the same path always gives the same key.
        videoName = stringToMD5(resultVideoPath);
        initView();
        initData();
    }

    private void initView() {
        mMultiSequenceView = captionTimelineEditor.getMultiThumbnailSequenceView();
        tvTitle.setText("字幕");
    }

    /**
     * Order matters here. The timeline must exist and hold the clip before captions are installed,
     * spans drawn or thumbnails built, and listeners are attached before the first selection so
     * the selection can update the rect and strip.
     */
    private void initData() {

        createTimeLine();
        setLiveWindowRatio(100, 340);
        initVideoTrack();

        //获取当前相对位置字幕集合
        if (null != CaptionListUtils.getInstance().getLocationCaptionList()) {
            if (CaptionListUtils.getInstance().getLocationCaptionList().size() > 0) {
                locationCaptionList = new ArrayList<>();
                for (int i = 0; i < CaptionListUtils.getInstance().getLocationCaptionList().size(); i++) {
                    // Keeps only the persisted beans whose video_name equals this video's MD5, so
                    // captions made for other videos are never installed here.
                    if (CaptionListUtils.getInstance().getLocationCaptionList().get(i).getVideo_name().equals(videoName)) {
                        locationCaptionList.add(CaptionListUtils.getInstance().getLocationCaptionList().get(i));
                    }
                }
            }
        }

        // With saved captions, setCaption clears the timeline's editable captions and rebuilds
        // them from the beans. With none, a fresh empty list is created, so locationCaptionList is
        // never null after this block.
        if (null != locationCaptionList && locationCaptionList.size() > 0) {
            if (!setCaption(nvsTimeline, locationCaptionList)) {
                Logs.e("原有字幕安装失败");
            }
            if (mCurCaption == null) {
                textEdit.setVisibility(View.INVISIBLE);
            }
        } else {
            locationCaptionList = new ArrayList<>();
            textEdit.setVisibility(View.INVISIBLE);
        }

        // Publishes the working list as the current list. Every later mutation of
        // locationCaptionList is republished the same way.
        CaptionListUtils.getInstance().setNowCaptionList(locationCaptionList);

        //各种状态监听
        initCaptionViewListener();
        //字幕区域拖拽和缩放监听
        initDrawRectListener();

        updatePlaytimeText(0);//更新时间文本显示
        //初始化多缩略图序列视图
        initMultiSequence();

        //把所有的字幕TimeSpan显示出来
        addAllTimeSpan();

        selectCaption();
        selectTimeSpan();

        connectTimelineWithLiveWindow();

        initCaptionTextView();

        // Upload and recognition run only while CameraNeedData says recognition has not happened
        // yet. The controls stay locked until the upload or the poll finishes or fails.
        if (!CameraNeedData.getInstance().isNoRecogntion()) {
            llUpload.setVisibility(View.VISIBLE);
            viewClickManager(false);
            uploadVideo();
        }
        // Cleared unconditionally, so reopening this screen for the same session skips the upload
        // and recognition step.
        CameraNeedData.getInstance().setNoRecogntion(true);
    }

    /**
     * Rebuilt by setCaptionTextStyle each time a style tab is chosen. onItemClick pushes the
     * updated selection list back into it.
     */
    private CaptionEditAdapter captionEditAdapter;

    /**
     * Style selections for the caption being text-edited. It is replaced by the bean's own
     * CaptionTextEditBean when the text edit panel opens, and written back into the bean when the
     * panel is confirmed.
     */
    private CaptionTextEditBean captionTextEditBean = new CaptionTextEditBean();

    /**
     * Adapter callback for a tapped style entry. tag names the tab (1 font, 2 color, 3 degree, 4
     * size) and position is the tapped row. It returns early when no caption is selected.
     */
    @Override
    public void onItemClick(int tag, int position) {
        if (null == captionTextEditBean) {
            return;
        }
        if (null == mCurCaption) {
            return;
        }
        float ZValue = mCurCaption.getZValue();
        List<TextEditBean> list = new ArrayList<>();

        // Each case marks only the tapped row as selected, refreshes the adapter and stores the
        // list back into captionTextEditBean. Case 1 changes only the selection and does not touch
        // the caption.
        switch (tag) {
            case 1:
                list = captionTextEditBean.getFontList();
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setStatus(true);
                    } else {
                        list.get(i).setStatus(false);
                    }
                }
                captionEditAdapter.setData(list);
                captionTextEditBean.setFontList(list);
                break;
            case 2:
                list = captionTextEditBean.getColorList();
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setStatus(true);
                    } else {
                        list.get(i).setStatus(false);
                    }
                }

                captionEditAdapter.setData(list);
                captionTextEditBean.setColorList(list);
                mCurCaption.setTextColor(colorStringtoNvsColor(list.get(position).getColorStr()));

                break;
            case 3:
                list = captionTextEditBean.getDegreeList();
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setStatus(true);
                    } else {
                        list.get(i).setStatus(false);
                    }
                }
                captionEditAdapter.setData(list);
                captionTextEditBean.setDegreeList(list);
                // The degree tab toggles bold. Only the entry whose key string is the bold label
                // turns bold on; any other entry turns it off.
                if (list.get(position).getKey().toString().equals("粗体")) {
                    mCurCaption.setBold(true);
                } else {
                    mCurCaption.setBold(false);
                }
                break;
            case 4:
                list = captionTextEditBean.getSizeList();
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setStatus(true);
                    } else {
                        list.get(i).setStatus(false);
                    }
                }
                captionEditAdapter.setData(list);
                captionTextEditBean.setSizeList(list);
                // The size key drives both wrapping and font size. Key 18 rewraps the text at 18
                // units per character and sets the font to 36, the same pair that addCaption uses
                // by default. The old line breaks are stripped first so wrapping starts clean.
                mCurCaption.setText(strManager(mCurCaption.getText().replaceAll("\n", ""),(int)list.get(position).getKey()));
                mCurCaption.setFontSize((int)list.get(position).getKey() * 2);
                break;
        }

        // After any style change the selection rect is recomputed from the new bounding box.
        // Seeking to the caption's in point makes the preview render the change and keeps the
        // caption on screen.
        updateCaptionCoordinate(mCurCaption);
        int alignIndex = mCurCaption.getTextAlignment();
        drawRect.setAlignIndex(alignIndex);
        setDrawRectVisible(isSelectedCaption() ? View.VISIBLE : View.GONE);
        seekTimeline(mCurCaption.getInPoint(), 2);
        selectTimeSpan();
    }

    @BindView(R.id.ll_text_edit)
    LinearLayout llTextEdit;
    @BindView(R.id.ll_caption_edit)
    LinearLayout llCaptionEdit;
    @BindView(R.id.iv_edit_enter)
    ImageView ivEditEnter;

    /**
     * The style strip is a horizontal list with a LinearSnapHelper, so a fling settles with one
     * item snapped into place.
     */
    private void initCaptionTextView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        textEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (null == mCurCaption) {
                    Toast.makeText(NvCaptionActivity.this, "请先选中字幕后再进行文本编辑~", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Engine state 3 is the state the engine callback treats as playing. Playback is
                // stopped so the caption being edited stays selected while the panel is open.
                if (nvsStreamingContext.getStreamingEngineState() == 3) {
                    if (nvsStreamingContext != null) {
                        nvsStreamingContext.stop();
                    }
                }

                llTextEdit.setVisibility(View.VISIBLE);
                llCaptionEdit.setVisibility(View.INVISIBLE);

                // Loads the style selections stored on this caption's bean and opens on the color
                // tab (type 2).
                int index = getCaptionIndex((int) mCurCaption.getZValue());
                captionTextEditBean = locationCaptionList.get(index).getCaptionTextEditBean();

                //加载默认字幕修改信息
                setCaptionTextStyle(2);
            }
        });

        tvTabFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                setCaptionTextStyle(1);

            }
        });

        tvTabColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                setCaptionTextStyle(2);
            }
        });

        tvTabDegree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                setCaptionTextStyle(3);
            }
        });
        tvTabTextsize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                setCaptionTextStyle(4);
            }
        });
        ivEditEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                try {
                    // Confirms the text edit panel. It snapshots the caption's current timeline
                    // state into a new bean, attaches the edited style selections and replaces the
                    // old bean at the same index. Any exception, such as an index of -1, leaves
                    // the list unchanged and the panel open.
                    int index = getCaptionIndex((int) mCurCaption.getZValue());
                    NvCaptionBean nowCaptionBean = saveCaptionData(mCurCaption);
                    nowCaptionBean.setCaptionTextEditBean(captionTextEditBean);
                    locationCaptionList.set(index, nowCaptionBean);

                    CaptionListUtils.getInstance().setNowCaptionList(locationCaptionList);

                    llTextEdit.setVisibility(View.GONE);
                    llCaptionEdit.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Shows the style list for tab type, taken from the selected caption's bean rather than from
     * the captionTextEditBean field, and highlights the matching tab.
     */
    private void setCaptionTextStyle(int type) {
        int index = getCaptionIndex((int) mCurCaption.getZValue());
        switch (type) {
            case 1:
                captionEditAdapter = new CaptionEditAdapter(1, NvCaptionActivity.this, locationCaptionList.get(index).getCaptionTextEditBean().getFontList(), NvCaptionActivity.this);
                recyclerView.setAdapter(captionEditAdapter);
                break;
            case 2:
                captionEditAdapter = new CaptionEditAdapter(2, NvCaptionActivity.this, locationCaptionList.get(index).getCaptionTextEditBean().getColorList(), NvCaptionActivity.this);
                recyclerView.setAdapter(captionEditAdapter);
                break;
            case 3:
                captionEditAdapter = new CaptionEditAdapter(3, NvCaptionActivity.this, locationCaptionList.get(index).getCaptionTextEditBean().getDegreeList(), NvCaptionActivity.this);
                recyclerView.setAdapter(captionEditAdapter);
                break;
            case 4:
                captionEditAdapter = new CaptionEditAdapter(4, NvCaptionActivity.this, locationCaptionList.get(index).getCaptionTextEditBean().getSizeList(), NvCaptionActivity.this);
                recyclerView.setAdapter(captionEditAdapter);
                break;
        }
        textViewCheck(type);

    }

    /**
     * Clears every tab background first, so exactly one tab ends up highlighted for types 1 to 4
     * and none for any other value.
     */
    private void textViewCheck(int type) {
        tvTabFont.setBackground(null);
        tvTabTextsize.setBackground(null);
        tvTabDegree.setBackground(null);
        tvTabColor.setBackground(null);

        switch (type) {
            case 1:
                tvTabFont.setBackground(getResources().getDrawable(R.drawable.f1f1f1_btn_shape));
                break;
            case 2:
                tvTabColor.setBackground(getResources().getDrawable(R.drawable.f1f1f1_btn_shape));
                break;
            case 3:
                tvTabDegree.setBackground(getResources().getDrawable(R.drawable.f1f1f1_btn_shape));
                break;
            case 4:
                tvTabTextsize.setBackground(getResources().getDrawable(R.drawable.f1f1f1_btn_shape));
                break;
        }
    }

    /**
     * Adds one caption and registers it everywhere it must be tracked. With isAi the given in and
     * out points are used as they are. Otherwise the caption starts at the playhead and lasts 4
     * seconds unless it would run into the next caption. Either way the range is finally clamped
     * to the timeline's length.
     */
    private void addCaption(String text, long inPoint, long outPoint,boolean isAi) {
        // Timeline times here are microseconds, so 4000000 is a 4-second default.
        long duration = 4000000;

        if (isAi) {
            duration = outPoint - inPoint;
        }else {
            // For a manual add, the incoming inPoint and outPoint arguments are ignored and
            // replaced by the playhead position plus the default duration.
            inPoint = nvsStreamingContext.getTimelineCurrentPosition(nvsTimeline);
            outPoint = inPoint + duration;
            try {

                // Scans the beans in list order to find the first caption that begins after the
                // new start. Example: captions at 1–2 s and 6–8 s with the playhead at 3 s give
                // index 1. An exception thrown during the scan is swallowed and leaves the
                // 4-second window unchanged.
                int index = 0;
                for (int i = 0; i < locationCaptionList.size(); i++) {
                    if (i == 0) {
                        if (inPoint < locationCaptionList.get(i).getInPoint()) {
                            index = 0;
                            break;
                        }
                    } else if (i == locationCaptionList.size() - 1) {
                        if (inPoint > locationCaptionList.get(i).getOutPoint()) {
                            index = locationCaptionList.size() - 1;
                            break;
                        }
                    }

                    if (inPoint > locationCaptionList.get(i).getOutPoint()) {
                        if (inPoint < locationCaptionList.get(i + 1).getInPoint()) {
                            index = i + 1;
                            break;
                        }
                    }
                }

                // Trims the new caption to end 10000 µs before the following caption starts.
                // Example: a start at 3 s gives an end of 7 s, which reaches the caption at 6 s,
                // so the end becomes 5.99 s and the duration 2.99 s. The trim is skipped when the
                // chosen caption does not start after the new one.
                if (inPoint < locationCaptionList.get(index).getInPoint()) {
                    if (outPoint >= locationCaptionList.get(index).getInPoint()) {
                        outPoint = locationCaptionList.get(index).getInPoint() - 10000;
                        duration = outPoint - inPoint;
                    }
                }
            } catch (Exception e) {

            }
        }

        // Clamps to the timeline end and keeps at least 1 s when possible. Example: a 10 s
        // timeline with a start at 9.5 s gives an end of 13.5 s, cut to 10 s; the remaining 0.5 s
        // is too short, so the caption becomes 9–10 s. A timeline of 1 s or less gets a caption
        // over its whole length.
        long timelineDuration = nvsTimeline.getDuration();
        if (outPoint > timelineDuration) {
            outPoint = timelineDuration;
            duration = outPoint - inPoint;
            if (duration <= 1000000) {
                inPoint = timelineDuration - 1000000;
                outPoint = timelineDuration;
                if (timelineDuration <= 1000000) {
                    inPoint = 0;
                    outPoint = timelineDuration;
                    duration = outPoint;
                } else {
                    duration = 1000000;
                }
            }
        }
        // The caption's Z value is set right after creation to one more than the largest on the
        // timeline. That Z value is the key getCaptionIndex uses to find the caption's bean.
        mCurCaption = nvsTimeline.addCaption(text, inPoint, duration, null);
        if (mCurCaption == null) {
            Logs.e("addCaption:  添加字幕失败！");
            return;
        } else {
            float ZValue = getCurCaptionZVal();
            mCurCaption.setZValue(ZValue);

            mCurCaption.setFontSize(36);
            mCurCaption.setDrawShadow(true);

            //字幕位置进项偏移设置
            float offSetY = -((float) distinguishabilityHeight / 2.0f / 2.0f);
            // offSetY is minus a quarter of the timeline height. For a 720x1280 timeline it is
            // -320, applied as the caption's initial translation on y.
            PointF translation = new PointF(0, offSetY);

            mCurCaption.setCaptionTranslation(translation);
            // If the span cannot be added, the caption stays on the timeline, but no span pair or
            // bean is recorded for it.
            NvsTimelineTimeSpan timelineTimeSpan = addTimeSpan(inPoint, outPoint);
            if (timelineTimeSpan == null) {
                Logs.e("addCaption:  添加TimeSpan失败!");
                return;
            }
            mTimeSpanInfoList.add(new CaptionTimeSpanInfo(mCurCaption, timelineTimeSpan));
            //显示字幕的区域
            updateCaptionCoordinate(mCurCaption);
            int alignIndex = mCurCaption.getTextAlignment();
            drawRect.setAlignIndex(alignIndex);
            setDrawRectVisible(isSelectedCaption() ? View.VISIBLE : View.GONE);
            seekTimeline(inPoint, 2);

            selectTimeSpan();
            // The bean is taken after the translation and selection are applied, so it records the
            // caption's final position. It starts with a fresh CaptionTextEditBean.
            NvCaptionBean nowCaptionBean = saveCaptionData(mCurCaption);
            if (null != nowCaptionBean) {
                nowCaptionBean.setCaptionTextEditBean(new CaptionTextEditBean());
                locationCaptionList.add(nowCaptionBean);
                CaptionListUtils.getInstance().setNowCaptionList(locationCaptionList);
                CaptionListUtils.getInstance().setNowCaptionIndex(getCaptionIndex((int) mCurCaption.getZValue()));
            }
            // The text edit button is shown because mCurCaption is now non-null.
            textEdit.setVisibility(View.VISIBLE);

            Logs.e("drawRect:" + mCurCaption.getCaptionTranslation().toString());
        }
    }

    /**
     * Rebuilds a timeline's captions from saved beans. It returns false only for a null timeline.
     */
    public static boolean setCaption(final NvsTimeline m_timeline, ArrayList<NvCaptionBean> localCaptionList) {

        if (m_timeline == null) {
            return false;
        }
        NvsTimelineCaption timelineCaption = m_timeline.getFirstCaption();
        int capCategory;
        int capRole;
        // Removes every caption except those with category 2 and a non-zero theme role.
        // removeCaption's return value is used as the next caption to visit, so the walk continues
        // after each removal.
        while (timelineCaption != null) {
            capCategory = timelineCaption.getCategory();
            Logs.e("capCategory = " + capCategory);
            capRole = timelineCaption.getRoleInTheme();
            if (capCategory == 2 && capRole != 0)
                timelineCaption = m_timeline.getNextCaption(timelineCaption);
            else
                timelineCaption = m_timeline.removeCaption(timelineCaption);
        }
        long tmpIn;
        long tmpOut;
        long duration;
        // Each bean is re-added over its saved in–out range with its saved font size.
        // updateCaptionAttribute then restores the rest, including the Z value that later lookups
        // depend on.
        for (NvCaptionBean captionBean : localCaptionList) {
            tmpIn = captionBean.getInPoint();
            tmpOut = captionBean.getOutPoint();
            duration = tmpOut - tmpIn;
            NvsTimelineCaption caption = m_timeline.addCaption(captionBean.getText(), tmpIn, duration, null);
            if (null != caption) {
                caption.setFontSize(captionBean.getCaptionSize());
            }
            updateCaptionAttribute(caption, captionBean);
        }
        return true;
    }

    /**
     * Snapshots a timeline caption into a new bean for this video: times, text, integer Z value,
     * font size, color as a hex string, bold, font path and translation. It returns null for a
     * null caption.
     */
    private NvCaptionBean saveCaptionData(NvsTimelineCaption caption) {
        if (caption == null) {
            return null;
        }

        NvCaptionBean nvCaptionBean = new NvCaptionBean(videoName);
        nvCaptionBean.setInPoint(caption.getInPoint());
        nvCaptionBean.setOutPoint(caption.getOutPoint());
        nvCaptionBean.setText(caption.getText());
        nvCaptionBean.setCaptionZVal((int) caption.getZValue());
        nvCaptionBean.setCaptionSize(caption.getFontSize());

        // The bold and color flags are stored as the literal 1, while the translation flag uses
        // CaptionInfo.ATTRIBUTE_USED_FLAG.
        nvCaptionBean.setUsedIsBoldFlag(1);

        NvsColor textColor = caption.getTextColor();
        String colorStr = nvsColorToHexString(textColor);
        nvCaptionBean.setCaptionColor(colorStr);
        nvCaptionBean.setUsedColorFlag(1);
        boolean isBold = caption.getBold();
        nvCaptionBean.setBold(isBold);

        String uuid = caption.getFontFilePath();
        nvCaptionBean.setCaptionFont(uuid);

        int usedTranslationFlag = CaptionInfo.ATTRIBUTE_USED_FLAG;
        nvCaptionBean.setUsedTranslationFlag(usedTranslationFlag);
        PointF translation = caption.getCaptionTranslation();
        nvCaptionBean.setTranslation(translation);
        return nvCaptionBean;
    }

    /**
     * Returns the largest Z value on the timeline plus 1, so an empty timeline gives 1 and each
     * new caption sits above all existing ones. Because the values stay whole numbers, the int
     * casts used for lookup do not collide.
     */
    private float getCurCaptionZVal() {
        float val = 0;
        NvsTimelineCaption timelineCaption = nvsTimeline.getFirstCaption();
        while (timelineCaption != null) {
            float capZVal = timelineCaption.getZValue();
            if (capZVal > val)
                val = capZVal;
            timelineCaption = nvsTimeline.getNextCaption(timelineCaption);
        }
        val = val + 1;
        return val;
    }

    /**
     * Builds "#" followed by two hex digits per channel, in the array order of nvsColortoRgba
     * (alpha first). Example: opaque red gives [255,255,0,0], which becomes "#ffff0000". 255/16 =
     * 15 selects "f" and 255%16 = 15 selects "f" again.
     */
    public static String nvsColorToHexString(NvsColor nvsColor) {
        String hexString = "#";
        int[] arrRGBA = nvsColortoRgba(nvsColor);
        for (int i = 0; i < arrRGBA.length; i++) {
            int d1 = arrRGBA[i] / 16;
            int d2 = arrRGBA[i] % 16;
            hexString = hexString + code[d1] + code[d2];
        }
        return hexString;
    }

    /**
     * Despite its name, the array is ordered alpha, red, green, blue: index 0 holds alpha. A null
     * color yields opaque white. Each channel is rounded from 0–1 to 0–255 and clamped, so 0.5
     * becomes floor(127.5 + 0.5) = 128.
     */
    public static int[] nvsColortoRgba(NvsColor nvsColor) {
        int[] arrRGBA = new int[]{0xFF, 0xFF, 0xFF, 0xFF};
        if (nvsColor == null)
            return arrRGBA;
        arrRGBA[1] = (int) Math.floor((nvsColor.r * 0xFF) + 0.5);
        arrRGBA[2] = (int) Math.floor((nvsColor.g * 0xFF) + 0.5);
        arrRGBA[3] = (int) Math.floor((nvsColor.b * 0xFF) + 0.5);
        arrRGBA[0] = (int) Math.floor((nvsColor.a * 0xFF) + 0.5);
        for (int i = 0; i < arrRGBA.length; i++) {
            if (arrRGBA[i] < 0)
                arrRGBA[i] = 0;
            else if (arrRGBA[i] > 255)
                arrRGBA[i] = 255;
        }
        return arrRGBA;
    }


    /**
     * 按钮状态管理
     *
     * @param isEnable
     */
    private void viewClickManager(boolean isEnable) {
        // Locks or unlocks the add, play, ok, right-title and back controls together. It is used
        // while uploading and recognizing and is called with true when playback stops.
        if (isEnable) {
            addCaptionBtn.setEnabled(true);
            addCaptionBtn.setClickable(true);
            playBtn.setEnabled(true);
            playBtn.setClickable(true);
            okBtn.setEnabled(true);
            okBtn.setClickable(true);
            tvRight.setEnabled(true);
            tvRight.setClickable(true);
            ivBack.setEnabled(true);
            ivBack.setClickable(true);
        } else {
            addCaptionBtn.setEnabled(false);
            addCaptionBtn.setClickable(false);
            playBtn.setEnabled(false);
            playBtn.setClickable(false);
            okBtn.setEnabled(false);
            okBtn.setClickable(false);
            tvRight.setEnabled(false);
            tvRight.setClickable(false);
            ivBack.setEnabled(false);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initCaptionViewListener() {
        //添加字幕按钮
        addCaptionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // A new caption can be added only when no caption is selected at the playhead.
                // selectCaption sets mCurCaption whenever a caption covers the current position,
                // so captions are not stacked from here.
                if (null == mCurCaption) {
                    new InputDialog(NvCaptionActivity.this, R.style.dialog, new InputDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                String str = ((InputDialog) dialog).getUserInputText();
                                // The typed text is wrapped with unit 18, which pairs with the
                                // font size of 36 that addCaption sets.
                                addCaption(strManager(str, 18), 0, 0,false);
                            }
                        }
                    }).show();
                }
            }
        });

        //时间轴缩放按钮
        zoomInBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Zooming scrolls the strip itself, so seeking is switched off first; otherwise
                // the zoom would move the playhead.
                mIsSeekTimeline = false;
                captionTimelineEditor.ZoomInSequence();
            }
        });

        //时间轴缩放按钮
        zoomOutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                mIsSeekTimeline = false;
                captionTimelineEditor.ZoomOutSequence();
            }
        });

        //播放或暂停视频
        playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                playVideo();
            }
        });

        //完成
        okBtn.setOnClickListener(new BaseOnClickListener(239, 55, this, new BaseInterface() {
            @Override
            public void onClick(int itemPosition) {

                // Opens IdentifyDescActivity with type 1 and leaves this screen and its timeline
                // in place.
                startActivity(new Intent(NvCaptionActivity.this, IdentifyDescActivity.class).putExtra("type", 1));

            }
        }));

        //完成
        tvRight.setOnClickListener(new BaseOnClickListener(238, 55, this, new BaseInterface() {
            @Override
            public void onClick(int itemPosition) {

                // Saving order: stop playback, release the timeline, then move the working list
                // into the persisted location list and clear the current list.
                nvsStreamingContext.stop();
                removeTimeline();

                CaptionListUtils.getInstance().setLocationCaptionList(locationCaptionList);
                CaptionListUtils.getInstance().setNowCaptionList(null);

                Intent intent = new Intent();
                intent.putExtra("videoName", videoName);
                // The caller receives result code 999 and the video's MD5 key, which it can use to
                // find the saved captions.
                setResult(999, intent);

                NvCaptionActivity.this.finish();
            }
        }));

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                NvBottomDialog nvBottomDialog = new NvBottomDialog(NvCaptionActivity.this, R.layout.dialog_enter, new NvBottomDialogInterface() {
                    @Override
                    public void clickReselect() {

                    }

                    @Override
                    public void clickCance() {

                    }

                    @Override
                    public void clickEnterEnter() {

                        // Confirming exit finishes without copying locationCaptionList into the
                        // persisted list. The edits remain only in the current list set earlier.
                        NvCaptionActivity.this.finish();

                    }

                    @Override
                    public void clickEnterCancel() {

                    }

                    @Override
                    public void clickExitShoot() {

                    }
                }, Gravity.CENTER);
                nvBottomDialog.setContext("不保存字幕结果？");
                nvBottomDialog.show();


            }
        });

        //获取时间线滚动事件
        captionTimelineEditor.setOnScrollListener(new NvsTimelineEditor.OnScrollChangeListener() {
            @Override
            public void onScrollX(long scrollX) {
                // Strip scrolling seeks only while mIsSeekTimeline is true. Otherwise zoom- or
                // playback-driven scrolling would move the playhead back and forth.
                if (!mIsSeekTimeline) {
                    return;
                }
                if (nvsStreamingContext != null) {
                    updatePlaytimeText(scrollX);
                    selectCaptionAndTimeSpan();
                    seekTimeline(scrollX, 2);
                }
            }
        });

        //多缩略图序列视图触摸事件
        mMultiSequenceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A user touch on the thumbnail strip re-enables seeking. Returning false lets the
                // strip still handle the scroll itself.
                mIsSeekTimeline = true;
                return false;
            }
        });
    }

    private ArrayList<NvCaptionBean> locationCaptionList;
    private VoiceRecognitonBean voiceRecognitionCaptionData;


    //时间线与LiveWindow连接
    private void connectTimelineWithLiveWindow() {

        // Registers the playback, position and engine-state callbacks before connecting the
        // timeline to the live window. It does nothing if any of the three objects is missing.
        if (null == nvsStreamingContext || null == nvsTimeline || null == liveWindow) {
            return;
        }

        //回放的监听
        nvsStreamingContext.setPlaybackCallback(new NvsStreamingContext.PlaybackCallback() {
            @Override
            public void onPlaybackStopped(NvsTimeline timeline) {
                // When playback stops, the caption under the playhead is selected with its rect
                // and span, and the controls locked by playVideo are unlocked.
                selectCaptionAndTimeSpan();
                viewClickManager(true);
            }

            @Override
            public void onPlaybackEOF(NvsTimeline timeline) {

            }

            @Override
            public void onPlaybackPreloadingCompletion(NvsTimeline timeline) {

            }
        });
        //播放回调2
        nvsStreamingContext.setPlaybackCallback2(new NvsStreamingContext.PlaybackCallback2() {
            @Override
            public void onPlaybackTimelinePosition(NvsTimeline timeline, long stamp) {
                // During playback the rect is hidden and spans are unselected every frame. The
                // caption is still picked so the text edit button tracks the playhead.
                updatePlaytimeText(stamp);
                drawRect.setVisibility(View.GONE);
                captionTimelineEditor.unSelectAllTimeSpan();
                selectCaption();

                //改变多缩略图序列视图上的白色滚动条
                if (mMultiSequenceView != null) {
                    long duration = timeline.getDuration();
                    // Maps time to strip pixels. Example: 5 s into a 20 s timeline with a 2000 px
                    // sequence gives 500 px.
                    int scrollT = Math.round((float) stamp / duration * captionTimelineEditor.getSequenceWidth());
                    mMultiSequenceView.smoothScrollTo(scrollT, 0);
                }
            }
        });

        //引擎状态变化回调
        nvsStreamingContext.setStreamingEngineCallback(new NvsStreamingContext.StreamingEngineCallback() {
            @Override
            public void onStreamingEngineStateChanged(int state) {
                if (state == 3) {
                    playBtn.setImageResource(R.drawable.caption_pause);
                } else {
                    playBtn.setImageResource(R.drawable.caption_play_btn);
                }
                // While playing (state 3), strip seeking is off so the playback-driven smooth
                // scroll does not seek. Any other state turns it back on.
                if (3 == state) {
                    mIsSeekTimeline = false;
                    //视频是播放状态，播放按钮显示为暂停按钮
                    playBtn.setImageResource(R.drawable.caption_pause);
                } else {
                    //视频是停止状态，播放按钮显示为播放按钮
                    playBtn.setImageResource(R.drawable.caption_play_btn);
                    mIsSeekTimeline = true;
                }
            }

            @Override
            public void onFirstVideoFramePresented(NvsTimeline timeline) {
            }
        });

        nvsStreamingContext.connectTimelineWithLiveWindow(nvsTimeline, liveWindow);
    }

    private void initDrawRectListener() {
        drawRect.setOnTouchListener(new DrawRect.OnTouchListener() {
            @Override
            public void onDrag(PointF prePointF, PointF pointF) {
                // Both drag points are mapped into timeline canonical coordinates, so the caption
                // moves by their difference in the same space as its translation.
                PointF preTimeLinePointF = liveWindow.mapViewToCanonical(prePointF);
                PointF curTimeLinePointF = liveWindow.mapViewToCanonical(pointF);

                PointF timeLinePointF = new PointF(curTimeLinePointF.x - preTimeLinePointF.x, curTimeLinePointF.y - preTimeLinePointF.y);

                if (mCurCaption != null) {
                    // The input cache is set up for the caption at the current position before
                    // translating it. The seek afterwards redraws the moved caption.
                    nvsTimeline.setupInputCacheForCaption(mCurCaption, nvsStreamingContext.getTimelineCurrentPosition(nvsTimeline));
                    mCurCaption.translateCaption(timeLinePointF);
                    updateCaptionCoordinate(mCurCaption);
                    seekTimeline(nvsStreamingContext.getTimelineCurrentPosition(nvsTimeline), 2);
                }
                if (mCurCaption == null)
                    return;

                // The resulting translation is written into the caption's bean with the used flag,
                // so a later setCaption restores the new position.
                PointF offset = mCurCaption.getCaptionTranslation();

                int ZVal = (int) mCurCaption.getZValue();
                int index = getCaptionIndex(ZVal);
                if (index >= 0) {
                    locationCaptionList.get(index).setUsedTranslationFlag(CaptionInfo.ATTRIBUTE_USED_FLAG);
                    locationCaptionList.get(index).setTranslation(offset);

                }

                Logs.e("pre:" + preTimeLinePointF.toString());
                Logs.e("p:" + curTimeLinePointF.toString());
                Logs.e("timeLinePointF:" + timeLinePointF.toString());
            }

            @Override
            public void onTouchDown(PointF pointF) {
                // A touch outside the current box can switch the selection to another overlapping
                // caption under the finger. A touch inside keeps the selection and arms the
                // text-edit click.
                mIsInnerDrawRect = drawRect.curPointIsInnerDrawRect((int) pointF.x, (int) pointF.y);
                if (!mIsInnerDrawRect) {
                    selectCaptionByHandClick(pointF);
                    selectTimeSpan();
                    if (null != mCurCaption) {
                        int alignIndex = mCurCaption.getTextAlignment();
                        drawRect.setAlignIndex(alignIndex);
                    }
                }
            }

            @Override
            public void onDel() {
                // Deletion order: the span pair is found by the caption reference, so it is
                // removed before mCurCaption is cleared; the bean is removed next, then the
                // caption itself.
                deleteCurCaptionTimeSpan();

                int zVal = (int) mCurCaption.getZValue();
                int index = getCaptionIndex(zVal);
                if (index >= 0) {
                    locationCaptionList.remove(index);
                    CaptionListUtils.getInstance().setNowCaptionList(locationCaptionList);
                }
                nvsTimeline.removeCaption(mCurCaption);
                mCurCaption = null;

                selectCaptionAndTimeSpan();
                seekTimeline(nvsStreamingContext.getTimelineCurrentPosition(nvsTimeline), 2);
            }

            @Override
            public void onBeyondDrawRectClick() {
            }

            @Override
            public void onAlignClick() {
                // Cycles the alignment value 0 → 1 → 2 → 0 and mirrors it on the rect. Other
                // values are left unchanged. The bean's alignVal is then updated to match.
                int alignVal = mCurCaption.getTextAlignment();
                switch (alignVal) {
                    case 0:
                        mCurCaption.setTextAlignment(1);
                        setAlignIndex(1);
                        break;

                    case 1:
                        mCurCaption.setTextAlignment(2);
                        setAlignIndex(2);
                        break;

                    case 2:
                        mCurCaption.setTextAlignment(0);
                        setAlignIndex(0);
                        break;
                    default:
                        break;
                }
                seekTimeline(nvsStreamingContext.getTimelineCurrentPosition(nvsTimeline), 2);

                int ZVal = (int) mCurCaption.getZValue();
                int index = getCaptionIndex(ZVal);
                if (index >= 0) {
                    locationCaptionList.get(index).setAlignVal(mCurCaption.getTextAlignment());
                }
            }

            @Override
            public void onHorizFlipClick() {
            }

            @Override
            public void onScaleAndRotate(float size, PointF ptCaption, float angle) {
            }
        });

        drawRect.setDrawRectClickListener(new DrawRect.onDrawRectClickListener() {
            @Override
            public void onDrawRectClick(int clickType) {
                // Runs only when the preceding touch-down landed inside the caption box.
                if (!mIsInnerDrawRect) {
                    return;
                }

                InputDialog dialog = new InputDialog(NvCaptionActivity.this, R.style.dialog,
                        new InputDialog.OnCloseListener() {

                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    String str = ((InputDialog) dialog).getUserInputText();
                                    // The new text is rewrapped using half the font size as the
                                    // unit. Example: font 36 wraps at unit 18, the same pair used
                                    // when captions are added.
                                    str = strManager(str.replaceAll("\n", ""), (int) (mCurCaption.getFontSize() / 2.0f));

                                    mCurCaption.setText(str);
                                    seekTimeline(nvsStreamingContext.getTimelineCurrentPosition(nvsTimeline), 2);
                                    updateCaptionCoordinate(mCurCaption);
                                    setDrawRectVisible(isSelectedCaption() ? View.VISIBLE : View.GONE);

                                    int ZVal = (int) mCurCaption.getZValue();
                                    int index = getCaptionIndex(ZVal);
                                    if (index >= 0) {
                                        locationCaptionList.get(index).setText(str);
                                    }

                                }
                            }
                        });
                if (mCurCaption != null) {
                    dialog.setUserInputText(mCurCaption.getText());
                }
                dialog.show();
                // Cleared as soon as the dialog is shown, so the next click needs a fresh inside
                // touch.
                mIsInnerDrawRect = false;
            }
        });
    }

    /**
     * Applies a bean's saved look to a caption: style, alignment, color, scale and rotation, Z
     * value, outline, font file, bold and italic, shadow, translation and letter spacing. Each
     * optional group is applied only when its used-flag equals CaptionInfo.ATTRIBUTE_USED_FLAG,
     * and a null caption or bean is ignored.
     */
    private static void updateCaptionAttribute(NvsTimelineCaption caption, NvCaptionBean bean) {
        if (caption == null) {
            return;
        }

        if (bean == null) {
            return;
        }

        //设置字幕样式
        caption.applyCaptionStyle(bean.getCaptionStyleUuid());

        //设置字幕对齐方式
        int alignVal = bean.getAlignVal();
        if (alignVal >= 0) {
            caption.setTextAlignment(alignVal);
        }

        //设置字体颜色
        if (bean.getUsedColorFlag() == CaptionInfo.ATTRIBUTE_USED_FLAG) {
            String colorStr = bean.getCaptionColor();
            NvsColor txtColor = colorStringtoNvsColor(colorStr);
            if (txtColor != null) {
                // The alpha value saved in the bean is a percentage. 50 becomes 0.5 and replaces
                // the alpha parsed from the color string.
                txtColor.a = (float) bean.getCaptionColorAlpha() / 100;
                caption.setTextColor(txtColor);
            }
        }

        //设置字幕的缩放、旋转系数
        if (bean.getUsedScaleRotationFlag() == CaptionInfo.ATTRIBUTE_USED_FLAG) {
            float scale = bean.getScaleFactorX();
            float scaleFactorY = bean.getScaleFactorY();
            caption.setScaleX(scale);
            caption.setScaleY(scaleFactorY);
            caption.setRotationZ(bean.getRotation());
        }

        //文字图层
        caption.setZValue(bean.getCaptionZVal());

        //描边颜色跟描边宽度
        if (bean.getUsedOutlineFlag() == CaptionInfo.ATTRIBUTE_USED_FLAG) {
            boolean enableOutLine = bean.isHasOutline();
            caption.setDrawOutline(enableOutLine);
            if (enableOutLine) {
                String colorStr = bean.getOutlineColor();
                NvsColor outlineColor = colorStringtoNvsColor(colorStr);
                if (outlineColor != null) {
                    outlineColor.a = (float) bean.getOutlineColorAlpha() / 100;
                    caption.setOutlineColor(outlineColor);
                    caption.setOutlineWidth(bean.getOutlineWidth());
                }
            }
        }

        //设置字幕字体
        String uuid = bean.getCaptionFont();
        // An empty font path keeps the caption's current font.
        if (!uuid.isEmpty())
            caption.setFontByFilePath(uuid);

        //设置是否加粗、斜体
        if (bean.getUsedIsBoldFlag() == CaptionInfo.ATTRIBUTE_USED_FLAG)
            caption.setBold(bean.isBold());
        if (bean.getUsedIsItalicFlag() == CaptionInfo.ATTRIBUTE_USED_FLAG)
            caption.setItalic(bean.isItalic());

        //设置阴影
        if (bean.getUsedShadowFlag() == CaptionInfo.ATTRIBUTE_USED_FLAG) {
            boolean hasShadow = bean.isShadow();
            caption.setDrawShadow(hasShadow);
            if (hasShadow) {
                // Shadows are always restored with a fixed offset of (7, -7) and black at half
                // opacity; only whether a shadow is drawn comes from the bean.
                PointF translation = new PointF(7.0F, -7.0F);
                NvsColor shadowColor = new NvsColor(0.0F, 0.0F, 0.0F, 0.5F);
                caption.setShadowOffset(translation);
                caption.setShadowColor(shadowColor);
            }
        }

        //设置字幕位置
        if (bean.getUsedTranslationFlag() == CaptionInfo.ATTRIBUTE_USED_FLAG) {
            PointF translation = bean.getTranslation();
            if (translation != null)
                caption.setCaptionTranslation(translation);
        }

        //设置字符间距
        if (bean.getUsedLetterSpacingFlag() == CaptionInfo.ATTRIBUTE_USED_FLAG) {
            float letterSpacing = bean.getLetterSpacing();
            caption.setLetterSpacing(letterSpacing);
        }
    }

    /**
     * Returns null for null or empty input. Otherwise Color.parseColor accepts forms such as
     * "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException on anything else.
     */
    public static NvsColor colorStringtoNvsColor(String colorString) {
        if (null == colorString || (null != colorString && colorString.isEmpty()))
            return null;

        NvsColor txtColor = new NvsColor(1.0F, 1.0F, 1.0F, 1.0F);

        // Unpacks the ARGB int into 0–1 floats. Example: "#80ff0000" gives a = 128/255 ≈ 0.50, r =
        // 1, g = 0 and b = 0. The unsigned shift keeps alpha positive.
        int preC = Color.parseColor(colorString);
        txtColor.a = ((preC & 0xFF000000) >>> 24) / 255.0f;
        txtColor.r = ((preC & 0x00FF0000) >> 16) / 255.0f;
        txtColor.g = ((preC & 0x0000FF00) >> 8) / 255.0f;
        txtColor.b = (preC & 0x000000FF) / 255.0f;

        return txtColor;
    }

    /**
     * Toggles playback. When not playing, it plays from the playhead to the end and locks the
     * editing controls until onPlaybackStopped unlocks them. When playing, it stops and unlocks at
     * once.
     */
    private void playVideo() {
        if (nvsStreamingContext.getStreamingEngineState() != 3) {
            long playBeginTime = nvsStreamingContext.getTimelineCurrentPosition(nvsTimeline);
            // A playhead at the end, or within 50000 µs of it, restarts from 0. Example: with a 10
            // s timeline, 9.96 s restarts while 9.9 s plays on.
            if (playBeginTime == nvsTimeline.getDuration() || playBeginTime > (nvsTimeline.getDuration() - 50000)) {
                playBeginTime = 0;
            }
            long playEnddTime = nvsTimeline.getDuration();
            int playbackRatio = 1;
            nvsStreamingContext.playbackTimeline(nvsTimeline, playBeginTime, playEnddTime, playbackRatio, true, 0);
            addCaptionBtn.setEnabled(false);
            addCaptionBtn.setClickable(false);
            okBtn.setEnabled(false);
            okBtn.setClickable(false);
            tvRight.setEnabled(false);
            tvRight.setClickable(false);
            ivBack.setEnabled(false);
            ivBack.setClickable(false);
        } else if (nvsStreamingContext != null) {
            nvsStreamingContext.stop();
            viewClickManager(true);
        }
    }

    public void setAlignIndex(int alignIndex) {
        drawRect.setAlignIndex(alignIndex);
    }

    /**
     * Picks the caption whose on-screen bounding box contains the touch point, among the captions
     * at the playhead. It makes that caption current and updates the shared index.
     */
    public void selectCaptionByHandClick(PointF coordinate) {
        if (null == nvsTimeline) {
            return;
        }
        int iCapCount;
        long curPos = nvsStreamingContext.getTimelineCurrentPosition(nvsTimeline);
        List<NvsTimelineCaption> curTimeLineCaptionList = nvsTimeline.getCaptionsByTimelinePosition(curPos);
        iCapCount = curTimeLineCaptionList.size();
        // With zero or one caption at the playhead there is nothing to switch to, so hit testing
        // is skipped and the selection stays.
        if (iCapCount <= 1)
            return;
        for (int i = 0; i < iCapCount; i++) {
            NvsTimelineCaption timelineCaption = curTimeLineCaptionList.get(i);
            List<PointF> allSubtitlePointList = getAssetViewVerticesList(timelineCaption.getBoundingRectangleVertices());
            boolean ret = drawRect.clickPointIsInnerDrawRect(allSubtitlePointList, (int) coordinate.x, (int) coordinate.y);
            if (ret) {
                // The first caption in list order that contains the point wins and its box becomes
                // the rect.
                drawRect.setDrawRect(allSubtitlePointList, 0);
                mCurCaption = timelineCaption;
                if (mCurCaption != null) {
                    int index = getCaptionIndex((int) mCurCaption.getZValue());
                    CaptionListUtils.getInstance().setNowCaptionIndex(index);
                }
                return;
            }
        }
    }

    //初始化快照显示
    private void initMultiSequence() {

        // Builds one thumbnail descriptor per clip on the first video track, then sets up the
        // strip's padding and duration. It returns early if the timeline has no video track.
        NvsTimeline currentTimeline = nvsTimeline;
        int videoTrackCount = 0;
        NvsVideoTrack videoTrack = currentTimeline.getVideoTrackByIndex(videoTrackCount);
        if (videoTrack == null) {
            return;
        }

        int tempCount;
        tempCount = videoTrack.getClipCount();

        ArrayList<NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc> videoDescArray;
        videoDescArray = new ArrayList<NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc>();
        int clipCount = tempCount;
        for (int pos = 0; pos < clipCount; pos++) {
            NvsVideoClip clip = videoTrack.getClipByIndex(pos);
            if (clip == null) {
                continue;
            }
            NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc desc;
            desc = new NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc();
            desc.mediaFilePath = clip.getFilePath();
            desc.trimIn = clip.getTrimIn();
            desc.trimOut = clip.getTrimOut();
            desc.inPoint = clip.getInPoint();
            desc.outPoint = clip.getOutPoint();
            desc.stillImageHint = false;
            videoDescArray.add(desc);
        }

        long duration = nvsTimeline.getDuration();
        int halfScreenWidth = ScreenUtils.getScreenWidth(this) / 2;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playBtnLayout.getLayoutParams();
        // The left padding is half the screen minus the play button block's width and margins. The
        // right padding is a full half screen, so the end of the sequence can scroll to the screen
        // centre.
        int paddingLeftEdge = halfScreenWidth - (params.width + params.leftMargin + params.rightMargin);
        captionTimelineEditor.setSequencLeftPadding(paddingLeftEdge);
        captionTimelineEditor.setSequencRightPadding(halfScreenWidth);
        captionTimelineEditor.setTimeSpanLeftPadding(paddingLeftEdge);
        captionTimelineEditor.initTimelineEditor(videoDescArray, duration);
        // Seeking is turned off before the two initial zoom steps, so their scrolling does not
        // move the playhead.
        mIsSeekTimeline = false;
        for (int i = 0; i < 2; i++) {
            captionTimelineEditor.ZoomInSequence();
        }
    }

    /**
     * Copies the caption's bounding box onto the rect in view coordinates. It does nothing when
     * the caption is null or has fewer than four vertices.
     */
    public void updateCaptionCoordinate(NvsTimelineCaption caption) {
        if (caption == null)
            return;
        List<PointF> startVertices = caption.getBoundingRectangleVertices();
        if (startVertices == null || startVertices.size() < 4)
            return;
        List<PointF> allSubtitlePointList = getAssetViewVerticesList(startVertices);

        drawRect.setDrawRect(allSubtitlePointList, 0);
    }


    //将从时间线得到的矩形四个点的坐标转为liveWindow中的坐标
    private List<PointF> getAssetViewVerticesList(List<PointF> timeLineVertices) {
        List<PointF> liveWindowVertices = new ArrayList<>();
        for (int i = 0; i < timeLineVertices.size(); i++) {
            // Each canonical timeline vertex is mapped through the live window, so the rect lines
            // up with the rendered caption whatever the window size.
            PointF temp = liveWindow.mapCanonicalToView(timeLineVertices.get(i));
            liveWindowVertices.add(temp);
        }
        return liveWindowVertices;
    }

    //把所有的字幕的TimeSpan都显示出来
    private void addAllTimeSpan() {
        // Creates a strip span for every editable caption on the timeline, skipping the same
        // category 2 captions with a non-zero theme role that setCaption keeps.
        NvsTimelineCaption timelineCaption = nvsTimeline.getFirstCaption();
        int capCategory;
        int capRole;
        while (timelineCaption != null) {
            capCategory = timelineCaption.getCategory();
            capRole = timelineCaption.getRoleInTheme();
            Logs.e("capCategoryCp = " + capCategory);
            if (capCategory == 2 && capRole != 0) {
                timelineCaption = nvsTimeline.getNextCaption(timelineCaption);
            } else {
                NvsTimelineTimeSpan timeSpan = addTimeSpan(timelineCaption.getInPoint(), timelineCaption.getOutPoint());
                if (timeSpan != null) {
                    CaptionTimeSpanInfo captionTimeSpanInfo = new CaptionTimeSpanInfo(timelineCaption, timeSpan);
                    mTimeSpanInfoList.add(captionTimeSpanInfo);
                }
                timelineCaption = nvsTimeline.getNextCaption(timelineCaption);
            }
        }
    }

    //更新时间线显示时间
    private void updatePlaytimeText(long time) {
        long totalDuration;
        if (nvsTimeline != null) {
            String strTotalDuration;
            String strCurruentDuration;
            totalDuration = nvsTimeline.getDuration();
            strTotalDuration = TimeFormatUtil.formatUsToString1(totalDuration);
            strCurruentDuration = TimeFormatUtil.formatUsToString1(time);
            // The builder is reused and reset each time, giving text of the form current/total,
            // both formatted from microseconds.
            mShowCurrentDuration.setLength(0);
            mShowCurrentDuration.append(strCurruentDuration);
            mShowCurrentDuration.append("/");
            mShowCurrentDuration.append(strTotalDuration);
            playCurTime.setText(mShowCurrentDuration.toString());
        }
    }

    public void setDrawRectVisible(int visible) {
        drawRect.setVisibility(visible);
    }

    private boolean isSelectedCaption() {
        boolean selectedEffect;
        long curPos = nvsStreamingContext.getTimelineCurrentPosition(nvsTimeline);
        // The rect is shown only while the playhead lies within the selected caption's range, with
        // both ends included.
        selectedEffect = mCurCaption != null && (curPos >= mCurCaption.getInPoint()) && (curPos <= mCurCaption.getOutPoint());
        return selectedEffect;
    }


    //添加一个字幕TimeSpan
    private NvsTimelineTimeSpan addTimeSpan(long inPoint, long outPoint) {
        // Adds a strip span for the range and attaches trim listeners. The listeners act on
        // whatever caption is current when the handle is dragged, not on a caption captured here.
        captionTimelineEditor.setTimeSpanType("NvsTimelineTimeSpan");

        NvsTimelineTimeSpan timeSpan = captionTimelineEditor.addTimeSpan(inPoint, outPoint);
        if (timeSpan == null) {
            Logs.e("addTimeSpan:  添加TimeSpan失败!");
            return null;
        }

        timeSpan.setOnChangeListener(new NvsTimelineTimeSpan.OnTrimInChangeListener() {
            @Override
            public void onChange(long location, boolean startDrag) {
                // Every drag event seeks and updates the time text and rect. The caption and its
                // bean change only while startDrag is true.
                seekTimeline(location, 2);

                updatePlaytimeText(location);
                setDrawRectVisible(isSelectedCaption() ? View.VISIBLE : View.GONE);
                if (startDrag && mCurCaption != null) {

                    Logs.e("TrimInChange1212->" + location);

                    // The new in point is written to both the timeline caption and its bean, so
                    // later saves and rebuilds keep it.
                    mCurCaption.changeInPoint(location);

                    int ZVal = (int) mCurCaption.getZValue();
                    int index = getCaptionIndex(ZVal);
                    if (index >= 0) {
                        locationCaptionList.get(index).setInPoint(location);
                    }

                    seekMultiThumbnailSequenceView();
                }
            }
        });

        timeSpan.setOnChangeListener(new NvsTimelineTimeSpan.OnTrimOutChangeListener() {
            @Override
            public void onChange(long location, boolean startDrag) {
                // Seeks 40000 µs before the dragged out point, which is one frame at the 25 fps
                // the timeline is created with.
                seekTimeline(location - 40000, 2);

                updatePlaytimeText(location);
                setDrawRectVisible(isSelectedCaption() ? View.VISIBLE : View.GONE);
                if (startDrag && mCurCaption != null) {
                    Logs.e("TrimInChange5454->" + location);

                    mCurCaption.changeOutPoint(location);

                    int ZVal = (int) mCurCaption.getZValue();
                    int index = getCaptionIndex(ZVal);
                    if (index >= 0) {
                        locationCaptionList.get(index).setOutPoint(location);
                    }
                    seekMultiThumbnailSequenceView();
                }
            }
        });

        return timeSpan;
    }

    /**
     * Jumps the thumbnail strip to the playhead without animation, using the same time-to-pixel
     * ratio as the playback callback.
     */
    private void seekMultiThumbnailSequenceView() {
        if (mMultiSequenceView != null) {
            long curPos = nvsStreamingContext.getTimelineCurrentPosition(nvsTimeline);
            long duration = nvsTimeline.getDuration();
            int scrollT = Math.round(((float) curPos / duration) * captionTimelineEditor.getSequenceWidth());
            mMultiSequenceView.scrollTo(scrollT, 0);
        }
    }

    /**
     * Linear search of the beans by integer Z value. It returns the first match, or -1 when none
     * matches; several callers index the list without checking for -1.
     */
    private int getCaptionIndex(int ZVal) {
        int count = locationCaptionList.size();
        for (int i = 0; i < count; i++) {
            if (ZVal == locationCaptionList.get(i).getCaptionZVal())
                return i;
        }
        return -1;
    }

    //选中一个字幕TimeSpan
    private void selectTimeSpan() {
        // Selects the span paired with the current caption, compared by reference. With no current
        // caption, nothing is selected.
        for (int i = 0; i < mTimeSpanInfoList.size(); i++) {
            if (mCurCaption != null && mTimeSpanInfoList.get(i).mCaption == mCurCaption) {
                captionTimelineEditor.selectTimeSpan(mTimeSpanInfoList.get(i).mTimeSpan);
                break;
            }
        }
    }

    /**
     * Removes the first pair whose caption is the current one, from both the editor strip and the
     * pair list.
     */
    private void deleteCurCaptionTimeSpan() {
        for (int i = 0; i < mTimeSpanInfoList.size(); i++) {
            if (mTimeSpanInfoList.get(i).mCaption == mCurCaption) {
                captionTimelineEditor.deleteSelectedTimeSpan(mTimeSpanInfoList.get(i).mTimeSpan);
                mTimeSpanInfoList.remove(i);
                break;
            }
        }
    }

    /**
     * Links a timeline caption to its strip span, so selection and deletion can be mirrored
     * between the preview and the strip.
     */
    private class CaptionTimeSpanInfo {
        public NvsTimelineCaption mCaption;
        public NvsTimelineTimeSpan mTimeSpan;

        public CaptionTimeSpanInfo(NvsTimelineCaption caption, NvsTimelineTimeSpan timeSpan) {
            mCaption = caption;
            mTimeSpan = timeSpan;
        }
    }

    /**
     * Syncs the whole UI to the playhead: the selected caption, its rect and visibility,
     * alignment, and the selected span, or all spans unselected when nothing is selected.
     */
    private void selectCaptionAndTimeSpan() {
        selectCaption();
        updateCaptionCoordinate(mCurCaption);
        setDrawRectVisible(isSelectedCaption() ? View.VISIBLE : View.GONE);
        if(null != mCurCaption){
            int alignIndex = mCurCaption.getTextAlignment();
            drawRect.setAlignIndex(alignIndex);
        }
        if (mCurCaption != null)
            selectTimeSpan();
        else
            captionTimelineEditor.unSelectAllTimeSpan();
    }

    /**选中字幕
     *
     * */
    private void selectCaption() {
        // Selects the caption with the highest Z value at the playhead. Ties keep the earliest in
        // the list, and a winner with category 2 and a non-zero theme role yields no selection.
        long curPos = nvsStreamingContext.getTimelineCurrentPosition(nvsTimeline);
        List<NvsTimelineCaption> curTimeLineCaptionList = nvsTimeline.getCaptionsByTimelinePosition(curPos);
        int iCapCount = curTimeLineCaptionList.size();
        int iCapIndex = 0;
        if(iCapCount>0){
            // Example: Z values [1, 3, 2] select index 1, and [2, 2] keep index 0.
            float z =  curTimeLineCaptionList.get(0).getZValue();
            for(int i = 0;i < iCapCount;i++) {
                float temp =  curTimeLineCaptionList.get(i).getZValue();
                if(temp>z){
                    z = temp;
                    iCapIndex = i;
                }
            }
            mCurCaption = curTimeLineCaptionList.get(iCapIndex);
            int capCategory = mCurCaption.getCategory();
            int capRole = mCurCaption.getRoleInTheme();
            if (capCategory == 2 && capRole != 0)
                mCurCaption = null;
        }
        else {
            mCurCaption = null;
        }

        if (null != mCurCaption) {
            textEdit.setVisibility(View.VISIBLE);
            int index = getCaptionIndex((int) mCurCaption.getZValue());
            // The shared current index is set from the bean lookup, which can be -1 when the
            // caption has no bean.
            CaptionListUtils.getInstance().setNowCaptionIndex(index);
        } else {
            textEdit.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Timeline size in pixels. These defaults hold only if the file info lookup in createTimeLine
     * fails; otherwise the edit resolution replaces them. strManager and the caption offset read
     * them.
     */
    private int distinguishabilityWidth = 720;
    private int distinguishabilityHeight = 1080;

    /**
     * Aspect code passed to getVideoEditResolution: 1 for landscape sources, 4 for everything
     * else.
     */
    private int makeRatio;

    //创建时间线
    private void createTimeLine() {
        // Creates the editing timeline sized from the source video. It returns without a timeline
        // if the file info cannot be read.
        NvsAVFileInfo av_inf = nvsStreamingContext.getAVFileInfo(resultVideoPath); //获取该路径上视频文件信息
        if (null == av_inf)
            return;
        NvsSize imgsize = av_inf.getVideoStreamDimension(0);//得到第一个视频轨道的大小
        int imgrot = av_inf.getVideoStreamRotation(0); //得到第一个视频轨道的旋转角度
        //视频旋转90或270度时宽高互换
        if (imgrot == 1 || imgrot == 3) {
            // Rotations 1 and 3 are the quarter-turn cases, so width and height are swapped to
            // give the displayed orientation.
            int temp = imgsize.width;
            imgsize.width = imgsize.height;
            imgsize.height = temp;
        }
        // A square video (width equal to height) falls into the 4 branch, like portrait.
        makeRatio = imgsize.width > imgsize.height ? 1 : 4;

        NvsVideoResolution videoEditRes = getVideoEditResolution(makeRatio);

        distinguishabilityWidth = videoEditRes.imageWidth;
        distinguishabilityHeight = videoEditRes.imageHeight;

        // Square pixels, 25 fps, and 48 kHz stereo audio are fixed for every timeline built here.
        videoEditRes.imagePAR = new NvsRational(1, 1);

        NvsRational videoFps = new NvsRational(25, 1);
        NvsAudioResolution audioEditRes = new NvsAudioResolution();
        audioEditRes.sampleRate = 48000;
        audioEditRes.channelCount = 2;
        nvsTimeline = nvsStreamingContext.createTimeline(videoEditRes, videoFps, audioEditRes);
        nvsStreamingContext.connectTimelineWithLiveWindow(nvsTimeline, liveWindow);//连接通道
        m_videoTrack = nvsTimeline.appendVideoTrack();
    }

    //设置liveWindow窗口大小
    private void setLiveWindowRatio(int m_liveWindowLeftRightMargin, int m_liveWindowTopBottomMargin) {

        // Sizes the live window to the video's aspect ratio inside the screen, leaving 96 px of
        // width and 440 px of height for other controls. The drawRect gets the same size so the
        // two stay aligned.
        NvsAVFileInfo av_inf = nvsStreamingContext.getAVFileInfo(resultVideoPath); //获取该路径上视频文件信息
        NvsSize imgsize = av_inf.getVideoStreamDimension(0);//得到第一个视频轨道的大小
        int imgrot = av_inf.getVideoStreamRotation(0);
        if (imgrot == 1 || imgrot == 3) {
            int temp = imgsize.width;
            imgsize.width = imgsize.height;
            imgsize.height = temp;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) liveWindow.getLayoutParams();
        int displayWidth = getWindowManager().getDefaultDisplay().getWidth();
        int displayHeight = getWindowManager().getDefaultDisplay().getHeight();
        int boardHeight = 440;
        // Example: a 1080 px wide screen and a 1080x1920 video give 984 × 1920 / 1080 = 1749. On a
        // 2160 px tall screen the limit is 1720, so the height becomes 1720 and the width 1720 ×
        // 1080 / 1920 = 967.
        params.height = (displayWidth - 96) * imgsize.height / imgsize.width;
        if (params.height > displayHeight - boardHeight) {
            params.height = displayHeight - boardHeight;
            params.width = params.height * imgsize.width / imgsize.height;
        } else {
            params.width = displayWidth - 96;
        }
        liveWindow.setLayoutParams(params);

        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) drawRect.getLayoutParams();

        // Repeats the window calculation so the rect overlay matches the live window exactly.
        params1.height = (displayWidth - 96) * imgsize.height / imgsize.width;
        if (params1.height > displayHeight - boardHeight) {
            params1.height = displayHeight - boardHeight;
            params1.width = params1.height * imgsize.width / imgsize.height;
        } else {
            params1.width = displayWidth - 96;
        }


        Logs.e("drawRect/s:" + params.height);
        drawRect.setLayoutParams(params1);
    }

    //视频数据的载入
    private void initVideoTrack() {
        // Replaces the track contents with the source video and seeks to 0 when the clip is added.
        // Exceptions are swallowed, which leaves an empty track.
        try {
            m_videoTrack.removeAllClips();
            NvsVideoClip clip = null;
            clip = m_videoTrack.appendClip(resultVideoPath);

            if (clip != null) {
                seekTimeline();//时间线跳转到0位置
            }

        } catch (Exception e) {
        }

    }

    private void seekTimeline() {
        // Seeks to time 0 with show mode 6. The overload below lets callers choose the mode; this
        // file always passes 2.
        nvsStreamingContext.seekTimeline(nvsTimeline, 0, 1, 6);
    }

    private void removeTimeline() {
        // The field is nulled after removal. Callers must not seek or query the timeline
        // afterwards, which the save path respects by finishing immediately.
        TimelineUtil.removeTimeline(nvsTimeline);
        nvsTimeline = null;
    }

    public void seekTimeline(long timestamp, int seekShowMode) {
        // Seeks using the proxy scale 1 and the caller's show mode.
        nvsStreamingContext.seekTimeline(nvsTimeline, timestamp, 1, seekShowMode);
    }

    public static NvsVideoResolution getVideoEditResolution(int ratio) {
        // Turns the configured compile resolution into a width and height. Integer math applies:
        // for 720, ratio 1 gives 1280x720, ratio 4 gives 720x1280, ratio 8 gives 960x720 and ratio
        // 16 gives 720x960. An unknown ratio falls back to 1280x720.
        int resoFlag = ParameterSettingValues.instance().getCompileVideoRes();
        NvsVideoResolution videoEditRes = new NvsVideoResolution();
        Point videoSize = new Point();
        if (ratio == 1) {
            videoSize.set((resoFlag * 16 / 9), resoFlag);
        } else if (ratio == 2) {
            videoSize.set(resoFlag, resoFlag);
        } else if (ratio == 4) {
            videoSize.set(resoFlag, (resoFlag * 16 / 9));
        } else if (ratio == 16) {
            videoSize.set(resoFlag, (resoFlag * 4 / 3));
        } else if (ratio == 8) {
            videoSize.set((resoFlag * 4 / 3), resoFlag);
        } else {
            videoSize.set(1280, 720);
        }
        videoEditRes.imageWidth = videoSize.x;
        videoEditRes.imageHeight = videoSize.y;
        Log.e("getVideoEditResolution", videoEditRes.imageWidth + "     " + videoEditRes.imageHeight);
        return videoEditRes;
    }

    public static String stringToMD5(String str) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
            byte[] hash = md.digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // Each byte is masked to 0–255 and given a leading zero when below 16, so every
                // byte yields exactly two hex digits.
                if ((b & 0xff) < 0x10) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(b & 0xff));
            }
            return sb.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if MD5 or UTF-8 is unavailable. videoName would then be null.
        return null;
    }

    /**
     * Number of recognition polls made so far. It is set to 100 when the result arrives.
     */
    private int getCaptionNum = 0;

    /**
     * Runs the delayed recognition polls, so onDestroy can remove one still waiting.
     */
    private final Handler pollHandler = new Handler();

    //智能识别
    private void voiceRecognition() {

        // Polls the server for the recognized captions. Status 4 installs them, status -1 gives
        // up, and any other status schedules another poll in 2 s until the count reaches 6.
        CameraNeedData.getInstance().setVoice_assessment(1);

        RetrofitClient.getInstance(getApplicationContext()).HttpPost(RetrofitClient.apiService.getCaption(PublicResource.getInstance().getUserId()), new HttpCallBack<VoiceRecognitonBean>(NvCaptionActivity.this) {
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkErr, BaseResult failResult) {
                Toast.makeText(NvCaptionActivity.this, "智能字幕获取失败，请手动添加", Toast.LENGTH_SHORT).show();
                llUpload.setVisibility(View.GONE);
                viewClickManager(true);
            }

            @Override
            protected void onSuccess(BaseResult<VoiceRecognitonBean> result) {
                // A reply that arrives after saving or leaving removed the timeline is dropped.
                if (null == nvsTimeline) {
                    return;
                }
                if (result.getState() == 0) {

                    Log.e("caption", result.getData().getStatus() + "");
                    try {
                        // Only a response with state 0 is examined. Other states hide the panel
                        // and reach the unlock at the end without adding captions.
                        if (result.getData().getStatus() == 4 || result.getData().getStatus() == -1) {

                            if (result.getData().getStatus() == 4) {
                                getCaptionNum = 100;
                                // The progress bar's max is 120 from onComplete, so 110 shows
                                // nearly full on success.
                                pbProgress.setProgress(110);
                                voiceRecognitionCaptionData = result.getData();
                                CameraNeedData.getInstance().setVoiceRecognitonBean(voiceRecognitionCaptionData);
                                addVoiceRecognitionCaption();
                                setAiCaption(voiceRecognitionCaptionData);
                            } else {
                                Toast.makeText(NvCaptionActivity.this, "智能字幕获取失败，请手动添加", Toast.LENGTH_SHORT).show();
                                llUpload.setVisibility(View.GONE);
                            }

                        } else {

                            // Counting from the first poll in onComplete (count 1), polls run at
                            // counts 1 to 6. A sixth pending response gives up, so about 12 s of
                            // retries follow the upload.
                            if (getCaptionNum >= 6) {
                                Toast.makeText(NvCaptionActivity.this, "智能字幕获取失败，请手动添加", Toast.LENGTH_SHORT).show();
                                llUpload.setVisibility(View.GONE);
                                viewClickManager(true);
                                return;
                            }
                            pollHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getCaptionNum++;
                                    voiceRecognition();
                                    pbProgress.setProgress(getCaptionNum * 20);
                                }
                            }, 2000);
                            return;

                        }
                    } catch (Exception e) {
                        Toast.makeText(NvCaptionActivity.this, "智能字幕获取失败，请手动添加", Toast.LENGTH_SHORT).show();
                        llUpload.setVisibility(View.GONE);
                    }
                } else {
                    llUpload.setVisibility(View.GONE);
                }
                viewClickManager(true);

            }

        });
    }

    //判断是否含有中文
    public static boolean isContainChinese(String str) {
        Pattern p = null;
        Matcher m = null;
        // Matches any one character in the CJK unified ideograph range U+4E00 to U+9FA5. One hit
        // is enough.
        p = Pattern.compile("[\u4e00-\u9fa5]");
        m = p.matcher(str);
        if (m.find()) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isEnglish(String s) {
        // True only when every character is an ASCII letter. The * also accepts an empty string.
        return s.matches("^[a-zA-Z]*");
    }

    public boolean isBiaodian(String strName) {
        // Detects punctuation by removing every Unicode punctuation character (\p{P}) and
        // comparing the lengths.
        String str = strName.replaceAll("\\p{P}", "");
        if (strName.length() != str.length()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isChinesePunctuation(char ch) {
        // True for characters in the general punctuation, CJK symbols, full-width forms, CJK
        // compatibility forms or vertical forms blocks.
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(ch);
        if (ub == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS
                || ub == Character.UnicodeBlock.VERTICAL_FORMS) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 按字幕宽度给文本换行，去掉行首的空格
     */

    public String strManager(String str, int textSize) {

        // Inserts line breaks so caption text fits the timeline width at the given size unit. Text
        // with any Chinese character is counted per character; other text is wrapped on spaces,
        // word by word.
        StringBuffer result = new StringBuffer();
        int wordCount = 0;
        int wordUnit = 0;
        StringBuffer line = new StringBuffer();
        if (isContainChinese(str)) {

            // Lines are 90 px narrower than the timeline. Example: 720 − 90 = 630 at unit 18 gives
            // 35 units per line.
            int screenWidth = distinguishabilityWidth - 90;
            int wordPerLineCount = (int) ((float) screenWidth / textSize);
            for (int i = 0; i < str.length(); i++) {
                String biaodian;

                try {
                    // Characters of three or more UTF-8 bytes (CJK and most full-width forms)
                    // count 2 units, others count 1. A space is dropped when it would be the first
                    // character of a line.
                    int length = String.valueOf(str.charAt(i)).getBytes("UTF-8").length;
                    if (length >= 3) {
                        wordCount = wordCount + 2;

                        if (wordCount == 2) {
                            if (String.valueOf(str.charAt(i)).equals(" ")) {
                                continue;
                            }
                        }
                    } else {
                        wordCount++;
                        if (wordCount == 1) {
                            if (String.valueOf(str.charAt(i)).equals(" ")) {
                                continue;
                            }
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                line.append(str.charAt(i));
                // When the line budget is reached, an ASCII letter may be part of a word, so the
                // code avoids splitting the word. Any other character simply ends the line after
                // itself.
                if (wordCount >= wordPerLineCount) {

                    //判断当前字符是否是英文字母
                    boolean isBiaodian = isEnglish(str.substring(i, i + 1));
                    if (isBiaodian) {

                        //                --去除尾部空格--

                        boolean isBiaodian1 = String.valueOf(str.charAt(i - 1)).equals(" ");
                        // If the letter follows a space or punctuation, the letter alone moves to
                        // the next line, where it starts the new line and its count.
                        if (isBiaodian1) {
                            biaodian = String.valueOf(str.charAt(i));
                            line.deleteCharAt(line.length() - 1);
                            result.append(line.append("\n"));
                            line = new StringBuffer(biaodian);
                        } else {
                            //      --去除尾部空格--

                            //          --前面的英文【】空格整个换行--
                            boolean isBiaodian2 = isBiaodian(String.valueOf(str.charAt(i - 1)))
                                    || isChinesePunctuation(str.charAt(i - 1));
                            if (isBiaodian2) {
                                biaodian = String.valueOf(str.charAt(i));
                                line.deleteCharAt(line.length() - 1);
                                result.append(line.append("\n"));
                                line = new StringBuffer(biaodian);

                            } else {


                                // Walks back from the line end past letters until it finds a space
                                // or punctuation. forNum ends as the number of characters to move.
                                int forNum = 1; //启示处理字符移动的个数
                                int length = line.length(); //当前行的长度
                                for (int j = length - 1; j > 0; j--) {
                                    //判断前面的字符是否是空格或标点
                                    boolean isBiaodian3 = String.valueOf(line.charAt(line.length() - 1 - forNum)).equals(" ")
                                            || isBiaodian(String.valueOf(line.charAt(line.length() - 1 - forNum)));
                                    if (isBiaodian3) {
                                        biaodian = String.valueOf(line.charAt(line.length() - 1 - forNum));
                                        break;
                                    } else {
                                        boolean isFrontBiaodian = isChinesePunctuation(line.charAt(line.length() - 1 - forNum));
                                        if (isFrontBiaodian) {
                                            biaodian = String.valueOf(line.charAt(line.length() - 1 - forNum));
                                            break;
                                        } else {
                                            biaodian = String.valueOf(line.charAt(line.length() - 1 - forNum));
                                            forNum++;
                                        }
                                    }
                                }

                                // With no space or punctuation in the line, or one only at its
                                // start, only the current letter moves to the next line.
                                if (forNum >= length - 1) {
                                    forNum = 0;
                                }
                                //                    将英文单词整个提到下一行
                                for (int j = 0; j < forNum + 1; j++) {
                                    // Moves the trailing word, with the space before it, to the
                                    // next line. Example: a line ending "ab cd" at the budget
                                    // stops on the space with forNum 2, drops the three characters
                                    // " cd" and puts "ab", a break, then " cd" into the result.
                                    line.deleteCharAt(line.length() - 1);
                                }
                                result.append(line.append("\n"));
                                line = new StringBuffer();
                                for (int j = i - forNum; j <= i; j++) {
                                    line.append(str.charAt(j));
                                }

                            }
                        }


                    } else {
                        // Line breaks always come after the character that reached the budget, and
                        // the counter restarts at 0 below.
                        result.append(line.append("\n"));
                        line = new StringBuffer();
                    }

                    // The characters carried to the new line count toward its budget.
                    wordCount = 0;
                    for (int j = 0; j < line.length(); j++) {
                        wordCount += String.valueOf(line.charAt(j)).getBytes(StandardCharsets.UTF_8).length >= 3 ? 2 : 1;
                    }
                }
                if (i >= str.length() - 1) {
                    result.append(line);
                }
            }
        } else {
            // Non-Chinese text uses the full width. Example: 720 at unit 18 gives 40, and a line
            // breaks once the words plus their spaces reach 39.
            int screenWidth = distinguishabilityWidth;
            int wordPerLineCount = (int) ((float) screenWidth / textSize);
            String[] ss = str.split(" ");
            for (int i = 0; i < ss.length; i++) {
                wordCount = wordCount +ss[i].length();
                // When the next word would pass 39, a break is inserted before it and the count
                // restarts at its length plus its space. A text whose first word is too long
                // therefore starts with a break.
                if (wordCount > (wordPerLineCount - 1)) {
                    wordCount = ss[i].length() + 1;
                    result.append("\n" +ss[i] + " ");
                }else if(wordCount == (wordPerLineCount - 1)){
                    // An exact fit ends the line after this word's trailing space and resets the
                    // count.
                    result.append(ss[i] + " \n");
                    wordCount = 0;
                }else {
                    wordCount++;
                    result.append(ss[i] + " ");
                }
            }

        }

        return result.toString();

    }

    private void addVoiceRecognitionCaption() {
        for (int i = 0; i < voiceRecognitionCaptionData.getResult().size(); i++) {
            if (i==0) {
                // Server times are in seconds and are converted to microseconds. The first segment
                // starts 50 µs late and the last ends 50 µs early, while middle segments keep
                // their times.
                addCaption(strManager(voiceRecognitionCaptionData.getResult().get(i).getDec(),18), (long) (Float.valueOf(voiceRecognitionCaptionData.getResult().get(i).getStart_time()) * 1000000) +50, (long) (Float.valueOf(voiceRecognitionCaptionData.getResult().get(i).getEnd_time()) * 1000000), true);
            }else if (i==voiceRecognitionCaptionData.getResult().size()-1) {
                addCaption(strManager(voiceRecognitionCaptionData.getResult().get(i).getDec(),18), (long) (Float.valueOf(voiceRecognitionCaptionData.getResult().get(i).getStart_time()) * 1000000), (long) (Float.valueOf(voiceRecognitionCaptionData.getResult().get(i).getEnd_time()) * 1000000) -50, true);
            }else {
                addCaption(strManager(voiceRecognitionCaptionData.getResult().get(i).getDec(),18), (long) (Float.valueOf(voiceRecognitionCaptionData.getResult().get(i).getStart_time())* 1000000), (long) (Float.valueOf(voiceRecognitionCaptionData.getResult().get(i).getEnd_time()) * 1000000), true);
            }
        }
        // After all segments are added, the playhead returns to 0 and the upload panel is hidden.
        seekTimeline();
        llUpload.setVisibility(View.GONE);
    }

    private void setAiCaption(VoiceRecognitonBean voiceRecognitonBean){
        for (int i = 0; i < voiceRecognitonBean.getResult().size(); i++) {
            // Appends every segment's text, without separators, to the running AI caption text in
            // CameraNeedData.
            CameraNeedData.getInstance().setAi_caption(CameraNeedData.getInstance().getAi_caption()+voiceRecognitonBean.getResult().get(i).getDec());
        }
    }



    private void uploadVideo() {
        tvUploadTip.setText("正在上传视频，请勿退出...");
        pbProgress.setProgress(0);
        HashMap<String, String> param = new HashMap<>();
        // The upload key is the last four characters of the user id, then the current time in
        // milliseconds, then ".mp4". A user id shorter than four characters makes substring throw.
        String userId = PublicResource.getInstance().getUserId().substring(PublicResource.getInstance().getUserId().length() - 4, PublicResource.getInstance().getUserId().length()) + System.currentTimeMillis() + ".mp4";
        param.put("x:user_id", PublicResource.getInstance().getUserId());
        param.put("x:video_name", userId);
        // Duration is sent in milliseconds as a float string. Example: 12,345,678 µs becomes
        // "12345.678".
        param.put("x:duration", String.valueOf(nvsTimeline.getDuration() / 1000.0f));
        param.put("x:media_type", "1");
        // The helper is kept in a field so onDestroy can remove the callback.
        instance = QNUploadUtils.getInstance(this);
        instance.UploadFile(resultVideoPath, userId, param, this);

    }

    private QNUploadUtils instance;

    public void upLoadProgress(long sentBytes, long totalBytes) {
        // Integer percentage. Example: 42 of 100 bytes gives 42. onProgress always passes a total
        // of 100.
        int prams = (int) (100 * sentBytes / totalBytes);
        pbProgress.setProgress(prams);
    }

    @Override
    public void onComplete(String key) {

        // The upload callbacks switch to the UI thread before touching views.
        NvCaptionActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvUploadTip.setText("正在识别...");
                pbProgress.setProgress(0);
                // The bar is rescaled to 120 so the 20-per-poll steps and the final 110 fit on it.
                pbProgress.setMax(120);
                CameraNeedData.getInstance().setNoRecogntion(true);
                // The first recognition poll runs 2 s after the upload completes and starts the
                // count at 1.
                pollHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getCaptionNum++;
                        voiceRecognition();
                        pbProgress.setProgress(getCaptionNum * 20);
                    }
                }, 2000);
            }
        });

    }

    @Override
    public void onError(String msg) {
        // An upload failure hides the panel and unlocks the controls, so captions can be added by
        // hand.
        NvCaptionActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(NvCaptionActivity.this, "智能字幕获取失败，请手动添加", Toast.LENGTH_SHORT).show();
                llUpload.setVisibility(View.GONE);
                viewClickManager(true);
            }
        });
    }

    @Override
    public void onProgress(double prams) {
        // Upload progress arrives as a fraction. Example: 0.37 becomes 37 of 100 and shows as 37%.
        upLoadProgress((long) (prams * 100), 100);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pollHandler.removeCallbacksAndMessages(null);
        // The callback is removed only when an upload was started.
        if (null != instance) {
            instance.removeCallback();
        }
        if (null != nvsTimeline) {
            removeTimeline();
        }
        nvsStreamingContext.setPlaybackCallback(null);
        nvsStreamingContext.setPlaybackCallback2(null);
        nvsStreamingContext.setStreamingEngineCallback(null);
    }
}
