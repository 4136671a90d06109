/*
 * Provides empty default handlers for use-case message and progress events that ignore all their
 * arguments.
 */
package usecase;

import com.norvidor.base_utils.usecase.UseCase;

public final class UseCaseCallbackDefaults {
    public static void onMessage(UseCase.UseCaseCallback callback, String message) {
    }

    public static void onProgress(UseCase.UseCaseCallback callback, int current, int total) {
    }
}
