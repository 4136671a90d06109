/*
 * Fetches the open-card details for one card. getOpenCardInfo sends the card id as informationId
 * through OpenCardConfig and passes the parsed OpenCardModel to the caller's callback.
 */
package com.galmenix.android.sdk.module.card.data;

import android.content.Context;

import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.module.card.entity.OpenCardModel;

import java.util.HashMap;

public class OpenCardDC extends HHDataController<OpenCardModel> {
    public OpenCardDC(Context context) {
        super(context);
    }

    public void getOpenCardInfo(long id, final OpenCardInterface listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("informationId", id);
        request(new OpenCardConfig(map), new HHDataControllerListener() {
            @Override
            public void onResult(boolean success, String message) {
                // The callback receives mData whether or not the request succeeded, and success
                // and message are not passed on, so callers should check the model before using
                // it.
                if (listener != null) listener.result(mData);
            }
        });
    }

    public interface OpenCardInterface {
        void result(OpenCardModel model);
    }
}
