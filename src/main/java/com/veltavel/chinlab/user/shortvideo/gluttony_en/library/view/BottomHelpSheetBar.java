/*
 * Keeps voice clips and @mentions as InputBean segments tied to ranges of one EditText by hidden
 * SegmentSpan markers, so editing the text also moves or removes them. Segments come in through
 * stopRecord and setSelectMindData, which both go through insertSegment and mark, and restoreDraft
 * marks again the beans of an earlier draft. collectSegments reads the markers back in text order,
 * with fresh offsets, into the shared inputBeans list, which both sending and dismissing use. send
 * then chains uploadNext through the clips one at a time before posting. recordPath is non-null
 * only while a clip records, and sending blocks a second send until an upload fails or the post is
 * made.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.QNUploadUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.InputTools;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SimpleRecordUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Util;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.SelectRemindActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.InputBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.OnClickRecordAudio;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.QNUploadHandler;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.NewSearchUserBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CommentInterface;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The bottom input bar for a help request or a help reply. Besides text it takes voice clips (the
 * mic records until tapped again; a clip shows as a play icon in the text) and @mentions of a
 * user chosen on SelectRemindActivity (its "@" opens it; the choice comes back through
 * setSelectMindData). On send the clips are uploaded first, then the text and the segments (as the
 * "media" JSON, with offsets into the text) go to CommentInterface.sendHelpComment; closing the
 * bar hands the draft back through getEdittextStr.
 */
public class BottomHelpSheetBar {

    /**
     * Stored in InputBean's type: mark draws type 1 as an icon and anything else in colour, and
     * uploadNext uploads only type 1.
     */
    private static final int TYPE_AUDIO = 1;
    private static final int TYPE_MENTION = 2;

    private final Context mContext;
    /**
     * The reply target, fixed at construction and copied into every send map under these keys.
     */
    private final Map<String, String> target = new HashMap<>();
    private final String type;
    private final CommentInterface commentInterface;
    private final int page;
    /**
     * The caller's list is kept as given, not copied: restoreDraft and collectSegments clear and
     * refill it, so the caller's list always holds the last collected segments.
     */
    private final ArrayList<InputBean> inputBeans;
    private EditText mEditText;
    private InputDialog mDialog;
    private OnClickRecordAudio onClickRecordAudio;
    /**
     * Set only when the recorder reports a start, and cleared in stopRecord, so clickAudio can use
     * it as the on/off state.
     */
    private String recordPath;
    private long recordStart;
    /**
     * Set before the first upload and cleared once the comment is posted or an upload fails.
     */
    private boolean sending;

    private BottomHelpSheetBar(Context context, String commendObjectId, String commentId, String replyId, String replyType,
                               String toImage, String toNickname, String toUid, String type,
                               CommentInterface commentInterface, int page, ArrayList<InputBean> inputBeans) {
        this.mContext = context;
        target.put("commend_obiect_id", commendObjectId);
        target.put("comment_id", commentId);
        target.put("reply_id", replyId);
        target.put("reply_type", replyType);
        target.put("to_image", toImage);
        target.put("to_nickname", toNickname);
        target.put("to_uid", toUid);
        target.put("type", type);
        this.type = type;
        this.commentInterface = commentInterface;
        this.page = page;
        // A null list becomes an empty one, so the later clear() and add() calls always have a
        // list to work on.
        this.inputBeans = inputBeans == null ? new ArrayList<>() : inputBeans;
    }

    /**
     * Builds the bar and its dialog at once, so show() can be called on the result straight away.
     */
    public static BottomHelpSheetBar delegation(Context context, String commendObjectId, String commentId,
                                                String replyId, String replyType, String toImage, String toNickname,
                                                String toUid, String type, CommentInterface commentInterface,
                                                String oldText, int page, ArrayList<InputBean> inputBeans) {
        BottomHelpSheetBar bar = new BottomHelpSheetBar(context, commendObjectId, commentId, replyId, replyType,
                toImage, toNickname, toUid, type, commentInterface, page, inputBeans);
        bar.initView(oldText);
        return bar;
    }

