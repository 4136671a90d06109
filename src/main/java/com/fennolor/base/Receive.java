/*
 * Background thread that polls an Ireader and appends each byte it reads to originalData, a static
 * vector shared by every Receive instance. Whenever the loop ends, it reports OnConnectLose and
 * clears that vector.
 */
package com.fennolor.base;

import android.util.Log;

import java.util.Vector;

public class Receive extends BaseThread {
	private Ireader is;
	private byte[] buffer = new byte[64];
	public static Vector<Byte> originalData = new Vector<Byte>();

	private IBaseCallBack callBack;
	
	public Receive(Ireader is,IBaseCallBack callBack) {
		this.is = is;
		this.callBack=callBack;
	}
	
	@Override
	public void Continue() {
		super.Continue();
		cleanData();
	}

	public void cleanData() {
		if (originalData != null)
			originalData.clear();

	}

	@Override
	public void run() {
		super.run();
		this.setName("receive thread");
		try {
			// The monitor is held for the whole loop, so Continue can only take it while this
			// thread sits in wait().
			synchronized (Receive.this) {
				while (!stop && is != null) {
					if (pause == true) {
						wait();
					}
					if (is.available() > 0) {
						int number = is.read(buffer);
						for (int d = 0; d < number; d++) {
							originalData.add(buffer[d]);
						}
					}

				}
			}
		} catch (Exception e) {
			Log.e("Receive", "Receive Exception:"+ e.getMessage());
			e.printStackTrace();
		} finally {
			this.callBack.OnConnectLose();
			Log.e("Receive", "Receive finally cleanData");
			synchronized (Receive.this) {
				cleanData();
			}
		}

	}
}
