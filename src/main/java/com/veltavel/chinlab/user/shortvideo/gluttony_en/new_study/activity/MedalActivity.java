/*
 * Shows the signed-in user's medal page: the avatar, totals cached in PublicResource, a medal
 * count and a three-column grid of medals split into two tabs. onCreate binds the views and sets
 * up the toolbar, tabs and grid, then fires two independent POST requests whose callbacks may
 * arrive in either order. setMedal splits the getUserCreditAll result by credit_type into czList
 * and jbList, and tabManager picks which list the one shared MedalAdapter shows. The
 * getUserInfoNew response only fills the medal count.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.MedalAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.MedalBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LoginOrReginBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 获得勋章
 */
public class MedalActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate assigns these fields, so they are null before it runs; they are
     * package-visible so the binding class in this package can set them.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_user_icon)
    RoundImageView ivUserIcon;
    @BindView(R.id.tv_medal_q)
    TextView tvMedalQ;
    @BindView(R.id.tv_medal_count)
    TextView tvMedalCount;
    @BindView(R.id.tv_all_tl)
    TextView tvAllTl;
    @BindView(R.id.cv)
    LinearLayout cv;
    @BindView(R.id.tv_all_ky)
    TextView tvAllKy;
    @BindView(R.id.tv_cz_tip)
    TextView tvCzTip;
    @BindView(R.id.tv_cz_line)
    TextView tvCzLine;
    @BindView(R.id.tv_jb_tip)
    TextView tvJbTip;
    @BindView(R.id.tv_jb_line)
    TextView tvJbLine;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Created once in initView and shared by both tabs; tabManager swaps its data rather than
     * building a new adapter.
     */
    private MedalAdapter adapter;
    /**
     * Medals with credit_type below 100, filled by setMedal; jbList holds all the others, and
     * tabManager passes either list by reference to adapter.setDate.
     */
    private List<MedalBean.ResultBean> czList = new ArrayList<>();
    private List<MedalBean.ResultBean> jbList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medal);
        // Binding has to come before initView, which uses the bound views.
        ButterKnife.bind(this);
        // immersionBar is inherited from BaseActivity; here the content is not fitted to the
        // system windows and the status bar uses a dark font.
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true,0.2f).init();
        initView();
        // initView must already have created the adapter, because the medal-list callback ends in
        // tabManager, which uses it.
        getMedalCount();
        initDate();
    }

    private void initView() {
        // The toolbar's own title is blanked because tvTitle shows the page title.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new BaseOnClickListener(888888888,new BaseInterface() {
            @Override
            public void onClick(int position) {
                finish();
            }
        }));

        tvTitle.setText("获得勋章");
        // The user's image path is appended to Config.DOWNLOAD_BASE_URL, and default_head is
        // passed as the default image.
        GlideUtil.displayImg(this, ivUserIcon, Config.DOWNLOAD_BASE_URL + PublicResource.getInstance().getUserImage(), R.drawable.default_head);

        // Both totals are read from PublicResource and formatted with DateUtil.getLikeNewNum, not
        // taken from either request below.
        tvAllTl.setText(DateUtil.getLikeNewNum(PublicResource.getInstance().getUserTotalExperience()));
        tvAllKy.setText(DateUtil.getLikeNewNum(PublicResource.getInstance().getUserOutputCount()));

        // Tapping a tab header only re-renders through tabManager and makes no request.
        tvCzTip.setOnClickListener(new BaseOnClickListener(140 ,39, this, new BaseInterface() {
            @Override
            public void onClick(int position) {
                tabManager(1);
            }
        }));
        tvJbTip.setOnClickListener(new BaseOnClickListener(148 ,39 ,this, new BaseInterface() {
            @Override
            public void onClick(int position) {
                tabManager(2);
            }
        }));

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        adapter = new MedalAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Any index other than 1 selects the jb tab: tabManager(2) greys tvCzTip, hides tvCzLine,
     * turns tvJbTip black, shows tvJbLine and hands jbList to the adapter. INVISIBLE keeps the
     * underline's space so the headers don't shift.
     */
    private void tabManager(int index){
        if (index == 1){
            tvCzTip.setTextColor(getResources().getColor(R.color.black));
            tvCzLine.setVisibility(View.VISIBLE);
            tvJbTip.setTextColor(getResources().getColor(R.color.color_808388_85));
            tvJbLine.setVisibility(View.INVISIBLE);
            adapter.setDate(czList);
        }else{
            tvCzTip.setTextColor(getResources().getColor(R.color.color_808388_85));
            tvCzLine.setVisibility(View.INVISIBLE);
            tvJbTip.setTextColor(getResources().getColor(R.color.black));
            tvJbLine.setVisibility(View.VISIBLE);
            adapter.setDate(jbList);
        }
    }

    /**
     * 获取用户勋章
     */
    private void initDate() {
        // Only state 0 reaches setMedal; any other state is ignored, and a failure is only logged.
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.getUserCreditAll(PublicResource.getInstance().getUserId())
                , new HttpCallBack<MedalBean>(this) {

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult result) {
                        Logs.e("onFailure:getUserCreditAll");
                    }

                    @Override
                    protected void onSuccess(BaseResult<MedalBean> result) {
                        if (result.getState() == 0){
                            MedalBean data = result.getData();
                            setMedal(data);
                        }
                    }
                });
    }

    /**
     * One pass keeps server order within each list: credit_types 3, 100 and 105 put one medal in
     * czList and two in jbList. Items are appended to what the lists already hold, and the cz tab
     * is then shown.
     */
    private void setMedal(MedalBean data) {
        for (int i = 0; i < data.getResult().size(); i++) {
            if (data.getResult().get(i).getCredit_type() < 100){
                czList.add(data.getResult().get(i));
            }else{
                jbList.add(data.getResult().get(i));
            }
        }
        tabManager(1);
    }


    /**
     * 获取勋章总数
     */
    private void getMedalCount() {
        // The user id is passed as both arguments; only user_credit_count from the response is
        // used, written to tvMedalCount only when the state is 0, and otherwise the layout's
        // text stays.
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.getUserInfoNew(PublicResource.getInstance().getUserId(),PublicResource.getInstance().getUserId())
                , new HttpCallBack<LoginOrReginBean>(this) {

                    @Override
                    protected void onSuccess(BaseResult<LoginOrReginBean> result) {
                        if (result.getState() == 0){
                            tvMedalCount.setText(String.valueOf(result.getData().getUser_credit_count()));
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult result) {

                    }
                });
    }
}
