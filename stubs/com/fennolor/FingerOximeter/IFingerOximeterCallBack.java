package com.fennolor.FingerOximeter;

import com.fennolor.base.BaseDate;
import com.fennolor.base.IBaseCallBack;

import java.util.List;

// Stands in for the oximeter SDK's callback interface (its jar is not in the first commit): the
// events AnalyseData reports.
public interface IFingerOximeterCallBack extends IBaseCallBack {
	void OnGetDeviceVer(String softwareVer, String hardwareVer, String deviceName);

	void OnGetSpO2Param(int spo2, int pr, float pi, boolean status, int mode, float power, int powerLevel);

	void OnGetSpO2Wave(List<BaseDate.Wave> waves);
}
