/*
 * Draws a column of index letters and turns touches on it into letter picks. setLetters supplies
 * the array and clears the pick, and onDraw gives each letter an equal slice of the height.
 * onTouchEvent maps the touch's y to a slice and calls the listener only when that slice differs
 * from the chosen one. The chosen index is shared by drawing and touch handling.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Letter index down the side of a list. The letters share the view's height evenly; touching or
 * sliding over one highlights it and reports it, once each time the touched letter changes.
 */
public class SideBar extends View {

    public interface OnTouchLetterChangedListener {
        void onTouchLetterChanged(String s);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Never null: setLetters swaps null for an empty array, so onDraw and onTouchEvent test length
     * alone.
     */
    private String[] letters = new String[0];
    /**
     * Index of the highlighted letter, or -1 for none; -1 matches no slice, so the first touch
     * after a reset always reports.
     */
    private int choose = -1;
    private OnTouchLetterChangedListener listener;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLetters(String[] letters) {
        this.letters = letters == null ? new String[0] : letters;
        choose = -1;
        invalidate();
    }

    /**
     * Clears the highlighted letter.
     */
    public void setChoose() {
        choose = -1;
        invalidate();
    }

    public void setOnTouchLetterChangedListener(OnTouchLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.length == 0) {
            return;
        }
        float cell = (float) getHeight() / letters.length;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Math.min(cell * 0.7f, getWidth() * 0.8f));
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? 0xFF3C8CFF : 0xFF666666);
            paint.setFakeBoldText(i == choose);
            // Ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // below the slice middle and centres the glyph; 260 px and 26 letters give 10 px
            // slices, letter 3 centred at 35.
            float y = cell * i + cell / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(letters[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.length == 0 || getHeight() == 0) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // For height 260 and 26 letters, y 47 gives 4.7, truncated to 4; touches outside the
            // view are clamped to 0 or 25.
            int index = (int) (event.getY() / getHeight() * letters.length);
            index = Math.max(0, Math.min(letters.length - 1, index));
            if (index != choose) {
                choose = index;
                invalidate();
                if (listener != null) {
                    listener.onTouchLetterChanged(letters[index]);
                }
            }
            return true;
        }
        // Up and cancel are consumed without changing the pick, so the letter stays highlighted
        // until setChoose or setLetters clears it.
        return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
    }
}
