/*
 * Gson model for one page of a list: its DynamicModel items under "list" and the "next" string
 * from the same JSON.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 分页列表中的一页
 */
public class PagedList {

    @Expose
    @SerializedName("list")
    public List<DynamicModel> list;
    @Expose
    @SerializedName("next")
    public String next;

}
