/*
 * Shows a vertical content column in a dialog window, which place moves next to clickedView just
 * before each show. Content is added with addContentView. setClickedView and setPosition must be
 * called before show, because the position is computed only there. Without a clicked view, the
 * window keeps its default placement.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * A bubble next to a tapped view: the content is shown just above or below it, horizontally
 * centred on it where the screen allows. A tap outside closes it.
 */
public class BubbleNormalDialog extends Dialog {

    public enum Position {
        TOP, BOTTOM
    }

    /** Holds the content; subclasses may add bars above it. */
    protected final LinearLayout bubbleLayout;
    /**
     * The view the bubble points at; while it is null, place leaves the window where the dialog
     * puts it.
     */
    private View clickedView;
    private Position position = Position.BOTTOM;

    public BubbleNormalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        bubbleLayout = new LinearLayout(context);
        bubbleLayout.setOrientation(LinearLayout.VERTICAL);
        setContentView(bubbleLayout);
        setCanceledOnTouchOutside(true);
    }

    /** A window without its own background or dimming, so only the content shows. */
    public void setTransParentBackground() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public void addContentView(View view) {
        bubbleLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setClickedView(View view) {
        clickedView = view;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    @Override
    public void show() {
        place();
        super.show();
    }

    private void place() {
        Window window = getWindow();
        if (window == null || clickedView == null) {
            return;
        }
        int[] loc = new int[2];
        clickedView.getLocationOnScreen(loc);
        // Measures the content with no size limit, so its natural width and height are known
        // before the window appears.
        bubbleLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int x = loc[0] + clickedView.getWidth() / 2 - bubbleLayout.getMeasuredWidth() / 2;
        // Centres the bubble on the view, then clamps it to the screen. With the view at x 100, 40
        // wide, and a bubble 200 wide, x is 100 + 20 - 100 = 20. With the view at x 0, x would be
        // -80 and becomes 0.
        lp.x = Math.max(0, Math.min(x, screenWidth - bubbleLayout.getMeasuredWidth()));
        // TOP puts the bubble's bottom edge at the view's top; BOTTOM puts its top edge at the
        // view's bottom.
        lp.y = position == Position.TOP ? loc[1] - bubbleLayout.getMeasuredHeight() : loc[1] + clickedView.getHeight();
        window.setAttributes(lp);
    }
}
