package com.netease.mobsecurity.a;

// Stands in for the security SDK's service marker interface (its jar is not in the first commit).
public interface SdkBase {
}
