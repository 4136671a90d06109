package com.dravanex.scale.decoder.ble;

import com.dravanex.common.decoder.QNBaseDecoder;

/**
 * Stands in for the scale SDK's decoder interface of its Bluetooth scales (its jar is not in the
 * first commit).
 */
public interface QNDecoder extends QNBaseDecoder {
}
