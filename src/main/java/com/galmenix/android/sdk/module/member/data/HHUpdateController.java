/*
 * Sends requests to add or update a member. Each public method wraps the caller's parameter map in
 * a config and hands it, with the listener, to the inherited request. Both configs parse the reply
 * as HHModel<HHUserPro> and differ only in their server path.
 */
package com.galmenix.android.sdk.module.member.data;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.module.account.HHUserPro;

import java.lang.reflect.Type;
import java.util.HashMap;

public class HHUpdateController extends HHDataController<HHUserPro> {
    public HHUpdateController(Context ctx) {
        super(ctx);
    }

    /**
     * The params map goes to the config constructor unchanged, so the caller decides every field
     * that is sent.
     */
    public void addMember(HashMap<String, Object> params, HHDataControllerListener listener) {
        AddConfig config = new AddConfig(params);
        request(config, listener);
    }

    /**
     * This works the same way as addMember, but it posts to the update path instead.
     */
    public void update(HashMap<String, Object> params, HHDataControllerListener listener) {
        UpdateConfig config = new UpdateConfig(params);
        request(config, listener);
    }

    /**
     * AddConfig is an inner, non-static class, so each instance holds a reference to the
     * controller that created it. By contrast, UpdateConfig is static.
     */
    public class AddConfig extends SDKNetConfig {
        public AddConfig(HashMap<String, Object> params) {
            super(null, params);
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<HHUserPro>>() {
            }.getType();
        }

        @Override
        public String serverApiPath() {
            return "/user/addMember";
        }
    }

    public static class UpdateConfig extends SDKNetConfig {
        public UpdateConfig(HashMap<String, Object> params) {
            super(null, params);
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<HHUserPro>>() {
            }.getType();
        }

        @Override
        public String serverApiPath() {
            return "/user/updateMember";
        }
    }
}
