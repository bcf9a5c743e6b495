package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.capture;

/**
 * One entry of the beauty panel: its label and the beauty effect parameter it adjusts.
 */
public class BeautyShapeDataItem {
    public String name;
    public String beautyShapeId;

    BeautyShapeDataItem(String name, String beautyShapeId) {
        this.name = name;
        this.beautyShapeId = beautyShapeId;
    }
}
