package com.norvidor.zheb.bluetooth.device.nox.utils;

import com.norvidor.zheb.bluetooth.device.nox.bean.NoxWorkMode;

/**
 * The sleep-aid light's last known state, shared by its screens: the work mode the device last
 * reported (an empty one until then) and whether its light is on.
 */
public class NoxGlobalInfo {

    public static NoxWorkMode noxWorkMode = new NoxWorkMode();

    public static boolean mIsLightOpen = false;
}
