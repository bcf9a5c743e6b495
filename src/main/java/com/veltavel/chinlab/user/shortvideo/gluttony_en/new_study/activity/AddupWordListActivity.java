/*
 * Shows a letter-grouped list of words for one learning stage, split into up to four level tabs,
 * with a side letter bar that jumps to each letter's group. The stage comes from the "type" extra
 * and the number of tabs from the user's level. initView wires up the list, tabs and letter bar,
 * then levelViewManager registers the visible tabs before the first tab's words are fetched.
 * getDate turns the server's word list into header and word rows and caches them per tab; a later
 * tab click reuses that cache or fetches again. The field index holds the selected tab, and the
 * letter bar reads it to pick which cached list to search.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.ClassficationScreenAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ClassficationAdapterBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.LevelWordBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.SideBar;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the inherited immersionBar. The layout must contain every bound id or ButterKnife.bind
 * fails.
 */
public class AddupWordListActivity extends BaseActivity {
    @BindView(R.id.main_recyclerview)
    RecyclerView mainRecyclerview;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_1_line)
    TextView tv1Line;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_2_line)
    TextView tv2Line;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_3_line)
    TextView tv3Line;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_4_line)
    TextView tv4Line;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    private ClassficationScreenAdapter classAdapter;
    /**
     * Screen height in pixels, read in initView and used to cap the letter bar's height.
     */
    private int height;
    /**
     * Per-tab caches, numbered by tab 1 to 4: the distinct first letters and the row list built
     * for that tab. Each stays null until that tab's first successful non-empty fetch.
     */
    private List<String> letterList_1, letterList_2, letterList_3, letterList_4;
    private List<ClassficationAdapterBean> beanList_1, beanList_2, beanList_3, beanList_4;
    /**
     * Selected tab, 1 to 4. Starts on the first tab and is set on each tab click before the fetch
     * or cache reuse.
     */
    private int index = 1;
    /**
     * Stage code from the intent, 0 to 3. It is sent with each request and used to pick the title.
     */
    private int type = 0;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classfication_screen);
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();
        // Read before initView, because initView sets the title from it and the first request
        // sends it.
        type = getIntent().getIntExtra("type", 0);
        initView();
    }

    /**
     * Restores a tab from its cache. The bar gets 60 pixels per letter, so 5 letters give 300,
     * without the screen cap that getDate applies. The bar is shown only when the row list is
     * non-empty and hidden otherwise.
     */
    private void setLocationList(List<String> letterLists, List<ClassficationAdapterBean> adapterListsPass){
        LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) sideBar.getLayoutParams(); //取sideBar当前的布局参数
        linearParams.height = letterLists.size() * 60;// 按字母个数设置侧边栏高度

        sideBar.setLayoutParams(linearParams); //使设置好的布局参数应用到sideBar上
        if(adapterListsPass!=null &&adapterListsPass.size() >0){
            sideBar.setVisibility(View.VISIBLE);
        }else{
            sideBar.setVisibility(View.GONE);
        }
        sideBar.setLetters(letterLists.toArray(new String[letterLists.size()]));
        classAdapter.setDate(adapterListsPass);
    }
    private void initView() {
        // The adapter starts with no data. Rows arrive only through setDate, after a fetch or a
        // cache reuse.
        classAdapter = new ClassficationScreenAdapter(null, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);//线性显示recyclerview
        linearLayoutManager.canScrollVertically();
        mainRecyclerview.setLayoutManager(linearLayoutManager);
        mainRecyclerview.setAdapter(classAdapter);
        height = getWindowManager().getDefaultDisplay().getHeight();

        // Type values outside 0 to 3 leave the title as the layout set it. allCount defaults to 0
        // when absent.
        switch (type){
            case 0:
                tvTitle.setText("待学习的词汇"+getIntent().getIntExtra("allCount",0)+"个");
                break;
            case 1:
                tvTitle.setText("听过的词汇"+getIntent().getIntExtra("allCount",0)+"个");
                break;
            case 2:
                tvTitle.setText("熟悉的词汇"+getIntent().getIntExtra("allCount",0)+"个");
                break;
            case 3:
                tvTitle.setText("掌握的词汇"+getIntent().getIntExtra("allCount",0)+"个");
                break;
        }
        sideBar.setOnTouchLetterChangedListener(new SideBar.OnTouchLetterChangedListener() {
            @Override
            public void onTouchLetterChanged(String s) {
                // Searches the cached rows of the selected tab. Before that tab's first successful
                // fetch the list is null, and the touch does nothing.
                List<ClassficationAdapterBean> adapterLists=null;
                if (index==1){
                    adapterLists=beanList_1;
                }
                if (index==2){
                    adapterLists=beanList_2;
                }
                if (index==3){
                    adapterLists=beanList_3;
                }
                if (index==4){
                    adapterLists=beanList_4;
                }
                if (adapterLists == null) {
                    return;
                }

                // Finds the first header row whose letter matches, ignoring case. The offset of 0
                // puts that header at the top of the list rather than merely on screen.
                for (int i = 0; i < adapterLists.size(); i++) {
                    if (adapterLists.get(i).getType() == 1) {
                        if (adapterLists.get(i).getLetter().equalsIgnoreCase(s)) {
                            mainRecyclerview.scrollToPosition(i);
                            LinearLayoutManager mLayoutManager = (LinearLayoutManager) mainRecyclerview.getLayoutManager();
                            mLayoutManager.scrollToPositionWithOffset(i, 0);
                            break;

                        }
                    }
                }
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                finish();
            }
        });
        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                index = 1;
                viewManager(1);
                // Fetches again when this tab's letters or rows are missing, or its row list is
                // empty; otherwise it redraws from the cache without a request. viewManager runs
                // first, so the tab looks selected either way.
                if (!(letterList_1 != null && letterList_1.size() > 0 & beanList_1 != null) || !(beanList_1.size() > 0)) {
                    getDate(1);

                } else {
                    setLocationList(letterList_1,beanList_1);
                }
            }
        });
        ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                index = 2;
                viewManager(2);
                if (!(letterList_2 != null && letterList_2.size() > 0 & beanList_2 != null) || !(beanList_2.size() > 0)) {
                    getDate(2);

                } else {
                    setLocationList(letterList_2,beanList_2);
                }
            }
        });
        ll3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                index = 3;
                viewManager(3);
                if (!(letterList_3 != null && letterList_3.size() > 0 & beanList_3 != null) || !(beanList_3.size() > 0)) {
                    getDate(3);

                } else {
                    setLocationList(letterList_3,beanList_3);
                }
            }
        });
        ll4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                index = 4;
                viewManager(4);
                if (!(letterList_4 != null && letterList_4.size() > 0 & beanList_4 != null) || !(beanList_4.size() > 0)) {
                    getDate(4);

                } else {
                    setLocationList(letterList_4,beanList_4);
                }
            }
        });
        // Tabs must be registered before the first fetch and before any click calls viewManager,
        // which reads the registered lists by position.
        levelViewManager();
        getDate(index);
    }

    /**
     * Registered tabs in order: containers, labels and underline views. levelViewManager fills
     * them with one entry per visible tab.
     */
    private List<LinearLayout> lllist = new ArrayList<>();
    private List<TextView> tvlist = new ArrayList<>();
    private List<TextView> linelist = new ArrayList<>();

    /**
     * Resets every registered tab to the unselected colours with a hidden underline, then marks
     * the chosen one. index must not exceed the number of registered tabs, since the lists are
     * read by position. It then calls setChoose on the letter bar and scrolls the list back to the
     * top, so a newly chosen tab starts at its first row.
     */
    private void viewManager(int index) {
        for (int i = 0; i < linelist.size(); i++) {
            linelist.get(i).setVisibility(View.INVISIBLE);
        }
        for (int i = 0; i < lllist.size(); i++) {
            lllist.get(i).setBackgroundColor(getResources().getColor(R.color.color_f9f9fa));
        }
        for (int i = 0; i < tvlist.size(); i++) {
            tvlist.get(i).setTextColor(getResources().getColor(R.color._21242b));
        }
        switch (index) {
            case 1:
                linelist.get(0).setVisibility(View.VISIBLE);
                lllist.get(0).setBackgroundColor(getResources().getColor(R.color.white));
                tvlist.get(0).setTextColor(getResources().getColor(R.color.e54525));
                break;
            case 2:
                linelist.get(1).setVisibility(View.VISIBLE);
                lllist.get(1).setBackgroundColor(getResources().getColor(R.color.white));
                tvlist.get(1).setTextColor(getResources().getColor(R.color.e54525));

                break;
            case 3:
                linelist.get(2).setVisibility(View.VISIBLE);
                lllist.get(2).setBackgroundColor(getResources().getColor(R.color.white));
                tvlist.get(2).setTextColor(getResources().getColor(R.color.e54525));

                break;
            case 4:
                linelist.get(3).setVisibility(View.VISIBLE);
                lllist.get(3).setBackgroundColor(getResources().getColor(R.color.white));
                tvlist.get(3).setTextColor(getResources().getColor(R.color.e54525));

                break;
        }
        sideBar.setChoose();
        mainRecyclerview.scrollToPosition(0);
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) mainRecyclerview.getLayoutManager();
        mLayoutManager.scrollToPositionWithOffset(0, 0);

    }

    /**
     * Always registers the first tab, then adds the further tabs the user's level allows and hides
     * the others.
     */
    public void levelViewManager() {
        lllist.add(ll1);
        tvlist.add(tv1);
        linelist.add(tv1Line);
        // The level is divided by 10 and truncated: level 25 gives 2.5, which becomes case 2 and
        // shows tabs 1 to 3. Any other quotient, such as 4 for level 40, registers all four tabs
        // and hides none, as 3 does.
        switch ((int) (PublicResource.getInstance().getUserLevel() / 10.0f)) {
            case 0:
                ll4.setVisibility(View.GONE);
                ll3.setVisibility(View.GONE);
                ll2.setVisibility(View.GONE);
                break;
            case 1:
                ll4.setVisibility(View.GONE);
                ll3.setVisibility(View.GONE);
                lllist.add(ll2);
                tvlist.add(tv2);
                linelist.add(tv2Line);
                break;
            case 2:
                ll4.setVisibility(View.GONE);
                lllist.add(ll2);
                tvlist.add(tv2);
                linelist.add(tv2Line);
                lllist.add(ll3);
                tvlist.add(tv3);
                linelist.add(tv3Line);
                break;
            case 3:
            default:
                lllist.add(ll2);
                tvlist.add(tv2);
                linelist.add(tv2Line);
                lllist.add(ll3);
                tvlist.add(tv3);
                linelist.add(tv3Line);
                lllist.add(ll4);
                tvlist.add(tv4);
                linelist.add(tv4Line);
                break;

        }
    }

    /**
     * 请求接口
     *
     * @param index 级别页签序号，从1开始
     */

    private void getDate(int index) {
        // Sends the user id, the tab as a zero-based string (tab 1 sends "0"), an empty string and
        // the stage type. The callback reads the parameter index, not the field, so results are
        // stored under the tab that was requested. A reply for a tab that is no longer selected
        // is dropped, so it cannot replace the selected tab's rows; its own tab fetches again
        // when chosen.
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.getLevelWord(
                PublicResource.getInstance().getUserId(), (index - 1) + "", ""
                ,""+ type)
                , new HttpCallBack<LevelWordBean>(this) {

                    @Override
                    protected void onSuccess(BaseResult<LevelWordBean> data) {
                        if (index != AddupWordListActivity.this.index) {
                            return;
                        }
                        // State 0 marks success. Any other state only hides the letter bar and
                        // leaves the rows already shown.
                        if (data.getState() == 0) {
                            if (data.getData().getWord() != null && data.getData().getWord().size() > 0) {
                                sideBar.setVisibility(View.VISIBLE);
                                List<ClassficationAdapterBean> adapterList = new ArrayList<>();
                                List<String> letterList = new ArrayList<>();
                                for (int i = 0; i < data.getData().getWord().size(); i++) {

                                    // Groups by first character, so every word must be non-empty.
                                    // A new character adds a header row and then the word; a
                                    // repeated character adds just the word. For the words apple,
                                    // ant, bee this gives header a, apple, ant, header b, bee,
                                    // with letters a and b. Headers keep the server's order and
                                    // are not sorted, and characters that differ only in case get
                                    // separate headers.
                                    String str = data.getData().getWord().get(i).substring(0, 1);
                                    ClassficationAdapterBean bean = new ClassficationAdapterBean();
                                    if (letterList.contains(str)) {
                                        bean.setType(2);
                                        bean.setContext(data.getData().getWord().get(i));
                                        adapterList.add(bean);
                                    } else {
                                        bean.setType(1);
                                        bean.setLetter(str);
                                        letterList.add(str);
                                        adapterList.add(bean);
                                        ClassficationAdapterBean bean1 = new ClassficationAdapterBean();
                                        bean1.setType(2);
                                        bean1.setContext(data.getData().getWord().get(i));
                                        adapterList.add(bean1);
                                    }
                                }
                                LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) sideBar.getLayoutParams(); //取sideBar当前的布局参数
                                // Each letter takes 60 pixels, capped at the screen height minus
                                // 200. With 30 letters on a 1920-pixel screen, 1800 exceeds 1720,
                                // so the bar gets 1720.
                                linearParams.height = letterList.size() * 60 > height - 200 ? height - 200 : letterList.size() * 60;// 按字母个数设置侧边栏高度，不超过屏幕高度减200

                                sideBar.setLayoutParams(linearParams); //使设置好的布局参数应用到sideBar上
                                sideBar.setLetters(letterList.toArray(new String[letterList.size()]));
                                // Only a non-empty result is cached, so a tab with no words is
                                // fetched again each time it is chosen.
                                if (index == 1) {
                                    beanList_1 = adapterList;
                                    letterList_1 = letterList;
                                }
                                if (index == 2) {
                                    beanList_2 = adapterList;
                                    letterList_2 = letterList;
                                }
                                if (index == 3) {
                                    beanList_3 = adapterList;
                                    letterList_3 = letterList;
                                }
                                if (index == 4) {
                                    beanList_4 = adapterList;
                                    letterList_4 = letterList;
                                }
                                classAdapter.setDate(adapterList);
                            } else {
                                sideBar.setVisibility(View.GONE);
                                classAdapter.setDate(new ArrayList<>());
                            }

                        } else {
                            sideBar.setVisibility(View.GONE);
                        }

                    }

                    // A failed request for the selected tab hides the letter bar but keeps
                    // whatever rows the adapter already holds.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult<LevelWordBean> baseResultEntity) {
                        if (index == AddupWordListActivity.this.index) {
                            sideBar.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
