package com.norvidor.zheb.bluetooth.device.nox.bean;

import com.norvidor.zheb.bluetooth.device.nox.interfaces.INoxManager;

import java.io.Serializable;

/**
 * The light's setting: colour (r, g, b, w), brightness 0-100, whether it is on (lightFlag 1),
 * and the mode it is set for.
 */
public class NoxLight implements Serializable {

    private static final long serialVersionUID = 1L;

    public byte r;
    public byte g;
    public byte b;
    public byte w;
    public byte brightness;
    public byte lightFlag;
    public INoxManager.SleepAidCtrlMode ctrlMode;
}
