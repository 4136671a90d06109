package com.norvidor.base_utils.usecase;

/**
 * 一个业务任务：由 {@link UseCaseHandler} 设置请求参数与回调后在调度器线程上 {@link #run()}，
 * 子类在 {@link #executeUseCase(RequestValues)} 中完成工作并通过回调交付结果。
 *
 * @param <Q> 请求参数
 * @param <P> 结果
 */
public abstract class UseCase<Q extends UseCase.RequestValues, P extends UseCase.ResponseValue> {

    private Q mRequestValues;

    private UseCaseCallback<P> mUseCaseCallback;

    public void setRequestValues(Q requestValues) {
        mRequestValues = requestValues;
    }

    public Q getRequestValues() {
        return mRequestValues;
    }

    public UseCaseCallback<P> getUseCaseCallback() {
        return mUseCaseCallback;
    }

    public void setUseCaseCallback(UseCaseCallback<P> useCaseCallback) {
        mUseCaseCallback = useCaseCallback;
    }

    void run() {
        executeUseCase(mRequestValues);
    }

    protected abstract void executeUseCase(Q requestValues);

    /** 传入任务的数据 */
    public interface RequestValues {
    }

    /** 任务返回的数据 */
    public interface ResponseValue {
    }

    public interface UseCaseCallback<R> {
        void onSuccess(R response);

        void onError(String message);

        /** 进度：已完成 current 个，共 total 个 */
        default void onProgress(int current, int total) {
        }
    }
}
