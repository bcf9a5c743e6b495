/*
 * Draws each day cell of a month grid for the haibin calendar library: a circle behind selected
 * and scheme days, the day number or a single character for today, and a completion badge on days
 * whose scheme is "1". onPreviewHook computes the radius and loads the two bitmaps, and it must
 * have run before onDrawText, which reads those bitmaps for each cell.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.DateUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Util;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class SimpleMonthView extends MonthView {

    private int mRadius;
    private final Context context;
    private Bitmap doCompleteBitmap;
    /**
     * Paint for the day number on scheme days, with centered, bold, 12 dp text.
     */
    private Paint recordTextPaint = new Paint();
    private Bitmap selectedDayBitmap;

    public SimpleMonthView(Context context) {
        super(context);
        this.context = context;
        recordTextPaint.setAntiAlias(true);
        recordTextPaint.setTextAlign(Paint.Align.CENTER);
        recordTextPaint.setColor(0xfffec202);
        recordTextPaint.setFakeBoldText(true);
        recordTextPaint.setTextSize(Util.dip2px(context, 12));
    }

    @Override
    protected void onPreviewHook() {
        // The division runs before the multiplication, so the radius is two fifths of the smaller
        // cell side, rounded down in steps: a 100-pixel side gives 40, and a 53-pixel side gives
        // 10*2 = 20.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
        // Both casts need the resources to be bitmap drawables; a vector or shape drawable would
        // throw ClassCastException here.
        BitmapDrawable drawable1 = (BitmapDrawable) context.getDrawable(R.drawable.do_complete_icon);
        doCompleteBitmap = drawable1.getBitmap();
        BitmapDrawable drawable2 = (BitmapDrawable) context.getDrawable(R.drawable.selected_day_back);
        selectedDayBitmap = drawable2.getBitmap();
    }

    @Override
    protected void onLoopStart(int x, int y) {

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baseLine = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        // The badge's top-left corner sits a third of its width to the right of the cell center
        // and a third of its height below the cell top.
        int FX = x + mItemWidth / 2 + doCompleteBitmap.getWidth() / 3;
        int FY = y + doCompleteBitmap.getHeight() / 3;
        int day = calendar.getDay();
        int month = calendar.getMonth();
        int year = calendar.getYear();
        String time = String.valueOf(System.currentTimeMillis());

        // The current time is passed through DateUtil, and the parts at indexes 0, 1 and 3 are
        // compared with the cell's year, month and day.
        time = DateUtil.formatShowLocalTime(time, 1);
        int[] dateDetail = DateUtil.getDateDetail(time);
        String today;
        // today's cell shows "今" instead of its day number
        if (day == dateDetail[3] && year == dateDetail[0] && month == dateDetail[1]) {
            today = "今";
        } else {
            today = String.valueOf(calendar.getDay());
        }
        if (isSelected) {
            // The selected-day image is centered on the cell and raised so that its top sits two
            // thirds of its height above the text baseline.
            canvas.drawBitmap(selectedDayBitmap, cx - selectedDayBitmap.getWidth() / 2, mTextBaseLine + y - selectedDayBitmap.getHeight() * 2 / 3, mCurDayTextPaint);
            if (hasScheme) {
                canvas.drawText(today, cx, baseLine, recordTextPaint);
            } else {
                canvas.drawText(today, cx, baseLine, mCurMonthTextPaint);
            }
        } else if (hasScheme) {
            canvas.drawText(today, cx, baseLine, recordTextPaint);
        } else {
            canvas.drawText(today, cx, baseLine, calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
        // hasScheme is tested first, so getScheme is compared only on cells that carry a scheme.
        if (hasScheme && calendar.getScheme().equals("1")) {
            canvas.drawBitmap(doCompleteBitmap, FX, FY, mCurDayTextPaint);
        }
    }

}
