/*
 * Routes the result of a permission request: a denial goes to PermissionDenyDispatcher with this
 * callback, and a grant goes to WebActivity.Weclama.invokeOnError with the stored Weclama and url.
 */
package com.norvidor.zheb.activity.home;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

import app.permission2.PermissionDenyDispatcher;

public final class WebPermissionCallback implements OnPermissionCallback {

    public final String url;
    public final WebActivity.Weclama mWeclama;

    public WebPermissionCallback(WebActivity.Weclama weclama, String url) {
        this.mWeclama = weclama;
        this.url = url;
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // Passes this object, not just the list, so the dispatcher can reach the public mWeclama
        // and url fields.
        PermissionDenyDispatcher.handleDenied(this, permissions, never);
    }

    @Override
    public final void onGranted(List<String> permissions, boolean waitPermission) {
        WebActivity.Weclama.invokeOnError(mWeclama,url,permissions,waitPermission);
    }
}
