package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Base of the study screens. It builds the status-bar helper, which each subclass configures and
 * applies itself, and holds the shared title bar (title, back, right text, top line) that
 * BaseActivity_ViewBinding fills when the subclass binds its views. A layout may lack any of these
 * views, so each is null-checked. Subclasses bind their views and register with EventBus themselves.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Public because fragments reach the hosting activity's bar.
     */
    public ImmersionBar immersionBar;

    protected TextView tvTitle;
    protected TextView tvRight;
    protected View iv_back;
    protected View viewTopLine;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        immersionBar = ImmersionBar.with(this);
    }

    /**
     * Shows the title given by resource id; back finishes the screen.
     */
    protected void setTopTitleBar(int titleId) {
        if (tvTitle != null) {
            tvTitle.setText(titleId);
        }
        setBackFinishes();
    }

    protected void setTopTitleBar(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        setBackFinishes();
    }

    /**
     * Also shows the text of the right button, whose click the subclass handles.
     */
    protected void setTopTitleBar(int titleId, int rightId) {
        setTopTitleBar(titleId);
        if (tvRight != null) {
            tvRight.setText(rightId);
        }
    }

    private void setBackFinishes() {
        if (iv_back != null) {
            iv_back.setOnClickListener(v -> finish());
        }
    }
}
