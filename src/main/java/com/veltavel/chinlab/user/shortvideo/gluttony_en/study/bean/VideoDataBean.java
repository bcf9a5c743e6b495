package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

/**
 * A video of a task list; the callback that carries it reads none of its members.
 */
public class VideoDataBean {
}
