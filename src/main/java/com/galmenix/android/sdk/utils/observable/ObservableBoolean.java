/*
 * Holds a boolean value with at most one change listener, which addObservable replaces. set calls
 * the listener only when the value actually changes, and it does so before storing it, so get()
 * inside the callback still returns the old value.
 */
package com.galmenix.android.sdk.utils.observable;

import java.io.Serializable;

public class ObservableBoolean implements Serializable {
    private boolean mValue;
    private OnObservable mObservable;

    public ObservableBoolean() {

    }

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    /**
     * Replaces any earlier listener, because only one is kept; passing null stops notifications.
     */
    public void addObservable(OnObservable observable) {
        mObservable = observable;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (mValue != value) {
            if (mObservable != null) {
                mObservable.observable(value);
            }
        }
        mValue = value;
    }

    public interface OnObservable {
        void observable(boolean newValue);
    }
}
