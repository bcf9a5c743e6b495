package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view;

import android.view.View;

/**
 * The player's guide to the tappable caption words.
 */
public class SimpleComponent4 extends GuideTipComponent {

    public SimpleComponent4(View.OnClickListener listener) {
        super(listener);
    }

    @Override
    String tip() {
        return "点一下字幕里的单词，就能看到它的释义";
    }
}
