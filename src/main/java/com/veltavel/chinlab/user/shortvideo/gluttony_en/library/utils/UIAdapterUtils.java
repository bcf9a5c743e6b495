/*
 * Rescales the application's display metrics so the screen width always spans 360 dp, while
 * keeping the user's font-scaling ratio. The first call records the original densities and
 * registers a callback that refreshes the stored scaled density. Every call then overwrites
 * density, scaledDensity and densityDpi.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class UIAdapterUtils {
	private static float sNoncompatDensity;
	private static float sNoncompatScaledDensity;

	/*按 360dp 的参考宽度换算 density，使各设备上的 dp 尺寸按屏幕宽度等比缩放*/
	public static void setCustomDensity(final Application application) {
		DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();
		// Zero marks the first call. Later calls reuse the recorded originals rather than the
		// values already rescaled.
		if (sNoncompatDensity == 0) {
			sNoncompatDensity = appDisplayMetrics.density;
			sNoncompatScaledDensity = appDisplayMetrics.scaledDensity;
			application.registerComponentCallbacks(new ComponentCallbacks() {
				@Override
				public void onConfigurationChanged(Configuration newConfig) {//配置变化时回调
					if (newConfig != null) {
						if (newConfig.fontScale > 0) {//已调节字体
							// Only the stored value changes here. The metrics are rescaled again
							// only at the next setCustomDensity call.
							sNoncompatScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
						}

					}
				}

				@Override
				public void onLowMemory() {

				}
			});
		}
		// widthPixels is divided by a float 360, so the result keeps its fraction; a 1080 px wide
		// screen gives 3.0, and 1000 px gives about 2.78.
		float targetDensity = appDisplayMetrics.widthPixels / 360f;//参考尺寸宽度dp
		// Keeps the original font-to-density ratio. For example, density 2.75, scaled density 3.3
		// and a target of 3.0 give 3.6, and densityDpi becomes 160 × 3.0 = 480.
		float targetScaledDensity = sNoncompatScaledDensity / sNoncompatDensity * targetDensity;
		int targetNeedDensity = (int) (160 * targetDensity);
		appDisplayMetrics.density = targetDensity;
		appDisplayMetrics.scaledDensity = targetScaledDensity;
		appDisplayMetrics.densityDpi = targetNeedDensity;
		DisplayMetrics metrics = application.getResources().getDisplayMetrics();
		metrics.density = targetDensity;
		metrics.scaledDensity = targetScaledDensity;
		metrics.densityDpi = targetNeedDensity;
	}
}
