// Stand-in for the speech-synthesis SDK's engine (com.alibaba.idst.nui.NativeNui).
// There is no native speech engine here: initialisation answers with a failure code and nothing is
// ever synthesised.
package com.alibaba.idst.nui;

public class NativeNui {

    /** Returned when the speech engine is not available. */
    public static final int ERROR_ENGINE_UNAVAILABLE = -1;

    private INativeTtsCallback callback;

    public NativeNui() {
    }

    public int tts_initialize(INativeTtsCallback callback, String parameters, int logLevel, boolean saveLog) {
        this.callback = callback;
        return ERROR_ENGINE_UNAVAILABLE;
    }

    public int startTts(String priority, String taskId, String text) {
        return ERROR_ENGINE_UNAVAILABLE;
    }

    public int cancelTts(String taskId) {
        return ERROR_ENGINE_UNAVAILABLE;
    }

    public int pauseTts() {
        return ERROR_ENGINE_UNAVAILABLE;
    }

    public int resumeTts() {
        return ERROR_ENGINE_UNAVAILABLE;
    }

    public int tts_release() {
        callback = null;
        return 0;
    }
}
