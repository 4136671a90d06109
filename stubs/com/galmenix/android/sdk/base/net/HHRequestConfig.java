package com.galmenix.android.sdk.base.net;

import android.net.Uri;

import com.android.volley.Request;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Stand-in for the SDK's request description (vendor code not in the first commit), read by
 * HHGsonRequest: method, url (host + path + the common parameters of HHNetConstants), body, and the
 * type the answer is parsed into.
 */
public abstract class HHRequestConfig {
    /** Query parameters; the common ones are added when the url is built. */
    protected HashMap<String, Object> mParams;
    /** Object sent as JSON body (HHGsonRequest serializes it). */
    public Object mBody;
    /** A ready body; wins over mBody. */
    public byte[] mBodyByte;

    protected HHRequestConfig(HashMap<String, Object> params, Object body) {
        mParams = params;
        mBody = body;
    }

    /** Volley's Request.Method; POST unless a config says otherwise. */
    public int requestMethod() {
        return Request.Method.POST;
    }

    /** The host part; HHNetConstants.url() unless a config names its own. */
    public String host() {
        return HHNetConstants.url();
    }

    /** The path after the host. */
    public abstract String serverApiPath();

    /** The type the answer is parsed into: HHModel of the data type. */
    public abstract Type parserJsonType();

    /** Extra parameters of this request besides mParams (none by default). */
    protected HashMap<String, Object> extraParams() {
        return null;
    }

    public String getRequestUrl() {
        HashMap<String, Object> params = new HashMap<>();
        if (null != mParams) params.putAll(mParams);
        HashMap<String, Object> extra = extraParams();
        if (null != extra) params.putAll(extra);
        String path = serverApiPath();
        return host() + (null == path ? "" : path) + "?" + HHNetConstants.commonParams(params);
    }

    /** The host name of the url, sent as the Host header when the url carries a resolved address. */
    public String getOriginalHost() {
        return Uri.parse(host()).getHost();
    }

    /** Whether answers are encrypted. */
    public boolean decrypt() {
        return true;
    }

    /**
     * Whether the host is resolved through HTTP DNS. This stand-in resolves nothing itself: the
     * url keeps its host name.
     */
    public boolean useHttpDNS() {
        return true;
    }

    /** Log the url and answer (debug builds). */
    public boolean print() {
        return com.galmenix.android.sdk.base.BaseConfig.isDebug;
    }
}
