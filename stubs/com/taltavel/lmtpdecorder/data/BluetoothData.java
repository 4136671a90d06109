package com.taltavel.lmtpdecorder.data;

// Stands in for the fetal-heart SDK's packet holder (its jar is not in the first commit):
// FhrByteDataBuffer copies at most 107 bytes of one packet into mValue and sets its type.
public class BluetoothData {
	public int dataType;
	public byte[] mValue = new byte[107];
}
