/*
 * Implements UseCaseScheduler with a fixed pool of worker threads for running tasks and an Android
 * Handler for delivering results. When all threads are busy, tasks wait in the executor's
 * unbounded queue. Success, error and progress callbacks are posted to the Handler's thread rather
 * than called on the worker.
 */
package com.norvidor.base_utils.usecase;

import android.os.Handler;

import androidx.annotation.VisibleForTesting;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 在线程池中执行任务，并通过 {@link Handler} 回调结果。
 */
//实现任务的切换，线程池
public class UseCaseThreadPoolScheduler implements UseCaseScheduler {

    public static final int POOL_SIZE = 2;

    public static final int MAX_POOL_SIZE = 8;
    public static final int TIMEOUT = 30;
    final ThreadPoolExecutor mThreadPoolExecutor;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this scheduler, so
     * that thread must have one; the test constructor replaces it.
     */
    private android.os.Handler mHandler = new android.os.Handler();

    public static final int FIXED_POOL_SIZE = 4;

    public UseCaseThreadPoolScheduler() {
        // Core and maximum size are both FIXED_POOL_SIZE (4) and the queue is unbounded, so at
        // most four tasks run at once and the rest wait; TIMEOUT is the keep-alive for threads
        // above the core size.
        mThreadPoolExecutor = new ThreadPoolExecutor(FIXED_POOL_SIZE,
                FIXED_POOL_SIZE,
                TIMEOUT,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
    }

    @VisibleForTesting
    public UseCaseThreadPoolScheduler(ThreadPoolExecutor threadExecutor, android.os.Handler handler) {
        mHandler = handler;
        mThreadPoolExecutor = threadExecutor;
    }

    @Override
    public void execute(Runnable command) {
        mThreadPoolExecutor.execute(command);
    }

    @Override
    public <V extends UseCase.ResponseValue> void notifyResponse(final V response, final UseCase.UseCaseCallback<V> useCaseCallback) {
        // Posting defers the callback to the Handler's thread, so it runs after the worker's
        // current call returns.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A null callback is skipped here and in onProgress.
                if (useCaseCallback != null) {
                    useCaseCallback.onSuccess(response);
                }

            }
        });
    }

    @Override
    public <V extends UseCase.ResponseValue> void onError(final UseCase.UseCaseCallback<V> useCaseCallback, final String message) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                useCaseCallback.onError(message);
            }
        });
    }

    @Override
    public <V extends UseCase.ResponseValue> void onProgress(final UseCase.UseCaseCallback<V> useCaseCallback, final int current, final int total) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (useCaseCallback != null) {
                    useCaseCallback.onProgress(current, total);
                }

            }
        });
    }
}
