/*
 * Converts between dp and pixels, reading the display density from GlobleKt.application on each
 * call.
 */
package com.fenvovik.YSPocketTools.AndroidTools;

import com.fenvovik.YSPocketTools.utils.GlobleKt;

public class DensityUtil {
    public DensityUtil() {
    }

    public static int dip2px(float dpValue) {
        float scale = GlobleKt.application.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to nearest: 10dp at density 2.75
        // gives 28px.
        return (int)(dpValue * scale + 0.5F);
    }

    public static int px2dip(float pxValue) {
        float scale = GlobleKt.application.getResources().getDisplayMetrics().density;
        return (int)(pxValue / scale + 0.5F);
    }
}
