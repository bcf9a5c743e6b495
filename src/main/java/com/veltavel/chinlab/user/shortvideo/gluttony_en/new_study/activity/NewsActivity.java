/*
 * Shows a single fragment page with a toolbar and an optional back frame. onCreate inflates the
 * layout, binds the views, styles the status bar and toolbar, then adds a NewsNewFragment wrapped
 * in PageDelegate.DelegateFragment into fl_container. On its own path, onMessageEvent receives
 * event bus messages on the main thread and shows or hides fl_back from the boolean carried by
 * id-101 messages.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.NewsNewFragment;

import me.add1.iris.PageDelegate;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsActivity extends BaseActivity {
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_back)
    FrameLayout fl_back;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        // Binding must follow setContentView, because every @BindView field stays null until then
        // and the toolbar and title calls below use them.
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // The navigation click finishes the activity. BaseOnClickListener is given the id
        // 888888888 and a callback that receives an id, which this callback ignores.
        toolbar.setNavigationOnClickListener(new BaseOnClickListener(888888888, new BaseInterface() {
            @Override
            public void onClick(int id) {
                finish();
            }
        }));
        tvTitle.setText("消息");
        // commitAllowingStateLoss lets the add go through even after state has been saved, in
        // which case the transaction is not kept across a restore.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, PageDelegate.DelegateFragment.newInstance(new NewsNewFragment()))
                .commitAllowingStateLoss();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage busMessage) {
        // Only id 101 is handled. Its payload is cast straight to boolean: true makes fl_back
        // visible and false removes it from layout with GONE. The null check skips the change
        // while the view is not bound.
        if(busMessage.getId()== 101){
            if(fl_back!=null){
                if((boolean)busMessage.getMsg()){
                    fl_back.setVisibility(View.VISIBLE);
                }else {
                    fl_back.setVisibility(View.GONE);
                }
            }
        }
    }
}
