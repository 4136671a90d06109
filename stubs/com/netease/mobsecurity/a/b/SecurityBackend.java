package com.netease.mobsecurity.a.b;

import android.content.Context;

// Stands in for the security SDK's native backend interface (its jar is not in the first commit).
public interface SecurityBackend {
    void initialize(Context context);
}
