package com.norvidor.zheb.bluetooth.device.nox.utils;

import com.norvidor.zheb.bluetooth.device.nox.bean.NoxLight;
import com.norvidor.zheb.bluetooth.device.nox.bean.SleepSceneConfig;

/**
 * Sleep scene helpers.
 */
public class SceneUtils {

    /**
     * A new sleep scene with a light setting of its own; the caller fills in the rest.
     */
    public static SleepSceneConfig getSleepSceneConfig() {
        SleepSceneConfig config = new SleepSceneConfig();
        config.light = new NoxLight();
        return config;
    }
}
