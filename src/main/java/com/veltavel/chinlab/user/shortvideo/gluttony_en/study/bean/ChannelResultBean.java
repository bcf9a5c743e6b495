package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

/**
 * Answer of the channel-list call, which no screen calls.
 */
public class ChannelResultBean {
}
