/*
 * Request configs that fetch a user's profile from /user/userInfo and parse it as
 * HHModel<HHUserPro>. The two configs use the same path and response type and differ only in the
 * lookup parameter: a token sent as patientUserToken, or a numeric id sent as patientUuid.
 */
package com.galmenix.android.sdk.module.drug.rx;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.module.account.HHUserPro;

import java.lang.reflect.Type;

public class RxBuy {
    public static class CheckUserInfoByTokenConfig extends SDKNetConfig {


        public CheckUserInfoByTokenConfig(String token) {
            // Sends the token as the only parameter, passing null for the second argument as the
            // other configs do.
            super(Maps.of("patientUserToken", token), null);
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

    public static class CheckUserConfig extends SDKNetConfig {
        public CheckUserConfig(long uuid) {
            // The uuid is boxed to a Long in the parameter map.
            super(Maps.of("patientUuid", uuid), null);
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
}
