package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.utils.asset;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Finds the effect packages of a type, those bundled in the app's assets and those downloaded
 * into its files folder, and lists the ones that can be used.
 */
public class NvAssetManager {

    private static NvAssetManager sInstance;

    private final Context context;
    private final Map<String, NvAsset> assets = new LinkedHashMap<>();

    private NvAssetManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized NvAssetManager init(Context context) {
        if (sInstance == null) {
            sInstance = new NvAssetManager(context);
        }
        return sInstance;
    }

    public static NvAssetManager sharedInstance() {
        return sInstance;
    }

    /** Registers the packages of a type in the app's assets folder bundleDir. */
    public void searchReservedAssets(int assetType, String bundleDir) {
        try {
            String[] names = context.getAssets().list(bundleDir);
            if (names == null) {
                return;
            }
            for (String name : names) {
                add(name, assetType);
            }
        } catch (IOException e) {
            // no bundled packages
        }
    }

    /** Registers the packages of a type downloaded into the app's files folder. */
    public void searchLocalAssets(int assetType) {
        File dir = new File(context.getFilesDir(), "asset/" + assetType);
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            add(f.getName(), assetType);
        }
    }

    /** The packages of a type found so far; the aspect ratio and category take in all. */
    public ArrayList<NvAsset> getUsableAssets(int assetType, int aspectRatio, int categoryId) {
        ArrayList<NvAsset> list = new ArrayList<>();
        for (NvAsset asset : assets.values()) {
            if (asset.assetType == assetType) {
                list.add(asset);
            }
        }
        return list;
    }

    private void add(String fileName, int assetType) {
        int dot = fileName.indexOf('.');
        String uuid = dot > 0 ? fileName.substring(0, dot) : fileName;
        if (uuid.isEmpty() || assets.containsKey(uuid)) {
            return;
        }
        NvAsset asset = new NvAsset();
        asset.uuid = uuid;
        asset.assetType = assetType;
        assets.put(uuid, asset);
    }
}
