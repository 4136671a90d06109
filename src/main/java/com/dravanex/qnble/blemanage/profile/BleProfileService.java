/*
 * Collects the string keys and integer codes used by the BLE layer's broadcasts. It holds action
 * names and extra keys prefixed com.dravanex.ble., covering device address and name, connection
 * and bond state, discovered services, errors and battery level, plus the connection state values.
 * Callers use it only through static references, as HeightMeasurePresenter does with
 * EXTRA_DEVICE_ADDRESS, EXTRA_CONNECTION_STATE and STATE_CONNECTED.
 */
package com.dravanex.qnble.blemanage.profile;

@SuppressWarnings("unused")
public abstract class BleProfileService {
    /**
     * Every heightscale broadcast puts the device address under this key, so receivers can filter
     * by device.
     */
    public static final String EXTRA_DEVICE_ADDRESS = "com.dravanex.ble.EXTRA_DEVICE_ADDRESS";

    public static final String EXTRA_DEVICE_NAME = "com.dravanex.ble.EXTRA_DEVICE_NAME";

    public static final String BROADCAST_DEVICE_READY = "com.dravanex.ble.DEVICE_READY";

    public static final String BROADCAST_CONNECTION_STATE = "com.dravanex.ble.BROADCAST_CONNECTION_STATE";

    /**
     * Carries one of the STATE_ ints below; the real-time weight broadcast always sends
     * STATE_CONNECTED, which is 1.
     */
    public static final String EXTRA_CONNECTION_STATE = "com.dravanex.ble.EXTRA_CONNECTION_STATE";

    public static final String BROADCAST_BOND_STATE = "com.dravanex.ble.BROADCAST_BOND_STATE";

    public static final String EXTRA_BOND_STATE = "com.dravanex.ble.EXTRA_BOND_STATE";

    public static final String BROADCAST_ON_START_INTERACTING = "com.dravanex.ble.BROADCAST_ON_START_INTERACTING";
    public static final String BROADCAST_SERVICES_DISCOVERED = "com.dravanex.ble.BROADCAST_SERVICES_DISCOVERED";

    public static final String EXTRA_SERVICE_PRIMARY = "com.dravanex.ble.EXTRA_SERVICE_PRIMARY";

    public static final String EXTRA_SERVICE_SECONDARY = "com.dravanex.ble.EXTRA_SERVICE_SECONDARY";
    public static final String BROADCAST_ERROR = "com.dravanex.ble.BROADCAST_ERROR";

    public static final String EXTRA_ERROR_MESSAGE = "com.dravanex.ble.EXTRA_ERROR_MESSAGE";

    public static final String EXTRA_ERROR_CODE = "com.dravanex.ble.EXTRA_ERROR_CODE";

    public static final String BROADCAST_BATTERY_LEVEL = "com.dravanex.ble.BROADCAST_BATTERY_LEVEL";

    public static final String EXTRA_BATTERY_LEVEL = "com.dravanex.ble.EXTRA_BATTERY_LEVEL";

    private static final String TAG = "BleProfileService";

    public static final String BROADCAST_CONNECT_OUTTIME = "com.dravanex.ble.BROADCAST_CONNECT_OUTTIME";

    /**
     * The four ordinary states run from 0 to 3, while STATE_LINK_LOSS is -1, so a range check over
     * 0 to 3 does not include it.
     */
    public final static int STATE_DISCONNECTED = 0;
    public final static int STATE_CONNECTED = 1;
    public final static int STATE_CONNECTING = 2;
    public final static int STATE_DISCONNECTING = 3;

    /**
     * The connection state is set to this value when the link loss occurs.
     */
    public final static int STATE_LINK_LOSS = -1;
}
