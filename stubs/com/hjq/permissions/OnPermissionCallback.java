/*
 * Stand-in for com.github.getActivity:XXPermissions (OnPermissionCallback): the app's answer to a
 * permission request.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Some (allGranted false) or all of the requested permissions were granted. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** Some permissions were denied; doNotAskAgain when the system will no longer ask for one. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
