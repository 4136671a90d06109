package com.taltavel.lmtpdecorder.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

// Stands in for the fetal-heart SDK's 16-bit sound player (its jar is not in the first commit):
// plays the decoded mono samples; 400 samples per 100 ms packet give 4000 Hz.
public class MyAudioTrack16Bit extends MyAutioTrackBase {
	private static final int SAMPLE_RATE = 4000;
	private AudioTrack audioTrack;

	@Override
	public void prepareAudioTrack() {
		int minSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_16BIT);
		audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE,
				AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
				Math.max(minSize, SAMPLE_RATE), AudioTrack.MODE_STREAM);
		audioTrack.play();
	}

	/** Writes size samples of data from offset on. */
	@Override
	public void writeAudioTrack(short[] data, int offset, int size) {
		if (audioTrack != null) {
			audioTrack.write(data, offset, size);
		}
	}

	@Override
	public void releaseAudioTrack() {
		if (audioTrack != null) {
			audioTrack.stop();
			audioTrack.release();
			audioTrack = null;
		}
	}
}
