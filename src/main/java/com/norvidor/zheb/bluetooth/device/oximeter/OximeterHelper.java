package com.norvidor.zheb.bluetooth.device.oximeter;

import java.io.ByteArrayOutputStream;

/**
 * Bytes between the oximeter link and the oximeter SDK: what the device sent waits here until
 * OximeterReader takes it, and what OximeterWriter sends goes to the link's Sender.
 */
public class OximeterHelper {

    /**
     * Writes bytes to the device.
     */
    public interface Sender {
        void send(byte[] data);
    }

    private final ByteArrayOutputStream mBuffer = new ByteArrayOutputStream();
    private Sender mSender;

    public void setSender(Sender sender) {
        mSender = sender;
    }

    public synchronized void addBuffer(byte[] data) {
        if (data != null) {
            mBuffer.write(data, 0, data.length);
        }
    }

    public synchronized int available() {
        return mBuffer.size();
    }

    /**
     * Moves up to buffer.length waiting bytes into buffer; returns how many.
     */
    public synchronized int read(byte[] buffer) {
        byte[] all = mBuffer.toByteArray();
        int count = Math.min(all.length, buffer.length);
        System.arraycopy(all, 0, buffer, 0, count);
        mBuffer.reset();
        mBuffer.write(all, count, all.length - count);
        return count;
    }

    public synchronized void clean() {
        mBuffer.reset();
    }

    public void send(byte[] data) {
        if (mSender != null && data != null) {
            mSender.send(data);
        }
    }
}
