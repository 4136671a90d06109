/*
 * Requests an order's QR code from /order/getQrCode and hands the parsed QrCode to a listener. get
 * wraps the order id in a one-entry map under the key orderId. QrCodeConfig supplies the path and
 * the Gson type HHModel<QrCode>, and the inherited request method of HHDataController performs the
 * call.
 */
package com.galmenix.android.sdk.module.uploader;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.base.utils.Maps;

import java.lang.reflect.Type;
import java.util.HashMap;

public class QrUploadDC extends HHDataController<QrCode> {

    public QrUploadDC(Context context) {
        super(context);
    }

    public void get(String oid, HHDataControllerListener listener) {
        // oid is not checked here and is passed on exactly as given.
        request(new QrCodeConfig(Maps.of("orderId", oid)), listener);
    }

    public static class QrCodeConfig extends SDKNetConfig {
        public QrCodeConfig(HashMap<String, Object> maps) {
            super(maps, null);
        }

        @Override
        public String serverApiPath() {
            return "/order/getQrCode";
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<QrCode>>() {
            }.getType();
        }
    }
}
