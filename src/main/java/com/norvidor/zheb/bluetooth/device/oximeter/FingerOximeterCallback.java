package com.norvidor.zheb.bluetooth.device.oximeter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fennolor.FingerOximeter.IFingerOximeterCallBack;
import com.fennolor.base.BaseDate;
import com.norvidor.zheb.bluetooth.data.SpO2Data;
import com.norvidor.zheb.view.draw.DrawThreadNW;

import java.util.List;

/**
 * Passes the oximeter SDK's events to the measuring screen: a reading as message 1 (a SpO2Data
 * under "data"), the first wave as message 2 (start drawing) with the waves handed to the wave
 * view, and a lost connection as message 6.
 */
public class FingerOximeterCallback implements IFingerOximeterCallBack {

    public static final int MSG_DATA = 1;
    public static final int MSG_WAVE_START = 2;
    public static final int MSG_CONNECT_LOSE = 6;

    private final Handler mHandler;
    private final DrawThreadNW mDrawThreadNW;
    private boolean mWaveStarted = false;

    public FingerOximeterCallback(Handler handler, DrawThreadNW drawThreadNW) {
        mHandler = handler;
        mDrawThreadNW = drawThreadNW;
    }

    @Override
    public void OnGetDeviceVer(String softwareVer, String hardwareVer, String deviceName) {
    }

    @Override
    public void OnGetSpO2Param(int spo2, int pr, float pi, boolean status, int mode, float power, int powerLevel) {
        Message message = mHandler.obtainMessage(MSG_DATA);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", new SpO2Data(spo2, pr, pi, status));
        message.setData(bundle);
        mHandler.sendMessage(message);
    }

    @Override
    public void OnGetSpO2Wave(List<BaseDate.Wave> waves) {
        if (mDrawThreadNW != null) {
            mDrawThreadNW.addWaveData(waves);
        }
        if (!mWaveStarted) {
            mWaveStarted = true;
            mHandler.sendEmptyMessage(MSG_WAVE_START);
        }
    }

    @Override
    public void OnConnectLose() {
        mWaveStarted = false;
        mHandler.sendEmptyMessage(MSG_CONNECT_LOSE);
    }
}
