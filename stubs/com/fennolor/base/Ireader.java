package com.fennolor.base;

import java.io.IOException;

// Stands in for the oximeter SDK's byte-source interface (its jar is not in the first commit).
public interface Ireader {
	void close();

	int read(byte[] buffer) throws IOException;

	int available() throws IOException;

	void clean();
}
