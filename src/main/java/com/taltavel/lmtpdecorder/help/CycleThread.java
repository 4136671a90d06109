/*
 * Runs begin once, repeats cycle while isCancel is true, then runs end; start sets the flag before
 * launching, and cancel clears it, ending the loop after the current cycle.
 */
package com.taltavel.lmtpdecorder.help;

/**
 * 提供线程相关的函数
 * 1 cancel 取消线程
 * 
 */
public class CycleThread extends Thread{
	public boolean isCancel = false;

	public void cancel() {
		if(!isCancel) return;
		isCancel = false;
	}

	@Override
	public final void run() {
		begin();
		while(isCancel) {
			try {
				cycle();
			} catch (Exception e) {
				// A failing cycle is only printed, and the loop goes on.
				e.printStackTrace();
			}
		}
		end();
	}
	
	/**
	 * 重写开始线程
	 */
	@Override
	public synchronized void start() {
		isCancel = true;
		super.start();
	}
	
	/**
	 * 线程开始前调用
	 */
	public void begin(){}
	
	/**
	 * 线程循环执行方法(耗时方法)
	 */
	public void cycle(){}
	
	/**
	 * 线程循环执行方法结束后调用(所有资源销毁与回收)
	 */
	public void end(){}
}
