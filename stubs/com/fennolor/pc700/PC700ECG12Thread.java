package com.fennolor.pc700;

import java.util.Vector;

// Stands in for the PC-700 SDK's 12-lead ECG receive thread (its jar is not in the first commit).
// The device's ECG packets are shown by no file, so nothing fills the queue here.
public class PC700ECG12Thread {
	private static final Vector<int[]> ecgVector = new Vector<int[]>();

	public static Vector<int[]> getEcgVector() {
		return ecgVector;
	}
}
