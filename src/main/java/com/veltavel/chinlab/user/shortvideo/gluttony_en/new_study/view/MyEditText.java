/*
 * An AppCompatEditText that forwards every selection or cursor change to one optional listener.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.selectionChangedLisenter;

public class MyEditText extends AppCompatEditText {

    /**
     * Holds one listener at a time; setting another replaces it, and setting null stops the
     * callbacks.
     */
    private selectionChangedLisenter selectionChangedLisenter;
    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    //添加文字选择变化监听
    public void setSelectionChangedLisenter(selectionChangedLisenter selectionChangedLisenter1){
        this.selectionChangedLisenter = selectionChangedLisenter1;
    }
    //文字选择变化
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Until a listener is set, selection changes reach only the superclass.
        if(selectionChangedLisenter!=null){
            //回调文字选择变化接口
            selectionChangedLisenter.onSelectionChanged(selStart,selEnd);
        }
    }
}
