/*
 * Runs a use case on its scheduler and routes its results back through that same scheduler.
 * execute first stores the request values and a UiCallbackWrapper on the use case, then submits a
 * task that calls run. When the use case reports success, error or progress, the wrapper calls the
 * static dispatch methods. Those pass the caller's callback to the scheduler's notifyResponse,
 * onError or onProgress, so the caller's callback is reached only through the scheduler.
 */
package com.norvidor.base_utils.usecase;

import com.norvidor.base_utils.usecase.UseCase.RequestValues;
import com.norvidor.base_utils.usecase.UseCase.ResponseValue;
import com.norvidor.base_utils.usecase.UseCase.UseCaseCallback;

/**
 * 调用Handler，执行任务
 * <p>
 * Runs {@link UseCase}s using a {@link UseCaseScheduler}.
 */
public class UseCaseHandler {
    private final UseCaseScheduler mUseCaseScheduler;
    private static UseCaseHandler INSTANCE;

    public UseCaseHandler(UseCaseScheduler useCaseScheduler) {
        mUseCaseScheduler = useCaseScheduler;
    }

    public <T extends RequestValues, R extends ResponseValue> void execute(
            final UseCase<T, R> useCase, T values, UseCaseCallback<R> callback) {
        // Set before scheduling so that run, on the worker thread, sees both the values and the
        // wrapped callback.
        useCase.setRequestValues(values);
        useCase.setUseCaseCallback(new UiCallbackWrapper<>(callback, this));

        mUseCaseScheduler.execute(new Runnable() {
            @Override
            public void run() {
                useCase.run();
            }
        });
    }

    public static UseCaseHandler getInstance() {
        // Lazily builds one shared handler; the UseCaseThreadPoolScheduler it creates makes its
        // Handler on the calling thread, so the thread that first calls this decides where results
        // are delivered.
        if (INSTANCE == null) {
            INSTANCE = new UseCaseHandler(new UseCaseThreadPoolScheduler());
        }
        return INSTANCE;
    }

    private <V extends ResponseValue> void notifyResponse(final V response,
                                                          final UseCaseCallback<V> useCaseCallback) {
        mUseCaseScheduler.notifyResponse(response, useCaseCallback);

    }

    private <V extends ResponseValue> void notifyError(
            final UseCaseCallback<V> useCaseCallback, final String message) {
        mUseCaseScheduler.onError(useCaseCallback, message);
    }

    private <V extends ResponseValue> void notifyProgress(
            final UseCaseCallback<V> useCaseCallback, final int current, final int total) {
        mUseCaseScheduler.onProgress(useCaseCallback, current, total);
    }

    /**
     * Stands between the use case and the caller's callback, so results pass through the handler's
     * scheduler instead of reaching the caller on the worker thread.
     */
    public static final class UiCallbackWrapper<V extends ResponseValue> implements
            UseCaseCallback<V> {
        private final UseCaseCallback<V> mCallback;
        private final UseCaseHandler mUseCaseHandler;

        public UiCallbackWrapper(UseCaseCallback<V> callback, UseCaseHandler useCaseHandler) {
            mCallback = callback;
            mUseCaseHandler = useCaseHandler;
        }

        @Override
        public void onSuccess(V response) {
            UseCaseHandler.dispatchResponse(mUseCaseHandler, response, mCallback);

        }

        @Override
        public void onError(String message) {
            UseCaseHandler.dispatchError(mUseCaseHandler, mCallback, message);
        }

        @Override
        public void onProgress(int current, int total) {
            UseCaseHandler.dispatchProgress(mUseCaseHandler, mCallback, current, total);

        }
    }

    /**
     * Raw-typed bridges from the wrapper to the private notify methods; the generic types of
     * response and callback are not checked here.
     */
    public static void dispatchResponse(UseCaseHandler handler, UseCase.ResponseValue responseValue, UseCase.UseCaseCallback useCaseCallback) {
        handler.notifyResponse(responseValue, useCaseCallback);
    }

    public static void dispatchError(UseCaseHandler handler, UseCase.UseCaseCallback useCaseCallback, String errorMsg) {
        handler.notifyError(useCaseCallback, errorMsg);
    }

    public static void dispatchProgress(UseCaseHandler handler, UseCase.UseCaseCallback useCaseCallback, int current, int total) {
        handler.notifyProgress(useCaseCallback, current, total);
    }


}
