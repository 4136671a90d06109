package com.norvidor.zheb.bluetooth.device.nox;

/**
 * A sleep-aid light reached over Bluetooth LE; stored as JSON once connected, to reconnect later.
 */
public class BleDevice extends Device {

    private static final long serialVersionUID = 1L;
}
