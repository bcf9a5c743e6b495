/*
 * Wraps a response whose result array decodes into NoteBookEntity items; list stays null when
 * result is missing.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.moment;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoteBookList implements JsonModel {

    @SerializedName("result")
    @Expose
    public List<NoteBookEntity> list;

}
