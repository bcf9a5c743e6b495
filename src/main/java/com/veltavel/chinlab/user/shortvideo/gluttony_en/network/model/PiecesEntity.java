/*
 * Empty class implementing JsonModel; it declares no fields to map.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;

public class PiecesEntity implements JsonModel {
}
