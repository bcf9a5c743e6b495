/*
 * Shows a letter-grouped list of words or phrases for one of four difficulty tabs, with a side
 * letter bar that jumps to a group. onCreate reads the type and difficulty from the intent, builds
 * the views, requests the data for the starting tab and highlights that tab. getDate posts the
 * request, and on success initDate turns the flat result into header rows and item rows, sizes the
 * side bar, caches rows and letters in the per-tab fields, and hands the rows to the adapter. A
 * tab click reuses that tab's cache through setLocationList when both lists are non-empty, and
 * otherwise fetches again. The shared index field tells the letter listener which tab's rows to
 * search.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.ClassficationScreenAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ClassficationAdapterBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.NewClassficationBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.SideBar;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class ClassificationScreenActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_1_line)
    TextView tv1Line;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.tv_2_line)
    TextView tv2Line;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.tv_3_line)
    TextView tv3Line;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.tv_4_line)
    TextView tv4Line;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.main_recyclerview)
    RecyclerView mainRecyclerview;

    @BindView(R.id.sideBar)
    SideBar sideBar;


    private ClassficationScreenAdapter classAdapter;
    private NewClassficationBean classficationBean;


    /**
     * Current tab, from 1 to 4. It is one-based here, while the request sends index - 1.
     */
    private int index = 1;
    private AlertDialog alertDialog;
    /**
     * Type 1 picks one title and any other value picks the other. It is also sent with the request
     * and given to the adapter.
     */
    private int type;

    /**
     * Per-tab row caches. Each stays null until a successful load for that tab.
     */
    private List<ClassficationAdapterBean> beanList_1;
    private List<ClassficationAdapterBean> beanList_2;
    private List<ClassficationAdapterBean> beanList_3;
    private List<ClassficationAdapterBean> beanList_4;
    /**
     * Per-tab side-bar letters, kept in step with the matching beanList.
     */
    private List<String> letterList_1;
    private List<String> letterList_2;
    private List<String> letterList_3;
    private List<String> letterList_4;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classfication_screen);
        ButterKnife.bind(this);

        immersionBar.fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Defaults to 1 when the caller passes no type.
        type = getIntent().getIntExtra("type", 1);
        // The float is cast after adding 1, so difficulty 0 gives tab 1 and 2.0 gives tab 3. A
        // value outside 0..3 gives an index that no tab, cache slot or highlight matches.
        index = (int) (getIntent().getFloatExtra("difficulty", 0) + 1);
        // initView must run first, because initDate writes to classAdapter when the response
        // arrives.
        initView();
        getDate(index);
        viewManager(index);

    }

    //显示进度条
    private void showProgressDialog() {
        // Each call builds a new dialog and overwrites alertDialog; each request's callbacks
        // dismiss the dialog that request opened.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //设置对话框布局
        builder.setView(R.layout.login_progress);
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    private void getDate(int index) {

        showProgressDialog();
        final AlertDialog dialog = alertDialog;

        // The callback captures the index parameter, not the field. Results are therefore filed
        // under the tab that was requested, even if the user switched tabs while the request was
        // running.
        RetrofitClient.getInstance(ClassificationScreenActivity.this).HttpPost(RetrofitClient.apiService.getWordPlaylist(type + "", (index - 1) + ""), new HttpCallBack<NewClassficationBean>(ClassificationScreenActivity.this) {
            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult result) {
                // A failure only closes the dialog. The cache stays null, so the next click on
                // this tab fetches again.
                Logs.e("onFailure:user_UpdateUserInfo");
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            protected void onSuccess(BaseResult<NewClassficationBean> result) {
                // State 0 counts as success. Any other state leaves the caches untouched but still
                // closes the dialog.
                if (result.getState() == 0) {
                    classficationBean = result.getData();
                    initDate(classficationBean, index);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        });
    }

    private void initDate(NewClassficationBean classficationBean, int index) {
        // A null bean or a null result list leaves the screen and the caches unchanged.
        if(classficationBean == null || classficationBean.getResult()== null) {return;}
        List<ClassficationAdapterBean> list = new ArrayList<>();
        List<String> listLetter = new ArrayList<>();
        // The first pass collects upper-cased letters in the order they first appear.
        for (int i = 0; i < classficationBean.getResult().size(); i++) {
            if (!listLetter.contains(classficationBean.getResult().get(i).getChar_name())) {
                listLetter.add(classficationBean.getResult().get(i).getChar_name().toUpperCase());
            }
        }
        // The LinkedHashSet keeps each letter once and keeps first-seen order: A, A, B becomes A,
        // B.
        List<String> signList = new ArrayList<>(new LinkedHashSet<String>(listLetter));
        // Position in list of the most recent header row.
        int sing = 0;
        for (int j = 0; j < classficationBean.getResult().size(); j++) {
            // A header row is added for the first entry and whenever an entry's letter differs
            // from the latest header. For names a, a, b this gives header A, a, a, header B, b.
            // The j == 0 test stops list.get from running on the empty list, and a letter that
            // returns after another letter gets a second header.
            if (j == 0 && list.size() == 0 || !classficationBean.getResult().get(j).getChar_name().toUpperCase().equals(list.get(sing).getLetter())) {
                ClassficationAdapterBean letterBean = new ClassficationAdapterBean();
                letterBean.setType(1);
                letterBean.setLetter(classficationBean.getResult().get(j).getChar_name().toUpperCase());
                list.add(letterBean);
                sing = list.size() - 1;
            }
            ClassficationAdapterBean childrenBean = new ClassficationAdapterBean();
            childrenBean.setType(2);
            childrenBean.setLetter(classficationBean.getResult().get(j).getChar_name().toUpperCase());
            childrenBean.setContext(classficationBean.getResult().get(j).getCn_name());
            list.add(childrenBean);
        }
        // An empty result returns before the side bar or caches are touched.
        if (list.size() == 0 || signList.size() == 0) {
            return;
        }
        // The same order-keeping set is applied to the rows. Which rows count as equal depends on
        // ClassficationAdapterBean's equals and hashCode.
        List<ClassficationAdapterBean> lists = new ArrayList<>(new LinkedHashSet<ClassficationAdapterBean>(list));
        boolean shown = index == ClassificationScreenActivity.this.index;
        int scree = getWindowManager().getDefaultDisplay().getHeight();

        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) sideBar.getLayoutParams();
        // 60 pixels per letter, capped at the screen height minus 200. For example, 10 letters
        // give 600, and 26 letters on a 1280 screen give 1560, capped to 1080.
        if (shown) {
            param.height = signList.size() * 60 <= (scree - 200) ? signList.size() * 60 : (scree - 200);
            sideBar.setLayoutParams(param);
            sideBar.setLetters(signList.toArray(new String[signList.size()]));
        }

        // Only indexes 1 to 4 are cached. Any other index still reaches the adapter below.
        if (index == 1) {
            beanList_1 = lists;
            letterList_1 = signList;
        }
        if (index == 2) {
            beanList_2 = lists;
            letterList_2 = signList;
        }
        if (index == 3) {
            beanList_3 = lists;
            letterList_3 = signList;
        }
        if (index == 4) {
            beanList_4 = lists;
            letterList_4 = signList;
        }


        if (shown) {
            classAdapter.setDate(lists);
        }
    }

    /**
     * Restores a tab from its cache without a request. The height here is signList.size() * 60,
     * capped at the screen height minus 200.
     */
    private void setLocationList(List<String> signList, List<ClassficationAdapterBean> beanList) {
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) sideBar.getLayoutParams();

        int scree = getWindowManager().getDefaultDisplay().getHeight();
        param.height = signList.size() * 60 <= (scree - 200) ? signList.size() * 60 : (scree - 200);
        sideBar.setLayoutParams(param);


        sideBar.setLetters(signList.toArray(new String[signList.size()]));

        classAdapter.setDate(beanList);
    }


    private void initView() {
        if (type == 1) {
            tvTitle.setText("词汇");
        } else {
            tvTitle.setText("短语");
        }
        // The adapter starts with null data until setDate supplies rows.
        classAdapter = new ClassficationScreenAdapter(null, this);
        classAdapter.setType(type);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.canScrollVertically();
        mainRecyclerview.setLayoutManager(layoutManager);
        mainRecyclerview.setAdapter(classAdapter);
        // The field index is read when a letter is touched, so the listener always searches the
        // rows of the tab that is showing at that moment.
        sideBar.setOnTouchLetterChangedListener(new SideBar.OnTouchLetterChangedListener() {
            @Override
            public void onTouchLetterChanged(String s) {
                List<ClassficationAdapterBean> beanList = null;

                if (index == 1) {
                    beanList = beanList_1;
                }
                if (index == 2) {
                    beanList = beanList_2;
                }
                if (index == 3) {
                    beanList = beanList_3;
                }
                if (index == 4) {
                    beanList = beanList_4;
                }
                if (beanList == null) return;
                // Scans for the first header row (type 1) whose letter matches, ignoring case.
                // Item rows are skipped.
                for (int i = 0; i < beanList.size(); i++) {
                    if (beanList.get(i).getType() == 1) {
                        if (beanList.get(i).getLetter().equalsIgnoreCase(s)) {
                            mainRecyclerview.scrollToPosition(i);
                            LinearLayoutManager mLayoutManager =
                                    (LinearLayoutManager) mainRecyclerview.getLayoutManager();
                            // An offset of 0 pins the header to the top of the list, where
                            // scrollToPosition alone would only bring it into view.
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

        // The tab is restyled first, then filled from its cache or refetched. The same pattern
        // repeats for the other three tabs.
        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                index = 1;
                viewManager(index);
                // Refetches when either cached list is null, or when either one is empty.
                if (letterList_1 == null | beanList_1 == null) {
                    getDate(index);
                } else {
                    if (letterList_1.size() > 0 && beanList_1.size() > 0) {
                        setLocationList(letterList_1, beanList_1);
                    } else {
                        getDate(index);
                    }
                }

            }
        });
        ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                index = 2;
                viewManager(index);
                if (letterList_2 == null | beanList_2 == null) {
                    getDate(index);
                } else {
                    if (letterList_2.size() > 0 && beanList_2.size() > 0) {
                        setLocationList(letterList_2, beanList_2);
                    } else {
                        getDate(index);
                    }
                }


            }
        });
        ll3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                index = 3;
                viewManager(index);
                if (letterList_3 == null | beanList_3 == null) {
                    getDate(index);
                } else {
                    if (letterList_3.size() > 0 && beanList_3.size() > 0) {
                        setLocationList(letterList_3, beanList_3);
                    } else {
                        getDate(index);
                    }
                }

            }
        });

        ll4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                index = 4;
                viewManager(index);
                if (letterList_4 == null | beanList_4 == null) {
                    getDate(index);
                } else {
                    if (letterList_4.size() > 0 && beanList_4.size() > 0) {
                        setLocationList(letterList_4, beanList_4);
                    } else {
                        getDate(index);
                    }
                }

            }
        });

    }

    /**
     * All four tabs are reset to the unselected look, then only the one matching index is
     * highlighted. An unknown index leaves all four unselected.
     */
    private void viewManager(int index) {
        tv1Line.setVisibility(View.INVISIBLE);
        tv2Line.setVisibility(View.INVISIBLE);
        tv3Line.setVisibility(View.INVISIBLE);
        tv4Line.setVisibility(View.INVISIBLE);

        ll1.setBackgroundColor(this.getResources().getColor(R.color.color_f9f9fa));
        ll2.setBackgroundColor(this.getResources().getColor(R.color.color_f9f9fa));
        ll3.setBackgroundColor(this.getResources().getColor(R.color.color_f9f9fa));
        ll4.setBackgroundColor(this.getResources().getColor(R.color.color_f9f9fa));

        tv1.setTextColor(this.getResources().getColor(R.color._21242b));
        tv2.setTextColor(this.getResources().getColor(R.color._21242b));
        tv3.setTextColor(this.getResources().getColor(R.color._21242b));
        tv4.setTextColor(this.getResources().getColor(R.color._21242b));


        switch (index) {
            case 1:
                tv1Line.setVisibility(View.VISIBLE);
                ll1.setBackgroundColor(this.getResources().getColor(R.color.white));
                tv1.setTextColor(this.getResources().getColor(R.color.e54525));
                break;
            case 2:
                tv2Line.setVisibility(View.VISIBLE);
                ll2.setBackgroundColor(this.getResources().getColor(R.color.white));
                tv2.setTextColor(this.getResources().getColor(R.color.e54525));
                break;
            case 3:
                tv3Line.setVisibility(View.VISIBLE);
                ll3.setBackgroundColor(this.getResources().getColor(R.color.white));
                tv3.setTextColor(this.getResources().getColor(R.color.e54525));
                break;
            case 4:
                tv4Line.setVisibility(View.VISIBLE);
                ll4.setBackgroundColor(this.getResources().getColor(R.color.white));
                tv4.setTextColor(this.getResources().getColor(R.color.e54525));
                break;
            default:
        }
        sideBar.setChoose();
        // Returns the list to its first row, so a newly chosen tab never opens mid-scroll.
        mainRecyclerview.scrollToPosition(0);
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) mainRecyclerview.getLayoutManager();
        mLayoutManager.scrollToPositionWithOffset(0, 0);
    }
}
