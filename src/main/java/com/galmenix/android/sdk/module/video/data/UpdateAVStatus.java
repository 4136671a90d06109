/*
 * Tells the server that an order was accepted, without waiting for an answer. accept builds an
 * UpdateOrderStatus config carrying the order id and the status "accept". It wraps that config in
 * an HHGsonRequest and adds it to the application-wide request queue. The config names the
 * endpoint and the reply type.
 */
package com.galmenix.android.sdk.module.video.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.HHGsonRequest;
import com.galmenix.android.sdk.base.net.HHRequestQueue;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.module.video.data.entity.CallResult;

import java.lang.reflect.Type;
import java.util.HashMap;

public class UpdateAVStatus {
    public static void accept(Context ctx , String orderId){
        // A null or empty orderId sends nothing.
        if(TextUtils.isEmpty(orderId)){
            return;
        }
        UpdateOrderStatus order = new UpdateOrderStatus(Maps.of("orderId",orderId,"status","accept"));
        // Both listeners are null, so the parsed CallResult reply and any error are dropped.
        HHGsonRequest req = new HHGsonRequest<>(order , null, null);
        HHRequestQueue.getApplicationQueue(ctx).add(req);
    }

    public static class UpdateOrderStatus extends SDKNetConfig {

        public UpdateOrderStatus(HashMap<String, Object> params) {
            super(params, null);
        }

        @Override
        public Type parserJsonType() {
            return  new TypeToken<HHModel<CallResult>>() {}.getType();
        }

        @Override
        public String serverApiPath() {
            return "/order/updateOrderStatus";
        }

    }
}
