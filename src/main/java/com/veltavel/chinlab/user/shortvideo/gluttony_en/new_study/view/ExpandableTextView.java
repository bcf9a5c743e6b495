/*
 * Folds text to three lines and switches between that and unlimited lines on each tap, using a
 * click listener set at construction. setContent turns the link markup into plain text, drops the
 * schema part and colours each label, then returns to the folded state. The colour is read while
 * setContent runs, so setSelfTextColor must be called first to affect that text.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text that folds to a few lines and unfolds on a tap. Link markup "[label](schema)" in the
 * content is shown as the label alone, in the colour given by setSelfTextColor.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int FOLDED_LINES = 3;
    /**
     * Group 1 is the label inside the square brackets and group 2 the schema inside the
     * parentheses; a ']' in the label or a ')' in the schema ends the match early.
     */
    private static final Pattern LINK = Pattern.compile("\\[([^\\]]*)\\]\\(([^)]*)\\)");

    private int selfTextColor = 0xFF3C8CFF;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        super(context);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setMaxLines(FOLDED_LINES);
        // setOnClickListener is not overridden, so a later call to it on this view replaces the
        // toggle.
        super.setOnClickListener(this::toggle);
    }

    private void toggle(@NonNull View v) {
        expanded = !expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
    }

    public void setSelfTextColor(int color) {
        selfTextColor = color;
    }

    public void setContent(String content) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        // Null content leaves the text empty but still resets it to folded.
        if (content != null) {
            Matcher m = LINK.matcher(content);
            int last = 0;
            while (m.find()) {
                // Example: "see [Docs](s) now" appends "see ", then "Docs" with a colour span over
                // offsets 4 to 8, and " now" after the loop.
                text.append(content, last, m.start());
                int start = text.length();
                text.append(m.group(1));
                text.setSpan(new ForegroundColorSpan(selfTextColor), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                last = m.end();
            }
            text.append(content.substring(last));
        }
        // New content starts folded, whatever the previous state was.
        expanded = false;
        setMaxLines(FOLDED_LINES);
        setText(text);
    }
}
