package com.example.lame.lame;

import java.io.File;
import java.io.IOException;

// Stands in for the native LAME MP3 encoder wrapper (a JNI library not in the first commit). The
// encoder itself is native code that is not here: initMp3 creates the output file, encode takes the
// samples and writes nothing, closeMp3 ends the session.
public class JNIMp3eNCODE {
	private File out;

	public void initMp3(String path) {
		out = new File(path);
		try {
			out.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void encode(short[] data, int size) {
	}

	public void closeMp3() {
		out = null;
	}
}
