/*
 * Single callback reporting the banner layout's currently shown index as an int.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces;

public interface BannerLayoutIndexInterfaces {
    void currentIndex(int index);
}
