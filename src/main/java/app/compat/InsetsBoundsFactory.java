/*
 * Builds WindowInsetsAnimation.Bounds, handing the lower and upper Insets to the platform
 * constructor unchanged.
 */
package app.compat;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;

/**
 * Simple wrapper around platform API calls.
 */
public final class InsetsBoundsFactory {

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }
}
