package com.example.lame.lame;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.sound.sampled.AudioFormat;

import de.sciss.jump3r.lowlevel.LameEncoder;

// Stands in for the native LAME MP3 encoder wrapper (a JNI library not in the first commit): hands
// on to jump3r, LAME ported to Java. The input is the fetal-heart monitor's sound, 16-bit mono PCM
// at 4000 Hz (WaveFileHeader16); initMp3 opens the file, encode adds samples, closeMp3 ends it.
public class JNIMp3eNCODE {
	private static final float SAMPLE_RATE = 4000f;
	private static final int BIT_RATE = 32;

	private LameEncoder encoder;
	private OutputStream out;
	private byte[] mp3;

	public void initMp3(String path) {
		closeMp3();
		try {
			out = new BufferedOutputStream(new FileOutputStream(path));
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		encoder = new LameEncoder(new AudioFormat(SAMPLE_RATE, 16, 1, true, false), BIT_RATE,
				LameEncoder.CHANNEL_MODE_MONO, LameEncoder.QUALITY_MIDDLE, false);
		mp3 = new byte[encoder.getMP3BufferSize()];
	}

	public void encode(short[] data, int size) {
		if (out == null) {
			return;
		}
		byte[] pcm = new byte[size * 2];
		for (int i = 0; i < size; i++) {
			pcm[i * 2] = (byte) data[i];
			pcm[i * 2 + 1] = (byte) (data[i] >> 8);
		}
		for (int off = 0; off < pcm.length; ) {
			int len = Math.min(encoder.getPCMBufferSize(), pcm.length - off);
			write(encoder.encodeBuffer(pcm, off, len, mp3));
			off += len;
		}
	}

	public void closeMp3() {
		if (out == null) {
			return;
		}
		write(encoder.encodeFinish(mp3));
		encoder.close();
		try {
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		out = null;
		encoder = null;
	}

	private void write(int count) {
		try {
			if (count > 0) {
				out.write(mp3, 0, count);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
