package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.nvs.capture;

import android.content.Context;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of the capture screen's panels.
 */
public class CaptureDataHelper {

    /**
     * Type 0 is the beauty panel: the three shape parameters of the beauty effect (smoothing,
     * whitening, rosiness), then default beauty and sharpening. Other types have no entries.
     */
    public List<BeautyShapeDataItem> getBeautyDataListByType(Context context, int type) {
        List<BeautyShapeDataItem> list = new ArrayList<>();
        if (type == 0) {
            list.add(new BeautyShapeDataItem("磨皮", "Strength"));
            list.add(new BeautyShapeDataItem(context.getString(R.string.whitening), "Whitening"));
            list.add(new BeautyShapeDataItem("红润", "Reddening"));
            list.add(new BeautyShapeDataItem("校色", "Default Beauty Enabled"));
            list.add(new BeautyShapeDataItem("锐化", "Default Sharpen Enabled"));
        }
        return list;
    }
}
