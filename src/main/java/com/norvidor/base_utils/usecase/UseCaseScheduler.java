package com.norvidor.base_utils.usecase;

/**
 *
 * 从一个线程到另一个线程切换的接口
 * Allows to move the execution on the main thread, or to a background thread for background
 * operations
 *
 */
public interface UseCaseScheduler {
    /**
     * Runs the work away from the caller. The notify methods below hand results back, per the
     * interface note on the main thread.
     */
    void execute(Runnable runnable);

    //在任务执行完毕回调结果
    <V extends UseCase.ResponseValue> void notifyResponse(final V response,
                                                          final UseCase.UseCaseCallback<V> useCaseCallback);


    <V extends UseCase.ResponseValue> void onError(
            final UseCase.UseCaseCallback<V> useCaseCallback, final String message);

    <V extends UseCase.ResponseValue> void onProgress(
            final UseCase.UseCaseCallback<V> useCaseCallback, final int current, final int total);
}
