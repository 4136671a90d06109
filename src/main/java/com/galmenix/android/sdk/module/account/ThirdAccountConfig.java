/*
 * Builds the third-party login request. The parameter map is serialized to JSON, that JSON string
 * becomes the jsonBody of a ThirdData object, and the wrapper itself becomes the raw UTF-8 request
 * body. The reply is parsed into a ThirdCallback carrying a user token.
 */
package com.galmenix.android.sdk.module.account;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 第三方登陆配置信息
 */
public final class ThirdAccountConfig extends SDKNetConfig {

    public ThirdAccountConfig(HashMap<String, Object> jsonParamsMap) {
        // Nothing goes to the base parameters; a map like {"a":1} gives the body
        // {"type":"json","jsonBody":"{\"a\":1}"}, nesting the JSON as an escaped string.
        super(null, null);
        if (null != jsonParamsMap) {
            try {
                Gson gson = new Gson();
                String map = gson.toJson(jsonParamsMap);
                ThirdData data = new ThirdData(map);
                String request = gson.toJson(data);
                if (null != request) {
                    Logger.e("request json ---->" + request);
                    mBodyByte = request.getBytes("UTF-8");
                }
            } catch (Exception e) {
                // A serialization or encoding failure is only logged, and this constructor leaves
                // the body unset.
                Logger.e("ThirdAccountConfig init error:" + e.getMessage());
            }
        }
    }

    @Override
    public String serverApiPath() {
        return "/api/user/thirdPart/getUserInfo";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<ThirdCallback>>() {
        }.getType();
    }

    public static final class ThirdData implements
            Serializable {
        public String type = "json";
        public String jsonBody;

        public ThirdData(String body) {
            jsonBody = body;
        }
    }


    public static final class ThirdCallback implements Serializable {
        String userToken;
    }

}
