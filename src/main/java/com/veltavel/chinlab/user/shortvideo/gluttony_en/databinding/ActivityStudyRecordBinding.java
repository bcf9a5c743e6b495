/*
 * Declares the generated binding for activity_study_record. It holds one final reference per view
 * with an id in that layout and one StudyRecordModel variable. The inflate and bind factories all
 * end in ViewDataBinding's inflateInternal or bind with R.layout.activity_study_record, which
 * produce the concrete subclass through the app's mapper; that subclass implements setData and
 * writes the model's values to the views.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model.StudyRecordModel;

/**
 * Binding for the study record screen: the calendar of study days and the counts of the chosen day
 * and of the month.
 */
public abstract class ActivityStudyRecordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnComplete;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvMouth;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected StudyRecordModel mData;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * arrive in the order listed and are copied straight to the fields.
   */
  protected ActivityStudyRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnComplete, CalendarView calendarView, TextView textView12, TextView textView13,
      TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView
      textView19, TextView textView20, TextView textView21, TextView textView22, TextView
      textView23, TextView textView24, TextView textView25, TextView textView26, TextView
      textView27, TextView textView28, Toolbar toolbar, TextView tvDay, TextView tvHelp, TextView
      tvMouth, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.calendarView = calendarView;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.toolbar = toolbar;
    this.tvDay = tvDay;
    this.tvHelp = tvHelp;
    this.tvMouth = tvMouth;
    this.tvTitle = tvTitle;
  }

  public abstract void setData(@Nullable StudyRecordModel data);

  @Nullable
  public StudyRecordModel getData() {
    return mData;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot false, root only supplies layout
   * params and the caller adds the view itself.
   */
  @NonNull
  public static ActivityStudyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking the component as a plain Object; it and the no-root variant are
   * where every inflate call ends.
   */
  @Deprecated
  @NonNull
  public static ActivityStudyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStudyRecordBinding>inflateInternal(inflater, R.layout.activity_study_record, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root gets no parent layout params and must be
   * attached by the caller.
   */
  @NonNull
  public static ActivityStudyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStudyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityStudyRecordBinding>inflateInternal(inflater, R.layout.activity_study_record, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_study_record; the cast in the component overload
   * holds only for a view from that layout.
   */
  public static ActivityStudyRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudyRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStudyRecordBinding)bind(component, view, R.layout.activity_study_record);
  }
}
