package com.norvidor.libmp3lame.listener;

import java.io.File;

/**
 * Gets the finished MP3 file once a recording has stopped (off the main thread).
 */
public interface RecordResultListener {
    void onResult(File result);
}
