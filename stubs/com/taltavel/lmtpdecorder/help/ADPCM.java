package com.taltavel.lmtpdecorder.help;

// Stands in for the fetal-heart SDK's ADPCM sound decoder (its jar is not in the first commit): the
// public IMA-ADPCM algorithm. Each byte holds two 4-bit codes, low nibble first; the decoder's
// state, sent with each block, is the predicted sample (state0 low byte, state1 high byte) and the
// step index (state2).
public class ADPCM {

	private static final int[] INDEX_TABLE = {-1, -1, -1, -1, 2, 4, 6, 8};

	private static final int[] STEP_TABLE = {7, 8, 9, 10, 11, 12, 13, 14, 16, 17, 19, 21, 23, 25,
			28, 31, 34, 37, 41, 45, 50, 55, 60, 66, 73, 80, 88, 97, 107, 118, 130, 143, 157, 173, 190,
			209, 230, 253, 279, 307, 337, 371, 408, 449, 494, 544, 598, 658, 724, 796, 876, 963, 1060,
			1166, 1282, 1411, 1552, 1707, 1878, 2066, 2272, 2499, 2749, 3024, 3327, 3660, 4026, 4428,
			4871, 5358, 5894, 6484, 7132, 7845, 8630, 9493, 10442, 11487, 12635, 13899, 15289, 16818,
			18500, 20350, 22385, 24623, 27086, 29794, 32767};

	/** Decodes inLength bytes into inLength * 2 samples. */
	public static void decodeAdpcm(short[] out, int outOffset, byte[] in, int inOffset, int inLength,
			byte state0, byte state1, byte state2) {
		int predicted = (short) ((state0 & 0xFF) | (state1 & 0xFF) << 8);
		int index = Math.max(0, Math.min(88, state2));
		for (int i = 0; i < inLength * 2 && outOffset + i < out.length; i++) {
			int code = (in[inOffset + i / 2] >> ((i & 1) * 4)) & 0x0F;
			int step = STEP_TABLE[index];
			int diff = step >> 3;
			if ((code & 4) != 0) diff += step;
			if ((code & 2) != 0) diff += step >> 1;
			if ((code & 1) != 0) diff += step >> 2;
			predicted += (code & 8) != 0 ? -diff : diff;
			predicted = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, predicted));
			index = Math.max(0, Math.min(88, index + INDEX_TABLE[code & 7]));
			out[outOffset + i] = (short) predicted;
		}
	}

	/**
	 * A 100 ms block of 10- or 12-bit sound: the inLength * 2 decoded samples are scaled to 16 bits
	 * and each is followed by the mean with the next, giving inLength * 4 samples.
	 */
	public static void decodeAdpcmFor10Or12BitAnd100ms(short[] out, int outOffset, byte[] in,
			int inOffset, int inLength, byte state0, byte state1, byte state2, byte bits) {
		short[] half = new short[inLength * 2];
		decodeAdpcm(half, 0, in, inOffset, inLength, state0, state1, state2);
		int shift = 16 - bits;
		for (int i = 0; i < half.length; i++) {
			int now = half[i] << shift;
			int next = (i + 1 < half.length ? half[i + 1] : half[i]) << shift;
			int at = outOffset + i * 2;
			if (at < out.length) out[at] = clip(now);
			if (at + 1 < out.length) out[at + 1] = clip((now + next) / 2);
		}
	}

	private static short clip(int sample) {
		return (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sample));
	}
}
