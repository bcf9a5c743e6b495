package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.aspsine.irecyclerview.IRecyclerView;

/**
 * Assigns the bound views to the fragment's fields and nulls them again on unbind.
 */
public class CollectionNewFragment_ViewBinding implements Unbinder {
    private CollectionNewFragment target;

    @UiThread
    public CollectionNewFragment_ViewBinding(CollectionNewFragment target, View source) {
        this.target = target;

        // The required lookups throw if an id is missing from the layout, so the layout and these
        // fields must match.
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", IRecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.rlNoVideo = Utils.findRequiredViewAsType(source, R.id.rl_no_video, "field 'rlNoVideo'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionNewFragment target = this.target;
        // Unbinding twice throws, so unbind must be called exactly once per bind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view = null;
        target.swipe = null;
        target.ivIcon = null;
        target.tvDesc = null;
        target.rlNoVideo = null;
    }
}
