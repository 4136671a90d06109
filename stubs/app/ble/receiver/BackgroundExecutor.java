package app.ble.receiver;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The scale SDK's background thread for the receivers' work off the main thread (the class is not
 * in the first commit): one daemon worker that runs tasks in order.
 */
public final class BackgroundExecutor {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ble-background");
        thread.setDaemon(true);
        return thread;
    });

    private BackgroundExecutor() {
    }
}
