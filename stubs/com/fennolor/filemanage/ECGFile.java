package com.fennolor.filemanage;

import java.util.ArrayList;
import java.util.List;

// Stands in for the oximeter SDK's ECG file model (its jar is not in the first commit): the fields
// FileOperation reads and writes.
public class ECGFile {
	public int unitType;
	public String time;
	public int nMeasureMode;
	public int nIndex;
	public int nGain;
	public int nSmoothingMode;
	public int nAverageHR;
	public int nAnalysis;
	public List<Integer> ecgData = new ArrayList<Integer>();

	/** Section table entries of an SCP file; static, as FileOperation fills and reads it. */
	public static List<sectionInfo> sectionInfoList = new ArrayList<sectionInfo>();

	public static class sectionInfo {
		public int sectionID;
		public int sectionLength;
		public int sectionIndex;
	}
}
