/*
 * Binds the five annotated view fields of TaoTieMessageNewActivity by id and clears them again.
 * The one-argument constructor searches the window's decor view. The two-argument one looks each
 * id up under the given root and casts it, failing if the view is missing or of another type.
 * unbind may run only once: it drops the target, nulls every field, and throws
 * IllegalStateException on a second call.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.aspsine.irecyclerview.IRecyclerView;

public class TaoTieMessageNewActivity_ViewBinding implements Unbinder {
    private TaoTieMessageNewActivity target;

    @UiThread
    public TaoTieMessageNewActivity_ViewBinding(TaoTieMessageNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaoTieMessageNewActivity_ViewBinding(TaoTieMessageNewActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the id is absent or the
        // view type does not match.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", IRecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaoTieMessageNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipe = null;
        target.tvTitle = null;
        target.btnComplete = null;
        target.toolbar = null;
    }
}
