package com.fennolor.FingerOximeter;

import java.util.List;

// Stands in for the oximeter SDK's PC-68B callback interface (its jar is not in the first commit):
// the record and clock events AnalyseData reports.
public interface IPC68BCallBack extends IFingerOximeterCallBack {
	void onGetDeviceSN_68b(String sn);

	void onGetTime_68b(String time);

	void onSettingTime_68b(int result);

	void onGetAllRecordSize_68b(int count);

	void onGetAllRecord_pc68b(List<AnalyseData.PC68BRecordDetail> records);

	void onGetOneRecordDetail_pc68b(List<AnalyseData.PC68BRecordUnit> units);

	void onGetAlertParam_68b(int loSpO2, int hiSpO2, int loPr, int hiPr, int hiPi, int loPi);
}
