/*
 * Adapts an OutputStream to Isender, flushing after every write so each send goes out at once.
 */
package com.fennolor.base;

import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;

public class OutputStreamSender implements Isender {
	private OutputStream os;

	public OutputStreamSender(OutputStream os) {
		this.os = os;
	}

	@Override
	public void close() {
		if (os != null) {
			try {
				os.flush();
				os.close();
				// Once closed, send silently does nothing instead of throwing.
				os = null;
			} catch (IOException e) {
				e.printStackTrace();
				Log.e("OutputStreamSender", "OutputStreamSender close error:"+ e.getMessage());
			}
		}
	}

	@Override
	public void send(byte[] data) throws IOException {
		if (os != null) {
			os.write(data);
			os.flush();
		}
	}

}
