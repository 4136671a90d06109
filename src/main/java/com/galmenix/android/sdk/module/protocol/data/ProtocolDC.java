/*
 * Data controller for the agreement check: fetchProtocol wraps the version as the docVersion
 * parameter in a ProtocolConfig and starts the request, after which ProtocolLoader reads the
 * parsed reply from mData inside the listener.
 */
package com.galmenix.android.sdk.module.protocol.data;

import android.content.Context;

import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.module.protocol.entity.ProtocolResult;

import java.util.HashMap;

public class ProtocolDC extends HHDataController<ProtocolResult> {

    public ProtocolDC(Context context) {
        super(context);
    }

    public void fetchProtocol(String version, HHDataControllerListener listener) {
        HashMap<String,Object> param = Maps.of("docVersion",version);
        ProtocolConfig config = new ProtocolConfig(param);
        request(config,listener);
    }
}
