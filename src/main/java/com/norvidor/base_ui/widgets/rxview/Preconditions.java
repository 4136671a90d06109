package com.norvidor.base_ui.widgets.rxview;

import android.os.Looper;

/**
 * Argument and thread checks of RxView.
 */
final class Preconditions {

    private Preconditions() {
    }

    static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** view listeners may only be set on the main thread */
    static void checkUiThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(
                    "Must be called from the main thread. Was: " + Thread.currentThread());
        }
    }
}
