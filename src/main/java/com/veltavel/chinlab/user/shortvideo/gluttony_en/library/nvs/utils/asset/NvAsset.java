package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.utils.asset;

/**
 * An effect package found on the device: its id (the file name without extension) and type.
 */
public class NvAsset {
    public String uuid;
    public int assetType;
}
