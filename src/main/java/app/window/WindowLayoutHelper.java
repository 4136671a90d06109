/*
 * Writes the given display-cutout mode straight into the window layout params.
 */
package app.window;

import android.view.WindowManager;

public final class WindowLayoutHelper {

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams lp, int mode) {
        lp.layoutInDisplayCutoutMode = mode;
    }
}
