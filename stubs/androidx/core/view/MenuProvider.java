/*
 * Stand-in for androidx.core.view.MenuProvider (androidx.core:core 1.7.0+, which can't be linked
 * here; the build pins core 1.6.0): a component that adds items to a menu and handles their
 * selection.
 */
package androidx.core.view;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;

public interface MenuProvider {

    /** Before the menu is shown, each time. */
    default void onPrepareMenu(@NonNull Menu menu) {
    }

    void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater);

    /** True when the item was handled here. */
    boolean onMenuItemSelected(@NonNull MenuItem menuItem);

    default void onMenuClosed(@NonNull Menu menu) {
    }
}
