/*
 * Lets the user edit one profile text field, chosen by the integer "type" extra, and saves it to
 * the server. onCreate reads the extras, prefills the EditText, and sets the title, hint, tracking
 * ids and max_num for the chosen type before wiring the complete button. The activity is its own
 * TextWatcher: onTextChanged enables or greys out the button by emptiness, and afterTextChanged
 * refreshes the "length/max" counter through getTextLength. A click checks the weighted length
 * against max_num, then postData sends the trimmed text to the endpoint for the same type; on
 * state 0 it caches the text in PublicResource, posts a BusMessage and closes.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.InputTools;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class EditActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * Any value other than 1, 2 or 3, including a missing extra (default 0), takes the last branch
     * both in onCreate and in postData.
     */
    private int type;//是修改名字还是修改签名 1昵称 2姓名 3签名 0专业
    /**
     * Tracking id handed to BaseOnClickListener; only types 1 and 3 replace it (187 and 194), so
     * every other type keeps 888888888.
     */
    private int action_id = 888888888;
    /**
     * Paired with action_id in the listener; it stays 0 unless type is 1 (42) or 3 (46).
     */
    private int from_page;

    /**
     * Upper bound for getTextLength of the input: 40 for types 1 and 2, 60 for type 3, 80
     * otherwise. It is only checked on click; the EditText itself accepts longer text.
     */
    private int max_num;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_new);
        // Must follow setContentView so the @BindView fields exist before anything below touches
        // them.
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();
        btnComplete.setVisibility(View.VISIBLE);

        type = getIntent().getIntExtra("type", 0);
        String lastStr = getIntent().getStringExtra("last_str");
        if (lastStr != null && !TextUtils.isEmpty(lastStr)) {
            et.setText(lastStr);
        }

        // Gives the button its look for the prefilled text, using the same rule as onTextChanged;
        // the watcher is added later, so setText above does not trigger that rule.
        if (et.getText().length() == 0) {
            btnComplete.setClickable(false);
            btnComplete.setBackgroundResource(R.drawable.btn_target_unclick);
            btnComplete.setTextColor(getResources().getColor(R.color.white65));
        } else {
            btnComplete.setClickable(true);
            btnComplete.setBackgroundResource(R.drawable.btn_complete_new);
            btnComplete.setTextColor(getResources().getColor(R.color.white));
        }

        // Each branch sets tvTitle and then setTopTitleBar sets it again, so the visible title is
        // the change_* string.
        if (type == 1) {
            tvTitle.setText(R.string.my_nick_name);
            setTopTitleBar(R.string.change_nickname);
            et.setHint(R.string.nick_hint);
            action_id = 187;
            from_page = 42;
            max_num = 40;
        } else if (type == 2) {
            tvTitle.setText(R.string.my_name);
            et.setHint(R.string.name_hint);
            setTopTitleBar(R.string.change_name);
            max_num = 40;
        } else if (type == 3) {
            tvTitle.setText(R.string.my_signe);
            setTopTitleBar(R.string.change_signe);
            et.setHint(R.string.sign_hint);
            action_id = 194;
            from_page = 46;
            max_num = 60;
        } else {
            tvTitle.setText(R.string.my_specialty);
            setTopTitleBar(R.string.change_specialty);
            et.setHint(R.string.specialty_hint);
            max_num = 80;
        }

        // Uses the raw extra, so a null last_str shows 0; this first count is untrimmed, unlike
        // the updates in afterTextChanged.
        tvCount.setText(getTextLength(lastStr) + "/" + max_num);

        InputTools.keyBoard(et, InputTools.InputStatus.Open);
        et.addTextChangedListener(this);

        // The action_id and from_page passed here are the values the type branch just chose.
        btnComplete.setOnClickListener(new BaseOnClickListener(action_id, from_page, getApplicationContext(), new BaseInterface() {
            @Override
            public void onClick(int redId) {
                // Measures the untrimmed text and accepts exactly max_num: a nickname of 20
                // characters above U+00FF gives 40 and is posted, while 21 give 42 and only show
                // the snackbar.
                if (getTextLength(et.getText().toString()) > max_num) {
                    SnackBarUtils.showSuccess(EditActivity.this, R.string.input_too_much);
                    return;
                }

                postData();

            }
        }));
        // Setting the listener made the button clickable again; an empty box keeps it off.
        btnComplete.setClickable(et.getText().length() != 0);
    }

    /**
     * Hides the keyboard, then posts the text with the current user id to one of four endpoints
     * chosen by type. Only a result with state 0 updates the matching PublicResource field, posts
     * BusMessage(42, "") on the default EventBus and finishes. Any other state, or onFailure,
     * leaves the screen open with the text kept, and a failure is only logged.
     */
    private void postData() {
        InputTools.hideKeyboard(et);
        // The sent text is trimmed, while the click check measured it untrimmed; whitespace-only
        // input is sent as an empty string.
        String etStr = et.getText().toString().trim();
        if (type == 1) {
            RetrofitClient.getInstance(this)
                    .HttpPost(RetrofitClient.apiService.newUpdateNickName(PublicResource.getInstance().getUserId(), etStr), new HttpCallBack(this) {
                        @Override
                        protected void onFailure(Throwable arg0, boolean arg1, BaseResult returnObj) {
                            Logs.e("onFailure:user_UpdateUserInfo");
                        }

                        @Override
                        protected void onSuccess(BaseResult returnObj) {
                            if (returnObj.getState() == 0) {
                                PublicResource.getInstance().setUserNickName(etStr);
                                EventBus.getDefault().post(new BusMessage(42, ""));

                                EditActivity.this.finish();
                            }
                        }
                    });
        } else if (type == 2) {
            RetrofitClient.getInstance(this)
                    .HttpPost(RetrofitClient.apiService.UpdateName(PublicResource.getInstance().getUserId(), etStr), new HttpCallBack(this) {
                        @Override
                        protected void onFailure(Throwable arg0, boolean arg1, BaseResult returnObj) {
                            Logs.e("onFailure:user_UpdateUserInfo");
                        }

                        @Override
                        protected void onSuccess(BaseResult returnObj) {
                            if (returnObj.getState() == 0) {
                                PublicResource.getInstance().setUserRealName(etStr);
                                EventBus.getDefault().post(new BusMessage(42, ""));

                                EditActivity.this.finish();
                            }
                        }
                    });
        } else if (type == 3) {
            RetrofitClient.getInstance(this)
                    .HttpPost(RetrofitClient.apiService.newUpdateSigne(PublicResource.getInstance().getUserId(), etStr), new HttpCallBack(this) {
                        @Override
                        protected void onFailure(Throwable arg0, boolean arg1, BaseResult returnObj) {
                            Logs.e("onFailure:user_UpdateUserInfo");
                        }

                        @Override
                        protected void onSuccess(BaseResult returnObj) {
                            if (returnObj.getState() == 0) {
                                PublicResource.getInstance().setUserSign(etStr);
                                EventBus.getDefault().post(new BusMessage(42, ""));

                                EditActivity.this.finish();
                            }
                        }
                    });
        } else {
            RetrofitClient.getInstance(this)
                    .HttpPost(RetrofitClient.apiService.UpdateSpeciality(PublicResource.getInstance().getUserId(), etStr), new HttpCallBack(this) {
                        @Override
                        protected void onFailure(Throwable arg0, boolean arg1, BaseResult returnObj) {
                            Logs.e("onFailure:user_UpdateUserInfo");
                        }

                        @Override
                        protected void onSuccess(BaseResult returnObj) {
                            if (returnObj.getState() == 0) {
                                PublicResource.getInstance().setUserPeciality(etStr);
                                EventBus.getDefault().post(new BusMessage(42, ""));

                                EditActivity.this.finish();
                            }
                        }
                    });
        }
    }

    /**
     * Removes every "\n" from str while "\r" and other whitespace stay; null yields "" rather than
     * null.
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    //设置标题栏
    protected void setTopTitleBar(int toolbarTitle) {
        // tvTitle is null-checked here, but toolbar below is used without a check.
        if (null != tvTitle) {
            tvTitle.setText(toolbarTitle);
        }
        // Cleared before setSupportActionBar so the toolbar shows no text of its own and only
        // tvTitle carries the title.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // The back arrow finishes without posting, so unsaved edits are dropped.
        toolbar.setNavigationOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int redId) {
                EditActivity.this.finish();
            }
        }));
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Tests raw length, so text of only spaces still enables the button.
        if (et.getText().length() == 0) {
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
        // Counts trimmed text, so it can show less than the click check measures: "中 " displays 2
        // while the check sees 3.
        tvCount.setText(getTextLength(et.getText().toString().trim()) + "/" + max_num);
    }

    //超出Latin-1范围的字符计为两个长度
    public int getTextLength(String value) {
        // Each char above U+00FF adds 2 and any other adds 1, so "ab中" gives 4. It walks UTF-16
        // units, so a character outside the BMP, stored as two surrogates above U+00FF, adds 4;
        // null gives 0.
        int valueLength = 0;
        if (value == null) {
            return valueLength;
        }

        for (int i = 0; i < value.length(); i++) {
            if (value.charAt(i) > '\u00ff') {
                valueLength += 2;
            } else {
                valueLength++;
            }
        }

        return valueLength;
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard opened in onCreate before the window goes away, after a null check on
        // et.
        if (null != et) {
            InputTools.hideKeyboard(et);
        }
        super.onDestroy();
    }
}
