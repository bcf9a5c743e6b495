/*
 * Shows a list of report types for a video and submits a report for the type the user picks.
 * onCreate reads the identifying values from intent extras and gives the list adapter this
 * activity as its SchoolClick. A selection comes back through clickSchool, which stores the id in
 * str_sub and swaps the submit button image. Tapping submit calls subReport only when str_sub is
 * non-empty, and subReport posts all stored values with the current user id, closing the screen
 * when the returned state is zero.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.ReportStyleNewAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.SchoolClick;

public class ReportListNewActivity extends BaseActivity implements SchoolClick {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_complete)
    ImageView btnComplete;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * Id of the selected report type. It stays empty until clickSchool receives a non-empty id,
     * and the submit click checks it so nothing is sent before a choice.
     */
    private String str_sub = "";
    private String impeach_id = "";
    private String im_video_id = "";
    private String im_video_name = "";
    private String im_cr_id = "";
    private String im_type = "";
    private String im_content = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_list_new);
        // Must follow setContentView so that the BindView ids exist in the inflated layout,
        // because the bound fields are used immediately below.
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();


        // The submit button starts out not clickable, and clickSchool is the only place that
        // enables it.
        btnComplete.setClickable(false);
        // Each read replaces the empty default. getStringExtra returns null when an extra is
        // absent, so any of these values may be null when subReport sends them.
        impeach_id = getIntent().getStringExtra("impeach_id");
        im_video_id = getIntent().getStringExtra("im_video_id");
        im_video_name = getIntent().getStringExtra("im_video_name");
        im_cr_id = getIntent().getStringExtra("im_cr_id");
        im_type = getIntent().getStringExtra("im_type");
        im_content = getIntent().getStringExtra("im_content");

        // Clears the toolbar's own title before installing it as the action bar, leaving the
        // screen title to tvTitle.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int id) {
                finish();
            }
        }));
        btnComplete.setOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int id) {
                // Guards against submitting before a type is chosen, so a tap at that point does
                // nothing.
                if (!TextUtils.isEmpty(str_sub)) {
                    subReport();
                }
            }
        }));
        tvTitle.setText("举报类型");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        // The activity is passed twice, as the adapter's context and as its SchoolClick listener.
        ReportStyleNewAdapter reportStyleAdapter = new ReportStyleNewAdapter(ReportListNewActivity.this, ReportListNewActivity.this);
        recyclerView.setAdapter(reportStyleAdapter);
    }

    /**
     * Posts the report through the shared Retrofit client, sending the user id, the intent values
     * and str_sub. Only a returned state of 0 finishes the activity, so after any other outcome
     * the user stays on this screen and can submit again.
     */
    private void subReport() {
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.createImpeach(PublicResource.getInstance().getUserId(),
                impeach_id, im_video_id, im_video_name, str_sub, im_cr_id, im_type, im_content), new HttpCallBack(this) {
            @Override
            protected void onSuccess(BaseResult model) {
                if (model.getState() == 0) {
                    SnackBarUtils.showSuccess(ReportListNewActivity.this, R.string.report_success);
                    ReportListNewActivity.this.finish();
                } else {
                    // A non-zero state gets the same network-error message as a failed request.
                    SnackBarUtils.showSuccess(ReportListNewActivity.this, R.string.net_error);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean netWorkStatus, BaseResult baseResult) {
                SnackBarUtils.showSuccess(ReportListNewActivity.this, R.string.net_error);
            }
        });
    }


    /**
     * Receives the selected type id. A non-empty id such as "2" sets str_sub to "2" and shows the
     * active submit icon. An empty id shows the inactive icon and leaves str_sub at its previous
     * value.
     */
    @Override
    public void clickSchool(String id) {
        if (TextUtils.isEmpty(id)) {
            btnComplete.setClickable(false);
            btnComplete.setImageResource(R.drawable.icon_submit_none);
        } else {
            str_sub = id;
            btnComplete.setClickable(true);
            btnComplete.setImageResource(R.drawable.icon_submit);
        }

    }
}
