/*
 * Callbacks for an image grid: click and delete pass an image path with its position, while
 * addImage passes a FeedbackAdapter.MyViewHolder.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter.FeedbackAdapter;

public interface FeedInterface {
    void clickImage(String path,int position);
    void deleteImage(String path,int position);
    void addImage(FeedbackAdapter.MyViewHolder holder);
}
