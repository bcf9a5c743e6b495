/*
 * Binds the views of one media row to the fields of its view holder and routes taps on the like
 * count and the cover image to the holder's onClick. The constructor looks up each view by id and
 * fails if one is absent. It keeps the two clickable views so unbind can detach their listeners.
 * Unbind clears every field and may run only once.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.recommend;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncCircleImageView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncImageView;

public class PiecesHolder$PiecesMediaAdapter$PiecesMediaViewHolder_ViewBinding implements Unbinder {
    private PiecesHolder.PiecesMediaAdapter.PiecesMediaViewHolder target;

    private View view7f09068b;
    private View view7f090064;

    @UiThread
    public PiecesHolder$PiecesMediaAdapter$PiecesMediaViewHolder_ViewBinding(PiecesHolder.PiecesMediaAdapter.PiecesMediaViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the row layout; the description
        // string names the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.tv_like, "field 'textView' and method 'onClick'");
        target.textView = Utils.castView(view, R.id.tv_like, "field 'textView'", TextView.class);
        view7f09068b = view;
        // DebouncingOnClickListener suppresses repeated taps in quick succession before forwarding
        // to doClick, so both the like toggle and the navigation see one tap at a time.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.async, "field 'asyncImageView' and method 'onClick'");
        target.asyncImageView = Utils.castView(view, R.id.async, "field 'asyncImageView'", AsyncImageView.class);
        view7f090064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
        target.desc_view = Utils.findRequiredViewAsType(source, R.id.desc_view, "field 'desc_view'", TextView.class);
        target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", AsyncCircleImageView.class);
        target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PiecesHolder.PiecesMediaAdapter.PiecesMediaViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the holder's references to the row views, so nothing reads
        // them after unbinding.
        target.textView = null;
        target.asyncImageView = null;
        target.tv_label = null;
        target.desc_view = null;
        target.iv_avatar = null;
        target.tv_nick_name = null;

        // Removing the listeners stops the views from holding a reference back to the holder
        // through the anonymous click classes.
        view7f09068b.setOnClickListener(null);
        view7f09068b = null;
        view7f090064.setOnClickListener(null);
        view7f090064 = null;
    }
}
