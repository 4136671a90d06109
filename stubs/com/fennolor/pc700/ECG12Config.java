package com.fennolor.pc700;

// Stands in for the PC-700 SDK's 12-lead ECG replay settings (its jar is not in the first commit);
// callers only pass it and its data type through callbacks.
public class ECG12Config {

	public static class ECG12Data {
	}
}
