package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.view.View;
import android.widget.ImageView;

import com.bytedance.applog.tracker.Tracker;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Click handler that resumes a HomeFragment player and hides its stop icon. Both are captured when
 * the listener is built.
 */
class HomeFragment$57 implements View.OnClickListener {
    final HomeFragment this$0;

    final SimpleExoPlayer val$nowPlayer;

    final ImageView val$finalStop;

    HomeFragment$57( HomeFragment fragment,  SimpleExoPlayer player,  ImageView stopView) {
        this.this$0 = fragment;
        this.val$nowPlayer = player;
        this.val$finalStop = stopView;
    }
    @Override
    public void onClick(View v) {
        // Reports the click to the Tracker before acting, so it is logged even when both captures
        // are null.
        Tracker.onClick(v);
        // Either capture may be null; each step is skipped on its own.
        if (this.val$nowPlayer != null)
            this.val$nowPlayer.setPlayWhenReady(true);
        if (this.val$finalStop != null)
            this.val$finalStop.setVisibility(View.GONE);
    }
}
