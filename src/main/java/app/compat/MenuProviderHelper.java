package app.compat;

import android.view.Menu;

import androidx.annotation.NonNull;
import androidx.core.view.MenuProvider;

/**
 * A helper class to hold the default implementations of
 * {@link MenuProvider} to allow the interface to add methods without
 * breaking compatibility.
 */
public final class MenuProviderHelper {

    /**
     * Default empty bodies let providers skip these callbacks.
     */
    public static void onCreateMenu(MenuProvider menuProvider, @NonNull Menu menu) {}

    public static void onPrepareMenu(MenuProvider menuProvider, @NonNull Menu menu) {}
}
