/*
 * Lets the user edit and save their target text. The box is prefilled from PublicResource. A
 * TextWatcher enables the confirm button only while the box holds text and keeps the weighted
 * character count up to date. Confirm rejects text whose weighted length is over max_num,
 * otherwise posts the trimmed text to the server. On success it updates PublicResource, posts an
 * EventBus message and closes both SetTargetActivity and this screen. Separately, other users'
 * targets are fetched and shown in a horizontal list.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FinishActivityManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.InputTools;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.TargetAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TargetListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置目标
 */
public class EditTargetActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_count)
    TextView tvCount;//字数统计
    @BindView(R.id.rl_et)
    RelativeLayout rlEt;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private int max_num = 32;//目标输入框能输入的最大字数 32个字符

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_target);
        // Binding must run before any bound view is touched; until then every @BindView field is
        // null.
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        InputTools.keyBoard(et, InputTools.InputStatus.Open);
        // initView attaches the TextWatcher before setText below, so the prefilled text already
        // fires it and tvCount shows that text's count at once.
        initView();
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText("修改目标");
        et.setText(PublicResource.getInstance().getUserTarget());//设置编辑框现有目标
        // An empty stored target starts with a disabled, dimmed button, matching what the watcher
        // does for an empty box.
        if (PublicResource.getInstance().getUserTarget().isEmpty()) {
            btnConfirm.setClickable(false);
            btnConfirm.setTextColor(getResources().getColor(R.color.white65));
            btnConfirm.setBackgroundResource(R.drawable.btn_target_unclick);
        } else {
            et.setText(PublicResource.getInstance().getUserTarget());//设置编辑框现有目标
            btnConfirm.setClickable(true);
            btnConfirm.setTextColor(getResources().getColor(R.color.white));
            btnConfirm.setBackgroundResource(R.drawable.btn_target);
        }
        // Back navigation only closes the screen; nothing typed is saved.
        toolbar.setNavigationOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int id) {
                finish();
            }
        }));
        btnConfirm.setOnClickListener(new BaseOnClickListener(107, 15, this, new BaseInterface() {
            @Override
            public void onClick(int id) {
                if (getTextLength(et.getText().toString().trim()) > max_num) {
                    SnackBarUtils.showSuccess(EditTargetActivity.this, R.string.input_too_much);
                    return;
                }
                setUserTarget(et.getText().toString().trim());
            }
        }));
        // Setting the listener made the button clickable again; an empty target keeps it off.
        btnConfirm.setClickable(!PublicResource.getInstance().getUserTarget().isEmpty());
        //获取其他人的目标
        getOthersTarget();
    }

    /**
     * 提交用户编辑的目标
     *
     * @param trim 用户编辑的目标
     */
    private void setUserTarget(final String trim) {
        // Sends the user id with the trimmed target; only the server's reply changes local state.
        RetrofitClient.getInstance(EditTargetActivity.this).HttpPost(RetrofitClient.apiService.updateUserTarget(
                PublicResource.getInstance().getUserId(),
                trim
        ), new HttpCallBack(EditTargetActivity.this) {
            @Override
            protected void onSuccess(BaseResult result) {
                // Only state 0 counts as saved; any other state, and onFailure (empty here), leave
                // the screen open with the stored target unchanged.
                if (result.getState() == 0) {
                    // The cache is updated before the event is posted, so receivers that read
                    // PublicResource see the new target.
                    PublicResource.getInstance().setUserTarget(trim);
                    EventBus.getDefault().post(new BusMessage(47, null));
                    // Closes SetTargetActivity as well as this screen.
                    FinishActivityManager.getManager().finishActivity(SetTargetActivity.class);
                    finish();
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, BaseResult result) {

            }
        });
    }

    /**
     * 获取其他人的目标
     */
    private void getOthersTarget() {
        RetrofitClient.getInstance(EditTargetActivity.this).HttpPost(RetrofitClient.apiService.getUserRandTarget(

        ), new HttpCallBack<TargetListBean>(EditTargetActivity.this) {
            @Override
            protected void onSuccess(BaseResult<TargetListBean> result) {
                if (result.getState() == 0) {
                    List<TargetListBean.ResultBean> listBeanList = result.getData().getResult();
                    // An adapter is set only for a non-empty list; otherwise the list stays
                    // without one and shows nothing.
                    if (listBeanList.size() > 0) {
                        TargetAdapter adapter = new TargetAdapter(EditTargetActivity.this, listBeanList);
                        recyclerView.setAdapter(adapter);
                    }

                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, BaseResult<TargetListBean> result) {

            }
        });
    }


    private void initView() {

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enabling uses the raw, untrimmed length, while the counter below shows the
                // trimmed, weighted length.
                if (et.getText().length() == 0) {
                    btnConfirm.setClickable(false);
                    btnConfirm.setTextColor(getResources().getColor(R.color.white65));
                    btnConfirm.setBackgroundResource(R.drawable.btn_target_unclick);
                } else {
                    btnConfirm.setClickable(true);
                    btnConfirm.setTextColor(getResources().getColor(R.color.white));
                    btnConfirm.setBackgroundResource(R.drawable.btn_target);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For "ab中" this shows "4 / 32".
                tvCount.setText(getTextLength(et.getText().toString().trim()) + " / " + max_num);
            }
        });
        // Horizontal layout with vertical scrolling turned off, so the list only scrolls sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
    }

    //获取字符串字数（全角两个筛字符）
    public int getTextLength(String text) {
        int textLength = 0;
        for (int i = 0; i < text.length(); i++) {
            // Each char is a UTF-16 unit; any unit above 255 counts 2, others 1: "ab中" gives 1 + 1
            // + 2 = 4, and an empty string gives 0.
            if (text.charAt(i) > '\u00ff') {
                textLength += 2;
            } else {
                textLength += 1;
            }
        }
        return textLength;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the keyboard opened in onCreate; the null check skips this when et was never set.
        if (et != null) {
            InputTools.hideKeyboard(et);
        }
    }

}
