/*
 * Counts frames that pass checkCRC in a byte vector, deleting stray bytes in place. A frame opens
 * with 0xAA 0x55 or 0xA5, and a frame that has not fully arrived ends the scan so a later call can
 * finish it.
 */
package com.fennolor.FingerOximeter;

import com.fennolor.base.BaseProtocol;

import java.util.Vector;

public class Verifier extends BaseProtocol {

	private static byte HEAD1 =(byte)0xAA;
	private static byte HEAD2 = 0x55;
	private static byte HEAD3 = (byte)0xA5;

	@Override
	public int checkIntactCnt(Vector<Byte> original) {
		int packageCnt = 0;
		if (original.size() > 4) {
			int i = 0;
			try {
				boolean flag;
				while (i < original.size()-6) {
					int from = i;
					flag = false;
					if (original.get(i) == HEAD1 && original.get(i+1) == HEAD2) {
						flag = true;
						from = i + 2;
					} else if (original.get(i) == HEAD3) {
						flag = true;
						from = i + 1;
					}
					if (flag) {
						// A lone 0xA5 at i=0 gives from=1; a length byte of 5 at index 2 makes len
						// 7 and end 8, so indices 0 to 7 must be present.
						int len = (original.get(from + 1) & 0xff) + 2;
						int end = from + len;
						if (original.size() > end - 1) {
							try {
								if (checkCRC(original, i, end - 1)) {
									i = end;
									++packageCnt;
								}else {
									original.remove(i);
								}
							} catch (Exception e) {
								e.printStackTrace();
								original.remove(i);
								continue;
							}
						} else {
							break;
						}
					} else {
						original.remove(i);
						continue;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return packageCnt;
	}

}
