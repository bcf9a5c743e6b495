package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view;

import android.view.View;

/**
 * The mine page's guide: the header with the learning data.
 */
public class SimpleComponent1 extends GuideTipComponent {

    public SimpleComponent1(View.OnClickListener listener) {
        super(listener);
    }

    @Override
    String tip() {
        return "这里是你的学习数据，往下看看你的作品吧";
    }
}
