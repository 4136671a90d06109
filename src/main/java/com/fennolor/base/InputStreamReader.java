/*
 * Adapts an InputStream to Ireader; clean does nothing.
 */
package com.fennolor.base;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class InputStreamReader implements Ireader {
	private  InputStream is;

	public InputStreamReader(InputStream is) {
		this.is = is;
	}

	@Override
	public void close() {
		Log.e("PC600", "InputStreamReader close");
		if(is!=null){
			try {
				is.close();
				// Nulling the stream makes later read return 0 and available return -1 rather than
				// touching a closed stream.
				is=null;
			} catch (IOException e1) {
				Log.e("PC600", "InputStreamReader close error:" + e1.getMessage());
				e1.printStackTrace();
			}
		}
	}

	@Override
	public int read(byte[] buffer) throws IOException {
		if(is!=null)
			return is.read(buffer);
		return 0;
	}

	@Override
	public void clean() {

	}

	@Override
	public int available() throws IOException {
		if(is!=null)
			return is.available();
		// Returning -1 lets callers tell a closed reader from one with no bytes waiting.
		return -1;
	}

}
