/*
 * Concrete profile binding that maps each id in the delegate_profile layout to a slot in a
 * 48-entry array. It resolves the views from the root in one pass and hands them to the parent
 * constructor. The layout binds no variables and observes no fields, so the dirty flag only
 * records that a first binding pass is owed. setVariable accepts any id, onFieldChange declines
 * every change, and executeBindings just clears the flag. Construction ends by tagging the root
 * and calling invalidateAll, which schedules that single pass through requestRebind.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.BreatheView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.ThreeProgressView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncCircleImageView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class DelegateProfileBindingImpl extends DelegateProfileBinding {

  /**
   * Null tells mapBindings that this layout has no included layouts to inflate and bind.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its index in the bindings array. Index 0 is kept for the root, so the ids
   * take 1 through 47, which is why 48 is the size passed to mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_user, 1);
    sViewsWithIds.put(R.id.iv_head, 2);
    sViewsWithIds.put(R.id.tv_day, 3);
    sViewsWithIds.put(R.id.tv_user_name, 4);
    sViewsWithIds.put(R.id.tv_to_home, 5);
    sViewsWithIds.put(R.id.iv_setting, 6);
    sViewsWithIds.put(R.id.iv_collect, 7);
    sViewsWithIds.put(R.id.tv_now_level, 8);
    sViewsWithIds.put(R.id.rl_top, 9);
    sViewsWithIds.put(R.id.rl_two_progress, 10);
    sViewsWithIds.put(R.id.rl_slander, 11);
    sViewsWithIds.put(R.id.tv_slander_tip, 12);
    sViewsWithIds.put(R.id.pb_slander, 13);
    sViewsWithIds.put(R.id.tv_today_level, 14);
    sViewsWithIds.put(R.id.ll_slander, 15);
    sViewsWithIds.put(R.id.tv_slander_pro_ago, 16);
    sViewsWithIds.put(R.id.tv_slander_pro_later, 17);
    sViewsWithIds.put(R.id.rl_addup, 18);
    sViewsWithIds.put(R.id.tv_addup_tip, 19);
    sViewsWithIds.put(R.id.threeProgressView, 20);
    sViewsWithIds.put(R.id.tv_20, 21);
    sViewsWithIds.put(R.id.tv_tip_1, 22);
    sViewsWithIds.put(R.id.tv_tip_2, 23);
    sViewsWithIds.put(R.id.tv_tip_3, 24);
    sViewsWithIds.put(R.id.ll_addup, 25);
    sViewsWithIds.put(R.id.tv_addup_pro_ago, 26);
    sViewsWithIds.put(R.id.tv_addup_pro_later, 27);
    sViewsWithIds.put(R.id.tv_line, 28);
    sViewsWithIds.put(R.id.rl_progress_integer, 29);
    sViewsWithIds.put(R.id.progress_today_integer, 30);
    sViewsWithIds.put(R.id.tv_integer_ago, 31);
    sViewsWithIds.put(R.id.tv_integer_later, 32);
    sViewsWithIds.put(R.id.tv_today_integer, 33);
    sViewsWithIds.put(R.id.rl_today_study, 34);
    sViewsWithIds.put(R.id.tv_today_study, 35);
    sViewsWithIds.put(R.id.iv_to_finish_card, 36);
    sViewsWithIds.put(R.id.rl_progress_study, 37);
    sViewsWithIds.put(R.id.progress_today_study, 38);
    sViewsWithIds.put(R.id.tv_study_ago, 39);
    sViewsWithIds.put(R.id.tv_study_later, 40);
    sViewsWithIds.put(R.id.iv_hand_icon, 41);
    sViewsWithIds.put(R.id.tv_tips, 42);
    sViewsWithIds.put(R.id.ll_pattern, 43);
    sViewsWithIds.put(R.id.tv_tk, 44);
    sViewsWithIds.put(R.id.tv_gd, 45);
    sViewsWithIds.put(R.id.tv_jt, 46);
    sViewsWithIds.put(R.id.breathe_view, 47);
  }
  /**
   * Every bit is set at first, so the binding counts as pending even before the constructor's
   * invalidateAll narrows the flags to 0x1.
   */
  private long mDirtyFlags = -1L;
  /**
   * The root RelativeLayout occupies slot 0 of the bindings array; it has no entry in the id map
   * and is not exposed as a public field.
   */
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Public entry for an already inflated root: mapBindings walks the tree once, fills the 48 slots
   * using the id map, and the private constructor unpacks the result.
   */
  public DelegateProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
  }
  private DelegateProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A count of 0 local fields is passed because nothing observable is bound. Each argument casts
    // the slot for its id; for example, iv_collect maps to 7, so bindings[7] becomes ivCollect.
    // The casts must agree with the view types in the layout, or a ClassCastException is thrown
    // here.
    super(bindingComponent, root, 0
        , (com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.BreatheView) bindings[47]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[41]
        , (com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncCircleImageView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[36]
        , (android.widget.LinearLayout) bindings[25]
        , (android.widget.LinearLayout) bindings[43]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.ProgressBar) bindings[13]
        , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[30]
        , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[38]
        , (android.widget.RelativeLayout) bindings[18]
        , (android.widget.RelativeLayout) bindings[29]
        , (android.widget.RelativeLayout) bindings[37]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[34]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[1]
        , (com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.ThreeProgressView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[45]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[46]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[39]
        , (android.widget.TextView) bindings[40]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[42]
        , (android.widget.TextView) bindings[44]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Resets the root's tag once mapBindings has used it, then setRootTag records this binding on
    // the root view so it can be found from the view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the single initial pass as owed and asks for a rebind, so executeBindings runs once
    // even though no expressions are bound.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is written under the same lock that executeBindings uses to read and clear it, so a
    // reset here cannot interleave with a pass that is clearing the flag; requestRebind then
    // schedules the pass rather than running it inline.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Reports pending work while any dirty bit is set, which is the span between invalidateAll and
   * the next executeBindings.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
