package com.norvidor.zheb.bluetooth.device.nox.interfaces;

/**
 * The sleep-aid light's manager.
 */
public interface INoxManager extends IDeviceManager {

    /**
     * What a light setting is for: the sleep aid itself, or its preview while setting it up.
     */
    enum SleepAidCtrlMode {
        SLEEPAID,
        PRE_SLEEPAID
    }
}
