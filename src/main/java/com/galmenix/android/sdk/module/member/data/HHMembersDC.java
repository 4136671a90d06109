/*
 * Fetches the member list from the server. getMembers builds a config with no extra parameters and
 * passes it, with the listener, to the inherited request. The config supplies the API path and the
 * type used to parse the reply into HHModel<Members>.
 */
package com.galmenix.android.sdk.module.member.data;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;

import java.lang.reflect.Type;

public class HHMembersDC extends HHDataController<Members> {
    public HHMembersDC(Context ctx) {
        super(ctx);
    }

    public void getMembers(HHDataControllerListener listener) {
        MembersConfig config = new MembersConfig();
        request(config, listener);
    }

    public static class MembersConfig extends SDKNetConfig {
        public MembersConfig() {
            super(null, null);
        }

        @Override
        public Type parserJsonType() {
            // The anonymous TypeToken subclass captures the full generic type HHModel<Members>,
            // which a plain class literal cannot express.
            return new TypeToken<HHModel<Members>>() {
            }.getType();
        }

        @Override
        public String serverApiPath() {
            return "/user/getMembers";
        }
    }
}
