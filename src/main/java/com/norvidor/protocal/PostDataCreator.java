/*
 * Builds JSON payloads from a bean of type T. The bean is serialized with GsonHelper and reparsed
 * into a JSONObject, optionally wrapped in an envelope with key, header and body members.
 */
package com.norvidor.protocal;

import com.belvodor.lib.utils.GsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class PostDataCreator<T> {
    private JSONObject formatRequestData(String key, JSONObject header, JSONObject body) {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("key", key);
            jObject.put("header", header);
            jObject.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject;
    }

    /**
     * A null bean gives an empty object; if the Gson text cannot be parsed, the result is null.
     */
    private JSONObject getBody(T body) {
        JSONObject jObject = null;
        if (body != null) {
            try {
                jObject = new JSONObject(GsonHelper.beanToString(body));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            jObject = new JSONObject();
        }
        return jObject;
    }
    public JSONObject getPostData(T body) {  //不需要header
        return getBody(body);
    }

    /**
     * removeHeader defaults to true, so this returns only the body and does not use the key.
     */
    public JSONObject getPostData(String key, T body) {
        return getPostData(key, body, true);
    }

    public JSONObject getPostData(String key, T body, boolean removeHeader) {
        if (removeHeader) {
            return getPostData(body);
        }
        // Reads the current RequestHeader fields at call time.
        return getPostData(key, RequestHeader.getInstance().getHeader(), body);
    }

    public JSONObject getPostData(String key, JSONObject header, T body) {
        return formatRequestData(key, header, getBody(body));
    }
}
