/*
 * A process-wide singleton holding call flags: in call, incoming, whiteboard and TV QR display.
 * Every read and write locks on the class object, the same lock getInstance uses, so flag changes
 * are seen across threads.
 */
package com.galmenix.android.sdk.module.call;

public final class LocalState {
    public static LocalState getInstance() {
        synchronized (LocalState.class) {
            if (mInstance == null) mInstance = new LocalState();
            return mInstance;
        }
    }

    public boolean isCall() {
        synchronized (LocalState.class) {
            return isInCall;
        }
    }

    public boolean isInComing() {
        synchronized (LocalState.class) {
            return isIncoming;
        }
    }

    public boolean isInWhiteBord() {
        synchronized (LocalState.class) {
            return isInWhiteBord;
        }
    }

    /**
     * The Boolean is auto-unboxed, so passing null throws NullPointerException.
     */
    public void setInWhiteBord(Boolean b) {
        synchronized (LocalState.class) {
            isInWhiteBord = b;
        }
    }

    public void setIsTVQrShow(Boolean b) {
        synchronized (LocalState.class) {
            isInTVQRShow = b;
        }
    }

    public boolean isTVQrShow() {
        synchronized (LocalState.class) {
            return isInTVQRShow;
        }
    }

    /**
     * Only release and unlockInComing clear this flag again.
     */
    public void localIncoming() {
        synchronized (LocalState.class) {
            isIncoming = true;
        }
    }

    public void unlockInComing() {
        synchronized (LocalState.class) {
            isIncoming = false;
        }
    }

    /**
     * Nothing here clears this flag except release.
     */
    public void lockCall() {
        synchronized (LocalState.class) {
            isInCall = true;
        }
    }

    /**
     * Clears the call, incoming and QR flags but leaves the whiteboard flag, which only
     * setInWhiteBord changes.
     */
    public void release() {
        synchronized (LocalState.class) {
            isInCall = false;
            isIncoming = false;
            isInTVQRShow = false;
        }
    }

    private LocalState() {
    }

    private boolean isInCall = false;
    private boolean isIncoming = false;
    private boolean isInWhiteBord = false;
    private boolean isInTVQRShow = false;

    private static LocalState mInstance;
}
