package com.norvidor.zheb.bluetooth.data;

import java.io.Serializable;

/**
 * A reading received from a measuring device. deviceID is the id of the device kind it came from
 * (BTDevice.getBTDeviceID), sent with the reading as its input type.
 */
public class BTData implements Serializable {

    private static final long serialVersionUID = 1L;

    private int deviceID;

    public int getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(int deviceID) {
        this.deviceID = deviceID;
    }
}
