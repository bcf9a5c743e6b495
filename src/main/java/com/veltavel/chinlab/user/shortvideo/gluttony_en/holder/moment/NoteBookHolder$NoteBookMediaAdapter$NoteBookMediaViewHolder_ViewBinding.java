/*
 * Connects a NoteBookMediaViewHolder to its views through ButterKnife. The constructor looks up
 * the image view and the day text by id inside source and stores them on the target. unbind then
 * clears both fields and drops the target.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.moment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.AsyncImageView;

public class NoteBookHolder$NoteBookMediaAdapter$NoteBookMediaViewHolder_ViewBinding implements Unbinder {
  private NoteBookHolder.NoteBookMediaAdapter.NoteBookMediaViewHolder target;

  @UiThread
  public NoteBookHolder$NoteBookMediaAdapter$NoteBookMediaViewHolder_ViewBinding(
      NoteBookHolder.NoteBookMediaAdapter.NoteBookMediaViewHolder target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated type; a missing or mismatched view makes it
    // throw, naming the field in the message.
    target.asyncImageView = Utils.findRequiredViewAsType(source, R.id.async, "field 'asyncImageView'", AsyncImageView.class);
    target.dayView = Utils.findRequiredViewAsType(source, R.id.day_view, "field 'dayView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteBookHolder.NoteBookMediaAdapter.NoteBookMediaViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.asyncImageView = null;
    target.dayView = null;
  }
}
