package com.netease.mobsecurity.token;

import android.content.Context;

import org.json.JSONObject;

// Stands in for the security SDK's session state (its jar is not in the first commit). It keeps the
// sync times the token manager sets; the server's replies and keys belong to a service that is not
// here, so no session, key or server address is ever held and every reply is refused.
public class SessionStore {
    private static final int REFUSED = 0;

    private long lastSync;
    private long nextSync;
    private final long createdAt;

    public SessionStore(Context context) {
        createdAt = System.currentTimeMillis() / 1000;
    }

    public String getKeySuffix(String a, String b) {
        return "";
    }

    public String getSessionKey() {
        return "";
    }

    public String getSessionToken() {
        return "";
    }

    public String getServerUrl() {
        return "";
    }

    public String getCachedKey() {
        return "";
    }

    public String getCachedId() {
        return "";
    }

    public long getNow() {
        return System.currentTimeMillis() / 1000;
    }

    public long getLastSync() {
        return lastSync;
    }

    public void setLastSync(long lastSync) {
        this.lastSync = lastSync;
    }

    public void setNextSync(long nextSync) {
        this.nextSync = nextSync;
    }

    public long getLastAttempt() {
        return 0;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getRequestTime() {
        return getNow();
    }

    public long getInterval() {
        return 0;
    }

    public int getTimeout() {
        return 0;
    }

    public boolean hasPending() {
        return false;
    }

    public boolean checkPayload(String payload) {
        return payload != null && !payload.isEmpty();
    }

    public String generate(String a, String b) {
        return "";
    }

    public int handleResponse(JSONObject response) {
        return REFUSED;
    }

    public int handleNotify(JSONObject response) {
        return REFUSED;
    }

    public void clear() {
        lastSync = 0;
        nextSync = 0;
    }
}
