package com.norvidor.zheb.bluetooth.device.nox.bean;

import java.io.Serializable;

/**
 * What the device reports it is doing; light is its light's setting.
 */
public class NoxWorkMode implements Serializable {

    private static final long serialVersionUID = 1L;

    public NoxLight light = new NoxLight();
}
