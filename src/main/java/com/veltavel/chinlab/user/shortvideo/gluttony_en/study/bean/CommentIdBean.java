package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

/**
 * Answer of the comment call, which no screen calls.
 */
public class CommentIdBean {
}
