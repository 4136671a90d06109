package com.fennolor.FingerOximeter;

import com.fennolor.base.Ireader;
import com.fennolor.base.Isender;
import com.fennolor.base.Receive;

// Stands in for the oximeter SDK's device facade (its jar is not in the first commit). It runs the
// SDK's own receive and parse threads on the given reader; the device's command frames are shown
// by no file, so SetWaveAction sends nothing.
public class FingerOximeter {
	private final Isender sender;
	private final Receive receive;
	private final AnalyseData analyse;

	public FingerOximeter(Ireader reader, Isender sender, IFingerOximeterCallBack callBack) {
		this.sender = sender;
		this.receive = new Receive(reader, callBack);
		this.analyse = new AnalyseData(callBack);
	}

	public void Start() {
		if (receive.getState() == Thread.State.NEW) {
			receive.start();
		}
		if (analyse.getState() == Thread.State.NEW) {
			analyse.start();
		}
	}

	public void Stop() {
		receive.Stop();
		analyse.Stop();
		if (sender != null) {
			sender.close();
		}
	}

	public void SetWaveAction(boolean enable) {
	}
}
