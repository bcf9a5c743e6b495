/*
 * Declares a class with no fields or methods, so it holds no state or behavior.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view;

public class MyViewPagerLayoutManager {
}
