package com.norvidor.zheb.bluetooth.device.nox;

/**
 * Connection states a sleep-aid device manager reports; STOP_SCAN ends a search.
 */
public enum ConnectionState {
    DISCONNECT,
    CONNECTING,
    CONNECTED,
    STOP_SCAN
}
