package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.threadpools;

import android.content.Context;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.edit.data.FilterItem;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.utils.asset.NvAsset;

import java.util.ArrayList;

/**
 * Builds the filter list shown to the user.
 */
public class AssetFxUtil {

    /**
     * The list starts with the "no filter" entry at index 0, then one packaged entry per asset.
     * The further list and the two flags (cartoon and built-in effects) are not offered by this
     * app's screens and add nothing.
     */
    public static ArrayList<FilterItem> getFilterData(Context context, ArrayList<NvAsset> assets,
                                                      ArrayList<?> filterList, boolean isCartoon, boolean isBuiltin) {
        ArrayList<FilterItem> list = new ArrayList<>();
        FilterItem none = new FilterItem();
        none.setFilterName("无");
        list.add(none);
        if (assets != null) {
            for (NvAsset asset : assets) {
                FilterItem item = new FilterItem();
                item.setFilterMode(FilterItem.FILTERMODE_PACKAGE);
                item.setFilterName(asset.uuid);
                item.setPackageId(asset.uuid);
                list.add(item);
            }
        }
        return list;
    }
}
