package app.ble.log;

/**
 * The scale SDK's background task under the name QNBleApi uses (the class is not in the first
 * commit); it is WeakReferenceAsyncTask.
 */
public abstract class QNAsyncTask<Params, Progress, Result, T> extends WeakReferenceAsyncTask<Params, Progress, Result, T> {
    public QNAsyncTask(T owner) {
        super(owner);
    }
}
