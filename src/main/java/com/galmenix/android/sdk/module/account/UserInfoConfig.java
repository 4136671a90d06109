/*
 * Describes a parameterless request to the same user info path as InitUserConfig, but parses the
 * reply into the full HHUserPro profile instead of the extension model.
 */
package com.galmenix.android.sdk.module.account;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;

import java.lang.reflect.Type;

/**
 * 请求信息配置
 */
public class UserInfoConfig extends SDKNetConfig {

    public UserInfoConfig() {
        super(null, null);
    }

    @Override
    public String serverApiPath() {
        return "/user/userInfo";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHUserPro>>() {
        }.getType();
    }
}
