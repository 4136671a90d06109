package com.norvidor.zheb.activity.home;

import com.belvodor.lib.tts.TtsManager;

/**
 * A screen that reads its measuring prompts and results aloud: it builds the speech engine,
 * hands it out, and speaks a text when speech is enabled.
 */
public interface ITtsManagerProvider {

    TtsManager getTtsManager();

    /**
     * Builds the speech engine; callback (may be null) hears when it is ready or has failed.
     */
    void initTtsManager(Callback callback);

    void ttsSpeak(String speakText);

    interface Callback {
        void onInitComplete();

        void onInitFailed();
    }
}
