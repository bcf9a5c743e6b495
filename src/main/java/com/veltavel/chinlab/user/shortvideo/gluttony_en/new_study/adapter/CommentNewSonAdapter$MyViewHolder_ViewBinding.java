/*
 * Binds the reply row's child views onto a CommentNewSonAdapter.MyViewHolder and later releases
 * them, in the ButterKnife Unbinder pattern. The constructor looks up each view by its resource id
 * inside the given row view and assigns it to the matching holder field, and unbind() nulls those
 * same fields. The holder is kept in target between the two calls, so unbind() may run only once
 * per binding.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.MyLongClickLinearLayout;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.RoundImageView;

public class CommentNewSonAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind() runs; null afterwards marks the bindings as
     * cleared.
     */
    private CommentNewSonAdapter.MyViewHolder target;

    @UiThread
    public CommentNewSonAdapter$MyViewHolder_ViewBinding(CommentNewSonAdapter.MyViewHolder target,
                                                         View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, when the id is absent from
        // source or the view is not of the given class, so a layout change that drops or retypes a
        // view fails at bind time.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
        target.tvAutherSon = Utils.findRequiredViewAsType(source, R.id.tv_auther_son, "field 'tvAutherSon'", TextView.class);
        target.ivAutherIconSon = Utils.findRequiredViewAsType(source, R.id.iv_auther_icon_son, "field 'ivAutherIconSon'", ImageView.class);
        target.iv_benren_icon_son = Utils.findRequiredViewAsType(source, R.id.iv_benren_icon_son, "field 'iv_benren_icon_son'", ImageView.class);
        target.tvZanSon = Utils.findRequiredViewAsType(source, R.id.tv_zan_son, "field 'tvZanSon'", TextView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.tvContextSon = Utils.findRequiredViewAsType(source, R.id.tv_context_son, "field 'tvContextSon'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.rlReply = Utils.findRequiredViewAsType(source, R.id.rl_reply, "field 'rlReply'", RelativeLayout.class);
        target.ivCon = Utils.findRequiredViewAsType(source, R.id.iv_con, "field 'ivCon'", ImageView.class);
        target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", MyLongClickLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentNewSonAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a second call reaches the check above and
        // throws instead of repeating the work.
        this.target = null;

        target.ivAvatar = null;
        target.tvAutherSon = null;
        target.ivAutherIconSon = null;
        target.iv_benren_icon_son = null;
        target.tvZanSon = null;
        target.rlTop = null;
        target.tvContextSon = null;
        target.tvMore = null;
        target.rlReply = null;
        target.ivCon = null;
        target.ll_parent = null;
    }
}
