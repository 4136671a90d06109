package com.fennolor.pc600;

import java.util.Vector;

// Stands in for the PC-600 SDK's ECG receive thread (its jar is not in the first commit). The
// device's ECG packets are shown by no file, so nothing fills the queue here.
public class PC600ECGThread {
	private static final Vector<int[]> ecgVector = new Vector<int[]>();

	public static Vector<int[]> getEcgVector() {
		return ecgVector;
	}
}
