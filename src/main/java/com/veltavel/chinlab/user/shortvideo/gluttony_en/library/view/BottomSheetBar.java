/*
 * Builds a bottom-sheet dialog with one comment field and turns a Send action from the keyboard
 * into a map of reply-target fields plus the typed text, which it hands to the supplied
 * CommentInterface. A caller builds it with delegation, which inflates the layout and wires the
 * listeners, then calls show to open the dialog and raise the keyboard after a short delay. On
 * every dismissal the trimmed draft goes back through getEdittextStr and the keyboard is hidden. A
 * caller can pass that draft in as old_text when it builds a later sheet.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.CommentInterface;

import java.util.HashMap;
import java.util.Map;

public class BottomSheetBar {
    private Context mContext;
    private EditText mEditText;
    private View mRootView;
    private InputDialog mDialog;
    private CommentInterface commentInterface;
    private String old_text;
    /**
     * These eight strings are copied unchanged into every map sent through sendComment, each keyed
     * by its own field name.
     */
    private final String commend_obiect_id;
    private final String comment_id;
    private final String reply_id;
    private final String reply_type;
    private final String to_image;
    private final String to_nickname;
    private final String to_uid;
    private final String type;
    /**
     * When page is not -1, each accepted Send also posts action 33 with this page through
     * UserActionPost; -1 skips that post.
     */
    private final int page;

    /**
     * The constructor is private, so instances come only from delegation, which sets mRootView and
     * then runs initView on these fields.
     */
    private BottomSheetBar(Context context, String commend_obiect_id, String comment_id,String reply_id
            ,String reply_type,String to_image,String to_nickname
            ,String to_uid,String type, CommentInterface commentInterface, String old_text, int page) {
        this.mContext = context;
        this.commend_obiect_id = commend_obiect_id;
        this.comment_id = comment_id;
        this.reply_id = reply_id;
        this.reply_type = reply_type;
        this.to_image = to_image;
        this.to_nickname = to_nickname;
        this.to_uid = to_uid;
        this.type = type;
        this.commentInterface = commentInterface;
        this.old_text = old_text;
        this.page = page;

    }

    @SuppressLint("InflateParams")
    public static BottomSheetBar delegation(Context context, String commend_obiect_id, String comment_id,
                                                   String reply_id, String reply_type, String to_image, String to_nickname
            ,String to_uid,String type, CommentInterface commentInterface, String old_text, int page) {
        BottomSheetBar mEdit = new BottomSheetBar(context, commend_obiect_id, comment_id,reply_id
        ,reply_type,to_image,to_nickname
                ,to_uid,type, commentInterface, old_text, page);
        // Inflating with a null parent and attachToRoot false leaves the view detached until
        // setContentView puts it in the dialog.
        mEdit.mRootView = LayoutInflater.from(context).inflate(R.layout.layout_bottom_sheet_comment_bar, null, false);
        mEdit.initView();
        return mEdit;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {


        mEditText = mRootView.findViewById(R.id.et_comment);
        mEditText.setHorizontallyScrolling(false);
        mEditText.setMaxLines(Integer.MAX_VALUE);
        // A null or empty old_text leaves the field blank, so only a non-empty earlier draft is
        // restored.
        if(old_text != null && !old_text.isEmpty()){
            mEditText.setText(old_text);
        }
        // When type is "2", the hint is the reply string followed by @ and to_nickname; any other
        // value gets the generic hint. Because equals is called on type, type must not be null.
        if(type.equals("2")) {
            mEditText.setHint(mContext.getResources().getString(R.string.replay_user) + "@" + to_nickname);
        }else{
            mEditText.setHint(R.string.et_hint);
        }
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // Blank or whitespace-only text returns here, so nothing is posted, sent or
                    // cleared.
                    if (mEditText.getText().toString().trim().isEmpty()) {
                        return false;
                    }
                    if(page != -1)
                    UserActionPost.getInstance(mContext).sendPost(33, page);
                    Map<String,String> map = new HashMap<>();
                    map.put("commend_obiect_id", commend_obiect_id);
                    map.put("comment_id", comment_id);
                    map.put("reply_id", reply_id);
                    map.put("reply_type", reply_type);
                    map.put("to_image", to_image);
                    map.put("to_nickname", to_nickname);
                    map.put("to_uid", to_uid);
                    map.put("type", type);
                    // The map holds the raw text; only the blank check uses the trimmed form.
                    map.put("comment", mEditText.getText().toString());
                    commentInterface.sendComment(map);

                }
                // Only after a Send with non-blank text is the field cleared and the sheet closed.
                if (actionId == EditorInfo.IME_ACTION_SEND && !mEditText.getText().toString().trim().isEmpty()) {
                    mEditText.setText("");
                    dismiss();
                }
                // Returning false in every case leaves the action unconsumed, so the editor's
                // default handling still runs.
                return false;
            }
        });
        mDialog = new InputDialog(mContext, R.style.BottomSheetEdit, false);
        mDialog.setContentView(mRootView);
        // This runs on every dismissal. After a Send the field was already cleared, so "" is
        // reported. When the user closes the sheet, the unsent draft is reported.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(commentInterface != null){
                    commentInterface.getEdittextStr(mEditText.getText().toString().trim());
                }
                closeKeyboard(mEditText);
            }
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void show(String text) {
        mDialog.show();
        // The type check runs again here so that, for non-reply sheets, the caller's text replaces
        // the generic hint; for type "2" the argument is ignored.
        if(type.equals("2")) {
            mEditText.setHint(mContext.getResources().getString(R.string.replay_user) + "@" + to_nickname);
        }else{
            mEditText.setHint(text);
        }

        // The 50 ms delay, posted on mRootView's UI thread, gives the newly shown dialog time to
        // settle before focus and the keyboard are requested.
        mRootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftKeyboard(mEditText);
            }
        }, 50);
    }

    public void dismiss() {
        // The keyboard is hidden while the field still has its window token; the dismiss listener
        // then hides it a second time.
        closeKeyboard(mEditText);
        mDialog.dismiss();
    }

    /**
     * Empty text gives "" and anything else comes back trimmed, so whitespace-only input also
     * yields "".
     */
    public String getCommentText() {
        String mText = mEditText.getText().toString();
        if (TextUtils.isEmpty(mText)) {
            return "";
        } else {
            return mText.trim();
        }
    }

    /**
     * Drops focus from the field, then asks the input method to hide the keyboard tied to the
     * field's window.
     */
    private void closeKeyboard(EditText editText) {
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private void showSoftKeyboard(View view) {
        if (view == null) {
            return;
        }
        // The view is made focusable in both modes so requestFocus can succeed. Focus is requested
        // only if it is missing, then the keyboard is shown with no flags.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        if (!view.isFocused()) {
            view.requestFocus();
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }
    public Button   getBtnCommit() {
         return null;
    }
}
