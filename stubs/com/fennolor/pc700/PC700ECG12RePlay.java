package com.fennolor.pc700;

import android.content.Context;

import com.fennolor.filemanage.PC700FileOperation;

// Stands in for the PC-700 SDK's 12-lead ECG replay thread (its jar is not in the first commit).
// How it turns the replay queue into waveform events is shown by no file: it starts and stops, and
// reports nothing.
public class PC700ECG12RePlay {
	private volatile boolean running;

	public PC700ECG12RePlay(Context context, PC700FileOperation.IFileOperateCallBack callBack) {
	}

	public void Start() {
		running = true;
	}

	public void Stop() {
		running = false;
	}
}
