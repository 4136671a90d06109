/*
 * Accepts the failed initialization callback, and its empty body takes no action.
 */
package tts;

import com.norvidor.zheb.activity.home.ITtsManagerProvider;

public final class TtsInitFailureHandler {
    public static void handleInitFailure(ITtsManagerProvider.Callback callback) {
    }
}
