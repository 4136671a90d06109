package com.bde.parentcyTransport;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// Stands in for the vendor's BLE serial-port transport jar (not in the first commit), which talks
// to the oximeter over Bluetooth. Plain stand-in: it reports itself ready, finds no port, opens
// none and sends nothing.
public class ACSUtility {

	public interface IACSUtilityCallback {
		void utilReadyForUse();

		void didFoundPort(blePort port);

		void didFinishedEnumPorts();

		void didOpenPort(blePort port, Boolean success);

		void didClosePort(blePort port);

		void didPackageSended(boolean success);

		void didPackageReceived(blePort port, byte[] data);

		void heartbeatDebug();
	}

	public static class blePort {
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final IACSUtilityCallback callback;

	public ACSUtility(Context context, IACSUtilityCallback callback) {
		this.callback = callback;
		handler.post(new Runnable() {
			@Override
			public void run() {
				ACSUtility.this.callback.utilReadyForUse();
			}
		});
	}

	public void enumAllPorts(float seconds) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				callback.didFinishedEnumPorts();
			}
		});
	}

	public void stopEnum() {
	}

	public boolean isPortOpened(blePort port) {
		return false;
	}

	public void openPort(final blePort port) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				callback.didOpenPort(port, false);
			}
		});
	}

	public void openPort(String address) {
		openPort((blePort) null);
	}

	public void closePort() {
	}

	public void writePort(byte[] data) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				callback.didPackageSended(false);
			}
		});
	}

	public void closeACSUtility() {
	}
}
