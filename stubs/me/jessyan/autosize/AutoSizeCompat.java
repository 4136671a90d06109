/*
 * Stand-in for me.jessyan:autosize (AutoSizeCompat): sets a Resources' density so that the design
 * width from AutoSizeConfig spans the screen width; does nothing without a design width or when
 * stopped.
 */
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (resources == null || config.isStop() || config.getDesignWidthInDp() <= 0) return;
        DisplayMetrics dm = resources.getDisplayMetrics();
        int screenWidth = Math.min(dm.widthPixels, dm.heightPixels);
        if (resources.getConfiguration().orientation
                == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            screenWidth = Math.max(dm.widthPixels, dm.heightPixels);
        }
        float density = (float) screenWidth / config.getDesignWidthInDp();
        if (density == dm.density) return;
        float fontScale = config.isExcludeFontScale() || config.getInitDensity() <= 0
                ? 1f : config.getInitScaledDensity() / config.getInitDensity();
        dm.density = density;
        dm.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        dm.scaledDensity = density * fontScale;
        resources.getConfiguration().screenWidthDp = config.getDesignWidthInDp();
        config.log("density set to " + density);
    }
}
