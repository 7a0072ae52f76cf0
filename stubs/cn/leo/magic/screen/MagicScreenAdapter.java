package cn.leo.magic.screen;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Stand-in for MagicScreenAdapter (cn.leo.magic.screen, not served): scales the display density so
 * that the screen is the given number of dp wide.
 */
public final class MagicScreenAdapter {
    private MagicScreenAdapter() {
    }

    public static void initDesignWidthInDp(int widthDp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = (float) metrics.widthPixels / widthDp;
        metrics.scaledDensity = density * metrics.scaledDensity / metrics.density;
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
