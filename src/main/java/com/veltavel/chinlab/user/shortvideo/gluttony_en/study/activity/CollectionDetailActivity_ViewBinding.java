/*
 * Butter Knife binding for CollectionDetailActivity. After the base class binds its own views, the
 * constructors look up the required recycler_view_data view under the given root (the window decor
 * view by default) and assign it to recyclerViewData. unbind clears that field, throws on a second
 * call, then lets the base class unbind.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity_ViewBinding;

public class CollectionDetailActivity_ViewBinding extends BaseActivity_ViewBinding {

    private CollectionDetailActivity target;

    @UiThread
    public CollectionDetailActivity_ViewBinding(CollectionDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectionDetailActivity_ViewBinding(CollectionDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerViewData = Utils.findRequiredViewAsType(source, R.id.recycler_view_data, "field 'recyclerViewData'", IRecyclerView.class);
    }

    @Override
    public void unbind() {
        CollectionDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewData = null;

        super.unbind();
    }
}
