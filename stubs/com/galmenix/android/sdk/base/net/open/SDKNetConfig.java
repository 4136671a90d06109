package com.galmenix.android.sdk.base.net.open;

import com.galmenix.android.sdk.base.net.HHRequestConfig;
import com.galmenix.android.sdk.base.user.Caches;

import java.util.HashMap;

/**
 * Stand-in for the SDK's request base of its own services (vendor code not in the first commit):
 * query parameters and a JSON body map, the logged-in user's token added to the parameters, and a
 * config may name its own host through extensionUrl().
 */
public abstract class SDKNetConfig extends HHRequestConfig {

    public SDKNetConfig(HashMap<String, Object> params, HashMap<String, Object> body) {
        super(params, body);
    }

    /** Another host for this request; null keeps the SDK's service host. */
    public String extensionUrl() {
        return null;
    }

    @Override
    public String host() {
        String ext = extensionUrl();
        return null != ext ? ext : super.host();
    }

    @Override
    protected HashMap<String, Object> extraParams() {
        String token = Caches.getUserToken(null);
        if (null == token || token.isEmpty()) return null;
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", token);
        return map;
    }
}
