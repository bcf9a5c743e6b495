/*
 * Shows one medal series chosen by the credit_type and name intent extras: getUserCreditOne
 * returns its medals, shown either as one fixed icon or as a swipeable BannerLayout. The list is
 * reordered to open at the last obtained medal. setView fills the name, description, dated history
 * and share button for the current medal, once at load and again from the banner's index callback.
 * Sharing opens ShareMedalActivity with that medal's data.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.MedalBanner.BannerLayout;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.MedalShowAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.MedalShowBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.BannerLayoutIndexInterfaces;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import java.util.ArrayList;
import java.util.List;

public class MedalShowActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.banner_layout)
    BannerLayout bannerLayout;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_day_count)
    TextView tvDayCount;
    @BindView(R.id.ll_indicator)
    LinearLayout llIndicator;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Read from the starting intent and sent with the request; credit_type also picks the display
     * mode by string comparison.
     */
    private String credit_type;
    private String name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medal_show);
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true,0.2f).init();
        // Both extras must be read before initDate sends them; a missing extra comes back null.
        credit_type = getIntent().getStringExtra("credit_type");
        name = getIntent().getStringExtra("name");
        // initView runs first so tvTime can scroll by touch before any text is set.
        initView();
        initDate();
    }

    private void initDate() {
        RetrofitClient.getInstance(MedalShowActivity.this).HttpPost(RetrofitClient.apiService.getUserCreditOne(PublicResource.getInstance().getUserId(),credit_type,name)
                , new HttpCallBack<MedalShowBean>(MedalShowActivity.this) {
                    @Override
                    protected void onSuccess(BaseResult<MedalShowBean> result) {
                        // Only state 0 is handled; any other state leaves the screen as initView
                        // left it.
                        if (result.getState() == 0){
                            List<MedalShowBean.ResultBean> medalShowData = new ArrayList<>();
                            List<MedalShowBean.ResultBean> medalShowData2 = new ArrayList<>();
                            // Positions, in server order, of medals whose is_get is 1.
                            List<Integer> obtainedIndexes = new ArrayList<>();
                            for (int i = 0; i < result.getData().getResult().size(); i++) {
                                medalShowData.add(result.getData().getResult().get(i));
                                if (result.getData().getResult().get(i).getIs_get() == 1){
                                    obtainedIndexes.add(i);
                                }
                            }

                            // Start the list at the last obtained medal, wrapping the earlier ones to the end
                            if (obtainedIndexes.size() == 0){
                                medalShowData2.addAll(medalShowData);
                            }else{
                                // With five medals and is_get 1 at positions 1 and 3, this loop
                                // copies 3 and 4 and the next copies 0, 1 and 2, giving 3, 4, 0,
                                // 1, 2. With no obtained medal, the branch above keeps server
                                // order.
                                for (int i2 = obtainedIndexes.get(obtainedIndexes.size() - 1); i2 < medalShowData.size(); i2++) {
                                    medalShowData2.add(medalShowData.get(i2));
                                }
                                for (int i1 = 0; i1 < obtainedIndexes.get(obtainedIndexes.size() - 1); i1++) {
                                    medalShowData2.add(medalShowData.get(i1));
                                }
                            }

                            // Credit types "100" to "105" hide the banner and show a single 170 by
                            // 170 image from the reordered list's first entry, and setView reads
                            // the same entry.
                            if (credit_type.equals("100") || credit_type.equals("101") || credit_type.equals("102") || credit_type.equals("103")  || credit_type.equals("104")  || credit_type.equals("105")){
                                ivIcon.setVisibility(View.VISIBLE);
                                bannerLayout.setVisibility(View.GONE);
                                GlideUtil.displayImg(MedalShowActivity.this, ivIcon, Config.DOWNLOAD_BASE_URL + medalShowData2.get(0).getBadge_url(), 170, 170);
                                setView(medalShowData2,0);
                            }else{
                                int medalShowAdapterType;
                                // Credit types "4" and "6" use adapter type 1; "1", "2", "3" and
                                // every other value use type 2.
                                if (credit_type.equals("1") || credit_type.equals("2") || credit_type.equals("3")){
                                    medalShowAdapterType = 2;
                                }else{
                                    if (credit_type.equals("4") || credit_type.equals("6")){
                                        medalShowAdapterType = 1;
                                    }else{
                                        medalShowAdapterType = 2;
                                    }
                                }
                                bannerLayout.setVisibility(View.VISIBLE);
                                // INVISIBLE keeps the icon's space in the layout, unlike the GONE
                                // used for the banner in the other branch.
                                ivIcon.setVisibility(View.INVISIBLE);
                                MedalShowAdapter adapter = new MedalShowAdapter(MedalShowActivity.this, medalShowData2,medalShowAdapterType);
                                adapter.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                    }
                                });
                                // The first banner item's details are shown at once; later ones
                                // come through currentIndex, which indexes the same reordered list
                                // the adapter holds.
                                setView(medalShowData2,0);
                                bannerLayout.setAdapter(adapter, new BannerLayoutIndexInterfaces() {
                                    @Override
                                    public void currentIndex(int i) {
                                        setView(medalShowData2,i);
                                    }
                                });
                            }
                            bannerLayout.getCurrentIndex();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult result) {
                        // A failure is only logged and the screen keeps its initial empty state.
                        Logs.e("onFailure:getUserCreditAll");
                    }
                });
    }


    /**
     * index must be valid for the list passed in; each call redraws every detail view and replaces
     * the share listener.
     */
    private void setView(List<MedalShowBean.ResultBean> medalShowData2, int index) {
        tvTypeName.setText(medalShowData2.get(index).getBadge_name());
        tvDayCount.setText(medalShowData2.get(index).getBadge_desc());
        // The share icon is hidden for is_get 0 and shown for any other value.
        if (medalShowData2.get(index).getIs_get() == 0){
            iv_share.setVisibility(View.GONE);
        }else{
            iv_share.setVisibility(View.VISIBLE);
        }

        String s = "";
        for (int i1 = 0; i1 < medalShowData2.get(index).getGet_time().size(); i1++) {
            String tips;
            MedalShowBean.ResultBean.GetTimeBean getTimeBean = medalShowData2.get(index).getGet_time().get(i1);
            // create_time times 1000L is computed as a long, converting seconds to milliseconds,
            // and passed as a string to DateUtil.formatShowLocalTime with the argument 5.
            String time = DateUtil.formatShowLocalTime(String.valueOf(getTimeBean.getCreate_time() * 1000L), 5);
            // badge_type 1 gets the 解锁 label and any other value 获得, each set four spaces after
            // the date.
            if (getTimeBean.getBadge_type() == 1){

                tips = "    解锁";
            }else{
                tips = "    获得";
            }

            // Entries are joined with newlines in the order the server sent them, one per line.
            if (s.isEmpty()){
                s = time + tips;
            }else{
                s = s + "\n" + time + tips;
            }
        }
        tvTime.setText(s);

        int lineCount =  tvTime.getLineCount();//共计多少行
        int lineHeight= tvTime.getLineHeight();//一行多少高度
        // When the text is taller than the view, this scrolls toward the last lines: 6 lines of 40
        // px in a 160 px view gives scrollTo(0, 240 - 160 - 35) = 45.
        if (lineCount*lineHeight > tvTime.getHeight()){
            tvTime.scrollTo(0, lineCount*lineHeight - tvTime.getHeight()-35);
        }
        
        // The listener captures this list and index, so sharing always sends the medal shown when
        // setView last ran.
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is recorded with the applog Tracker before the share screen opens.
                Tracker.onClick(v);
                startActivity(new Intent(getApplicationContext(), ShareMedalActivity.class)
                        .putExtra("image_name",medalShowData2.get(index).getBadge_get_url())
                        .putExtra("title",medalShowData2.get(index).getBadge_name())
                        .putExtra("title_desc",medalShowData2.get(index).getBadge_desc())
                        .putExtra("quotes",medalShowData2.get(index).getBadge_saying()));
            }
        });
    }

    private void initView() {
        // Lets the user scroll tvTime by touch; setView also sets its scroll position itself.
        tvTime.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvTime.setText("");
        // A tap anywhere on the toolbar closes the screen.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                finish();
            }
        });
    }

}
