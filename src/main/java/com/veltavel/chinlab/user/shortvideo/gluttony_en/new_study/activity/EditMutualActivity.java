/*
 * Lets the user write a free-text mutual-help entry and hands it back to the calling screen.
 * onCreate reads the earlier text from the "mutualStr" extra, and initView prefills it, opens the
 * keyboard and wires three listeners. The back icon finishes with no result set; tvRight checks
 * the length, then returns the full text under "str" with result code 166. A TextWatcher keeps
 * tvEtCount showing the "length/150" count.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.InputTools;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;

public class EditMutualActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.et_context)
    EditText etContext;
    @BindView(R.id.tv_et_count)
    TextView tvEtCount;

    /**
     * Earlier text from the caller; null or empty leaves the field blank.
     */
    private String mutualStr;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_mutual);
        ButterKnife.bind(this);

        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();
        mutualStr = getIntent().getStringExtra("mutualStr");
        initView();
    }

    private void initView() {
        InputTools.showKeyboard(etContext);
        //将上次编写的数据填充进去
        if (mutualStr != null && !mutualStr.isEmpty()) {
            // The prefill runs before the TextWatcher is added at the end of initView, so
            // tvEtCount is set here directly.
            etContext.setText(mutualStr);
            tvEtCount.setText(InputTools.getTextLength(mutualStr) + "/150");
        }
        //注册点击事件
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                EditMutualActivity.this.finish();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                //判断是否超过指定字符数
                if (InputTools.getTextLength(etContext.getText().toString()) > 150) {
                    // Reached when InputTools.getTextLength of the untrimmed text exceeds 150;
                    // exactly 150 is accepted, while more only shows this toast and keeps the
                    // screen open.
                    Toast.makeText(EditMutualActivity.this, "互助长度不能超过150个字符~", Toast.LENGTH_SHORT).show();
                } else {
                    //隐藏键盘
                    InputTools.hideKeyboard(etContext);
                    //返回编辑结果
                    Intent intent = new Intent();
                    // Returned untrimmed, exactly as typed.
                    intent.putExtra("str", etContext.getText().toString());
                    // The caller receives code 166, not RESULT_OK, so it must test for 166.
                    setResult(166, intent);
                    EditMutualActivity.this.finish();
                }
            }
        });

        etContext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every edit and counts the whole current text.
            @Override
            public void afterTextChanged(Editable s) {
                //统计
                tvEtCount.setText(InputTools.getTextLength(s.toString()) + "/150");
            }
        });
    }


    /**
     * Only calls super; the keyboard is hidden on the accept path alone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
