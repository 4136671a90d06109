/*
 * Request settings for the "/ocr/passport" path. The caller's argument map goes to SDKNetConfig,
 * and the response is declared as an HHModel wrapping an OcrResult.
 */
package com.galmenix.android.sdk.module.realname.data;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;

import java.lang.reflect.Type;
import java.util.HashMap;

public class OcrConfig extends SDKNetConfig {
    public OcrConfig(HashMap<String, Object> args) {
        super(args, null);
    }

    @Override
    public Type parserJsonType() {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson can parse into
        // HHModel<OcrResult> rather than a raw type.
        return new TypeToken<HHModel<OcrResult>>() {
        }.getType();
    }

    @Override
    public String serverApiPath() {
        return "/ocr/passport";
    }
}
