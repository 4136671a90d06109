/*
 * Adapts text-to-speech manager initialization results to a BaseManagerActivity. Success resumes
 * the held activity's setup through the static resumeInit method, and failure passes this callback
 * to TtsInitFailureHandler.
 */
package tts;

import com.norvidor.zheb.activity.home.BaseManagerActivity;
import com.norvidor.zheb.activity.home.ITtsManagerProvider;

public final class TtsInitCallback implements ITtsManagerProvider.Callback {
    public final BaseManagerActivity activity;

    public TtsInitCallback(BaseManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitComplete() {
        BaseManagerActivity.resumeInit(activity);
    }

    @Override
    public void onInitFailed() {
        TtsInitFailureHandler.handleInitFailure(this);
    }
}
