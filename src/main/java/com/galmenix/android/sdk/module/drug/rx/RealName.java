/*
 * Holds the identity data that a user submits for real-name verification, together with the
 * request that posts it. getParams fills unset fields with defaults and builds the parameter map.
 * RealNameSubmitConfig passes that map to /user/saveIdCard and expects an empty-body model back.
 */
package com.galmenix.android.sdk.module.drug.rx;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.base.utils.Maps;

import java.lang.reflect.Type;
import java.util.HashMap;

public final class RealName {
    public String idCard = null;
    public String name = null;
    public long informationId = 0;
    public String memberUserToken = null;
    public String phoneNum = null;
    public String cardType;
    /**
     * Defaults to "default"; callers replace it with a SCENE value or a raw string.
     */
    public String scene = SCENE.DEFAULT.value;


    /**
     * Writes the defaults back into this object, so after the call idCard, name, phoneNum and
     * memberUserToken read "" instead of null.
     */
    public HashMap<String, Object> getParams() {
        if (TextUtils.isEmpty(idCard)) idCard = "";
        if (memberUserToken == null) memberUserToken = "";
        if (name == null) name = "";
        if (phoneNum == null) phoneNum = "";
        // An empty cardType becomes "ID_CARD"; it is sent under the key "certificatesType", not
        // "cardType".
        if (TextUtils.isEmpty(cardType)) cardType = "ID_CARD";
        HashMap<String, Object> params = Maps.of(
                "idCard", idCard,
                "informationId", informationId,
                "memberUserToken", memberUserToken,
                "name", name
        );
        // Seven keys are sent in all: the four from Maps.of plus phoneNum, certificatesType and
        // scene.
        params.put("phoneNum", phoneNum);
        params.put("certificatesType", cardType);
        params.put("scene", scene);
        return params;
    }

    /**
     * The string value is what goes to the server, not the enum name, e.g. MORE sends
     * "home_more_sdk".
     */
    public enum SCENE {
        CALL("call"),
        DEFAULT("default"),
        HOME("home"), //主页
        FAMILY("family"),
        OTC("otc"),//otc push
        RX("rx"),// 处方笺
        MORE("home_more_sdk"),
        LVTONG("lv_tong"),
        ;

        public String value;

        SCENE(String value) {
            this.value = value;
        }
    }

    public static class RealNameSubmitConfig extends SDKNetConfig {

        public RealNameSubmitConfig(RealName realName) {
            // getParams runs at construction, so changes made to realName afterwards do not reach
            // this request.
            super(realName.getParams(), null);
        }

        @Override
        public String serverApiPath() {
            return "/user/saveIdCard";
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<HHEmptyModel>>() {
            }.getType();
        }
    }
}
