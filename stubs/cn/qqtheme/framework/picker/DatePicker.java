// Stand-in for AndroidPicker of cn.qqtheme.framework (not served): year, month and day wheels in a bottom dialog with cancel and submit.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/** Month and day strings are two digits ("03"); the year has four. */
public class DatePicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private final Activity activity;
    private int[] rangeStart = {1900, 1, 1};
    private int[] rangeEnd = {2100, 12, 31};
    private int[] selected;
    private String titleText = "";
    private int titleTextSize = 14;
    private int titleTextColor = Color.BLACK;
    private String[] labels = {"年", "月", "日"};
    private int labelTextColor = 0xFF0288CE;
    private boolean topLineVisible = true;
    private int lineColor = 0xFFDDDDDD;
    private int cancelTextColor = Color.BLACK;
    private int submitTextColor = Color.BLACK;
    private int pressedTextColor = 0xFF0288CE;
    private int cancelTextSize;
    private int submitTextSize;
    private int topPadding;
    private int textSize = 16;
    private int textColorSelected = 0xFF0288CE;
    /**
     * Never read in this stub, so the rows off the centre get no colour of their own, unlike the
     * library, whose wheel draws them in this colour.
     */
    private int textColorNormal = 0xFF999999;
    private boolean cycleDisable = true;
    private boolean dividerVisible = true;
    /** Kept for the API: the platform wheel draws its own divider colour, row spacing and row count. */
    private int dividerColor;
    private float dividerRatio;
    private float lineSpaceMultiplier;
    private int offset;
    private OnYearMonthDayPickListener onDatePickListener;
    private OnWheelListener onWheelListener;

    private View contentView;
    private TextView cancelButton;
    private TextView submitButton;
    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;
    private Dialog dialog;

    public DatePicker(Activity activity) {
        this.activity = activity;
    }

    public void setRangeStart(int year, int month, int day) {
        rangeStart = new int[]{year, month, day};
    }

    public void setRangeEnd(int year, int month, int day) {
        rangeEnd = new int[]{year, month, day};
    }

    public void setSelectedItem(int year, int month, int day) {
        selected = new int[]{year, month, day};
        if (yearWheel != null) selectOnWheels(selected);
    }

    public void setTitleText(String text) { titleText = text; }

    public void setTitleTextSize(int sp) { titleTextSize = sp; }

    public void setTitleTextColor(int color) { titleTextColor = color; }

    public void setLabel(String year, String month, String day) { labels = new String[]{year, month, day}; }

    public void setLabelTextColor(int color) { labelTextColor = color; }

    public void setTopLineVisible(boolean visible) { topLineVisible = visible; }

    /** Colour of the line under the title bar. */
    public void setLineColor(int color) { lineColor = color; }

    public void setCancelTextColor(int color) { cancelTextColor = color; }

    public void setSubmitTextColor(int color) { submitTextColor = color; }

    public void setCancelTextSize(int sp) { cancelTextSize = sp; }

    public void setSubmitTextSize(int sp) { submitTextSize = sp; }

    /** Colour of the cancel and submit texts while pressed. */
    public void setPressedTextColor(int color) { pressedTextColor = color; }

    /** Top padding (px) of the title bar. */
    public void setTopPadding(int px) { topPadding = px; }

    public void setTextSize(int sp) { textSize = sp; }

    public void setTextColor(int selectedColor, int normalColor) {
        textColorSelected = selectedColor;
        textColorNormal = normalColor;
    }

    /** false lets the wheels run round from the last value to the first. */
    public void setCycleDisable(boolean disable) { cycleDisable = disable; }

    public void setDividerVisible(boolean visible) { dividerVisible = visible; }

    public void setDividerColor(int color) { dividerColor = color; }

    public void setDividerRatio(float ratio) { dividerRatio = ratio; }

    public void setLineSpaceMultiplier(float multiplier) { lineSpaceMultiplier = multiplier; }

    public void setOffset(int offset) { this.offset = offset; }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) { onDatePickListener = listener; }

    public void setOnWheelListener(OnWheelListener listener) { onWheelListener = listener; }

    public String getSelectedYear() {
        return yearWheel == null ? String.valueOf(initialSelection()[0]) : String.valueOf(yearWheel.getValue());
    }

    public String getSelectedMonth() {
        return twoDigits(monthWheel == null ? initialSelection()[1] : monthWheel.getValue());
    }

    public String getSelectedDay() {
        return twoDigits(dayWheel == null ? initialSelection()[2] : dayWheel.getValue());
    }

    public View getCancelButton() {
        getContentView();
        return cancelButton;
    }

    public View getSubmitButton() {
        getContentView();
        return submitButton;
    }

    /** The title bar and the wheels, built from the settings made so far. */
    public View getContentView() {
        if (contentView == null) contentView = makeContentView();
        return contentView;
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View content = getContentView();
            if (content.getParent() != null) ((ViewGroup) content.getParent()).removeView(content);
            dialog.setContentView(content);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    private static String twoDigits(int value) {
        return String.format(Locale.ROOT, "%02d", value);
    }

    private int[] initialSelection() {
        Calendar today = Calendar.getInstance();
        int[] pick = selected != null ? selected
                : new int[]{today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)};
        if (compare(pick, rangeStart) < 0) return rangeStart;
        if (compare(pick, rangeEnd) > 0) return rangeEnd;
        return pick;
    }

    private static int compare(int[] a, int[] b) {
        return a[0] != b[0] ? a[0] - b[0] : a[1] != b[1] ? a[1] - b[1] : a[2] - b[2];
    }

    private View makeContentView() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(0, topPadding, 0, 0);
        cancelButton = text(bar, "取消", cancelTextColor, cancelTextSize > 0 ? cancelTextSize : 14, 0);
        text(bar, titleText, titleTextColor, titleTextSize, 1).setGravity(Gravity.CENTER);
        submitButton = text(bar, "确定", submitTextColor, submitTextSize > 0 ? submitTextSize : 14, 0);
        int[][] states = {{android.R.attr.state_pressed}, {}};
        cancelButton.setTextColor(new ColorStateList(states, new int[]{pressedTextColor, cancelTextColor}));
        submitButton.setTextColor(new ColorStateList(states, new int[]{pressedTextColor, submitTextColor}));
        cancelButton.setOnClickListener(v -> dismiss());
        submitButton.setOnClickListener(v -> {
            dismiss();
            if (onDatePickListener != null) onDatePickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        });
        root.addView(bar);
        if (topLineVisible) {
            View line = new View(activity);
            line.setBackgroundColor(lineColor);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        yearWheel = wheel(row, labels[0]);
        monthWheel = wheel(row, labels[1]);
        dayWheel = wheel(row, labels[2]);
        root.addView(row);
        selectOnWheels(initialSelection());
        yearWheel.setOnValueChangedListener((p, o, n) -> {
            limitWheels();
            if (onWheelListener != null) onWheelListener.onYearWheeled(n - p.getMinValue(), String.valueOf(n));
        });
        monthWheel.setOnValueChangedListener((p, o, n) -> {
            limitWheels();
            if (onWheelListener != null) onWheelListener.onMonthWheeled(n - p.getMinValue(), twoDigits(n));
        });
        dayWheel.setOnValueChangedListener((p, o, n) -> {
            if (onWheelListener != null) onWheelListener.onDayWheeled(n - p.getMinValue(), twoDigits(n));
        });
        return root;
    }

    private TextView text(LinearLayout parent, String text, int color, int sizeSp, float weight) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        int pad = (int) (10 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        parent.addView(view, new LinearLayout.LayoutParams(weight > 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    private NumberPicker wheel(LinearLayout row, String label) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Colour, text size and a hidden divider reach the wheel only on API 29 and later, where
        // NumberPicker has these setters, and the colour then covers every row. Below API 29 the
        // platform defaults show, unlike the library, whose own wheel takes these settings on any
        // version.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(textColorSelected);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, activity.getResources().getDisplayMetrics()));
            if (!dividerVisible) wheel.setSelectionDividerHeight(0);
        }
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView labelView = new TextView(activity);
        labelView.setText(label);
        labelView.setTextColor(labelTextColor);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        row.addView(labelView);
        return wheel;
    }

    private void selectOnWheels(int[] date) {
        yearWheel.setMinValue(rangeStart[0]);
        yearWheel.setMaxValue(rangeEnd[0]);
        yearWheel.setValue(date[0]);
        limitWheels();
        monthWheel.setValue(date[1]);
        limitWheels();
        dayWheel.setValue(date[2]);
    }

    /** Keeps the month and day wheels inside the range and the month's length. */
    private void limitWheels() {
        int year = yearWheel.getValue();
        int minMonth = year == rangeStart[0] ? rangeStart[1] : 1;
        int maxMonth = year == rangeEnd[0] ? rangeEnd[1] : 12;
        monthWheel.setMinValue(minMonth);
        monthWheel.setMaxValue(maxMonth);
        int month = monthWheel.getValue();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int minDay = year == rangeStart[0] && month == rangeStart[1] ? rangeStart[2] : 1;
        int maxDay = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == rangeEnd[0] && month == rangeEnd[1]) maxDay = Math.min(maxDay, rangeEnd[2]);
        dayWheel.setMinValue(minDay);
        dayWheel.setMaxValue(maxDay);
        for (NumberPicker wheel : new NumberPicker[]{yearWheel, monthWheel, dayWheel}) wheel.setWrapSelectorWheel(!cycleDisable);
    }
}
