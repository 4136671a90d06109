/*
 * Fetches notify JSON for the owner's app name on a background thread, hands it to the shared
 * SessionStore, then copies the store's session token and server URL into the owner. If the owner
 * still needs a refresh afterwards, it starts a token fetch and schedules the heartbeat. Any
 * exception ends the run silently.
 */
package com.netease.mobsecurity.token;

import org.json.JSONObject;

public class ConfigSyncThread extends Thread {
    final TokenManager owner;

    public ConfigSyncThread(TokenManager watchman) {
        this.owner = watchman;
    }

    @Override
    public void run() {
        JSONObject response;
        try {
            String notifyUrl = String.format("", TokenManager.getAppName(owner));
            response = new JsonHttpClient().getJson(notifyUrl, 3);
            if (response != null) {
                int status = TokenManager.getStorage().handleNotify(response);
                // A status of 420 from handleNotify, like a null response, earns exactly one more
                // fetch, and the status of that retry is not checked.
                if (status == 420) {
                    response = new JsonHttpClient().getJson(notifyUrl, 3);
                    if (response != null) {
                        TokenManager.getStorage().handleNotify(response);
                    }
                }
            } else {
                response = new JsonHttpClient().getJson(notifyUrl, 3);
                if (response != null) {
                    TokenManager.getStorage().handleNotify(response);
                }
            }
            // These copies happen even when both fetches returned null, so the owner takes
            // whatever values the store last held.
            TokenManager token = owner;
            token.setSessionToken(token, TokenManager.getStorage().getSessionToken());
            TokenManager serverUrl = owner;
            serverUrl.setServerUrl(serverUrl, TokenManager.getStorage().getServerUrl());

            if (owner.checkRefresh(owner)) {
                owner.triggerTokenThread(owner);
                owner.triggerHeartbeat(owner);
            }

        } catch (Exception ignored) {
        }
    }

}
