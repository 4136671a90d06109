package com.norvidor.zheb.bluetooth.device.nox;

import java.io.Serializable;

/**
 * A sleep-aid light: its serial number (deviceId, shown to the user) and its Bluetooth address.
 */
public class Device implements Serializable {

    private static final long serialVersionUID = 1L;

    public String deviceId;
    public String deviceName;
    public String address;
}
