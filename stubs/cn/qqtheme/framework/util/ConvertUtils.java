// Stand-in for AndroidPicker of cn.qqtheme.framework (not served): unit conversion.
package cn.qqtheme.framework.util;

import android.content.Context;

public class ConvertUtils {
    /** dp to whole pixels. */
    public static int toPx(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
