package com.dravanex.scale.constant;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Stands in for the scale SDK's Bluetooth constants (its jar is not in the first commit). The
 * characteristics are the ones QNBleProtocolHandler maps between: fff1 is written through fff2,
 * ffe1 through ffe3 and ffe2 through ffe4, under the services fff0 and ffe0; the battery reader is
 * the standard Battery Level characteristic.
 */
public class BleConst {
    public static final UUID UUID_IBT_SERVICES_1 = uuid("fff0");
    public static final UUID UUID_IBT_READ_1 = uuid("fff1");
    public static final UUID UUID_IBT_WRITE_1 = uuid("fff2");
    public static final UUID UUID_IBT_READ = uuid("ffe1");
    public static final UUID UUID_IBT_WRITE = uuid("ffe3");
    public static final UUID UUID_IBT_BLE_READER = uuid("ffe2");
    public static final UUID UUID_IBT_BLE_WRITER = uuid("ffe4");
    public static final UUID UUID_BATTERY_INFO_READER = uuid("2a19");

    /** Internal models of the scales that must also advertise the name "QN-Scale"; none known here. */
    public static final List<String> SEB_INTERNAL_MODEL_LIST = Collections.unmodifiableList(Arrays.<String>asList());

    private static UUID uuid(String shortId) {
        return UUID.fromString("0000" + shortId + "-0000-1000-8000-00805f9b34fb");
    }
}
