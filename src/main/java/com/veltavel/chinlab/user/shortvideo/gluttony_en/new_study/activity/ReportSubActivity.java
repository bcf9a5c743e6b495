/*
 * Lets the user flag caption errors for a video. onCreate reads a video id and a serialized
 * caption set from the launching intent, then lays every caption segment out as a tappable word in
 * a wrapping flexbox. The submit button is enabled once a word is selected or feedback text is
 * typed. Word taps and the text watcher both update the button, so each checks the other's state
 * before disabling it. On submit, selected words are wrapped in em tags and posted with the typed
 * text, and a successful reply closes the screen with result code 4321.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;

import java.util.List;

public class ReportSubActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fb_caption)
    FrameLayout fbCaption;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Created by setSubData and read by getSubString; its children are the word views in caption
     * order, including unclickable separator segments.
     */
    private FlexboxLayout flexboxLayout;
    /**
     * Number of word views currently selected. Only the toggle listeners in setSubData change it;
     * it decides whether submit is enabled and whether a marked caption string is sent.
     */
    private int selected_count = 0;
    private String video_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_sub);
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        toolbar.setTitle("");
        // A navigation tap just closes the screen without setting a result.
        toolbar.setNavigationOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int id) {
                finish();
            }
        }));
        tvTitle.setText("字幕报错");
        video_id = getIntent().getStringExtra("video_id");
        VideoDetailBean.ResultBean.SrtResultsBean srtResultsBean = (VideoDetailBean.ResultBean.SrtResultsBean) getIntent().getSerializableExtra("data");
        video_id = getIntent().getStringExtra("video_id");
        // Without a caption list there is nothing to mark, so the screen closes; the return keeps
        // setSubData from running on a null list.
        if (srtResultsBean==null||srtResultsBean.getCaptions()==null){
            finish();
            return;
        }
        setSubData(srtResultsBean.getCaptions());
        btnComplete.setVisibility(View.VISIBLE);
        btnComplete.setText("提交");
        btnComplete.setClickable(false);
        btnComplete.setClickable(false);
        btnComplete.setBackgroundResource(R.drawable.btn_target_unclick);
        btnComplete.setTextColor(getResources().getColor(R.color.white65));
        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // The limit uses getTextLength on the untrimmed text, so 250 characters above
                // U+00FF (each counted 2) reach 500 and pass, while 251 give 502 and block the
                // send.
                if (getTextLength(et.getText().toString()) > 500) {
                    SnackBarUtils.showSuccess(ReportSubActivity.this, R.string.input_too_much);
                    return;
                }
                // Repeats the enable check, so a tap sends nothing when no word is selected and
                // the editor is empty; when only text is typed, info stays an empty string.
                if (selected_count > 0 || !et.getText().toString().isEmpty()) {
                    String info = "";
                    if (selected_count > 0) {
                        info = getSubString();
                        Logs.e("选中后的字幕信息：" + info);
                    }
                    sendPost(info);
                }
            }
        });

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // A text change disables the button only if no word is selected either, so
                // clearing the editor keeps submit available while selections remain.
                if (et.getText().length() == 0 && selected_count == 0) {
                    btnComplete.setClickable(false);
                    btnComplete.setBackgroundResource(R.drawable.btn_target_unclick);
                    btnComplete.setTextColor(getResources().getColor(R.color.white65));
                } else {
                    btnComplete.setClickable(true);
                    btnComplete.setBackgroundResource(R.drawable.btn_complete_new);
                    btnComplete.setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the weighted length of the trimmed text, so surrounding spaces
                // are not counted; for example "好 " displays 2/500.
                tvNum.setText(getTextLength(et.getText().toString().trim()) + "/" + 500);
            }
        });
    }

    /**
     * Posts the video id, the current user id from PublicResource, the marked caption string and
     * the raw editor text in one request. Only state 0 counts as success: it sets result code 4321
     * and finishes. Any other state, or a transport failure, shows the failure message and leaves
     * the screen open for another try.
     */
    private void sendPost(String info) {
        RetrofitClient.getInstance(ReportSubActivity.this).HttpPost(RetrofitClient.apiService.videoSrtFeedback(video_id, PublicResource.getInstance().getUserId(),
                info, et.getText().toString()), new HttpCallBack(ReportSubActivity.this) {
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult baseResult) {
                SnackBarUtils.showSuccess(ReportSubActivity.this, R.string.report_fail);
            }

            @Override
            protected void onSuccess(BaseResult baseResult) {
                if (baseResult.getState() == 0) {
                    ReportSubActivity.this.setResult(4321);
                    SnackBarUtils.showSuccess(ReportSubActivity.this, R.string.thanks_for_report);
                    ReportSubActivity.this.finish();
                } else {
                    SnackBarUtils.showSuccess(ReportSubActivity.this, R.string.report_fail);
                }
            }

        });

    }

    /**
     * Joins the text of the flexbox children, each followed by a space, and wraps selected ones in
     * em tags: a selected word "am" adds "<em>am</em> " while an unselected one adds "am ".
     * Separator segments are never selectable, so they always go in unwrapped.
     */
    private String getSubString() {
        String info_ = "";
        for (int i = 0; i < flexboxLayout.getChildCount(); i++) {
            TextView htv1 = ((TextView) flexboxLayout.getChildAt(i));
            String word = htv1.getText().toString();
            if (htv1.isSelected()) {
                word = "<em>" + word + "</em>";
            }
            info_ = info_ + word + " ";
        }
        return info_;
    }


    /**
     * Weighted length used for the 500 limit. Each UTF-16 char above U+00FF counts 2, so "ab中"
     * gives 1 + 1 + 2 = 4, and a character outside the BMP is two surrogate chars and counts 4.
     */
    public int getTextLength(String value) {

        int valueLength = 0;

        for (int i = 0; i < value.length(); i++) {

            //超出Latin-1范围的字符长度为2

            if (value.charAt(i) > '\u00ff') {

                valueLength += 2;

            } else {

                //其他字符长度为1

                valueLength += 1;

            }

        }

        return valueLength;

    }

    /**
     * Flattens all captions into one sequence of TextViews, one per segment, in caption then
     * segment order, and replaces whatever fbCaption held with a fresh flexbox that wraps them
     * into rows. Segments with symbol 1 get no left padding and no click listener, so they sit
     * against the preceding word and cannot be selected. All other segments get 12 px of left
     * padding and toggle on tap.
     */
    private void setSubData(List<CaptionsBean> captions) {
        fbCaption.removeAllViews();
        flexboxLayout = new FlexboxLayout(ReportSubActivity.this);
        flexboxLayout.setFlexDirection(FlexDirection.ROW);
        flexboxLayout.setFlexWrap(FlexWrap.WRAP);
        flexboxLayout.setJustifyContent(JustifyContent.FLEX_START);
        int index_ = 0;
        for (int i = 0; i < captions.size(); i++) {
            List<CaptionsBean.SgmtBean> word = captions.get(i).getSgmt();
            for (int j = 0; j < word.size(); j++) {
                CaptionsBean.SgmtBean word2 = word.get(j);
                final TextView htv = new TextView(ReportSubActivity.this);
                htv.setGravity(Gravity.CENTER_HORIZONTAL);
                htv.setTextSize(15f);
                htv.setText(word2.getWord());
                //1为分割
                if (word2.getSymbol() == 1) {
                    htv.setPadding(0, 15, 0, 15);
                } else {
                    htv.setPadding(12, 15, 0, 15);
                }
                htv.setTextColor(getResources().getColor(R.color.color_2c2f38));
                // The style is applied after setTextColor, so any text color the style defines
                // replaces the initial one until a tap sets it again.
                htv.setTextAppearance(ReportSubActivity.this, R.style.TabLayoutTextStyle);
                if (word2.getSymbol() != 1) {
                    htv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Tracker.onClick(view);
                            // Selection state lives in the view itself, which getSubString later
                            // reads; the counter and color are kept in step with it here.
                            if (htv.isSelected()) {
                                selected_count--;
                                htv.setSelected(false);
                                htv.setTextColor(getResources().getColor(R.color.color_2c2f38));
                                // Deselecting the last word disables submit only if the editor is
                                // also empty, matching the text watcher's check.
                                if (selected_count == 0 && et.getText().length() == 0) {
                                    btnComplete.setClickable(false);
                                    btnComplete.setBackgroundResource(R.drawable.btn_target_unclick);
                                    btnComplete.setTextColor(getResources().getColor(R.color.white65));
                                }
                            } else {
                                selected_count++;
                                htv.setSelected(true);
                                htv.setTextColor(getResources().getColor(R.color.e54525));
                                btnComplete.setClickable(true);
                                btnComplete.setBackgroundResource(R.drawable.btn_complete_new);
                                btnComplete.setTextColor(getResources().getColor(R.color.white));
                            }
                        }
                    });
                }
                // index_ always equals the current child count, so each view is appended at the
                // end.
                flexboxLayout.addView(htv, index_++);
            }
        }
        fbCaption.addView(flexboxLayout);
    }

}
