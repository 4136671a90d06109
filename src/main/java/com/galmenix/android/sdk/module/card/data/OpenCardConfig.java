/*
 * Network configuration for opening one card. It passes the given map to SDKNetConfig and targets
 * the open-card endpoint.
 */
package com.galmenix.android.sdk.module.card.data;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.module.card.entity.OpenCardModel;

import java.lang.reflect.Type;
import java.util.HashMap;

public class OpenCardConfig extends SDKNetConfig {
    public OpenCardConfig(HashMap<String, Object> map) {
        super(map, null);
    }

    @Override
    public Type parserJsonType() {
        // Parsed as HHModel<OpenCardModel>, whose forwardUrl is what OpenCardDC hands back.
        return new TypeToken<HHModel<OpenCardModel>>() {
        }.getType();
    }

    @Override
    public String serverApiPath() {
        return "/informationFlow/openCard";
    }
}
