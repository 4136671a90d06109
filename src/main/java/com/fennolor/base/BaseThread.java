/*
 * Thread base whose volatile stop and pause flags are polled by subclass run loops; Continue must
 * be synchronized because notify needs the monitor that a paused subclass waits on.
 */
package com.fennolor.base;

import android.os.Handler;

public class BaseThread extends Thread {

	protected Handler mHandler;

	protected volatile boolean stop;
	protected volatile boolean pause;

	public BaseThread() {
		this.stop = false;
		this.pause = false;
	}

	public synchronized void Continue() {
		this.pause = false;
		this.notify();
	}

	public void Pause() {
		this.pause = true;
	}

	public void Stop() {
		this.stop = true;
	}

	public void setHandler(Handler mHandler) {
		this.mHandler = mHandler;
	}

	@Override
	public synchronized void start() {
		stop = false;
		super.start();
	}

}
