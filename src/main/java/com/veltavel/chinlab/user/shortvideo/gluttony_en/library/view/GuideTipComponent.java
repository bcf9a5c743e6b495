/*
 * The base for guide-view Components: subclasses supply only tip(). getView builds a vertical
 * bubble with the tip and a bordered button that passes its click to the listener given at
 * construction. The anchor, fit position and offsets are the same fixed values for every subclass.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.binioter.guideview.Component;

/**
 * The guide bubbles of the SimpleComponent kind: a tip under the highlighted target and a button
 * that hands the click to the screen, which closes the guide.
 */
abstract class GuideTipComponent implements Component {

    private final View.OnClickListener listener;

    GuideTipComponent(View.OnClickListener listener) {
        this.listener = listener;
    }

    /** The tip shown in the bubble. */
    abstract String tip();

    @Override
    public View getView(LayoutInflater inflater) {
        float density = inflater.getContext().getResources().getDisplayMetrics().density;
        // 12 dp, used for the tip's padding and, scaled, for the button's padding and corner
        // radius.
        int pad = (int) (12 * density);
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView text = new TextView(inflater.getContext());
        text.setText(tip());
        text.setTextColor(Color.WHITE);
        text.setTextSize(15);
        text.setPadding(pad, pad, pad, pad);
        root.addView(text);
        TextView ok = new TextView(inflater.getContext());
        ok.setText("我知道了");
        ok.setTextColor(Color.WHITE);
        // 24 dp of padding at the sides and 6 dp above and below.
        ok.setPadding(pad * 2, pad / 2, pad * 2, pad / 2);
        GradientDrawable border = new GradientDrawable();
        // The 1 dp stroke is truncated to whole pixels, so a density of 2.75 gives 2 px.
        border.setStroke((int) density, Color.WHITE);
        border.setCornerRadius(pad * 2);
        ok.setBackground(border);
        // The button does not close anything itself; whatever happens on the click is up to the
        // listener.
        ok.setOnClickListener(listener);
        root.addView(ok);
        return root;
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 16;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        // Along with the anchor and fit position above, these values are used unchanged by every
        // subclass.
        return 10;
    }
}
