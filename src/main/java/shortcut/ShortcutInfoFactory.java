/*
 * Starts a shortcut info builder for the given context and shortcut id through the platform
 * constructor.
 */
package shortcut;

import android.content.Context;
import android.content.pm.ShortcutInfo;

public final class ShortcutInfoFactory {
    public static ShortcutInfo.Builder createBuilder(Context context, String id) {
        return new ShortcutInfo.Builder(context, id);
    }
}
