package com.dravanex.scale.wsp.ble;

import com.dravanex.scale.model.WspCmd;

/**
 * Stands in for the scale SDK's command queue of a Wi-Fi scale connection (its jar is not in the
 * first commit).
 */
public interface AddWSPCmd {
    void addWspCmd(WspCmd wspCmd);
}
