package com.fennolor.filemanage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Stands in for the oximeter SDK's SpO2 file model (its jar is not in the first commit): the fields
// FileOperation reads and writes; data holds the "spo" and "PR" series.
public class SPOFile {
	public int nIndex;
	public int nMeasureMode;
	public String time;
	public Map<String, List<Integer>> data = new HashMap<String, List<Integer>>();
}
