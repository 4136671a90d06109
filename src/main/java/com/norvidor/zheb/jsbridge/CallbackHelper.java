/*
 * Keeps one process-wide map from a key to a pending Callback, so code that answers a page later
 * can find the reply target stored earlier. Storing under an existing key replaces the old
 * callback, and a missing key yields null.
 */
package com.norvidor.zheb.jsbridge;

import java.util.HashMap;

public class CallbackHelper {
    private final HashMap<String, Callback> callbacks = new HashMap<>();
    public static String METHOD_OCR_ID_CARD_NO = "OCRIDCardNo";//扫码身份

    public void clear() {
        callbacks.clear();
    }

    public Callback getCallback(String method) {
        return callbacks.get(method);
    }

    public void putCallback(String key, Callback value) {
        callbacks.put(key, value);
    }

    public void removeCallback(String key) {
        callbacks.remove(key);
    }

    public static CallbackHelper getInstance() {
        return SingleTon.getInstance();
    }

    /**
     * The instance is created when this holder class is first loaded.
     */
    public static class SingleTon {
        private final static CallbackHelper INSTANCE = new CallbackHelper();

        private SingleTon() {
        }

        public static CallbackHelper getInstance() {
            return INSTANCE;
        }
    }

    private CallbackHelper() {
    }
}
