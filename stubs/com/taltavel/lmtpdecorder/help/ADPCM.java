package com.taltavel.lmtpdecorder.help;

import java.util.Arrays;

// Stands in for the fetal-heart SDK's ADPCM sound decoder (its jar is not in the first commit). The
// device's sound coding is shown by no file, so the decoded samples are silence.
public class ADPCM {

	public static void decodeAdpcm(short[] out, int outOffset, byte[] in, int inOffset, int inLength,
			byte state0, byte state1, byte state2) {
		Arrays.fill(out, outOffset, Math.min(out.length, outOffset + inLength * 2), (short) 0);
	}

	public static void decodeAdpcmFor10Or12BitAnd100ms(short[] out, int outOffset, byte[] in,
			int inOffset, int inLength, byte state0, byte state1, byte state2, byte bits) {
		Arrays.fill(out, outOffset, Math.min(out.length, outOffset + inLength * 4), (short) 0);
	}
}
