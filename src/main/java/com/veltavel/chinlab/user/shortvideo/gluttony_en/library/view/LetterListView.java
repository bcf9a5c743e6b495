/*
 * Splits the view's height into 27 equal cells, A to Z and "#", and draws each letter centred in
 * its cell. touchIndex is shared by drawing, touch and setTouchIndex. A touch sets it and reports
 * the letter to the listener, while setTouchIndex only moves the highlight and reports nothing.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The A-Z index beside a list: touching a letter reports it; the list's first visible letter is
 * shown highlighted.
 */
public class LetterListView extends View {

    public interface onWordsChangeListener {
        void wordsChange(String words);
    }

    private static final String[] WORDS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private onWordsChangeListener listener;
    /**
     * -1 means no letter is highlighted.
     */
    private int touchIndex = -1;

    public LetterListView(Context context) {
        this(context, null);
    }

    public LetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnWordsChangeListener(onWordsChangeListener listener) {
        this.listener = listener;
    }

    /** Highlights the given letter. */
    public void setTouchIndex(String word) {
        // Matches without regard to case. An unknown word leaves the highlight unchanged, and the
        // view is redrawn only when the index changes.
        for (int i = 0; i < WORDS.length; i++) {
            if (WORDS[i].equalsIgnoreCase(word)) {
                if (touchIndex != i) {
                    touchIndex = i;
                    invalidate();
                }
                return;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getHeight() / (float) WORDS.length;
        for (int i = 0; i < WORDS.length; i++) {
            paint.setColor(i == touchIndex ? Color.RED : Color.GRAY);
            // Subtracting half of ascent plus descent centres the glyphs vertically on the cell's
            // middle.
            canvas.drawText(WORDS[i], getWidth() / 2f, cell * i + cell / 2f - (paint.ascent() + paint.descent()) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // The touch height is mapped to a cell: at height 540, y = 100 gives 100/540 × 27 = 5,
            // which is "F". The cast rounds toward zero, so y = −10 still gives 0.
            int index = (int) (event.getY() / getHeight() * WORDS.length);
            // A move inside the same cell reports nothing, but a down always reports, even on the
            // highlighted letter.
            if (index >= 0 && index < WORDS.length && (index != touchIndex || action == MotionEvent.ACTION_DOWN)) {
                touchIndex = index;
                invalidate();
                if (listener != null) {
                    listener.wordsChange(WORDS[index]);
                }
            }
            // Down and move are consumed so the moves keep coming. On lifting the finger the
            // highlight stays where it was.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
