/*
 * Builds the encrypted payload on a background thread and posts it to the owner's session-token
 * URL. When the store returns 200, it marks TokenManager initialized and updates the store's sync
 * timestamps. A status of 420 or a null response each allows one rebuilt payload and one more
 * post. Any other outcome, a null payload or an exception ends the run without marking it ready.
 */
package com.netease.mobsecurity.token;

import org.json.JSONObject;

public class TokenFetchThread extends Thread {
    final TokenManager owner;

    public TokenFetchThread(TokenManager watchman) {
        owner = watchman;
    }

    @Override
    public void run() {
        try {
            long start = System.currentTimeMillis();
            String encrypt = TokenManager.generatePayload(owner);
            long end = System.currentTimeMillis();
            if (encrypt == null) {
                return;
            }
            // An empty session token is first replaced with one generated by the store, so the
            // post below has a target.
            if (owner.getSessionToken(owner).isEmpty()) {
                owner.setSessionToken(owner, TokenManager.getStorage().generate("", ""));
            }
            JSONObject response = new JsonHttpClient().postJson(owner.getSessionToken(owner), encrypt, 3);
            if (response != null) {
                int status = TokenManager.getStorage().handleResponse(response);
                switch (status) {
                    case 200:
                        owner.setReady(true);
                        break;
                    // A second 200 breaks out of the switch; any other result falls through into
                    // default and returns.
                    case 420:
                        encrypt = owner.generatePayload(owner);
                        response = new JsonHttpClient().postJson(owner.getSessionToken(owner), encrypt, 3);
                        if (response != null) {
                            status = TokenManager.getStorage().handleResponse(response);
                            if (status == 200) {
                                owner.setReady(true);
                                break;
                            }
                        }
                    default:
                        return;
                }
            } else {
                encrypt = owner.generatePayload(owner);
                if (encrypt == null) {
                    return;
                }
                response = new JsonHttpClient().postJson(owner.getSessionToken(owner), encrypt, 3);
                if (response == null || TokenManager.getStorage().handleResponse(response) != 200) {
                    return;
                }
                owner.setReady(true);
            }
            owner.triggerTimestampUpdate(owner);
        } catch (Exception e) {
        }
    }
}
