/*
 * Adapts BLEOpertion to the Ireader interface, passing reads, byte counts and clearing through to
 * it; close does nothing, and read returns 0 when there is no operation object.
 */
package com.fennolor.base;

import com.fennolor.bluetooth.ble.BLEOpertion;

import java.io.IOException;

public class BLEReader implements Ireader {
	private BLEOpertion is;

	public BLEReader(BLEOpertion is) {
		this.is = is;
	}

	@Override
	public void close() {

	}

	@Override
	public int read(byte[] buffer) throws IOException {
		if (is != null)
			return is.read(buffer);
		return 0;
	}

	@Override
	public int available() throws IOException {
		return is.available();
	}

	@Override
	public void clean() {
		if (is != null)
			is.cleanData();
	}

}
