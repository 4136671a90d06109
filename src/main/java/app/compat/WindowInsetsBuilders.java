package app.compat;

import android.view.WindowInsets;

/**
 * Simple wrapper around platform API calls.
 */
public final class WindowInsetsBuilders {

    public static WindowInsets.Builder builderFrom(WindowInsets insets) {
        // Starts the builder from the given insets.
        return new WindowInsets.Builder(insets);
    }
}
