package com.dravanex.scale.decoder;

/**
 * Stands in for the scale SDK's advertising result callback (its jar is not in the first commit).
 */
public interface AdvertiseStatusCallback {
    void onStartSuccess();

    void onStartFailure();
}
