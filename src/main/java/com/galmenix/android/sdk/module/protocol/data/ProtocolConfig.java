/*
 * Describes the version check request for the network layer: the endpoint path, the test or
 * production host chosen by HHConfig.isTest, and the type the JSON reply is parsed into.
 */
package com.galmenix.android.sdk.module.protocol.data;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.module.protocol.entity.ProtocolResult;

import java.lang.reflect.Type;
import java.util.HashMap;

public class ProtocolConfig extends SDKNetConfig {

    public ProtocolConfig(HashMap<String, Object> mParams) {
        super(mParams, null);
    }

    @Override
    public String serverApiPath() {
        return "/orderapp/system/getConfirmContentVersion.do";
    }

    @Override
    public String extensionUrl() {
        return HHConfig.isTest() ? "https://test.hh-medic.com" : "https://sec.hh-medic.com";
    }

    @Override
    public Type parserJsonType() {
        // The anonymous TypeToken subclass keeps the generic HHModel<ProtocolResult> type for
        // Gson, which a plain class literal would erase.
        return new TypeToken<HHModel<ProtocolResult>>(){}.getType();
    }
}
