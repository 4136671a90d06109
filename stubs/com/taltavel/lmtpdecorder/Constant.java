package com.taltavel.lmtpdecorder;

// Stands in for the fetal-heart SDK's shared counters (its jar is not in the first commit).
public class Constant {
	public static int playCount = 0;
	public static int soundSum = 0;
}
