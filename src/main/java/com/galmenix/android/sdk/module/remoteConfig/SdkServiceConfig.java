/*
 * Request description for the remote config: a GET to "/sdkConfig/getConfig" whose JSON parses as
 * HHModel wrapping RemoteConfig; both base constructor arguments are null.
 */
package com.galmenix.android.sdk.module.remoteConfig;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;

import java.lang.reflect.Type;

public class SdkServiceConfig extends SDKNetConfig {
    public SdkServiceConfig() {
        super(null, null);
    }

    @Override
    public Type parserJsonType() {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson can
        // build the nested type.
        return new TypeToken<HHModel<RemoteConfig>>(){}.getType();
    }

    @Override
    public String serverApiPath() {
        return "/sdkConfig/getConfig";
    }

    @Override
    public int requestMethod() {
        // GET
        return 0;
    }
}
