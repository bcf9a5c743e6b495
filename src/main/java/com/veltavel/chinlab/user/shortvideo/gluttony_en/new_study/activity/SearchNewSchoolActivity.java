/*
 * Lets the user enter or pick a school name and returns it to the caller. Each edit of the field
 * sends a name lookup and shows the matches in the list, and tapping a match writes it back into
 * the field. The field is pre-filled with the stored school, and the complete button is enabled
 * only while the field is non-empty. Tapping the button finishes with result code 220 and the
 * trimmed name under "school".
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.TextNewAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.SchoolListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.SchoolClick;

import java.util.List;

public class SearchNewSchoolActivity extends BaseActivity implements TextWatcher, SchoolClick {
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_school_new);
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        tvTitle.setText("添加学校");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                finish();
            }
        });
        btnComplete.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The watcher is attached before the field is pre-filled, so a stored non-empty school
        // immediately enables the button and fires a lookup.
        et.addTextChangedListener(this);
        btnComplete.setClickable(false);
        btnComplete.setBackgroundResource(R.drawable.btn_target_unclick);
        btnComplete.setTextColor(getResources().getColor(R.color.white65));
        et.setText(PublicResource.getInstance().getUserSchool());

    }

    /**
     * Bound through the generated binding class; the trimmed text is returned, so " abc " comes
     * back as "abc".
     */
    @OnClick({R.id.btn_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_complete:
                Intent intent = new Intent();
                intent.putExtra("school", et.getText().toString().trim());
                setResult(220, intent);
                finish();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Runs on every edit, including the programmatic ones from onCreate and clickSchool. Any
     * non-empty text, even spaces only, enables the button and starts a new lookup.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (charSequence.toString().length() > 0) {
            btnComplete.setClickable(true);
            btnComplete.setBackgroundResource(R.drawable.btn_complete_new);
            btnComplete.setTextColor(getResources().getColor(R.color.white));
            getSchoolData();
        } else {
            btnComplete.setClickable(false);
            btnComplete.setBackgroundResource(R.drawable.btn_target_unclick);
            btnComplete.setTextColor(getResources().getColor(R.color.white65));
        }
    }

    /**
     * Queries with the trimmed field text. The adapter is replaced only when state is 0 and at
     * least one match comes back, so an empty result leaves the previous matches on screen.
     * Failures are ignored. Each edit sends its own request, and a successful non-empty response
     * replaces the list only if its query still matches the trimmed field text.
     */
    private void getSchoolData() {
        final String query = et.getText().toString().trim();
        RetrofitClient.getInstance(SearchNewSchoolActivity.this)
                .HttpPost(RetrofitClient.apiService.getSchoolName(query), new
                        HttpCallBack<SchoolListBean>(this) {
                            @Override
                            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult baseResult) {

                            }

                            @Override
                            protected void onSuccess(BaseResult<SchoolListBean> baseResult) {
                                if (baseResult.getState() == 0 && query.equals(et.getText().toString().trim())) {
                                    List<SchoolListBean.ResultBean> rst = baseResult.getData().getResult();
                                    if (rst.size() > 0) {
                                        TextNewAdapter textAdapter = new TextNewAdapter(rst, SearchNewSchoolActivity.this);
                                        recyclerView.setAdapter(textAdapter);
                                    }
                                }
                            }

                        });
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Callback for a picked entry: writing the name into the field goes through onTextChanged,
     * which enables the button and looks the name up again.
     */
    @Override
    public void clickSchool(String content) {
        et.setText(content);
    }
}
