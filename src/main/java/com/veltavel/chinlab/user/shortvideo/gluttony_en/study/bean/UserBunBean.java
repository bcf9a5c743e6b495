package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

/**
 * Answer of the account-info call, which no screen calls.
 */
public class UserBunBean {
}
