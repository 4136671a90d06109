/*
 * Builds a platform WindowInsetsAnimation, passing the inset type mask, interpolator and duration
 * in milliseconds straight to its constructor.
 */
package app.compat;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

/**
 * Simple wrapper around platform API calls.
 */
public final class InsetsAnimationFactory {

    public static WindowInsetsAnimation createInsetsAnimation(
            int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }
}
