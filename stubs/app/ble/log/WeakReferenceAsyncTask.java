package app.ble.log;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * The scale SDK's background task that holds its owner weakly (the class is not in the first
 * commit). Each step gets the owner; once the owner is gone the steps are skipped.
 *
 * @param <Params>   the execute arguments
 * @param <Progress> the progress type
 * @param <Result>   the result of doInBackground
 * @param <T>        the owner
 */
public abstract class WeakReferenceAsyncTask<Params, Progress, Result, T> {
    private final WeakReference<T> reference;

    private final AsyncTask<Params, Progress, Result> task = new AsyncTask<Params, Progress, Result>() {
        @Override
        protected void onPreExecute() {
            T owner = reference.get();
            if (owner != null) {
                WeakReferenceAsyncTask.this.onPreExecute(owner);
            }
        }

        @SafeVarargs
        @Override
        protected final Result doInBackground(Params... params) {
            T owner = reference.get();
            return owner == null ? null : WeakReferenceAsyncTask.this.doInBackground(owner, params);
        }

        @Override
        protected void onPostExecute(Result result) {
            T owner = reference.get();
            if (owner != null) {
                WeakReferenceAsyncTask.this.onPostExecute(owner, result);
            }
        }
    };

    public WeakReferenceAsyncTask(T owner) {
        this.reference = new WeakReference<>(owner);
    }

    public void onPreExecute(T owner) {
    }

    public abstract Result doInBackground(T owner, Params... params);

    public void onPostExecute(T owner, Result result) {
    }

    @SafeVarargs
    public final void execute(Params... params) {
        task.execute(params);
    }
}
