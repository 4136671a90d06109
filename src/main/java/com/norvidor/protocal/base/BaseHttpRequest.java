/*
 * Describes one API call. Subclasses supply the base URL, the action key and a result factory,
 * while the base class keeps caching settings and tags and computes the signature headers.
 * VolleyRequest reads these members when it builds the Volley request. parseHttpResult turns the
 * response text into the subclass's result, carrying the same tags.
 */
package com.norvidor.protocal.base;

import com.android.volley.AuthFailureError;
import com.belvodor.lib.utils.MD5;
import com.norvidor.protocal.RequestHeader;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import org.json.JSONObject;

public abstract class BaseHttpRequest {
    private static final String SALT = "YOUR_SIGN_SALT";

    public static final int CONTENT_TYPE_JSON = 1;
    public static final int CONTENT_TYPE_PARAM = 2;

    /**
     * Gson skips transient fields by default, so these stay out of any Gson serialization of a
     * subclass.
     */
    private transient BaseHttpResult mBaseHttpResult;
    private transient Object mTag;
    private transient HashMap<Integer, Object> mTagMap = new HashMap<>();
    private transient boolean mShouldCache = false;
    private transient String mCacheKey = null;

    /**
     * Starts from a new header map and adds timeStamp, a nonce derived from it, and a signature
     * over the request JSON. All three come from the same timestamp and nonce, so the signature
     * matches the values sent.
     */
    public Map<String, String> buildSignHeader(JSONObject requestParams) {
        Map<String, String> headers = RequestHeader.getInstance().getHeaderMap();
        String timestamp = getTimeStamp();
        String nonce = getNonce(timestamp);
        headers.put("timeStamp", timestamp);
        headers.put("nonce", nonce);
        headers.put("signature", getSign(requestParams.toString(), timestamp, nonce));
        return headers;
    }

    public abstract BaseHttpResult createResult();

    public String getCacheKey() {
        return mCacheKey;
    }

    public Map<String, String> getHeaders() throws AuthFailureError {
        return Collections.emptyMap();
    }

    public int getPostContentType() {
        return CONTENT_TYPE_JSON;
    }

    public abstract String getRequestURL();

    //生成用于签名的nonce
    public String getNonce(String timestamp) {
        String nonce;
        String upperCase;
        // The random UUID makes nonces differ even for calls within the same second.
        upperCase = timestamp + UUID.randomUUID().toString();
        nonce = MD5.md5(upperCase);

        return nonce;
    }

    /**
     * @param requestJson 用于生成签名的请求参数
     */
    public String getSign(String requestJson, String timestamp, String nonce) {
        // TreeMap orders the four entries as nonce, requestJson, salt, timestamp. For example,
        // nonce N, body {} and timestamp T build
        // "nonce=N&requestJson={}&salt=<salt>&timestamp=T&", and the substring drops the trailing
        // "&" before hashing.
        Map<String, String> maps = new TreeMap<>();
        maps.put("nonce", nonce);
        maps.put("requestJson", requestJson);
        maps.put("salt", SALT);
        maps.put("timestamp", timestamp);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : maps.entrySet()) {
            sb.append(entry.getKey())
                    .append("=")
                    .append(entry.getValue()).append("&");
        }
        return MD5.md5(sb.substring(0, sb.length() - 1));
    }

    public Object getTag() {
        return mTag;
    }

    // 动态获取 TimeStamp
    public String getTimeStamp() {
        // Seconds since the epoch; for example, 1234567 ms becomes "1234".
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }

    public abstract String getKey();

    /**
     * Besides enabling the signature headers, true makes VolleyRequest append getKey() to the URL.
     */
    public boolean isNeedSign() {
        return true;
    }

    public boolean isShouldCache() {
        return mShouldCache;
    }

    public BaseHttpResult parseHttpResult(String json) {
        // If createResult returns null, a plain BaseHttpResult is used. The tag map is passed by
        // reference, so tags set on the request later are still visible on the result.
        mBaseHttpResult = createResult();
        if (mBaseHttpResult == null) {
            mBaseHttpResult = new BaseHttpResult();
        }
        mBaseHttpResult.setTag(mTag);
        mBaseHttpResult.setTagMap(mTagMap);
        return mBaseHttpResult.parse(json);
    }

    public void setCacheKey(String cacheKey) {
        mCacheKey = cacheKey;
    }

    public void setShouldCache(boolean bShouldCache) {
        mShouldCache = bShouldCache;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    public Object getTag(int index) {
        if (mTagMap == null || !mTagMap.containsKey(index)) {
            return null;
        }
        return mTagMap.get(index);
    }

    /**
     * VolleyRequest reads index -1000 as a string suffix for its sign header.
     */
    public void setTag(int index, Object tag) {
        mTagMap.put(index, tag);
    }
}
