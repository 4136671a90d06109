package com.norvidor.zheb.bluetooth.device.nox.bean;

import java.io.Serializable;

/**
 * The sleep scene set on the device (stored as JSON too): the light and the colour picker's
 * point, the sleep-aid switches and countdown (minutes), the smart alarm and the monitoring device
 * (type -1: none).
 */
public class SleepSceneConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    public int sceneId;
    public long seqId;
    public int enable;
    public int sceneType;
    public int countTime;
    public NoxLight light;
    public float pickerX;
    public float pickerY;
    public int sleepAidFlag;
    public int sleepAidOpenFlag;
    public int sleepAidSmartFlag;
    public int sleepAidCountTime;
    public int smartAlarmFlag;
    public int monitorDeviceType;
    public String monitorDeviceId;
    public String monitorDeviceName;
}
