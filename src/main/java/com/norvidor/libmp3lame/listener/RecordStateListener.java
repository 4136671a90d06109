package com.norvidor.libmp3lame.listener;

import com.norvidor.libmp3lame.RecordHelper;

/**
 * Hears the recorder's state changes and its errors (which may arrive off the main thread).
 */
public interface RecordStateListener {
    void onStateChange(RecordHelper.RecordState state);

    void onError(String error);
}
