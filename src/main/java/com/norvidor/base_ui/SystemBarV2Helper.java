package com.norvidor.base_ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helper: tints the status bar, makes it transparent over the content (immersive), switches
 * its icons between light and dark, and pads views that sit under a transparent status bar.
 */
public final class SystemBarV2Helper {

    /** Status bar height in px; set once at start (setHeight), else read from the system dimen. */
    private static int sStatusBarHeight;

    private SystemBarV2Helper() {
    }

    public static void setHeight(int height) {
        sStatusBarHeight = height;
    }

    public static int getStatusBarHeight(Context context) {
        if (sStatusBarHeight > 0) {
            return sStatusBarHeight;
        }
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static void tintStatusBar(Activity activity, int color) {
        tintStatusBar(activity, color, 0f);
    }

    public static void tintStatusBar(Activity activity, int color, float alpha) {
        tintStatusBar(activity.getWindow(), color, alpha);
    }

    /**
     * Paints the status bar in color, darkened by alpha (0 = the color itself, 1 = black).
     */
    public static void tintStatusBar(Window window, int color, float alpha) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(mixtureColor(color, alpha));
    }

    public static void immersiveStatusBar(Activity activity) {
        immersiveStatusBar(activity, 0f);
    }

    /**
     * Lays the content out under a transparent status bar (black at the given alpha).
     */
    public static void immersiveStatusBar(Activity activity, float alpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.argb((int) (clamp(alpha) * 255), 0, 0, 0));
    }

    /** Dark status bar icons (for light backgrounds). */
    public static void setStatusBarDarkMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** Light status bar icons again. */
    public static void removeStatusBarDarkMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** Adds the status bar height to the view's top padding. */
    public static void setPadding(Context context, View view) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(context),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /** Grows a fixed-height view by the status bar height and pads its content below the bar. */
    public static void setHeightAndPadding(Context context, View view) {
        int statusBar = getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += statusBar;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBar,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    static int mixtureColor(int color, float alpha) {
        float keep = 1f - clamp(alpha);
        return Color.argb(Color.alpha(color) == 0 ? 0 : 255,
                (int) (Color.red(color) * keep), (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep));
    }

    private static float clamp(float v) {
        return v < 0f ? 0f : (v > 1f ? 1f : v);
    }
}
