package app.compat;

import android.view.WindowInsets;

/**
 * Simple wrapper around platform API calls.
 */
public final class WindowInsetsBuilderFactory {

    public static WindowInsets.Builder newBuilder() {
        // Starts the builder from empty insets.
        return new WindowInsets.Builder();
    }
}
