/*
 * Empty JsonModel class; it declares no fields for Gson to fill.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;

public class SubCwList implements JsonModel {
}
