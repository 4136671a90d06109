package com.fennolor.base;

// Stands in for the oximeter SDK's byte helper (its jar is not in the first commit): the high and
// low four bits of a byte, as AnalyseData reads version bytes.
public class BYTEO {

	public static int getH4(byte b) {
		return (b >> 4) & 0x0f;
	}

	public static int getL4(byte b) {
		return b & 0x0f;
	}
}
