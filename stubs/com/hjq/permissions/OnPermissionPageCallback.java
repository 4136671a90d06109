/*
 * Stand-in for com.github.getActivity:XXPermissions (OnPermissionPageCallback): told, on return
 * from the settings page, whether the permissions are now granted.
 */
package com.hjq.permissions;

public interface OnPermissionPageCallback {

    void onGranted();

    default void onDenied() {
    }
}
