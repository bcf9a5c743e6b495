/*
 * Stores the letter hint, the letter bar and the list from the inflated layout on the fragment's
 * fields, and nulls them on unbind. Each lookup throws if its view is missing or of another type.
 * A second unbind throws because target is already cleared.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LetterListView;

public class NativeCityFragment_ViewBinding implements Unbinder {
  private NativeCityFragment target;

  @UiThread
  public NativeCityFragment_ViewBinding(NativeCityFragment target, View source) {
    this.target = target;

    target.tvTopLetter = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tvTopLetter'", TextView.class);
    target.letterListView = Utils.findRequiredViewAsType(source, R.id.llv_list, "field 'letterListView'", LetterListView.class);
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NativeCityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopLetter = null;
    target.letterListView = null;
    target.ll_list = null;
  }
}
