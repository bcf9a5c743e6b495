/*
 * Connects NewSearchActivity's annotated fields to views in its layout and wires the delete and
 * cancel buttons to onViewClicked. The constructor looks up each id in the source view and casts
 * it to the field type. It fails with an exception naming the field if a view is missing or has
 * the wrong type. It keeps the two clickable views so unbind can detach their listeners. Unbind
 * then nulls every field on the activity and forgets the target, so a second unbind throws.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity_ViewBinding;

public class NewSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity whose fields are filled in; unbind sets this to null to mark the binding as
     * cleared.
     */
    private NewSearchActivity target;

    /**
     * Kept only so unbind can remove the click listener from the delete view.
     */
    private View ivDeleteView;
    private View tvCancelView;

    @UiThread
    public NewSearchActivity_ViewBinding(NewSearchActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewSearchActivity_ViewBinding(final NewSearchActivity target, View source) {
        // The base binding runs first and fills the BaseActivity fields before these.
        super(target, source);

        this.target = target;

        View view;
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // Found once and used both as the field value and as the click source.
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        ivDeleteView = view;
        // DebouncingOnClickListener drops clicks that come too soon after a previous one, so rapid
        // taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
        target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
        target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
        target.tvDownTips = Utils.findRequiredViewAsType(source, R.id.tv_down_tips, "field 'tvDownTips'", TextView.class);
        target.progressDownload = Utils.findRequiredViewAsType(source, R.id.progress_download, "field 'progressDownload'", ProgressBar.class);
        target.rlDownload = Utils.findRequiredViewAsType(source, R.id.rl_download, "field 'rlDownload'", RelativeLayout.class);
        // The indicator views are bound as plain View, with no type cast.
        target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
        target.flWord = Utils.findRequiredViewAsType(source, R.id.fl_word, "field 'flWord'", FrameLayout.class);
        target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
        target.flTopic = Utils.findRequiredViewAsType(source, R.id.fl_topic, "field 'flTopic'", FrameLayout.class);
        target.view3 = Utils.findRequiredView(source, R.id.view_3, "field 'view3'");
        target.flUser = Utils.findRequiredViewAsType(source, R.id.fl_user, "field 'flUser'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        NewSearchActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSearch = null;
        target.etSearch = null;
        target.ivDelete = null;
        target.tvCancel = null;
        target.recyclerView = null;
        target.view_pager = null;
        target.tvWord = null;
        target.tvUser = null;
        target.tvTopic = null;
        target.tvDownTips = null;
        target.progressDownload = null;
        target.rlDownload = null;
        target.view1 = null;
        target.flWord = null;
        target.view2 = null;
        target.flTopic = null;
        target.view3 = null;
        target.flUser = null;

        // Removing the listeners means the views no longer hold a reference back to the activity.
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;

        // Base fields are cleared last, after this class's own.
        super.unbind();
    }
}
