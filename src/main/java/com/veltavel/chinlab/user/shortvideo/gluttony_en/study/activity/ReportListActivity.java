/*
 * Lets the user report a video. ReportStyleAdapter lists the report reasons and passes the chosen
 * one back through SchoolClick, and the submit button in the title bar is enabled only once
 * that reason is non-empty. Submitting sends the user id, impeachId, videoId, videoName and the
 * reason to reportVideo. On a result with state 0 the activity sets result code 0x0D05 and closes.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.SchoolClick;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter.ReportStyleAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

public class ReportListActivity extends BaseActivity implements SchoolClick{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * The chosen reason. It stays empty until clickSchool receives non-empty text, and
     * submission is skipped while it is empty.
     */
    private String reason="";
    private String impeachId="";
    private String videoId="";
    private String videoName="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_list);
        ButterKnife.bind(this);
        // This must come after ButterKnife.bind, because attaching a click listener to tvRight
        // makes it clickable again. With the steps swapped, submit would be enabled before any
        // reason is chosen.
        tvRight.setClickable(false);
        tvRight.setTextColor(getResources().getColor(R.color.color_4dffcc00));
        // getStringExtra returns null when an extra is missing, which replaces the "" defaults.
        impeachId=getIntent().getStringExtra("impeach_id");
        videoId=getIntent().getStringExtra("im_video_id");
        videoName=getIntent().getStringExtra("im_video_name");
        setTopTitleBar(R.string.report, R.string.submit);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The adapter receives the activity both as its context and as the SchoolClick, so a
        // selection calls back into clickSchool.
        ReportStyleAdapter adapter=new ReportStyleAdapter(this,this);
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_right:
                // A second guard besides the clickable flag: with an empty reason, a click does
                // nothing.
                if (!TextUtils.isEmpty(reason))
                    submitReport();
                break;
        }
    }

    private void submitReport() {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.createImpeach(PublicResource.getInstance().getUserId(),impeachId,videoId,videoName,reason, "", "", ""), new HttpCallBack(this) {
            @Override
            protected void onSuccess(BaseResult result) {
                // Only state 0 closes the screen. Any other state leaves it open, and no result is
                // set.
                if (result.getState()==0){
                    setResult(0x0D05);
                    finish();
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean needRetry, BaseResult baseResult) {

            }
        });
    }

    @Override
    public void clickSchool(String reason) {
        // An empty reason disables submit and switches it to color_4dffcc00. A non-empty reason is
        // stored, re-enables the button and switches it to color_ffcc00.
        if (TextUtils.isEmpty(reason)){
            tvRight.setClickable(false);
            tvRight.setTextColor(getResources().getColor(R.color.color_4dffcc00));
        }else {
            this.reason=reason;
            tvRight.setClickable(true);
            tvRight.setTextColor(getResources().getColor(R.color.color_ffcc00));
        }
    }
}
