/*
 * Lists the current user's saved video drafts from the local GreenDAO database and lets the user
 * delete selected drafts or open one for publishing. selectData loads the rows for the user id and
 * drops those whose video file no longer exists. DraftBoxAdapter shows the list, reports selection
 * flags through onChange and asks to publish through onToRelease. The edit toggle switches the
 * adapter's edit mode, and showDia deletes the flagged rows by id and rebuilds the list from the
 * unflagged ones. EventBus id 102 reloads the data; registration in onCreate is paired with
 * unregister in onDestroy.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.DraftBoxAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.DraftInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.DaoMaster;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.DaoSession;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.DraftBoxBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.DraftBoxBeanDao;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 作用描述:草稿箱
 */

public class DraftBoxActivity extends BaseActivity implements DraftInterface {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    private DraftBoxAdapter draftBoxAdapter;
    /**
     * Edit-mode flag, toggled by the right-hand text and reset to false after a confirmed
     * deletion.
     */
    private boolean show_delete;
    /**
     * Drafts loaded by selectData. Each reload assigns a new list, so the adapter sees it only
     * after setNewData.
     */
    private List<DraftBoxBean> objects = new ArrayList<>();
    /**
     * Session opened by selectData and reused by showDia for deletes, so selectData must run
     * first.
     */
    private DaoSession daoSession;
    /**
     * Selection flags from the adapter, matched to objects by index; the field is null until
     * onChange is first called.
     */
    private List<Boolean> booleans;
    /**
     * Drafts kept after a deletion; the list is reused and cleared each time the dialog is
     * confirmed.
     */
    private List<DraftBoxBean> tampObjects = new ArrayList<>();
    private DaoMaster.DevOpenHelper helper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft_box);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        immersionBar
                .fitsSystemWindows(false)//使用该属性,必须指定状态栏颜色
                .statusBarDarkFont(true, 0.2f)//状态栏字体是深色，不写默认为亮色
                .init();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int type) {
                finish();
            }
        }));
        selectData(); //首先应该查一下数据库，查看是否有草稿数据或者是草稿数据全部发送完成
        // The adapter is built after selectData because it receives objects when it is
        // constructed.
        draftBoxAdapter = new DraftBoxAdapter(this, this, objects);
        recyclerView.setAdapter(draftBoxAdapter);
        tvDelete.setOnClickListener(new BaseOnClickListener(98, 11, this, new BaseInterface() {
            @Override
            public void onClick(int type) {
                //删除事件
                showDia();
            }
        }));
        tvRight.setOnClickListener(new BaseOnClickListener(96, 11, this, new BaseInterface() {
            @Override
            public void onClick(int type) {
                //编辑事件
                show_delete = !show_delete;
                // Entering or leaving edit mode hides the delete button; it comes back only when
                // onChange reports at least one selection.
                if (show_delete) {
                    tvRight.setText("取消");
                    draftBoxAdapter.setB_edit(true);
                } else {
                    tvRight.setText("编辑");
                    draftBoxAdapter.setB_edit(false);
                }
                tvDelete.setVisibility(View.GONE);
            }
        }));
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage event) {
        // Event 102 reloads the drafts; selectData builds a new list, so setNewData is needed to
        // hand it to the adapter.
        if (event.getId() == 102) {
            //重新加载数据
            selectData();
            draftBoxAdapter.setNewData(objects);
        }
    }

    private void selectData() {
        // Each call creates a new helper and session on gluttony.db.
        if (helper != null) {
            helper.close();
        }
        helper = new DaoMaster.DevOpenHelper(this, "gluttony.db");
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        daoSession = new DaoMaster(writableDatabase).newSession();
        objects = daoSession.queryBuilder(DraftBoxBean.class)
                .where(DraftBoxBeanDao.Properties.BelongToUserId.eq(PublicResource.getInstance().getUserId()))
                .list();
        //需要删除那些失效的文件，本地文件被删除了，但是对应的数据库数据没有删除
        for (int i = 0; i < objects.size(); i++) {
            try {
                File file = new File(objects.get(i).getVideoPath());
                if (!file.exists()) {
                    // Stepping i back after a removal rechecks the element that moved into slot i;
                    // for example, removing index 2 of 5 rechecks the new index 2.
                    objects.remove(i);
                    i--;
                }
            } catch (Exception e) {
                // Any exception, such as a null video path reaching new File, also drops the row
                // from the list, but the database row stays.
                objects.remove(i);
                i--;
            }
        }

    }

    /**
     * Asks for confirmation: cancel only reports an action, and confirm deletes the flagged
     * drafts.
     */
    private void showDia() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("是否确定删除草稿");
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {//点击取消
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Tracker.onClick reports the click to the bytedance applog tracker; a failed
                // UserActionPost is only printed.
                Tracker.onClick(dialog, which);
                try {
                    UserActionPost.getInstance(DraftBoxActivity.this).sendPost(99, 11);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Tracker.onClick(dialog, which);
                try {
                    UserActionPost.getInstance(DraftBoxActivity.this).sendPost(100, 11);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Cleared first so rows kept from an earlier deletion do not carry over.
                tampObjects.clear();
                // 先把没有进行选中的数据存放到临时的集合中
                for (int i = 0; i < booleans.size(); i++) {  //把这部分数据放到临时集合里
                    if (!booleans.get(i)) {
                        tampObjects.add(objects.get(i));
                    } else { //把选中的数据删除掉
                        try {
                            DraftBoxBean user = new DraftBoxBean();
                            user.setId(objects.get(i).getId());
                            // GreenDAO deletes by primary key, so a bean holding only the id is
                            // enough. If the delete fails, a toast appears and the row still
                            // leaves the shown list.
                            daoSession.delete(user);
                        } catch (Exception e) {
                            Toast.makeText(DraftBoxActivity.this, "删除失败,请重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // When nothing is left, the edit button is hidden and bus message 46 is posted.
                if (tampObjects.size() == 0) {
                    tvRight.setVisibility(View.GONE);
                    EventBus.getDefault().post(new BusMessage(46, null));
                } else {
                    tvRight.setVisibility(View.VISIBLE);
                }
                tvDelete.setVisibility(View.GONE);
                // The adapter now shows only the kept drafts, and edit mode ends.
                draftBoxAdapter.setNewData(tampObjects);  //更新adapter的数据
                objects = new ArrayList<>(tampObjects);
                draftBoxAdapter.setB_edit(false);
                tvRight.setText("编辑");
                show_delete = false;
            }
        });
        AlertDialog dialog2 = dialog.create();
        // Touching outside the dialog closes it without deleting anything.
        dialog2.setCanceledOnTouchOutside(true);
        dialog2.show();
    }

    @Override
    public void onChange(List<Boolean> booleans) {
        this.booleans = booleans;
        int time = 0;
        for (int i = 0; i < booleans.size(); i++) {
            if (booleans.get(i)) {
                time++;
            }
        }
        if (time > 0) {
            tvDelete.setText(String.format(getResources().getString(R.string.delete_bottom), time));
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void onToRelease(DraftBoxBean bean) {
        // Passes the draft's id, the bean itself and its duration as extras to
        // ReleaseVideoActivity.
        startActivity(new Intent(this, ReleaseVideoActivity.class)
                .putExtra("daoId", bean.getId())
                .putExtra("draftbox", bean)
                .putExtra("duration", bean.getDuration()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register in onCreate, so the bus drops its reference to this
        // activity.
        EventBus.getDefault().unregister(this);
        if (helper != null) {
            helper.close();
        }
    }
}
