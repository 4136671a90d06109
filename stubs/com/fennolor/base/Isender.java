package com.fennolor.base;

import java.io.IOException;

// Stands in for the oximeter SDK's byte-sink interface (its jar is not in the first commit).
public interface Isender {
	void close();

	void send(byte[] data) throws IOException;
}
