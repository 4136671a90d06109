package com.netease.mobsecurity.token;

import android.util.Pair;

// Stands in for the security SDK's pluggable HTTP client (its jar is not in the first commit): an
// app may pass its own to watchman.init; each call answers (status code, body) or null.
public abstract class AbstractNetClient {
    public abstract Pair<Integer, String> sendGet(String url, int timeout);

    public abstract Pair<Integer, String> sendPost(String url, String body, int timeout);
}
