/*
 * Receives each PlayListAdapter.MyViewHolder as it is attached or detached, passing the holder
 * itself to the implementer.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter.PlayListAdapter;

/**
 * 每滑动一个，检测下是不是当前播放的
 */
public interface ExoViewTouchListener {
    void onAttached(PlayListAdapter.MyViewHolder holder);

    void onDetached(PlayListAdapter.MyViewHolder holder);
}
