package callback;

import com.norvidor.base_utils.usecase.UseCase;

import usecase.UseCaseCallbackDefaults;

/**
 * Progress reporting for use-case callbacks that don't show progress themselves: hands the update
 * to the shared default, which ignores it.
 */
public final class UseCaseProgressHelper {

    private UseCaseProgressHelper() {
    }

    /** Note the order: total first, then current, as the callers receive them. */
    public static void reportProgress(UseCase.UseCaseCallback callback, int total, int current) {
        UseCaseCallbackDefaults.onProgress(callback, current, total);
    }
}