    @SuppressLint("SetTextI18n")
    private void initView(String oldText) {
        float density = mContext.getResources().getDisplayMetrics().density;
        // 10 dp in pixels, used for the bar's padding and the gaps between its controls.
        int pad = (int) (10 * density);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        mEditText = new EditText(mContext);
        mEditText.setMaxLines(4);
        root.addView(mEditText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        TextView remind = new TextView(mContext);
        remind.setText("@");
        remind.setTextColor(0xFF333333);
        remind.setPadding(pad, 0, 0, 0);
        remind.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, SelectRemindActivity.class)));
        root.addView(remind);

        ImageView mic = new ImageView(mContext);
        mic.setImageResource(android.R.drawable.ic_btn_speak_now);
        mic.setPadding(pad, 0, pad, 0);
        // The bar does not start recording here: the tap goes to the listener, and it does nothing
        // when no listener has been set.
        mic.setOnClickListener(v -> {
            if (onClickRecordAudio != null) {
                onClickRecordAudio.clickAudio();
            }
        });
        root.addView(mic);

        TextView send = new TextView(mContext);
        send.setText("发送");
        send.setTextColor(0xFF333333);
        send.setOnClickListener(v -> send());
        root.addView(send);

        // mEditText must exist before the draft is put back, so this comes after the EditText is
        // built.
        restoreDraft(oldText);

        // false keeps a touch outside the bar from closing it.
        mDialog = new InputDialog(mContext, R.style.BottomSheetEdit, false);
        mDialog.setContentView(root);
        // The running clip is stopped first so it lands in the text and is part of the segments
        // handed back. Text made only of whitespace comes back as "", but its segments are still
        // collected. After a send the text and list are already emptied, so the listener then
        // reports an empty draft.
        mDialog.setOnDismissListener(dialog -> {
            stopRecord();
            if (commentInterface != null) {
                String text = mEditText.getText().toString();
                commentInterface.getEdittextStr(text.trim().isEmpty() ? "" : text, collectSegments());
            }
            InputTools.hideKeyboard(mEditText);
        });
    }

    /** Puts a kept draft back, its clips and mentions marked again. */
    private void restoreDraft(String oldText) {
        // With no draft text, any beans left from before would point at nothing, so the list is
        // dropped.
        if (oldText == null || oldText.isEmpty()) {
            inputBeans.clear();
            return;
        }
        SpannableString text = new SpannableString(oldText);
        for (InputBean bean : inputBeans) {
            // Beans whose range does not fit the old text are left unmarked. For example, start 5
            // and end 9 on a 7-character draft are skipped, and so is a range of zero length.
            if (bean.getStart() >= 0 && bean.getEnd() <= oldText.length() && bean.getStart() < bean.getEnd()) {
                mark(text, bean, bean.getStart(), bean.getEnd());
            }
        }
        mEditText.setText(text);
        // Puts the cursor after the restored text so typing continues at the end.
        mEditText.setSelection(text.length());
    }

    public void show(String hint) {
        mDialog.show();
        // For type "2" the hint is the reply string followed by "@" and the target's nickname, and
        // the hint argument is ignored.
        if ("2".equals(type)) {
            mEditText.setHint(mContext.getResources().getString(R.string.replay_user) + "@" + target.get("to_nickname"));
        } else {
            mEditText.setHint(hint);
        }
        // Posted to the EditText after show() instead of being called at once.
        mEditText.postDelayed(() -> InputTools.showKeyboard(mEditText), 50);
    }

    public void setOnClickRecordAudio(OnClickRecordAudio onClickRecordAudio) {
        this.onClickRecordAudio = onClickRecordAudio;
    }

    /**
     * Starts a voice clip, or ends the one being recorded; called once recording is permitted.
     */
    public void clickAudio() {
        // A second call while recording ends the clip instead of starting another.
        if (recordPath != null) {
            stopRecord();
            return;
        }
        // The millisecond timestamp gives each clip its own file name.
        String name = "help_audio_" + System.currentTimeMillis() + ".mp3";
        if (SimpleRecordUtil.getInstance(mContext).startRecorder(name)) {
            // If the recorder fails to start, recordPath stays null and the bar remains idle.
            // uploadNext later uploads this path only if it is an existing file.
            recordPath = Config.LOCAL_PATH + File.separator + Config.SHOOTCACHEPATH + "/audio/" + name;
            recordStart = System.currentTimeMillis();
        }
    }

    /** Ends a running clip and puts it into the text at the cursor. */
    public void stopRecord() {
        if (recordPath == null) {
            return;
        }
        SimpleRecordUtil.getInstance(mContext).stopRecorder();
        // Whole seconds rounded down, but never less than 1: 2.7 s gives 2, and 0.4 s gives 1.
        long seconds = Math.max(1, (System.currentTimeMillis() - recordStart) / 1000);
        InputBean bean = new InputBean();
        bean.setType(TYPE_AUDIO);
        // The label, e.g. 2", is both the text inserted and the text passed to the icon.
        bean.setStr(seconds + "\"");
        bean.setAudioPath(recordPath);
        // Cleared before the insert, so the bar counts as idle from here on.
        recordPath = null;
        insertSegment(bean, bean.getStr());
    }

    /** Mentions the chosen user at the cursor. */
    public void setSelectMindData(NewSearchUserBean.ResultBean user) {
        if (user == null) {
            return;
        }
        InputBean bean = new InputBean();
        bean.setType(TYPE_MENTION);
        bean.setStr("@" + user.getUser_nikename());
        bean.setUser_id(user.getUser_id());
        // The space after the name is inserted but not marked, since mark covers only
        // getStr().length(). For "@Tom " the span covers the 4 characters "@Tom".
        insertSegment(bean, bean.getStr() + " ");
    }

    private void insertSegment(InputBean bean, String text) {
        Editable editable = mEditText.getText();
        // getSelectionStart() is -1 when there is no cursor, and the clamp inserts at the start
        // instead.
        int at = Math.max(0, mEditText.getSelectionStart());
        editable.insert(at, text);
        mark(editable, bean, at, at + bean.getStr().length());
    }

    /** Marks a clip (drawn as a play icon) or a mention (in colour) inside the text. */
    private void mark(Spannable text, InputBean bean, int start, int end) {
        // SegmentSpan is the marker collectSegments looks for. Exclusive bounds keep text typed
        // right at a segment's edges out of its range.
        text.setSpan(new SegmentSpan(bean), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (bean.getType() == TYPE_AUDIO) {
            BitmapDrawable icon = Util.createDrawble(mContext, bean.getStr(), R.drawable.icon_comment_play);
            text.setSpan(new ImageSpan(icon), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Mentions are only coloured; the text itself stays as typed.
            text.setSpan(new ForegroundColorSpan(0xFF3A7BD5), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** The segments still in the text, in text order, with their current offsets. */
    private List<InputBean> collectSegments() {
        Editable editable = mEditText.getText();
        SegmentSpan[] spans = editable.getSpans(0, editable.length(), SegmentSpan.class);
        // Sorted by start offset so the list, and the "media" JSON, follow the text order.
        Arrays.sort(spans, (a, b) -> editable.getSpanStart(a) - editable.getSpanStart(b));
        // The same bean objects go back into the list with their offsets updated in place, so
        // beans whose markers are gone drop out.
        inputBeans.clear();
        for (SegmentSpan span : spans) {
            span.bean.setStart(editable.getSpanStart(span));
            span.bean.setEnd(editable.getSpanEnd(span));
            inputBeans.add(span.bean);
        }
        return inputBeans;
    }

    /** Uploads the clips not uploaded yet, one after another, then sends. */
    private void send() {
        // Text that is empty or only whitespace is not sent, and taps while uploads run are
        // ignored.
        if (sending || mEditText.getText().toString().trim().isEmpty()) {
            return;
        }
        // Ends a running clip first so it is part of the text and segments being sent.
        stopRecord();
        sending = true;
        uploadNext(collectSegments(), 0);
    }

    /**
     * Scans from index from for the next clip whose path is an existing file and uploads only that
     * one. Its completion calls this again at the following index, so uploads run one after
     * another. With [mention, clip A, clip B], the calls are from 0 (A), then 2 (B), then 3, where
     * the scan finds nothing and the comment is posted.
     */
    private void uploadNext(final List<InputBean> segments, final int from) {
        for (int i = from; i < segments.size(); i++) {
            final InputBean bean = segments.get(i);
            if (bean.getType() == TYPE_AUDIO && new File(bean.getAudioPath()).isFile()) {
                final int next = i + 1;
                QNUploadUtils.getInstance(mContext).UploadFile(bean.getAudioPath(), new HashMap<>(), new QNUploadHandler() {
                    @Override
                    public void onProgress(double progress) {
                    }

                    @Override
                    public void onComplete(String key) {
                        // The returned key replaces the local path, so the "media" JSON carries
                        // the key.
                        bean.setAudioPath(key);
                        uploadNext(segments, next);
                    }

                    @Override
                    public void onError(String error) {
                        // Clearing the flag lets the user tap send again. Clips uploaded before
                        // the failure keep their keys.
                        sending = false;
                        // Posted through the view so the toast is shown on the UI thread.
                        mEditText.post(() -> Toast.makeText(mContext, "语音上传失败，请重试", Toast.LENGTH_SHORT).show());
                    }
                }, 3);
                // The rest runs from the upload callback chain, once this clip is done.
                return;
            }
        }
        // The flag sent with the comment is 1 when any segment is a clip, otherwise 0.
        boolean voice = false;
        for (InputBean bean : segments) {
            voice |= bean.getType() == TYPE_AUDIO;
        }
        // A page of -1 skips this post.
        if (page != -1) {
            UserActionPost.getInstance(mContext).sendPost(33, page);
        }
        // A copy, so target stays unchanged for later sends.
        Map<String, String> map = new HashMap<>(target);
        map.put("comment", mEditText.getText().toString());
        // Each bean goes into the JSON with the start and end offsets set by collectSegments.
        map.put("media", new Gson().toJson(segments));
        commentInterface.sendHelpComment(map, voice ? 1 : 0);
        sending = false;
        // The text and list are emptied before dismiss(), so the dismiss listener hands back an
        // empty draft.
        mEditText.setText("");
        inputBeans.clear();
        mDialog.dismiss();
    }

    /** Ties a segment to its place in the text. */
    private static final class SegmentSpan {
        final InputBean bean;

        SegmentSpan(InputBean bean) {
            this.bean = bean;
        }
    }
}
