/*
 * Wraps TokenManager.performUpload so the upload can run inside a FutureTask and be awaited with a
 * timeout; call returns 200 on success and 0 otherwise.
 */
package com.netease.mobsecurity.token;

import java.util.concurrent.Callable;

public class StatusCallable implements Callable {

    final TokenManager owner;

    public StatusCallable(TokenManager watchman) {
        owner = watchman;
    }

    public Integer uploadStatus() throws Exception {
        return  TokenManager.performUpload(owner);
    }

    @Override
    public Object call() throws Exception {
        return uploadStatus();
    }
}
