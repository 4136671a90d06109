package com.fennolor.pc600;

import android.content.Context;

import com.fennolor.filemanage.PC600FileOperation;

// Stands in for the PC-600 SDK's ECG replay thread (its jar is not in the first commit). How it
// turns the replay queue into waveform events is shown by no file: it starts and stops, and
// reports nothing.
public class PC600ECGRePlay {
	private volatile boolean running;

	public PC600ECGRePlay(Context context, PC600FileOperation.IFileOperateCallBack callBack) {
	}

	public void Start() {
		running = true;
	}

	public void Stop() {
		running = false;
	}
}
