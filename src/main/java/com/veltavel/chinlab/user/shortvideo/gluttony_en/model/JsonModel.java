package com.veltavel.chinlab.user.shortvideo.gluttony_en.model;

/**
 * Json Request返回的model
 */

public interface JsonModel {

    /**
     * 空的请求返回值
     */
    class Empty implements JsonModel {
    }
}
