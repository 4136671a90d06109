package com.galmenix.android.sdk.module.video.widget.chat.qr;

import android.content.Context;

import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Stand-in for the SDK's TV result-QR loader (vendor code not in the first commit): asks the SDK's
 * service (its own request classes, the user's token added) for the QR code of the user's last
 * call; the answer is kept in mData. The vendor's service path is not in the first commit; the
 * path here is this stand-in's.
 */
public class TVQrRetDC extends HHDataController<TVQrResultData> {

    public TVQrRetDC(Context context) {
        super(context);
    }

    public void getQr(HHDataControllerListener listener) {
        request(new QrConfig(), listener);
    }

    static class QrConfig extends SDKNetConfig {
        QrConfig() {
            super(null, null);
        }

        @Override
        public String serverApiPath() {
            return "/tv/resultQrCode";
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<TVQrResultData>>() {
            }.getType();
        }
    }
}
