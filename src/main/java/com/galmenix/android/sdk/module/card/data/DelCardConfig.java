/*
 * Network configuration for deleting cards. It passes the given map to SDKNetConfig and targets
 * the delete endpoint.
 */
package com.galmenix.android.sdk.module.card.data;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.module.card.entity.CardList;

import java.lang.reflect.Type;
import java.util.HashMap;

public class DelCardConfig extends SDKNetConfig {
    public DelCardConfig(HashMap<String, Object> map) {
        super(map, null);
    }

    @Override
    public Type parserJsonType() {
        // Delete responses are parsed with the same HHModel<CardList> type as the list request.
        return new TypeToken<HHModel<CardList>>() {
        }.getType();
    }

    @Override
    public String serverApiPath() {
        return "/informationFlow/del";
    }
}
