package com.norvidor.zheb.bluetooth.device.nox.interfaces;

/**
 * A manager of one connected device; passed with each connection state it reports.
 */
public interface IDeviceManager {

    boolean isConnected();

    void disconnect();
}
