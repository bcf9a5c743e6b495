/*
 * Edits one profile text field and submits it to the matching ApiService update call. The "type"
 * extra picks the field: 1 nickname, 2 real name, 3 signature, anything else specialty. onCreate
 * prefills the field from the "last_str" extra, sets title, hint and a length cap per type and UI
 * language, then registers the activity as the field's own TextWatcher. The watcher enables the
 * right title button only while text is present, cuts input to maxLength and updates the count
 * label. A save with state 0 stores the trimmed text in PublicResource, posts BusMessage code 10
 * and closes the screen.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.InputTools;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.greenrobot.eventbus.EventBus;

public class EditActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_my)
    TextView tvMy;
    /**
     * Read once from the intent. It selects the labels and limit in onCreate and the update
     * request in onViewClicked.
     */
    private int type;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Set once in onCreate from type and language, then enforced by afterTextChanged.
     */
    private int maxLength;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        ButterKnife.bind(this);

        type = getIntent().getIntExtra("type", 0);

        String lastStr = getIntent().getStringExtra("last_str");

        int language = PublicResource.getInstance().getSettingLanguage();

        if (lastStr != null && !TextUtils.isEmpty(lastStr)) {
            et.setText(lastStr);
            tvRight.setClickable(true);
            tvRight.setTextColor(getResources().getColor(R.color.color_ffcc00));
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            tvRight.setClickable(false);
            tvRight.setTextColor(getResources().getColor(R.color.color_4dffcc00));
            ivDelete.setVisibility(View.GONE);
        }
        // Types 1 and 2 cap at 14 characters in either language. Type 3 caps at 20 when language
        // is 1, otherwise 40. Other types cap at 40 or 80.
        if (type == 1) {
            tvMy.setText(R.string.my_nick_name);
            setTopTitleBar(R.string.change_nickname, R.string.complete);
            et.setHint(R.string.nick_hint);
            if (language == 1) {
                maxLength = 14;
            } else {
                maxLength = 14;
            }
        } else if (type == 2) {
            tvMy.setText(R.string.my_name);
            et.setHint(R.string.name_hint);
            setTopTitleBar(R.string.change_name, R.string.complete);
            if (language == 1) {
                maxLength = 14;
            } else {
                maxLength = 14;
            }

        } else if (type == 3) {
            tvMy.setText(R.string.my_signe);
            setTopTitleBar(R.string.change_signe, R.string.complete);
            et.setHint(R.string.sign_hint);
            if (language == 1) {
                maxLength = 20;
            } else {
                maxLength = 40;
            }
        } else {
            tvMy.setText(R.string.my_specialty);
            setTopTitleBar(R.string.change_specialty, R.string.complete);
            et.setHint(R.string.specialty_hint);
            if (language == 1) {
                maxLength = 40;
            } else {
                maxLength = 80;
            }
        }

        // The first count uses the untrimmed prefilled length. For example, "Tom" with type 1
        // shows 3/14.
        tvCount.setText((lastStr == null ? 0 : lastStr.length()) + "/" + maxLength);


        InputTools.keyBoard(et, InputTools.InputStatus.Open);

        // The watcher is added after setText so the prefill is not cut or counted by it.
        et.addTextChangedListener(this);
    }

    /**
     * Sets title and right text by resource id, and makes back hide a showing keyboard before
     * finishing so the keyboard isn't left open over the previous screen.
     */
    @Override
    protected void setTopTitleBar(int totleId, int rightTotle) {
        if (tvTitle != null) {
            tvTitle.setText(totleId);
        }
        if (iv_back != null) {
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (InputTools.keyBoard(et)) {
                        InputTools.hideKeyboard(et);
                    }
                    finish();
                }
            });
        }
        if (tvRight != null) {
            tvRight.setText(rightTotle);
        }
    }

    /**
     * tv_right submits the field chosen by type, and iv_delete clears it. Clearing fires the
     * watcher, which hides the icon and disables the button again.
     */
    @OnClick({R.id.tv_right, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // The keyboard is hidden before the request, so it is closed whether the save
                // later succeeds or not.
                InputTools.hideKeyboard(et);
                if (type == 1) {
                    RetrofitClient.getInstance(this)
                            .HttpPost(RetrofitClient.apiService.UpdateNickName(PublicResource.getInstance().getUserId(),et.getText().toString().trim()), new HttpCallBack(this) {
                                @Override
                                protected void onFailure(Throwable throwable, boolean netWorkError, BaseResult result) {
                                    // A failure only logs. The screen stays open with the text
                                    // intact so the user can press complete again.
                                    Logs.e("onFailure:" + "user_UpdateUserInfo");
                                }

                                @Override
                                protected void onSuccess(BaseResult result) {
                                    // Any non-zero state leaves the screen open and the stored
                                    // profile value unchanged.
                                    if (result.getState() == 0) {
                                        PublicResource.getInstance().setUserNickName(et.getText().toString().trim());
                                        // The same code 10 is posted for all four fields, so
                                        // listeners learn only that some profile text changed.
                                        EventBus.getDefault().post(new BusMessage(10,""));
                                        finish();
                                    }
                                }
                            });
                } else if (type == 2) {
                    RetrofitClient.getInstance(this)
                            .HttpPost(RetrofitClient.apiService.UpdateName(PublicResource.getInstance().getUserId(),et.getText().toString().trim()), new HttpCallBack(this) {
                                @Override
                                protected void onFailure(Throwable throwable, boolean netWorkError, BaseResult result) {
                                    Logs.e("onFailure:" + "user_UpdateUserInfo");
                                }

                                @Override
                                protected void onSuccess(BaseResult result) {
                                    if (result.getState() == 0) {
                                        PublicResource.getInstance().setUserRealName(et.getText().toString().trim());
                                        EventBus.getDefault().post(new BusMessage(10,""));
                                        finish();
                                    }
                                }
                            });
                } else if (type == 3) {
                    RetrofitClient.getInstance(this)
                            .HttpPost(RetrofitClient.apiService.UpdateSigne(PublicResource.getInstance().getUserId(),et.getText().toString().trim()), new HttpCallBack(this) {
                                @Override
                                protected void onFailure(Throwable throwable, boolean netWorkError, BaseResult result) {
                                    Logs.e("onFailure:" + "user_UpdateUserInfo");
                                }

                                @Override
                                protected void onSuccess(BaseResult result) {
                                    if (result.getState() == 0) {
                                        PublicResource.getInstance().setUserSign(et.getText().toString().trim());
                                        EventBus.getDefault().post(new BusMessage(10,""));
                                        finish();
                                    }
                                }
                            });
                } else {
                    RetrofitClient.getInstance(this)
                            .HttpPost(RetrofitClient.apiService.UpdateSpeciality(PublicResource.getInstance().getUserId(),et.getText().toString().trim()), new HttpCallBack(this) {
                                @Override
                                protected void onFailure(Throwable throwable, boolean netWorkError, BaseResult result) {
                                    Logs.e("onFailure:" + "user_UpdateUserInfo");
                                }

                                @Override
                                protected void onSuccess(BaseResult result) {
                                    if (result.getState() == 0) {
                                        PublicResource.getInstance().setUserPeciality(et.getText().toString().trim());
                                        EventBus.getDefault().post(new BusMessage(10,""));
                                        finish();
                                    }
                                }
                            });
                }

                break;
            case R.id.iv_delete:
                et.setText("");
                break;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The button and delete icon follow emptiness of the raw text. Text made only of spaces
        // still enables saving, and the save then sends an empty trimmed string.
        if (et.getText().length() == 0) {
            tvRight.setClickable(false);
            tvRight.setTextColor(getResources().getColor(R.color.color_4dffcc00));
            ivDelete.setVisibility(View.GONE);
        } else {
            tvRight.setClickable(true);
            tvRight.setTextColor(getResources().getColor(R.color.color_ffcc00));
            ivDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Deleting from the Editable re-enters the watcher. On that pass the length equals
        // maxLength and nothing more is cut. Pasting 20 characters with a limit of 14 leaves the
        // first 14.
        if (s.length() > maxLength) {
            s.delete(maxLength, s.length());
        }
        // The counter shows the trimmed length, so "ab  " reads 2/14 even though four characters
        // are in the field.
        tvCount.setText(et.getText().toString().trim().length() + "/" + maxLength);
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where the view binding never set et, so the keyboard is
        // hidden only when the field exists.
        if (et != null) {
            InputTools.hideKeyboard(et);
        }
        super.onDestroy();
    }
}
