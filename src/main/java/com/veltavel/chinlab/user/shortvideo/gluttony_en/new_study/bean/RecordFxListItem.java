/*
 * Holds one selectable list entry as public fields; @Keep stops code shrinking from removing or
 * renaming the class, and selected starts false.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class RecordFxListItem implements Serializable {
    public boolean selected = false;
    public int index;
    public String fxName;
    public String fxID;
    public Drawable image_drawable;
}
