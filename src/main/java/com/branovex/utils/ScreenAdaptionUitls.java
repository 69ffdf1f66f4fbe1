/*
 * Rescales Android display metrics so that the screen width always measures 360 dp.
 * setCustomDensity saves the system density and scaledDensity on its first call and registers a
 * callback that refreshes the saved scaledDensity when the configuration changes. It then derives
 * a new density from the pixel width, keeps the system font-to-density ratio for scaledDensity,
 * and writes density, scaledDensity and densityDpi into both the application's and the activity's
 * DisplayMetrics. applyDimension converts a value in a TypedValue unit to pixels from whatever
 * metrics it is given.
 */
package com.branovex.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class ScreenAdaptionUitls {
    /**
     * Zero means the system values have not been captured yet.
     */
    private  static float sNonCompatDensity = 0.0f;
    //非系统字体大小
    public static float sNonCompatScaledDensity;

    /**
     * @param activity
     * @param application
     */
    public static void setCustomDensity(Activity activity, final Application application){
        //屏幕宽度是360dp
        final DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();
        // Only the first call captures the originals and registers the callback, so later calls
        // compute from the saved values rather than from metrics this method has already changed.
        if (sNonCompatDensity==0.0){
            sNonCompatDensity = appDisplayMetrics.density;
            //获取非系统字体大小
            sNonCompatScaledDensity = appDisplayMetrics.scaledDensity;
            //实现系统字体监听
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration configuration) {
                    //实现字体放大/缩小方法
                    if (configuration!=null&&configuration.fontScale>0.0f){
                        // Rereads the scaled density after a change so that the next
                        // setCustomDensity call uses it; nothing is rescaled until then.
                        sNonCompatScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }
        //设计图宽度只需要修改这里即可·
        final float targetDensity = appDisplayMetrics.widthPixels/360f;

        //按比例计算密度
        final float targetScaleDensity = sNonCompatScaledDensity/sNonCompatDensity*targetDensity;
        //按比例计算DPI
        final int targetDensityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * targetDensity);

        //修改
        appDisplayMetrics.density = targetDensity;
        // Example: 1080 px wide gives density 3.0. With system density 2.75 and scaledDensity 3.3
        // (font scale 1.2), scaledDensity becomes 3.6 and densityDpi becomes 480. densityDpi
        // follows density, not the scaled value.
        appDisplayMetrics.scaledDensity = targetScaleDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;
        //activity界面下修改，还是防止三方库等英语读取activity等界面
        final DisplayMetrics activitryDisplayMetrics = activity.getResources().getDisplayMetrics();
        // The activity's metrics get the same three values so that its resources scale like the
        // application's.
        activitryDisplayMetrics.density = targetDensity;
        activitryDisplayMetrics.scaledDensity = targetScaleDensity;
        activitryDisplayMetrics.densityDpi = targetDensityDpi;
    }

    public static float applyDimension(int unit, float value, DisplayMetrics metrics) {
        switch (unit) {
            case TypedValue.COMPLEX_UNIT_PX:
                return value;
            case TypedValue.COMPLEX_UNIT_DIP:
                return value * metrics.density;
            case TypedValue.COMPLEX_UNIT_SP:
                return value * metrics.scaledDensity;
            case TypedValue.COMPLEX_UNIT_PT:
                // 12 pt at xdpi 320 gives 12 * 320 / 72 ≈ 53.3 px; setCustomDensity leaves xdpi
                // untouched.
                return value * metrics.xdpi * (1.0f / 72);
            case TypedValue.COMPLEX_UNIT_IN:
                return value * metrics.xdpi;
            case TypedValue.COMPLEX_UNIT_MM:
                return value * metrics.xdpi * (1.0f / 25.4f);
        }
        // Any unit not listed yields 0.
        return 0;
    }

}
