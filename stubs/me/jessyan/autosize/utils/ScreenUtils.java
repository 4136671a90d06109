/*
 * Stand-in for me.jessyan:autosize (utils.ScreenUtils): screen and status-bar sizes in pixels.
 */
package me.jessyan.autosize.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** Height of the status bar, 0 when the system names none. */
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Width and height of the area apps draw in (without the navigation bar). */
    public static int[] getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            return new int[]{dm.widthPixels, dm.heightPixels};
        }
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        return new int[]{size.x, size.y};
    }

    /** Width and height of the whole display, system bars included. */
    public static int[] getRawScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return getScreenSize(context);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        return new int[]{size.x, size.y};
    }

    public static int getHeightOfNavigationBar(Context context) {
        int raw = getRawScreenSize(context)[1];
        int app = getScreenSize(context)[1];
        return Math.max(0, raw - app);
    }
}
