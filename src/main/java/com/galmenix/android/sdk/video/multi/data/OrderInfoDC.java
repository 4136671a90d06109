/*
 * Fetches the details of one order for a multi-party video call from the server path /order/info.
 * getOrderInfo wraps the order id in a one-entry parameter map and hands a Config to the inherited
 * request method with the caller's listener. Config gives the base network layer the endpoint and
 * the type used to parse the JSON reply.
 */
package com.galmenix.android.sdk.video.multi.data;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.video.multi.entity.MultiOrderInfo;

import java.lang.reflect.Type;
import java.util.HashMap;

public class OrderInfoDC extends HHDataController<MultiOrderInfo> {
    public OrderInfoDC(Context context) {
        super(context);
    }

    public void getOrderInfo(String orderId, HHDataControllerListener listener) {
        Config config = new Config(Maps.of("orderId", orderId));
        request(config, listener);
    }

    public class Config extends SDKNetConfig {

        public Config(HashMap<String, Object> params) {
            super(params, null);
        }

        @Override
        public Type parserJsonType() {
            // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson can
            // build HHModel<MultiOrderInfo> instead of a raw type.
            return new TypeToken<HHModel<MultiOrderInfo>>(){}.getType();
        }

        @Override
        public String serverApiPath() {
            return "/order/info";
        }
    }
}
