/*
 * Sends GET and POST requests through the AbstractNetClient registered on TokenManager, or through
 * a new DefaultNetClient when none is set, and parses a 200 response body as a JSONObject. Any
 * other status, a null result, a parse error or any exception yields null, which callers treat as
 * a failed request. GET prefixes its path with a base URL decoded by a repeating-key XOR; POST
 * uses its URL as given and URL-encodes the body.
 */
package com.netease.mobsecurity.token;

import android.util.Pair;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHttpClient {
    private static String baseUrl = "";
    public static int defaultTimeout = 2000;

    public JsonHttpClient() {

    }

    private static String decodeBaseUrl() {
        return xorCipher(baseUrl, "");
    }

    /**
     * Each character is XORed with the key character at the same index modulo the key length, so
     * applying it twice with the same key restores the input.
     */
    private static String xorCipher(String data, String key) {
        char[] keyChars = key.toCharArray();
        StringBuffer result = new StringBuffer();

        for (int index = 0; index < data.length(); ++index) {
            result.append((char) (data.charAt(index) ^ keyChars[index % keyChars.length]));
        }

        return result.toString();
    }

    public static JSONObject getJson(String s, int timeout) {
        JSONObject jsonObject = null;
        try {
            String fullUrl = decodeBaseUrl() + s;

            AbstractNetClient client = TokenManager.getNetClient();
            if (null == client) {
                client = new DefaultNetClient();
            }

            Pair<Integer, String> result = client.sendGet(fullUrl, timeout);

            // Only a 200 status is parsed; a body with any other status is thrown away and null is
            // returned.
            if (result != null && result.first == 200) {
                try {
                    jsonObject = new JSONObject(result.second);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    public static JSONObject postJson(String s, String content, int timeout) {
        JSONObject jsonObject = null;
        // Null or empty content skips the request entirely and returns null.
        if (content != null && !content.equals("")) {
            String encoded = "";
            try {
                // The one-argument URLEncoder.encode uses the platform's default charset.
                encoded += URLEncoder.encode(content);

                AbstractNetClient client = TokenManager.getNetClient();
                if (null == client) {
                    client = new DefaultNetClient();
                }

                Pair<Integer, String> result = client.sendPost(s, encoded, timeout);

                if (result != null && result.first == 200) {
                    try {
                        jsonObject = new JSONObject(result.second);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        return jsonObject;
    }
}
