/*
 * Relays tape events as LocalBroadcastManager broadcasts inside the app. Measurement results go
 * out with the result as an extra, and connection state changes go out with the state and the
 * device address. The address is set at construction and can be replaced with setDeviceAddress,
 * which affects only broadcasts sent afterwards.
 */
package com.dravanex.tape.decode;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dravanex.tape.model.TapeMeasureResult;

public class TapeMeasurePresenter {
    protected Context mCtx;
    protected String mDeviceAddress;

    public TapeMeasurePresenter(String deviceAddress, Context context) {
        mDeviceAddress = deviceAddress;
        mCtx = context;
    }

    public void onGetMeasureTapeResult(TapeMeasureResult tapeMeasureResult) {
        Intent intent;
        intent = new Intent("com.dravanex.tape.ACTION_GET_TAPE_MEASURE_DATA");
        intent.putExtra("com.dravanex.tape.EXTRA_TAPE_MEASURE_DATA", tapeMeasureResult);
        LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
    }

    public void onMeasureStateChange(int state) {
        Intent intent;
        intent = new Intent("com.dravanex.ble.BROADCAST_CONNECTION_STATE");
        intent.putExtra("com.dravanex.ble.EXTRA_CONNECTION_STATE", state);
        intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", mDeviceAddress);
        LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
    }

    public void setDeviceAddress(String deviceAddress) {
        mDeviceAddress = deviceAddress;
    }
}
