package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

/**
 * Declares no members.
 */
public class NewBean {
}
