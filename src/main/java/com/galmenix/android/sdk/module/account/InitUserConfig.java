/*
 * Describes the request that loads the current user's extension data from the user info path,
 * handing the given map to the base config as its parameters.
 */
package com.galmenix.android.sdk.module.account;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.base.user.UserExtension;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 请求初始化用户信息配置
 */
public class InitUserConfig extends SDKNetConfig {
    public InitUserConfig(HashMap<String, Object> jsonParamsMap) {
        super(jsonParamsMap, null);
    }

    @Override
    public String serverApiPath() {
        return "/user/userInfo";
    }

    @Override
    public Type parserJsonType() {
        // The anonymous TypeToken subclass keeps the generic type so Gson can parse the wrapper
        // model.
        return new TypeToken<HHModel<UserExtension>>() {
        }.getType();
    }
}
