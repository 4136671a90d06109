package com.fennolor.FingerOximeter;

// Stands in for the oximeter SDK's shared status flags (its jar is not in the first commit).
public class StatusMsg {
	public static String rDeviceName = "";
	public static boolean isEnableWAVE = false;
	public static boolean isEnablePARA = false;
}
