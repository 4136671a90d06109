package com.netease.mobsecurity.token;

import android.util.Pair;

// Stands in for the security SDK's built-in HTTP client (its jar is not in the first commit). The
// token service is not reachable from here: every request gets no answer.
public class DefaultNetClient extends AbstractNetClient {
    @Override
    public Pair<Integer, String> sendGet(String url, int timeout) {
        return null;
    }

    @Override
    public Pair<Integer, String> sendPost(String url, String body, int timeout) {
        return null;
    }
}
