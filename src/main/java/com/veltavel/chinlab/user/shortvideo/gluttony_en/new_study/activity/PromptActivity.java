/*
 * Lets the user edit a prompt text kept in the shared CameraNeedData singleton and hands it back
 * to the caller. onCreate binds the views, styles the status bar and then calls initView. initView
 * fills the edit box from the singleton, opens the keyboard and picks the tip line by the
 * singleton's type. Both clickable views go through BaseOnClickListener into onClick(int), where
 * the tag decides between leaving without changes and saving the text.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.InputTools;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;

public class PromptActivity extends BaseActivity implements BaseInterface {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.et_context)
    EditText etContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prompt);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and initView below needs the bound fields to be non-null.
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        initView();
    }

    private void initView() {
        etContext.setText(CameraNeedData.getInstance().getSub_content());
        // The first number is the tag later passed to onClick: 888888888 closes without saving and
        // 222 saves, so a tag changed here must be changed in the matching case as well.
        ivBack.setOnClickListener(new BaseOnClickListener(888888888, 54, this, this));
        tvRight.setOnClickListener(new BaseOnClickListener(222, 54, this, this));
        InputTools.showKeyboard(etContext);
        // Only types 1 and 2 show the tip, as a hashtag built from the topic name or the top
        // string; types 0 and 3 to 7 hide it, and any other value leaves the tip as the layout
        // defines it.
        switch (CameraNeedData.getInstance().getType()) {
            case 0:
                tvTip.setVisibility(View.GONE);
                break;
            case 1:
                tvTip.setText("#" + CameraNeedData.getInstance().getCn_topic_name());
                break;
            case 2:
                tvTip.setText("练习使用 #" + CameraNeedData.getInstance().getTop_str());
                break;
            case 3:
                tvTip.setVisibility(View.GONE);
                break;
            case 4:
                tvTip.setVisibility(View.GONE);
                break;
            case 5:
                tvTip.setVisibility(View.GONE);
                break;
            case 6:
                tvTip.setVisibility(View.GONE);
                break;
            case 7:
                tvTip.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(int tag) {
        switch (tag) {
            // Back finishes with no result set, and the singleton keeps its earlier text.
            case 888888888:
                finish();
                break;
            case 222:
                // The edited text goes out twice: as the "prompt" extra with result code 66, and
                // into the singleton, so the next opening of this screen starts from it.
                Intent intent = new Intent();
                intent.putExtra("prompt", etContext.getText().toString());
                CameraNeedData.getInstance().setSub_content(etContext.getText().toString());
                setResult(66, intent);
                finish();
                break;
        }
    }

}
