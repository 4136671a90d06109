/*
 * Network configuration for fetching the card list. It passes the given map to SDKNetConfig,
 * targets the list endpoint, and declares that responses parse as HHModel wrapping a CardList.
 */
package com.galmenix.android.sdk.module.card.data;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.module.card.entity.CardList;

import java.lang.reflect.Type;
import java.util.HashMap;

public class CardSyncConfig extends SDKNetConfig {

    public CardSyncConfig(HashMap<String, Object> map) {
        super(map, null);
    }

    @Override
    public Type parserJsonType() {
        // The anonymous TypeToken subclass keeps the full generic type HHModel<CardList> at
        // runtime, so Gson can parse the nested list.
        return new TypeToken<HHModel<CardList>>() {
        }.getType();
    }

    @Override
    public String serverApiPath() {
        return "/informationFlow/list";
    }
}
