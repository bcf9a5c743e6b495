/*
 * Gson model for an audio order. It holds orderId and an orderResult whose SubEntity chain leads
 * to the lattice list.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.google.gson.annotations.SerializedName;

public class AudioContentEntity<T> implements JsonModel {
    @SerializedName("orderResult")
    public SubEntity orderResult;
    @SerializedName("orderId")
    public String orderId;
}
