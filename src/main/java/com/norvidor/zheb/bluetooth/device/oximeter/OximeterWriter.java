package com.norvidor.zheb.bluetooth.device.oximeter;

import com.fennolor.base.Isender;

/**
 * The oximeter SDK's byte sink: sends its commands to the device through the OximeterHelper.
 */
public class OximeterWriter implements Isender {

    private OximeterHelper mHelper;

    public OximeterWriter(OximeterHelper helper) {
        mHelper = helper;
    }

    @Override
    public void close() {
        mHelper = null;
    }

    @Override
    public void send(byte[] data) {
        if (mHelper != null) {
            mHelper.send(data);
        }
    }
}
