// Stand-in for CalendarView of com.haibin (not served): a week bar over one month; taps select a day in the range, flings change the month.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

/**
 * Layout attribute (read by name, declared by the app): {@code month_view}, the class name of the
 * MonthView subclass that draws the days. Today is selected at first.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        /** A day outside the range was tapped. */
        void onCalendarOutOfRange(Calendar calendar);

        /** The selected day changed; isClick tells whether a tap did it. */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private final MonthView monthView;
    private Calendar minDate = day(1971, 1, 1);
    private Calendar maxDate = day(2055, 12, 31);
    private Calendar selected;
    private int shownYear;
    private int shownMonth;
    private Map<String, Calendar> schemes;
    private OnCalendarSelectListener listener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String monthViewClass = null;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("month_view".equals(attrs.getAttributeName(i))) monthViewClass = attrs.getAttributeValue(i);
            }
        }
        LinearLayout weekBar = new LinearLayout(context);
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView label = new TextView(context);
            label.setText(name);
            label.setGravity(Gravity.CENTER);
            weekBar.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        monthView = monthViewClass == null ? new PlainMonthView(context) : newMonthView(context, monthViewClass);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        java.util.Calendar now = java.util.Calendar.getInstance();
        select(day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH)));
    }

    private static MonthView newMonthView(Context context, String className) {
        try {
            return (MonthView) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("month_view " + className, e);
        }
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /** Tells the listener at once which day is selected. */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
        if (listener != null && selected != null) listener.onCalendarSelect(selected, false);
    }

    /** The days that can be selected; a selection outside moves to the nearer end. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minDate = day(minYear, minMonth, minDay);
        maxDate = day(maxYear, maxMonth, maxDay);
        Calendar inRange = selected.compareTo(minDate) < 0 ? minDate : selected.compareTo(maxDate) > 0 ? maxDate : null;
        if (inRange != null) {
            select(day(inRange.getYear(), inRange.getMonth(), inRange.getDay()));
            if (listener != null) listener.onCalendarSelect(selected, false);
        }
    }

    /** Marks the days of the map (keyed by Calendar.toString) with their scheme. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates;
        monthView.setup(this, shownYear, shownMonth, schemes);
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    private void select(Calendar day) {
        selected = day;
        selected.setCurrentMonth(true);
        Calendar mark = schemes == null ? null : schemes.get(day.toString());
        selected.setScheme(mark == null ? null : mark.getScheme());
        shownYear = day.getYear();
        shownMonth = day.getMonth();
        monthView.setup(this, shownYear, shownMonth, schemes);
    }

    void onDayClick(Calendar day) {
        if (day.compareTo(minDate) < 0 || day.compareTo(maxDate) > 0) {
            if (listener != null) listener.onCalendarOutOfRange(day);
            return;
        }
        select(day);
        if (listener != null) listener.onCalendarSelect(selected, true);
    }

    /** Shows the next (1) or previous (-1) month, if it holds days of the range. */
    void scrollMonth(int by) {
        int index = shownYear * 12 + shownMonth - 1 + by;
        int year = index / 12, month = index % 12 + 1;
        if (year * 12 + month < minDate.getYear() * 12 + minDate.getMonth()
                || year * 12 + month > maxDate.getYear() * 12 + maxDate.getMonth()) return;
        shownYear = year;
        shownMonth = month;
        monthView.setup(this, shownYear, shownMonth, schemes);
    }

    /** Used without a month_view: a filled circle for the selected day, a dot under marked days. */
    private static class PlainMonthView extends MonthView {
        PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 3f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight * 0.85f, mItemHeight / 16f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
