package com.fennolor.FingerOximeter;

// Stands in for the oximeter SDK's command thread (its jar is not in the first commit); only its
// receive-log switch is read.
public class FOSendCMDThread {
	public static boolean bPrint = false;
}
