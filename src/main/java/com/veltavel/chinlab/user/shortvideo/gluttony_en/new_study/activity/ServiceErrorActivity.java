/*
 * Shows a server error screen: the optional "desc" intent extra is formatted into the
 * server_error_time string and shown in tv_end_time, then every other open activity is finished
 * through FinishActivityManager so only this screen stays open.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FinishActivityManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;

//服务器异常界面
public class ServiceErrorActivity extends BaseActivity {


    @BindView(R.id.tv_end_time)
    TextView tv_end_time;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_error);
        ButterKnife.bind(this);
        String desc = getIntent().getStringExtra("desc");
        // Without the extra, the view keeps the text from the layout.
        if (null != desc) {
            tv_end_time.setText(String.format(getResources().getString(R.string.server_error_time),desc));
        }
        //关闭除本界面外的所有activity
        FinishActivityManager.getManager().finishAllActivityExceptOne(ServiceErrorActivity.class);
    }
}
