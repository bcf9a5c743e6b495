/*
 * Fills the picture, icon and like-count fields of a TaskViedoAdapter.MyViewHolder with views
 * found by id in the item view, and sets them back to null in unbind. A missing id or a view of
 * another type fails during construction. Calling unbind a second time throws
 * IllegalStateException because the target has already been cleared.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class TaskViedoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TaskViedoAdapter.MyViewHolder target;

  @UiThread
  public TaskViedoAdapter$MyViewHolder_ViewBinding(TaskViedoAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskViedoAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.iv_icon = null;
    target.tvLike = null;
  }
}
