/*
 * Request config for fetching a face auth token, with the full URL chosen by environment and the
 * response parsed as HHModel wrapping AccessToken.
 */
package com.galmenix.android.sdk.module.verify.data;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.config.NetEnvironmental;

import java.lang.reflect.Type;

public final class BDTokenConfig extends SDKNetConfig {

    public BDTokenConfig() {
        super(null, null);
    }

    @Override
    public String serverApiPath() {
        return "";
    }

    @Override
    public String extensionUrl() {
        // Test environments hit the test host; every other case uses the production host.
        return NetEnvironmental.isTest()
                ? "https://test.health-sdk.example/kcmenu/face/authToken"
                : "https://sdk01.health-sdk.example/kcmenu/face/authToken";
    }

    @Override
    public Type parserJsonType() {
        // The anonymous TypeToken subclass keeps the generic argument so Gson can parse
        // HHModel<AccessToken> at runtime.
        return new TypeToken<HHModel<AccessToken>>() {
        }.getType();
    }
}
