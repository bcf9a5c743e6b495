package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view;

import android.view.View;

/**
 * The feed's guide to the like and comment buttons.
 */
public class SimpleComponent2 extends GuideTipComponent {

    public SimpleComponent2(View.OnClickListener listener) {
        super(listener);
    }

    @Override
    String tip() {
        return "喜欢这个视频？点个赞，也可以评论哦";
    }
}
