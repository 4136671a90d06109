package com.dravanex.common.decoder;

import java.util.UUID;

/**
 * Stands in for the scale SDK's base decoder interface (its jar is not in the first commit): takes
 * each notification of a characteristic.
 */
public interface QNBaseDecoder {
    void decode(UUID uuid, byte[] data);
}
