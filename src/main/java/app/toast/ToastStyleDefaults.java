/*
 * Supplies fixed toast placement values and ignores the style argument. Toasts are centred, with
 * zero x and y offsets and zero horizontal and vertical margins.
 */
package app.toast;

import android.view.Gravity;

import com.hjq.toast.config.IToastStyle;

public final class ToastStyleDefaults {

    public static int getGravity(IToastStyle style) {
        // Gravity.CENTER centres the toast both horizontally and vertically.
        return Gravity.CENTER;
    }

    public static int getXOffset(IToastStyle style) {
        return 0;
    }

    public static int getYOffset(IToastStyle style) {
        return 0;
    }

    public static float getHorizontalMargin(IToastStyle style) {
        return 0;
    }

    public static float getVerticalMargin(IToastStyle style) {
        return 0;
    }
}
