/*
 * Offers a page-return hook whose empty body never invokes the callback.
 */
package app.permission2;

import com.hjq.permissions.OnPermissionPageCallback;

public final class PermissionPageDispatcher {
    public static void notifyPageReturn(OnPermissionPageCallback callback) {}
}
