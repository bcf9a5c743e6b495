/*
 * After an upload finishes, this screen sets up its buttons and a horizontal list, then fills the
 * list with recommended videos fetched for the current user. onCreate binds the views, styles the
 * status bar and posts an event. It then builds the list and its adapter in initView. Only after
 * that does initDate request the data, and its callback writes into the adapter.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.UploadSuccessAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.MoreRecommendVideoBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.greenrobot.eventbus.EventBus;

public class UploadSuccessActivity extends BaseActivity {

    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.tv_desc_1)
    TextView tvDesc1;
    @BindView(R.id.tv_desc_2)
    TextView tvDesc2;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Created in initView. initDate's success callback uses it, so initView must run first.
     */
    private UploadSuccessAdapter uploadSuccessAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_success);
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Posts a BusMessage with code 57 and an empty payload to the default EventBus before any
        // view setup.
        EventBus.getDefault().post(new BusMessage(57, ""));
        initView();
        initDate();
    }

    private void initDate() {
        RetrofitClient retrofitClient = RetrofitClient.getInstance(this);
        // The request is keyed by the user id from PublicResource. The answer arrives later
        // through the callback, so the list starts empty.
        retrofitClient.HttpPost(RetrofitClient.apiService.getMoreRecommendVideo(PublicResource.getInstance().getUserId()),
                new HttpCallBack<MoreRecommendVideoBean>(this) {

                    @Override
                    protected void onSuccess(BaseResult<MoreRecommendVideoBean> result) {
                        // Only a state of 0 fills the list. Any other state leaves the list
                        // unchanged and shows nothing to the user.
                        if (result.getState() == 0) {
                            uploadSuccessAdapter.setDate(result.getData().getResult());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult result) {
                        // On failure the only action is a log line, and the list stays empty.
                        Logs.e("onFailure:user_UpdateUserInfo");
                    }
                });
    }

    private void initView() {
        // The handler opens WebNewActivity with an int extra "type" of 10. The two leading numbers
        // are passed to BaseOnClickListener as given.
        btnPay.setOnClickListener(new BaseOnClickListener(240, 59, this, new BaseInterface() {
            @Override
            public void onClick(int viewId) {
                startActivity(new Intent(UploadSuccessActivity.this, WebNewActivity.class)
                        .putExtra("type", 10));
            }
        }));
        // Complete only closes this screen.
        btnComplete.setOnClickListener(new BaseOnClickListener(255, 59, this, new BaseInterface() {
            @Override
            public void onClick(int viewId) {
                finish();
            }
        }));

        // Returning false from canScrollVertically stops the list from scrolling vertically.
        // Combined with HORIZONTAL orientation, it moves sideways only.
        LinearLayoutManager layoutManager = new LinearLayoutManager(UploadSuccessActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // Keeps the list from taking focus.
        recyclerView.setFocusable(false);


        uploadSuccessAdapter = new UploadSuccessAdapter(UploadSuccessActivity.this);
        recyclerView.setAdapter(uploadSuccessAdapter);

        // The user's output count from PublicResource is read once, when the screen is created,
        // and inserted into the fixed text. It is not refreshed afterwards.
        tvDesc2.setText("完成在鲜榨的第" + PublicResource.getInstance().getUserOutputCount() + "次输出练习");
    }

}
