package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

/**
 * Answer of the comment step-on and watch-record calls; callers only test the state.
 */
public class VideoBean {
}
