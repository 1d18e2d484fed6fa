/*
 * Converts dp to px at the screen density, rounding to nearest: 10 dp at density 2.75 gives 28.
 */
package com.veldelia.android.garden.shell.util;

import android.content.Context;

public class Util {

    /**
     * dp 转为当前屏幕密度下的 px
     */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
