package com.dravanex.scale.other.medisans.decode;

import java.util.UUID;

/**
 * Stands in for the Medisans scale SDK's decoder interface (its jar is not in the first commit).
 */
public interface MedisansDecoder {
    void changeMeasureState(int state);

    void decodeData(UUID uuid, byte[] value);

    void syncTime();
}
