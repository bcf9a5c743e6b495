/*
 * Holds the lattice array of an order result. Each item is a SubLatticeEntity that leads down
 * through st, rt, ws and cw.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubResultEntity implements JsonModel {
    @Expose
    @SerializedName("lattice")
    public List<SubLatticeEntity> lattice;
}
