package com.qn.device.constant;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for the scale SDK's device constants (its jar is not in the first commit): the
 * Bluetooth names of the vendor's own scales that the scan helpers name.
 */
public interface QNInfoConst {
    List<String> QN_DEVICE_BLE_NAMES = Collections.unmodifiableList(Arrays.asList("QN-HS", "Health Scale"));
}
