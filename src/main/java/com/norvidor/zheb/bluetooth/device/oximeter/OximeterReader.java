/*
 * Serves the OximeterHelper's buffered device bytes through the SDK's Ireader interface; once
 * close drops the helper, read and available return 0 and clean does nothing.
 */
package com.norvidor.zheb.bluetooth.device.oximeter;

import com.fennolor.base.Ireader;

/**
 * The oximeter SDK's byte source: reads what the device sent from the OximeterHelper.
 */
public class OximeterReader implements Ireader {

    private OximeterHelper mHelper;

    public OximeterReader(OximeterHelper helper) {
        mHelper = helper;
    }

    /**
     * Empties the helper's buffer before letting go of it, so bytes not yet read are discarded.
     */
    @Override
    public void close() {
        if (mHelper != null) {
            mHelper.clean();
        }
        mHelper = null;
    }

    @Override
    public int read(byte[] buffer) {
        return mHelper != null ? mHelper.read(buffer) : 0;
    }

    @Override
    public int available() {
        return mHelper != null ? mHelper.available() : 0;
    }

    @Override
    public void clean() {
        if (mHelper != null) {
            mHelper.clean();
        }
    }
}
