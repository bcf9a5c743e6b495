package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.happybubble;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The caption bubble for a word inside a phrase: above the content a bar switches between the
 * word and the phrase view, handled by clickWord and clickPhrase. The bubble looks the same in
 * study mode and for every caption line (isStudy, index).
 */
public class BubbleDialog extends BubbleNormalDialog {

    /** The word/phrase switch bar; hidden until a subclass shows it. */
    protected LinearLayout ll_top;

    public BubbleDialog(Context context, boolean isStudy, int index) {
        super(context);
        ll_top = new LinearLayout(context);
        ll_top.setOrientation(LinearLayout.HORIZONTAL);
        ll_top.setGravity(Gravity.CENTER);
        ll_top.setVisibility(View.GONE);
        ll_top.addView(tab(context, "词组", v -> clickPhrase()));
        ll_top.addView(tab(context, "单词", v -> clickWord()));
        bubbleLayout.addView(ll_top, 0);
    }

    private static TextView tab(Context context, String text, View.OnClickListener listener) {
        TextView tv = new TextView(context);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad * 2, pad, pad * 2, pad);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setOnClickListener(listener);
        return tv;
    }

    /** The word tab was tapped. */
    protected void clickWord() {
    }

    /** The phrase tab was tapped. */
    protected void clickPhrase() {
    }
}
