package com.norvidor.zheb.bluetooth.data;

/**
 * Raw bytes of the oximeter as they arrive; the oximeter SDK parses them.
 */
public class OximeterData extends BTData {

    private static final long serialVersionUID = 1L;
    private final byte[] data;

    public OximeterData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
