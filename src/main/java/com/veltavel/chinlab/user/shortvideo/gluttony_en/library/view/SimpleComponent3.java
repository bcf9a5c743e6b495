package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view;

import android.view.View;

/**
 * The feed's guide to the word search.
 */
public class SimpleComponent3 extends GuideTipComponent {

    public SimpleComponent3(View.OnClickListener listener) {
        super(listener);
    }

    @Override
    String tip() {
        return "点这里搜索单词，找到含有它的视频";
    }
}
