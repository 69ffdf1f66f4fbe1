/*
 * Converts dp to pixels with the app density, rounding by adding 0.5; for example, 10 dp at
 * density 2.75 gives 28. Also resolves color resources.
 */
package com.branovex.utils;

import androidx.core.content.ContextCompat;

import com.branovex.BaseApplication;

/**
 * 尺寸换算和资源读取
 */
public class UiUtil {

    public static int dp2px(int dp) {
        return (int) (dp * BaseApplication.getAppContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(BaseApplication.getAppContext(), colorRes);
    }
}
