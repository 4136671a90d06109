package com.fennolor.base;

import java.util.Vector;

// Stands in for the oximeter SDK's packet-check base class (its jar is not in the first commit).
// The checksum algorithm of the device's frames is shown by no file, so checkCRC cannot verify it:
// it accepts any frame whose range lies inside the buffer.
public abstract class BaseProtocol {

	public abstract int checkIntactCnt(Vector<Byte> original);

	public boolean checkCRC(Vector<Byte> original, int from, int to) {
		return from >= 0 && from <= to && to < original.size();
	}
}
