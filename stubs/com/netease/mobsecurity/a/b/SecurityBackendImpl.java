package com.netease.mobsecurity.a.b;

import android.content.Context;

// Stands in for the security SDK's native backend (its jar and native library are not in the first
// commit): there is no native part to start, so initialize does nothing.
public class SecurityBackendImpl implements SecurityBackend {
    @Override
    public void initialize(Context context) {
    }
}
