package com.dravanex.heightscale.constant;

import java.util.UUID;

/**
 * Stands in for the height-scale SDK's constants (its jar is not in the first commit): the abf1
 * notify characteristic, written through abf2 as QNBleProtocolHandler maps it.
 */
public class HeightScaleConstant {
    public static final UUID UUID_HEIGHT_SCALE_READ = UUID.fromString("0000abf1-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_HEIGHT_SCALE_WRITE = UUID.fromString("0000abf2-0000-1000-8000-00805f9b34fb");
}
